/*
 * Binds the activity_menu layout, giving typed references to its ConstraintLayout root and three
 * child views: two text views and a button. It follows the same path as ActivityGameBinding: both
 * inflate methods end in bind, which looks up each view by ID and throws NullPointerException
 * naming the first ID not found.
 */
package com.zendera.kholmogorof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendera.kholmogorof.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView balanceTv;

    @NonNull
    public final MaterialButton spaceManBtn;

    @NonNull
    public final AppCompatTextView title;

    private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView balanceTv, @NonNull MaterialButton spaceManBtn,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.balanceTv = balanceTv;
        this.spaceManBtn = spaceManBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so the returned view is the layout root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // Each assignment to id comes before its lookup, so after a break id names the missing
        // view; this order decides which ID is reported when several are absent.
        id = R.id.balance_tv;
        AppCompatTextView balanceTv = ViewBindings.findChildViewById(rootView, id);
        if (balanceTv == null) {
            break missingId;
        }

        id = R.id.space_man_btn;
        MaterialButton spaceManBtn = ViewBindings.findChildViewById(rootView, id);
        if (spaceManBtn == null) {
            break missingId;
        }

        id = R.id.title;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // Throws ClassCastException if rootView is not a ConstraintLayout.
        return new ActivityMenuBinding((ConstraintLayout) rootView, balanceTv, spaceManBtn, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
