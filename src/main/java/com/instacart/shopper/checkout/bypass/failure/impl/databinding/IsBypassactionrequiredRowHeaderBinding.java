/*
 * Holds the root ConstraintLayout of a header row together with its badge and title text views.
 * Only the constructor fills the fields, so the caller must supply views already found in that
 * row; the constructor does not check them for null.
 */
package com.instacart.shopper.checkout.bypass.failure.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class IsBypassactionrequiredRowHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DesignTextView isBypassActionRequiredHeaderBadge;

  public final DesignTextView isBypassActionRequiredHeaderText;

  public IsBypassactionrequiredRowHeaderBinding(ConstraintLayout rootView,
      DesignTextView isBypassActionRequiredHeaderBadge,
      DesignTextView isBypassActionRequiredHeaderText) {
    this.rootView = rootView;
    this.isBypassActionRequiredHeaderBadge = isBypassActionRequiredHeaderBadge;
    this.isBypassActionRequiredHeaderText = isBypassActionRequiredHeaderText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
