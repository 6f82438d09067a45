/*
 * Gives typed access to the bag staging screen. inflate builds activity_staging_bags and passes
 * its root to bind. bind looks up the navigation bar, the next button, the recycler view and the
 * button card by id, in that order, and passes them with the root to the constructor. The fields
 * are assigned once there, and getRoot exposes the root.
 */
package com.instacart.shopper.picking.bagstaging.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.bagstaging.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityStagingBagsBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind, so bind fails with ClassCastException if
   * that view is not a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final TopNavigationLayout bagStagingNav;

  public final Button bagStagingNextBtn;

  public final RecyclerView bagStagingRv;

  public final MaterialCardView buttonHolder;

  public ActivityStagingBagsBinding(ConstraintLayout rootView,
      TopNavigationLayout bagStagingNav, Button bagStagingNextBtn,
      RecyclerView bagStagingRv, MaterialCardView buttonHolder) {
    this.rootView = rootView;
    this.bagStagingNav = bagStagingNav;
    this.bagStagingNextBtn = bagStagingNextBtn;
    this.bagStagingRv = bagStagingRv;
    this.buttonHolder = buttonHolder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityStagingBagsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStagingBagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; when attachToParent is true the root is added to
        // parent here, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_staging_bags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityStagingBagsBinding bind(View rootView) {
        // Each lookup stores its id here before searching, so a break leaves the id of the first
        // missing view. With the nav and the button found but bag_staging_rv absent, the exception
        // names that recycler view's resource.
        int id = 0;
        missingId: {
            id = R.id.bag_staging_nav;
            TopNavigationLayout bagStagingNav = ViewBindings.findChildViewById(rootView, id);
            if (bagStagingNav == null) {
                break missingId;
            }
            id = R.id.bag_staging_next_btn;
            Button bagStagingNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (bagStagingNextBtn == null) {
                break missingId;
            }
            id = R.id.bag_staging_rv;
            RecyclerView bagStagingRv = ViewBindings.findChildViewById(rootView, id);
            if (bagStagingRv == null) {
                break missingId;
            }
            id = R.id.button_holder;
            MaterialCardView buttonHolder = ViewBindings.findChildViewById(rootView, id);
            if (buttonHolder == null) {
                break missingId;
            }
            return new ActivityStagingBagsBinding((ConstraintLayout) rootView, bagStagingNav, bagStagingNextBtn, bagStagingRv, buttonHolder);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
