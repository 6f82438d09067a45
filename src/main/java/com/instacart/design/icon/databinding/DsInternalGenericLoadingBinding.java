package com.instacart.design.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.GenericLoading;

/**
 * Binds a GenericLoading root whose one bound child is a MotionLayout, held separately from the
 * root view.
 */
public final class DsInternalGenericLoadingBinding implements ViewBinding {
  @NonNull
  public final GenericLoading rootView;

  @NonNull
  public final MotionLayout motion;

  public DsInternalGenericLoadingBinding(@NonNull GenericLoading rootView,
      @NonNull MotionLayout motion) {
    this.rootView = rootView;
    this.motion = motion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
