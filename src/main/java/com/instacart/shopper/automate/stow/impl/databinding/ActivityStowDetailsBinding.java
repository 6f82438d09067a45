/*
 * Binds the stow-details layout by inflating it, finding its four required child views by id and
 * holding them in final fields. inflate(LayoutInflater) delegates to the three-argument form with
 * no parent. That form inflates without attaching, adds the root to the parent only if asked, then
 * passes the tree to bind. bind is the one place ids are resolved, so both inflate paths and any
 * caller with an existing view share its checks.
 */
package com.instacart.shopper.automate.stow.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.automate.stow.impl.R;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class ActivityStowDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView contentComposeView;

  public final GenericLoading stowDetailsLoading;

  public final TopNavigationLayout stowDetailsNav;

  public final ShopperComposeView stowDetailsSlider;

  public ActivityStowDetailsBinding(ConstraintLayout rootView, ComposeView contentComposeView,
      GenericLoading stowDetailsLoading, TopNavigationLayout stowDetailsNav,
      ShopperComposeView stowDetailsSlider) {
    this.rootView = rootView;
    this.contentComposeView = contentComposeView;
    this.stowDetailsLoading = stowDetailsLoading;
    this.stowDetailsNav = stowDetailsNav;
    this.stowDetailsSlider = stowDetailsSlider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityStowDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive the root's layout params
        // from.
        return inflate(inflater, null, false);
    }

    public static ActivityStowDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, since attaching would make it return
        // the parent; attachment happens below, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_stow_details, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityStowDetailsBinding bind(View rootView) {
        // Tracks the last id tried, so the exception after the block can name the view that was
        // not found.
        int id = 0;
        // Any failed lookup breaks out of this block and skips the return, so the throw below is
        // reached only on failure. Views are checked in declared order, so only the first missing
        // one is reported.
        missingId: {
            id = R.id.contentComposeView;
            ComposeView contentComposeView = ViewBindings.findChildViewById(rootView, id);
            if (contentComposeView == null) {
                break missingId;
            }
            id = R.id.stow_details_loading;
            GenericLoading stowDetailsLoading = ViewBindings.findChildViewById(rootView, id);
            if (stowDetailsLoading == null) {
                break missingId;
            }
            id = R.id.stow_details_nav;
            TopNavigationLayout stowDetailsNav = ViewBindings.findChildViewById(rootView, id);
            if (stowDetailsNav == null) {
                break missingId;
            }
            id = R.id.stow_details_slider;
            ShopperComposeView stowDetailsSlider = ViewBindings.findChildViewById(rootView, id);
            if (stowDetailsSlider == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityStowDetailsBinding((ConstraintLayout) rootView, contentComposeView, stowDetailsLoading, stowDetailsNav, stowDetailsSlider);
        }
        // getResourceName turns the int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
