package com.instacart.shopper.earnings.add.debit.card.impl.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the add payment card views. loadingContainer is a DesignTextView, not a layout. saveButton
 * is the design-system Button, not android.widget.Button.
 */
public final class ActivityAddPaymentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText cardCvv;

  @NonNull
  public final DesignTextView cardError;

  @NonNull
  public final EditText cardExpiration;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DesignTextView header;

  @NonNull
  public final DesignTextView loadingContainer;

  @NonNull
  public final Button saveButton;

  public ActivityAddPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cardCvv, @NonNull DesignTextView cardError, @NonNull EditText cardExpiration,
      @NonNull EditText cardNumber, @NonNull ConstraintLayout container,
      @NonNull DesignTextView header, @NonNull DesignTextView loadingContainer,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.cardCvv = cardCvv;
    this.cardError = cardError;
    this.cardExpiration = cardExpiration;
    this.cardNumber = cardNumber;
    this.container = container;
    this.header = header;
    this.loadingContainer = loadingContainer;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
