package com.instacart.shopper.profile.impl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Holds the views of is_activity_editaddress. These are platform EditText and Spinner widgets,
 * unlike the Input fields in ActivityEditMailingAddressBinding, so values come from getText and
 * the spinner's selection.
 */
public final class IsActivityEditaddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText isEditAddressApartmentNumberText;

  @NonNull
  public final Button isEditAddressButton;

  @NonNull
  public final EditText isEditAddressCityText;

  @NonNull
  public final Spinner isEditAddressStateSpinner;

  @NonNull
  public final EditText isEditAddressStreetText;

  @NonNull
  public final Toolbar isEditAddressToolbar;

  @NonNull
  public final EditText isEditAddressZipcodeText;

  /**
   * The parameters are in the alphabetical order of the fields. Positional arguments must follow
   * it, and the four EditText parameters cannot be told apart by type.
   */
  public IsActivityEditaddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText isEditAddressApartmentNumberText, @NonNull Button isEditAddressButton,
      @NonNull EditText isEditAddressCityText, @NonNull Spinner isEditAddressStateSpinner,
      @NonNull EditText isEditAddressStreetText, @NonNull Toolbar isEditAddressToolbar,
      @NonNull EditText isEditAddressZipcodeText) {
    this.rootView = rootView;
    this.isEditAddressApartmentNumberText = isEditAddressApartmentNumberText;
    this.isEditAddressButton = isEditAddressButton;
    this.isEditAddressCityText = isEditAddressCityText;
    this.isEditAddressStateSpinner = isEditAddressStateSpinner;
    this.isEditAddressStreetText = isEditAddressStreetText;
    this.isEditAddressToolbar = isEditAddressToolbar;
    this.isEditAddressZipcodeText = isEditAddressZipcodeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
