package com.instacart.shopper.onboarding.vehicle.modality.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.design.selectors.RadioView;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.onboarding.vehicle.modality.views.ModalityPickerSelectionCardView;

/**
 * Typed handles to one selection card: image, title, subtitle, waitlist text, radio, banner and
 * badge views.
 */
public final class ModalityPickerSelectionCardBinding implements ViewBinding {
  @NonNull
  public final Flow modalityPickerBadges;

  @NonNull
  public final ConstraintLayout modalityPickerBadgesContainer;

  @NonNull
  public final RowView modalityPickerBanner;

  @NonNull
  public final AppCompatImageView modalityPickerImage;

  @NonNull
  public final RadioView modalityPickerRadioView;

  @NonNull
  public final DesignTextView modalityPickerSubtitle;

  @NonNull
  public final DesignTextView modalityPickerTitle;

  @NonNull
  public final DesignTextView modalityPickerWaitlist;

  /**
   * The root is the custom ModalityPickerSelectionCardView, but getRoot hands it back typed only
   * as View.
   */
  @NonNull
  public final ModalityPickerSelectionCardView rootView;

  public ModalityPickerSelectionCardBinding(@NonNull ModalityPickerSelectionCardView rootView,
      @NonNull Flow modalityPickerBadges, @NonNull ConstraintLayout modalityPickerBadgesContainer,
      @NonNull RowView modalityPickerBanner, @NonNull AppCompatImageView modalityPickerImage,
      @NonNull RadioView modalityPickerRadioView, @NonNull DesignTextView modalityPickerSubtitle,
      @NonNull DesignTextView modalityPickerTitle, @NonNull DesignTextView modalityPickerWaitlist) {
    this.rootView = rootView;
    this.modalityPickerBadges = modalityPickerBadges;
    this.modalityPickerBadgesContainer = modalityPickerBadgesContainer;
    this.modalityPickerBanner = modalityPickerBanner;
    this.modalityPickerImage = modalityPickerImage;
    this.modalityPickerRadioView = modalityPickerRadioView;
    this.modalityPickerSubtitle = modalityPickerSubtitle;
    this.modalityPickerTitle = modalityPickerTitle;
    this.modalityPickerWaitlist = modalityPickerWaitlist;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
