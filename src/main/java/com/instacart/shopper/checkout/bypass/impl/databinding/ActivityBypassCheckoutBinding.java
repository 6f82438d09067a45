/*
 * Binds the bypass checkout screen's root ConstraintLayout, top navigation bar and epoxy recycler.
 * inflate creates the tree from the layout resource, adds it to a parent if asked, then calls
 * bind. bind finds both children and constructs the binding whose fields callers use afterwards.
 */
package com.instacart.shopper.checkout.bypass.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.checkout.bypass.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityBypassCheckoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView recycler;

  public final TopNavigationLayout topNavBar;

  /**
   * The parameters list the nav bar before the recycler while the fields list the recycler first,
   * so callers must match this signature.
   */
  public ActivityBypassCheckoutBinding(ConstraintLayout rootView,
      TopNavigationLayout topNavBar, SingleContextPoolEpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.topNavBar = topNavBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityBypassCheckoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBypassCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root that bind searches; attaching
        // happens manually just after, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bypass_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityBypassCheckoutBinding bind(View rootView) {
        int id = 0;
        // The nav bar lookup runs first; whichever lookup returns null exits here with id naming
        // it, so getResourceName in the throw reports that view rather than any later one.
        missingId: {
            id = R.id.top_nav_bar;
            TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }
            id = R.id.recycler;
            SingleContextPoolEpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            return new ActivityBypassCheckoutBinding((ConstraintLayout) rootView, topNavBar, recycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
