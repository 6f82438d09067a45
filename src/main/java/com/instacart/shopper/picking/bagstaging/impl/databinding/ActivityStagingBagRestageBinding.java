/*
 * Gives typed access to the restage screen's views. inflate builds the
 * activity_staging_bag_restage layout and passes its root to bind. bind finds the list, loading,
 * slider, slider container and top navigation children by id and hands them, with the root, to the
 * constructor. Each field is set once there, and getRoot returns the root. Callers either inflate
 * new views or call bind on a root they already have.
 */
package com.instacart.shopper.picking.bagstaging.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.bagstaging.impl.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class ActivityStagingBagRestageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so any other root
   * type throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView content;

  public final GenericLoading loading;

  public final ShopperComposeView slider;

  public final FrameLayout sliderContainer;

  public final TopNavigationLayout topNav;

  public ActivityStagingBagRestageBinding(ConstraintLayout rootView,
      SingleContextPoolEpoxyRecyclerView content, GenericLoading loading,
      ShopperComposeView slider, FrameLayout sliderContainer,
      TopNavigationLayout topNav) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
    this.slider = slider;
    this.sliderContainer = sliderContainer;
    this.topNav = topNav;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates without a parent, so the root element's layout params are not resolved against any
     * container and the root is not attached.
     */
    public static ActivityStagingBagRestageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStagingBagRestageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below, so
        // parent only supplies layout params; with attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_staging_bag_restage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityStagingBagRestageBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the first view not
        // found. For example, if content is found but loading is not, the message ends with the
        // resource name of R.id.loading, such as "...:id/loading".
        int id = 0;
        missingId: {
            id = R.id.content;
            SingleContextPoolEpoxyRecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.loading;
            GenericLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.slider;
            ShopperComposeView slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }
            id = R.id.slider_container;
            FrameLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
            if (sliderContainer == null) {
                break missingId;
            }
            id = com.instacart.shopper.checkout.publix.impl.R.id.topNav;
            TopNavigationLayout topNav = ViewBindings.findChildViewById(rootView, id);
            if (topNav == null) {
                break missingId;
            }
            return new ActivityStagingBagRestageBinding((ConstraintLayout) rootView, content, loading, slider, sliderContainer, topNav);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
