/*
 * Binds the orders list layout, which consists of one SingleContextPoolEpoxyRecyclerView carrying
 * the orders id. bind takes the root itself as that view, so rootView and orders are the same
 * object and no child search is done. inflate creates the view and passes it to bind.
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

public final class FragmentOrdersListBinding implements ViewBinding {
  @NonNull
  public final SingleContextPoolEpoxyRecyclerView rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView orders;

  /**
   * When called from bind, both arguments are the same recycler.
   */
  public FragmentOrdersListBinding(@NonNull SingleContextPoolEpoxyRecyclerView rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView orders) {
    this.rootView = rootView;
    this.orders = orders;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the recycler is added to the parent and is also the root of the
    // returned binding.
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersListBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.orders;
      // The root view is the one with this id.
      SingleContextPoolEpoxyRecyclerView orders = (SingleContextPoolEpoxyRecyclerView) rootView;
      if (orders == null) {
        break missingId;
      }

      return new FragmentOrdersListBinding((SingleContextPoolEpoxyRecyclerView) rootView, orders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
