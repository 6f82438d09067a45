/*
 * Holds typed references to a ConstraintLayout root with a batch-accept ViewStub, an ISMapLayout
 * map and a compose top bar. bind looks these up in that order and stops at the first one not
 * found, throwing with its id name. Otherwise it casts the root and builds the binding.
 */
package com.instacart.shopper.batch.evaluation.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.batch.evaluation.impl.R;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.maps.utilities.views.ISMapLayout;

public final class StandaloneBatchAcceptanceActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The stub reference stays valid as an object after inflation, but by then the stub is no longer
   * in the hierarchy.
   */
  @NonNull
  public final ViewStub batchAcceptLayoutStub;

  /**
   * This map is an ISMapLayout, unlike the LfwMap used by the map fragment binding, and it is
   * found under the plain map id.
   */
  @NonNull
  public final ISMapLayout map;

  @NonNull
  public final ShopperComposeView mapTopBar;

  public StandaloneBatchAcceptanceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub batchAcceptLayoutStub, @NonNull ISMapLayout map,
      @NonNull ShopperComposeView mapTopBar) {
    this.rootView = rootView;
    this.batchAcceptLayoutStub = batchAcceptLayoutStub;
    this.map = map;
    this.mapTopBar = mapTopBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static StandaloneBatchAcceptanceActivityBinding bind(View rootView) {
        // Set before each lookup so the thrown message names the failing id.
        int id = 0;
        missingId: {
            id = R.id.batch_accept_layout_stub;
            ViewStub batchAcceptLayoutStub = ViewBindings.findChildViewById(rootView, id);
            if (batchAcceptLayoutStub == null) {
                break missingId;
            }
            id = R.id.map;
            ISMapLayout map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.map_top_bar;
            ShopperComposeView mapTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mapTopBar == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new StandaloneBatchAcceptanceActivityBinding((ConstraintLayout) rootView, batchAcceptLayoutStub, map, mapTopBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
