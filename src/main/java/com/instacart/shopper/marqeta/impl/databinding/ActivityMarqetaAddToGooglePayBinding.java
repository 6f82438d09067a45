package com.instacart.shopper.marqeta.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.trailmix.TMRow;

public final class ActivityMarqetaAddToGooglePayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View; reach its layout through addToGpayBtn.getRoot().
   */
  public final AddToGooglepayButtonBinding addToGpayBtn;

  public final TopNavigationLayout addToGpayToolbar;

  public final TMRow defaultGpayRow;

  public final TMRow downloadGpayRow;

  public final Button notNowBtn;

  public final TMRow subtitle;

  public final TMRow title;

  public final TMRow turnNfcRow;

  /**
   * Takes the nested binding rather than its root view, so callers keep access to that binding
   * from here.
   */
  public ActivityMarqetaAddToGooglePayBinding(ConstraintLayout rootView,
      AddToGooglepayButtonBinding addToGpayBtn, TopNavigationLayout addToGpayToolbar,
      TMRow defaultGpayRow, TMRow downloadGpayRow, Button notNowBtn, TMRow subtitle, TMRow title,
      TMRow turnNfcRow) {
    this.rootView = rootView;
    this.addToGpayBtn = addToGpayBtn;
    this.addToGpayToolbar = addToGpayToolbar;
    this.defaultGpayRow = defaultGpayRow;
    this.downloadGpayRow = downloadGpayRow;
    this.notNowBtn = notNowBtn;
    this.subtitle = subtitle;
    this.title = title;
    this.turnNfcRow = turnNfcRow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
