/*
 * Wraps a layout whose root is itself a LottieAnimationView. bind does no lookups; it just casts
 * the given view and keeps it as both the root and the only field.
 */
package com.instacart.shopper.batch.evaluation.impl.databinding;

import com.instacart.shopper.batch.evaluation.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class WeatherAnimationLottieviewBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView rootView;

  public WeatherAnimationLottieviewBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public static WeatherAnimationLottieviewBinding bind(View rootView) {
        // A root of any other type throws ClassCastException here.
        return new WeatherAnimationLottieviewBinding((LottieAnimationView) rootView);
    }
}
