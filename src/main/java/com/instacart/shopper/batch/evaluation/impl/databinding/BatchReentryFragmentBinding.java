package com.instacart.shopper.batch.evaluation.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.batch.evaluation.map.LfwMap;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Views of the batch reentry screen. The root is a FrameLayout, which draws its direct children on
 * top of one another.
 */
public final class BatchReentryFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout batchReentryContent;

  /**
   * Button is the design-system molecule, not android.widget.Button. Changing imports must keep
   * this type.
   */
  @NonNull
  public final Button batchReentryCta;

  @NonNull
  public final FrameLayout batchReentryLoading;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final LfwMap lfwMap;

  @NonNull
  public final ShopperComposeView mapTopBar;

  public BatchReentryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout batchReentryContent, @NonNull Button batchReentryCta,
      @NonNull FrameLayout batchReentryLoading, @NonNull FrameLayout ctaContainer,
      @NonNull LfwMap lfwMap, @NonNull ShopperComposeView mapTopBar) {
    this.rootView = rootView;
    this.batchReentryContent = batchReentryContent;
    this.batchReentryCta = batchReentryCta;
    this.batchReentryLoading = batchReentryLoading;
    this.ctaContainer = ctaContainer;
    this.lfwMap = lfwMap;
    this.mapTopBar = mapTopBar;
  }

  /**
   * Returns the FrameLayout root, the view to attach for this screen.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
