/*
 * Binds the orders layout, rooted at a ConstraintLayout, to its loading view, pills container,
 * swipe refresh container, title row and view pager. inflate produces the tree and delegates to
 * bind. bind resolves the five children by id in field order and stops at the first absent one
 * with a NullPointerException naming it. The root is not looked up by id; bind casts it to
 * ConstraintLayout once every child is found, and the constructor stores all six references in
 * final fields.
 */
package com.instacart.shopper.store.status.impl.databinding;

import com.instacart.shopper.store.status.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.row.RowView;
import com.instacart.design.selectors.PillsContainer;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GenericLoading loading;

  @NonNull
  public final PillsContainer pills;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RowView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Performs no checks; a binding constructed directly holds whatever views the caller passes,
   * while one made by bind holds views found in the layout.
   */
  public FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericLoading loading, @NonNull PillsContainer pills,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RowView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loading = loading;
    this.pills = pills;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    // Five lookups run in sequence. For example, with title and view_pager both absent, the break
    // at title fires first, so the error names title.
    missingId: {
      id = R.id.loading;
      GenericLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pills;
      PillsContainer pills = ViewBindings.findChildViewById(rootView, id);
      if (pills == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      RowView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentOrdersBinding((ConstraintLayout) rootView, loading, pills, swipeRefresh, title, viewPager);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
