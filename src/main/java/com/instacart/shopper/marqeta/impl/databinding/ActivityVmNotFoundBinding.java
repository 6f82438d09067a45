package com.instacart.shopper.marqeta.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Binds a screen with one call-to-action Button and an AppCompat Toolbar; the constructor stores
 * both without checks.
 */
public final class ActivityVmNotFoundBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button vmNotFoundCta;

  public final Toolbar vmNotFoundToolbar;

  public ActivityVmNotFoundBinding(ConstraintLayout rootView, Button vmNotFoundCta,
      Toolbar vmNotFoundToolbar) {
    this.rootView = rootView;
    this.vmNotFoundCta = vmNotFoundCta;
    this.vmNotFoundToolbar = vmNotFoundToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
