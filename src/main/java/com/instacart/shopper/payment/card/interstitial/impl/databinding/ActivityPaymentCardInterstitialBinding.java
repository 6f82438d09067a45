package com.instacart.shopper.payment.card.interstitial.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * Holds the views of one layout. Every field is final and set once in the constructor, so a
 * binding never switches to a different view.
 */
public final class ActivityPaymentCardInterstitialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final RowView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TopNavigationLayout title;

  public ActivityPaymentCardInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button action, @NonNull RowView description, @NonNull ImageView image,
      @NonNull TopNavigationLayout title) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
