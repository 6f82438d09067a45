/*
 * Holds the progress bar's ConstraintLayout root and its filled bar view, both passed in
 * unchanged. getRoot returns the root.
 */
package com.telvaren.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvaren.coreui.R;

/**
 * The filled part of a percent progress bar.
 */
public final class PercentProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View filledBar;

  public PercentProgressBarBinding(@NonNull ConstraintLayout rootView, @NonNull View filledBar) {
    this.rootView = rootView;
    this.filledBar = filledBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
