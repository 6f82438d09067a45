package com.instacart.shopper.fullscreen.takeover.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

/**
 * Typed view references for the fullscreen info-message layout. Every field is final and assigned
 * exactly once in the constructor.
 */
public final class ActivityFullscreenInfoMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView infoMessageBody;

  @NonNull
  public final ImageView infoMessageIllustration;

  @NonNull
  public final Button infoMessagePrimaryButton;

  @NonNull
  public final Button infoMessageSecondaryButton;

  @NonNull
  public final SectionView infoMessageTitle;

  @NonNull
  public final TopNavigationLayout infoMessageTopbar;

  /**
   * The non-null annotations are not enforced here. Arguments are stored as given, with no checks.
   */
  public ActivityFullscreenInfoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView infoMessageBody, @NonNull ImageView infoMessageIllustration,
      @NonNull Button infoMessagePrimaryButton, @NonNull Button infoMessageSecondaryButton,
      @NonNull SectionView infoMessageTitle, @NonNull TopNavigationLayout infoMessageTopbar) {
    this.rootView = rootView;
    this.infoMessageBody = infoMessageBody;
    this.infoMessageIllustration = infoMessageIllustration;
    this.infoMessagePrimaryButton = infoMessagePrimaryButton;
    this.infoMessageSecondaryButton = infoMessageSecondaryButton;
    this.infoMessageTitle = infoMessageTitle;
    this.infoMessageTopbar = infoMessageTopbar;
  }

  /**
   * Always returns the ConstraintLayout passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
