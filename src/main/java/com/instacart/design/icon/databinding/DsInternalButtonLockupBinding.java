package com.instacart.design.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.button.ButtonLoadingSkeleton;
import com.instacart.design.organisms.loading.LoadingText;

/**
 * Binds a ButtonLoadingSkeleton root with a single LoadingText child; getRoot returns the skeleton
 * view itself.
 */
public final class DsInternalButtonLockupBinding implements ViewBinding {
  @NonNull
  public final ButtonLoadingSkeleton rootView;

  @NonNull
  public final LoadingText loadingText;

  public DsInternalButtonLockupBinding(@NonNull ButtonLoadingSkeleton rootView,
      @NonNull LoadingText loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
