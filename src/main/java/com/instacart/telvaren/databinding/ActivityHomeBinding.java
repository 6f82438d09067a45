package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Final references to one layout's views. They include a ComposeView, which shows nothing until
 * content is set on it.
 */
public final class ActivityHomeBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ComposeView bottomNavigationCompose;
    public final FrameLayout toastContainer;
    public final MaterialToolbar toolbar;
    public final ConstraintLayout rootView;

    /**
     * The root comes first here but is last among the fields. The other arguments follow field
     * order.
     */
    public ActivityHomeBinding(ConstraintLayout rootView, AppBarLayout appBar, ComposeView bottomNavigationCompose, FrameLayout toastContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomNavigationCompose = bottomNavigationCompose;
        this.toastContainer = toastContainer;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
