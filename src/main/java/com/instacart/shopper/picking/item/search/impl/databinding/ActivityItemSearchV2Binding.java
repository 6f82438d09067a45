/*
 * Holds typed references to the item search screen's views, with a TopNavigationLayout as the
 * layout root. inflate loads activity_item_search_v2, adds it to a parent if asked, and hands the
 * root to bind. bind looks up the recycler view, the connectivity banner and the search bar by id.
 * It then builds the binding, or throws naming the first view not found.
 */
package com.instacart.shopper.picking.item.search.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.search.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.SearchBar;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * All four fields are final, and they are non-null whenever bind builds the binding.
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

    /**
     * With no parent, the root stays detached and gets no layout params from a container.
     */
    public static ActivityItemSearchV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityItemSearchV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so bind always receives the layout
        // root itself. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_item_search_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityItemSearchV2Binding bind(View rootView) {
        int id = 0;
        // Lookups run in order and a null result breaks out to the throw, so only the first
        // missing view is reported even when several are absent.
        missingId: {
            id = R.id.epoxy_recyclerview;
            SingleContextPoolEpoxyRecyclerView epoxyRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (epoxyRecyclerview == null) {
                break missingId;
            }
            id = R.id.network_connectivity_banner;
            ShopperComposeView networkConnectivityBanner = ViewBindings.findChildViewById(rootView, id);
            if (networkConnectivityBanner == null) {
                break missingId;
            }
            id = R.id.search_bar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            // The cast requires the layout root to be a TopNavigationLayout; any other root type
            // throws ClassCastException.
            return new ActivityItemSearchV2Binding((TopNavigationLayout) rootView, epoxyRecyclerview, networkConnectivityBanner, searchBar);
        }
        // The message carries the full resource name of the id that was not found, not its raw
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
