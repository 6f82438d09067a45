/*
 * Binds the edit address layout under a LinearLayout root: four EditText fields, a state Spinner,
 * a button and an appcompat Toolbar. The inflate overloads lead to bind, which resolves all seven
 * by id and builds the binding only when every one exists. Otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.instacart.shopper.profile.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.profile.impl.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

public final class IsActivityEditaddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText isEditAddressApartmentNumberText;

  @NonNull
  public final Button isEditAddressButton;

  @NonNull
  public final EditText isEditAddressCityText;

  /**
   * A platform Spinner rather than an EditText, so its content is read through the Spinner's
   * selection API, not as typed text.
   */
  @NonNull
  public final Spinner isEditAddressStateSpinner;

  @NonNull
  public final EditText isEditAddressStreetText;

  @NonNull
  public final Toolbar isEditAddressToolbar;

  @NonNull
  public final EditText isEditAddressZipcodeText;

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

  @NonNull
  public static IsActivityEditaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsActivityEditaddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root this layout's own view instead of the parent that LayoutInflater
    // returns on attach. addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.is_activity_editaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsActivityEditaddressBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of id name. When several views are missing, the report
    // names the one first in that order, for example apartmentNumberText before zipcodeText.
    missingId: {
      id = R.id.is_editAddress_apartmentNumberText;
      EditText isEditAddressApartmentNumberText = ViewBindings.findChildViewById(rootView, id);
      if (isEditAddressApartmentNumberText == null) {
        break missingId;
      }
      id = R.id.is_editAddress_button;
      Button isEditAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (isEditAddressButton == null) {
        break missingId;
      }
      id = R.id.is_editAddress_cityText;
      EditText isEditAddressCityText = ViewBindings.findChildViewById(rootView, id);
      if (isEditAddressCityText == null) {
        break missingId;
      }
      id = R.id.is_editAddress_stateSpinner;
      Spinner isEditAddressStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (isEditAddressStateSpinner == null) {
        break missingId;
      }
      id = R.id.is_editAddress_streetText;
      EditText isEditAddressStreetText = ViewBindings.findChildViewById(rootView, id);
      if (isEditAddressStreetText == null) {
        break missingId;
      }
      id = R.id.is_editAddress_toolbar;
      Toolbar isEditAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (isEditAddressToolbar == null) {
        break missingId;
      }
      id = R.id.is_editAddress_zipcodeText;
      EditText isEditAddressZipcodeText = ViewBindings.findChildViewById(rootView, id);
      if (isEditAddressZipcodeText == null) {
        break missingId;
      }
      // The root cast to LinearLayout comes after all seven lookups, so a wrong root class shows
      // up only once every id is present.
      return new IsActivityEditaddressBinding((LinearLayout) rootView, isEditAddressApartmentNumberText, isEditAddressButton, isEditAddressCityText, isEditAddressStateSpinner, isEditAddressStreetText, isEditAddressToolbar, isEditAddressZipcodeText);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
