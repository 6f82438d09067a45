package com.instacart.shopper.batch.evaluation.impl.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetView;
import com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check.SelfieCheckView;
import com.instacart.shopper.batch.evaluation.map.LfwMap;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Holds direct references to the views of the batch list map screen, so callers skip repeated
 * lookups. Each field is set once in the constructor and never reassigned.
 */
public final class BatchListMapFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BatchListSheetView batchListSheet;

  /**
   * A ViewStub removes itself from the hierarchy when inflated. After that, this reference no
   * longer points at a live view.
   */
  @NonNull
  public final ViewStub dynamicTipWeatherAnimationViewstub;

  @NonNull
  public final LfwMap lfwMap;

  @NonNull
  public final ShopperComposeView mapTopBar;

  @NonNull
  public final SelfieCheckView selfieCheckView;

  public BatchListMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub dynamicTipResponsiveEducationViewstub,
      @NonNull BatchListSheetView batchListSheet,
      @NonNull ViewStub dynamicTipWeatherAnimationViewstub, @NonNull LfwMap lfwMap,
      @NonNull ShopperComposeView mapTopBar, @NonNull SelfieCheckView selfieCheckView) {
    this.rootView = rootView;
    this.batchListSheet = batchListSheet;
    this.dynamicTipWeatherAnimationViewstub = dynamicTipWeatherAnimationViewstub;
    this.lfwMap = lfwMap;
    this.mapTopBar = mapTopBar;
    this.selfieCheckView = selfieCheckView;
  }

  /**
   * Returns the ConstraintLayout that holds every other bound view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
