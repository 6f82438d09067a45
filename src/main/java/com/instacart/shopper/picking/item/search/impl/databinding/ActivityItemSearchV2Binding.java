package com.instacart.shopper.picking.item.search.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.SearchBar;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Views of the item search screen. The root is the TopNavigationLayout itself, so getRoot returns
 * the navigation container.
 */
public final class ActivityItemSearchV2Binding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView epoxyRecyclerview;

  @NonNull
  public final ShopperComposeView networkConnectivityBanner;

  @NonNull
  public final SearchBar searchBar;

  /**
   * All four views are required non-null and are fixed after construction.
   */
  public ActivityItemSearchV2Binding(@NonNull TopNavigationLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView epoxyRecyclerview,
      @NonNull ShopperComposeView networkConnectivityBanner, @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.epoxyRecyclerview = epoxyRecyclerview;
    this.networkConnectivityBanner = networkConnectivityBanner;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
