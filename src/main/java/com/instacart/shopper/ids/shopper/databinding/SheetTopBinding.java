package com.instacart.shopper.ids.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.ids.shopper.sheet.expanding.SheetTopView;

/**
 * The root is itself a SheetTopView, so getRoot returns that custom view directly.
 */
public final class SheetTopBinding implements ViewBinding {
  @NonNull
  public final SheetTopView rootView;

  @NonNull
  public final ShopperComposeView sheetTopComposeView;

  /**
   * Both arguments are stored without null checks.
   */
  public SheetTopBinding(@NonNull SheetTopView rootView,
      @NonNull ShopperComposeView sheetTopComposeView) {
    this.rootView = rootView;
    this.sheetTopComposeView = sheetTopComposeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
