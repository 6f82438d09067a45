package com.instacart.shopper.onboarding.walkthrough.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * Typed handles for the sheet layout. All fields are final and set only in the constructor.
 */
public final class WalkthroughSheetBinding implements ViewBinding {
  @NonNull
  public final Button cta;

  @NonNull
  public final DesignTextView message;

  /**
   * Because the root is a NestedScrollView, long title and message text scroll inside the sheet.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final DesignTextView title;

  public WalkthroughSheetBinding(@NonNull NestedScrollView rootView, @NonNull Button cta,
      @NonNull DesignTextView message, @NonNull DesignTextView title) {
    this.rootView = rootView;
    this.cta = cta;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
