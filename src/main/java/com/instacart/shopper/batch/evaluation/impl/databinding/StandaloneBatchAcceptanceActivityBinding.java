package com.instacart.shopper.batch.evaluation.impl.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.maps.utilities.views.ISMapLayout;

/**
 * Views of the standalone batch acceptance screen. The acceptance layout sits behind a stub, not
 * inflated with the rest.
 */
public final class StandaloneBatchAcceptanceActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Once inflated, this stub leaves the hierarchy. Keep the view returned by inflate() rather than
   * touching this field again.
   */
  @NonNull
  public final ViewStub batchAcceptLayoutStub;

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

}
