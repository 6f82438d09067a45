package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Wraps one header's root, image and text views; the references never change once set.
 */
public final class ChangedOrderHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DesignTextView textView;

  public ChangedOrderHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull DesignTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Returns rootView, the LinearLayout passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
