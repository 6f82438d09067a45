/*
 * Binds the delivery status category layout, which is a single SingleContextPoolEpoxyRecyclerView
 * carrying the statuses id. bind casts the given view to that type and stores it as both rootView
 * and statuses, so no child search happens. inflate creates the view from the layout and hands it
 * to bind.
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

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class FragmentDeliveryStatusCategoryBinding implements ViewBinding {
  @NonNull
  public final SingleContextPoolEpoxyRecyclerView rootView;

  /**
   * Same instance as rootView; reads of either field reach the one recycler.
   */
  @NonNull
  public final SingleContextPoolEpoxyRecyclerView statuses;

  public FragmentDeliveryStatusCategoryBinding(
      @NonNull SingleContextPoolEpoxyRecyclerView rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView statuses) {
    this.rootView = rootView;
    this.statuses = statuses;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryStatusCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryStatusCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps the returned view the recycler
    // itself.
    View root = inflater.inflate(R.layout.fragment_delivery_status_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryStatusCategoryBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.statuses;
      // The root view is the one with this id.
      SingleContextPoolEpoxyRecyclerView statuses = (SingleContextPoolEpoxyRecyclerView) rootView;
      if (statuses == null) {
        break missingId;
      }

      return new FragmentDeliveryStatusCategoryBinding((SingleContextPoolEpoxyRecyclerView) rootView, statuses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
