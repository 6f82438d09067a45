package com.instacart.shopper.qr.mailer.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a screen whose root is a FrameLayout. The root is final, so getRoot always returns
 * the instance given to the constructor.
 */
public final class ActivityQrMailerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityQrMailerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
