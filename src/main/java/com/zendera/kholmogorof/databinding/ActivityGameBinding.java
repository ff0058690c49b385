/*
 * Wraps the activity_game layout so callers get typed references to its ConstraintLayout root and
 * sixteen child views instead of repeated findViewById calls. Both inflate methods end in bind,
 * and bind can also be called directly on an existing view tree. bind looks each view up by
 * resource ID in a fixed order, then either builds the binding from all of them or throws naming
 * the first ID not found, so a constructed binding never holds a null view.
 */
package com.zendera.kholmogorof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendera.kholmogorof.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityGameBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView add10;

    @NonNull
    public final AppCompatTextView add5;

    @NonNull
    public final AppCompatImageView addBet;

    @NonNull
    public final AppCompatTextView balanceTv;

    /**
     * A ConstraintLayout helper rather than a drawn widget, but it has an ID in the layout, so it
     * is required like the other views.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayoutCompat betLl;

    @NonNull
    public final MaterialButton cashOutBtn;

    @NonNull
    public final MaterialButton confirmBet;

    @NonNull
    public final AppCompatTextView currentBet;

    @NonNull
    public final RecyclerView historyRv;

    @NonNull
    public final AppCompatImageView icBack;

    @NonNull
    public final AppCompatImageView minusBet;

    @NonNull
    public final ImageView plane;

    @NonNull
    public final MaterialCardView rocketContainer;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView xLabel;

    private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView add10,
            @NonNull AppCompatTextView add5, @NonNull AppCompatImageView addBet,
            @NonNull AppCompatTextView balanceTv, @NonNull Barrier barrier,
            @NonNull LinearLayoutCompat betLl, @NonNull MaterialButton cashOutBtn,
            @NonNull MaterialButton confirmBet, @NonNull AppCompatTextView currentBet,
            @NonNull RecyclerView historyRv, @NonNull AppCompatImageView icBack,
            @NonNull AppCompatImageView minusBet, @NonNull ImageView plane,
            @NonNull MaterialCardView rocketContainer, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView xLabel) {
        this.rootView = rootView;
        this.add10 = add10;
        this.add5 = add5;
        this.addBet = addBet;
        this.balanceTv = balanceTv;
        this.barrier = barrier;
        this.betLl = betLl;
        this.cashOutBtn = cashOutBtn;
        this.confirmBet = confirmBet;
        this.currentBet = currentBet;
        this.historyRv = historyRv;
        this.icBack = icBack;
        this.minusBet = minusBet;
        this.plane = plane;
        this.rocketContainer = rocketContainer;
        this.title = title;
        this.xLabel = xLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and is attached nowhere.
     */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false and attached by hand below, so the returned view
        // is the layout's own root that bind needs, not the parent; passing parent still lets the
        // inflater build matching layout params.
        View root = inflater.inflate(R.layout.activity_game, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView is called
        // on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break out of the labeled block, id still holds
        // the ID of the missing view.
        int id;
        // A break skips the return and lands on the error path after the block; the block can only
        // be left by the return or a break.
        missingId: {
        // Lookups stop at the first miss, so if add_10 and x_label were both absent only add_10
        // would be reported.
        id = R.id.add_10;
        AppCompatTextView add10 = ViewBindings.findChildViewById(rootView, id);
        if (add10 == null) {
            break missingId;
        }

        id = R.id.add_5;
        AppCompatTextView add5 = ViewBindings.findChildViewById(rootView, id);
        if (add5 == null) {
            break missingId;
        }

        id = R.id.add_bet;
        AppCompatImageView addBet = ViewBindings.findChildViewById(rootView, id);
        if (addBet == null) {
            break missingId;
        }

        id = R.id.balance_tv;
        AppCompatTextView balanceTv = ViewBindings.findChildViewById(rootView, id);
        if (balanceTv == null) {
            break missingId;
        }

        id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
            break missingId;
        }

        id = R.id.bet_ll;
        LinearLayoutCompat betLl = ViewBindings.findChildViewById(rootView, id);
        if (betLl == null) {
            break missingId;
        }

        id = R.id.cash_out_btn;
        MaterialButton cashOutBtn = ViewBindings.findChildViewById(rootView, id);
        if (cashOutBtn == null) {
            break missingId;
        }

        id = R.id.confirm_bet;
        MaterialButton confirmBet = ViewBindings.findChildViewById(rootView, id);
        if (confirmBet == null) {
            break missingId;
        }

        id = R.id.current_bet;
        AppCompatTextView currentBet = ViewBindings.findChildViewById(rootView, id);
        if (currentBet == null) {
            break missingId;
        }

        id = R.id.history_rv;
        RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
        if (historyRv == null) {
            break missingId;
        }

        id = R.id.ic_back;
        AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
        if (icBack == null) {
            break missingId;
        }

        id = R.id.minus_bet;
        AppCompatImageView minusBet = ViewBindings.findChildViewById(rootView, id);
        if (minusBet == null) {
            break missingId;
        }

        id = R.id.plane;
        ImageView plane = ViewBindings.findChildViewById(rootView, id);
        if (plane == null) {
            break missingId;
        }

        id = R.id.rocket_container;
        MaterialCardView rocketContainer = ViewBindings.findChildViewById(rootView, id);
        if (rocketContainer == null) {
            break missingId;
        }

        id = R.id.title;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        id = R.id.x_label;
        AppCompatTextView xLabel = ViewBindings.findChildViewById(rootView, id);
        if (xLabel == null) {
            break missingId;
        }

        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here, after all lookups succeed.
        return new ActivityGameBinding((ConstraintLayout) rootView, add10, add5, addBet,
                balanceTv, barrier, betLl, cashOutBtn, confirmBet, currentBet, historyRv,
                icBack, minusBet, plane, rocketContainer, title, xLabel);
        }
        // Converts the numeric ID to its full package:type/entry name, so the message ends in
        // something readable like id/cash_out_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
