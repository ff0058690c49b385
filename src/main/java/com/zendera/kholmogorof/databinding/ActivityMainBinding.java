/*
 * Gives typed access to the activity_main layout: its root ConstraintLayout and the WebView with
 * ID web_view. Both inflate overloads inflate without attaching and add the root to the parent
 * themselves when asked. They then pass the root to bind, which looks the WebView up beneath it
 * and throws with the resource name when it is absent.
 */
package com.zendera.kholmogorof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendera.kholmogorof.R;

/**
 * Typed reference to the one view with an ID in activity_main, the WebView.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // A missing WebView breaks out of this labeled block to the error below, and success
        // returns from inside it.
        missingId: {
        id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            break missingId;
        }

        return new ActivityMainBinding((ConstraintLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
