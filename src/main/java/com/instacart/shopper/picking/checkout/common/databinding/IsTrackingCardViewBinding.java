/*
 * Holds references to a tracking card's root view and to its barcode container, barcode image,
 * barcode text, label, circular logo and number views, so code can reach them without repeated
 * lookups. The constructor takes each view already found and stores it in a final field, and
 * getRoot returns the card itself.
 */
package com.instacart.shopper.picking.checkout.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.picking.checkout.common.tracking_card.ISTrackingCardView;
import com.instacart.shopper.picking.view.legacy.ISCircularImageView;

public
final class IsTrackingCardViewBinding implements ViewBinding {
  /**
   * The card itself, typed as ISTrackingCardView so callers can use that type's methods without
   * casting; getRoot returns it as a plain View.
   */
  public final ISTrackingCardView rootView;

  public final FrameLayout isTrackingCardBarcodeContainer;

  public final ImageView isTrackingCardBarcodeImage;

  public final DesignTextView isTrackingCardBarcodeText;

  public final DesignTextView isTrackingCardLabel;

  public final ISCircularImageView isTrackingCardLogo;

  public final DesignTextView isTrackingCardNumber;

  public IsTrackingCardViewBinding(ISTrackingCardView rootView,
      FrameLayout isTrackingCardBarcodeContainer,
      ImageView isTrackingCardBarcodeImage,
      DesignTextView isTrackingCardBarcodeText,
      DesignTextView isTrackingCardLabel, ISCircularImageView isTrackingCardLogo,
      DesignTextView isTrackingCardNumber) {
    this.rootView = rootView;
    this.isTrackingCardBarcodeContainer = isTrackingCardBarcodeContainer;
    this.isTrackingCardBarcodeImage = isTrackingCardBarcodeImage;
    this.isTrackingCardBarcodeText = isTrackingCardBarcodeText;
    this.isTrackingCardLabel = isTrackingCardLabel;
    this.isTrackingCardLogo = isTrackingCardLogo;
    this.isTrackingCardNumber = isTrackingCardNumber;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
