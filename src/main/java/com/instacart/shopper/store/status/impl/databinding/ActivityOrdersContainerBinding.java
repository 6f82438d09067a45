/*
 * Binds the orders container layout, which requires no child views. bind only casts the given root
 * to the top navigation layout and stores it twice, as rootView and topNav. inflate creates that
 * root from the layout and optionally adds it to a parent before binding.
 */
package com.instacart.shopper.store.status.impl.databinding;

import com.instacart.shopper.store.status.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityOrdersContainerBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final TopNavigationLayout topNav;

  public ActivityOrdersContainerBinding(@NonNull TopNavigationLayout rootView,
      @NonNull TopNavigationLayout topNav) {
    this.rootView = rootView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent informs layout params only; it receives the root through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_orders_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersContainerBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.top_nav;
      // The root view is the one with this id.
      TopNavigationLayout topNav = (TopNavigationLayout) rootView;
      if (topNav == null) {
        break missingId;
      }

      return new ActivityOrdersContainerBinding((TopNavigationLayout) rootView, topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
