/*
 * Binds the views of a top navigation bar to typed fields for a layout built on a
 * CoordinatorLayout. inflate merges ds_internal_top_navigation straight into the parent and binds
 * that parent, which must therefore be a CoordinatorLayout holding all six ids. bind looks each
 * view up by id and hands them all to the private constructor. Once built, the binding holds
 * direct references and does not search the tree again.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.HackyAppBarLayout;
import com.google.android.material.appbar.HackyCollapsingToolbarLayout;
import com.instacart.design.R;
import com.instacart.design.view.DesignTextView;

/**
 * The views of a TopNavigationLayout: the app bar, its collapsing toolbar layout with the toolbar,
 * the expanded scrim, the invisible title that sizes the expanded header, and the toolbar divider.
 * The layout is a merge whose parent, the TopNavigationLayout, is the root.
 */
public final class DsInternalTopNavigationBinding implements ViewBinding {
  /**
   * Stored with its CoordinatorLayout type, while getRoot widens it to View, so callers that need
   * the narrower type must cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HackyAppBarLayout dsAppbar;

  @NonNull
  public final HackyCollapsingToolbarLayout dsCollapsingToolbarLayout;

  @NonNull
  public final LinearLayout dsExpandedScrim;

  @NonNull
  public final DesignTextView dsExpandedShimInvisibleTitle;

  @NonNull
  public final Toolbar dsToolbar;

  @NonNull
  public final View dsToolbarDivider;

  private DsInternalTopNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HackyAppBarLayout dsAppbar,
      @NonNull HackyCollapsingToolbarLayout dsCollapsingToolbarLayout,
      @NonNull LinearLayout dsExpandedScrim, @NonNull DesignTextView dsExpandedShimInvisibleTitle,
      @NonNull Toolbar dsToolbar, @NonNull View dsToolbarDivider) {
    this.rootView = rootView;
    this.dsAppbar = dsAppbar;
    this.dsCollapsingToolbarLayout = dsCollapsingToolbarLayout;
    this.dsExpandedScrim = dsExpandedScrim;
    this.dsExpandedShimInvisibleTitle = dsExpandedShimInvisibleTitle;
    this.dsToolbar = dsToolbar;
    this.dsToolbarDivider = dsToolbarDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DsInternalTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time, and a merge layout cannot
    // be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, which a merge root
    // requires. The merged children become direct children of parent.
    inflater.inflate(R.layout.ds_internal_top_navigation, parent);
    return bind(parent);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static DsInternalTopNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from the app bar first to the divider last. A break leaves id on the view not
    // found, so with ds_toolbar absent the message names ds_toolbar even if ds_toolbar_divider is
    // also missing.
    missingId: {
      id = R.id.ds_appbar;
      HackyAppBarLayout dsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (dsAppbar == null) {
        break missingId;
      }
      id = R.id.ds_collapsing_toolbar_layout;
      HackyCollapsingToolbarLayout dsCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dsCollapsingToolbarLayout == null) {
        break missingId;
      }
      id = R.id.ds_expanded_scrim;
      LinearLayout dsExpandedScrim = ViewBindings.findChildViewById(rootView, id);
      if (dsExpandedScrim == null) {
        break missingId;
      }
      id = R.id.ds_expanded_shim_invisible_title;
      DesignTextView dsExpandedShimInvisibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsExpandedShimInvisibleTitle == null) {
        break missingId;
      }
      id = R.id.ds_toolbar;
      Toolbar dsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dsToolbar == null) {
        break missingId;
      }
      id = R.id.ds_toolbar_divider;
      View dsToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (dsToolbarDivider == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new DsInternalTopNavigationBinding((CoordinatorLayout) rootView, dsAppbar,
          dsCollapsingToolbarLayout, dsExpandedScrim, dsExpandedShimInvisibleTitle, dsToolbar,
          dsToolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
