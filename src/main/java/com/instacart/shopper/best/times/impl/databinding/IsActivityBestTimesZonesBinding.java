package com.instacart.shopper.best.times.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Typed view references for is_activity_best_times_zones, each set once by the constructor.
 * getRoot returns the FrameLayout root, not the zones RecyclerView.
 */
public final class IsActivityBestTimesZonesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView bestTimesZones;

  @NonNull
  public final DesignTextView errorText;

  @NonNull
  public final ProgressBar loader;

  public IsActivityBestTimesZonesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bestTimesZones, @NonNull DesignTextView errorText,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.bestTimesZones = bestTimesZones;
    this.errorText = errorText;
    this.loader = loader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
