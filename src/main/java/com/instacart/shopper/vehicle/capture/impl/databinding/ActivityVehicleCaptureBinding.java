/*
 * Binds a recycler view, a footer button bar and a top navigation bar under a ConstraintLayout
 * root. inflate creates the layout detached, adds it to a parent only when asked, and passes the
 * root to bind. bind looks up each child by id in order and builds the binding once all three are
 * found. It throws a NullPointerException naming the first id it could not find.
 */
package com.instacart.shopper.vehicle.capture.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.vehicle.capture.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.onboarding.utils.views.FooterButtons;

public final class ActivityVehicleCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView epoxyRecycler;

  @NonNull
  public final FooterButtons footerButtons;

  @NonNull
  public final TopNavigationLayout topNavBar;

  public ActivityVehicleCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView epoxyRecycler,
      @NonNull FooterButtons footerButtons, @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.epoxyRecycler = epoxyRecycler;
    this.footerButtons = footerButtons;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, and parent serves only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_vehicle_capture, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this line needs it non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleCaptureBinding bind(@NonNull View rootView) {
    // id has no initial value. Java accepts this because the first statement in the block assigns
    // it before any break.
    int id;
    missingId: {
      // For example, if the recycler is found but the footer is not, the top bar lookup is skipped
      // and the message names footer_buttons.
      id = R.id.epoxy_recycler;
      SingleContextPoolEpoxyRecyclerView epoxyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecycler == null) {
        break missingId;
      }
      id = R.id.footer_buttons;
      FooterButtons footerButtons = ViewBindings.findChildViewById(rootView, id);
      if (footerButtons == null) {
        break missingId;
      }
      id = R.id.top_nav_bar;
      TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }
      // The root is cast only after every child is found, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new ActivityVehicleCaptureBinding((ConstraintLayout) rootView, epoxyRecycler, footerButtons, topNavBar);
    }
    // The local variable reuses the block label's name. Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
