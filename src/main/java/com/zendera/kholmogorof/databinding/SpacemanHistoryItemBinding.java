/*
 * Binds the spaceman_history_item layout, whose root is itself a single AppCompatTextView, so the
 * binding wraps just that one view with no child lookups.
 */
package com.zendera.kholmogorof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendera.kholmogorof.R;

public final class SpacemanHistoryItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private SpacemanHistoryItemBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpacemanHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacemanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so root is the text view itself, as bind expects;
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.spaceman_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacemanHistoryItemBinding bind(@NonNull View rootView) {
        // With no child IDs to check, the only failures are a null root, reported as
        // NullPointerException with message rootView, or a root of another type, which fails the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpacemanHistoryItemBinding((AppCompatTextView) rootView);
    }
}
