/*
 * Holds direct references to the error-and-retry layout's message, retry button and title, so
 * callers set text and click handling without view lookups. getRoot hands back the
 * ConstraintLayout that was given as rootView.
 */
package com.telvaren.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;
import com.telvaren.coreui.R;

/**
 * The views of an error-with-retry layout: message, retry button and title.
 */
public final class ErrorRetryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView errorRetryViewMessage;

  @NonNull
  public final Button errorRetryViewRetryButton;

  @NonNull
  public final DesignTextView errorRetryViewTitle;

  public ErrorRetryViewBinding(@NonNull ConstraintLayout rootView, @NonNull DesignTextView errorRetryViewMessage, @NonNull Button errorRetryViewRetryButton, @NonNull DesignTextView errorRetryViewTitle) {
    this.rootView = rootView;
    this.errorRetryViewMessage = errorRetryViewMessage;
    this.errorRetryViewRetryButton = errorRetryViewRetryButton;
    this.errorRetryViewTitle = errorRetryViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
