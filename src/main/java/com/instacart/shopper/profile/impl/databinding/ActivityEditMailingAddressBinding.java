/*
 * Gives typed access to the views of the edit mailing address layout, either by inflating that
 * layout or by wrapping a tree that is already inflated. Both inflate overloads lead to bind,
 * which looks up twenty child views by id in a fixed order. Only after every lookup succeeds does
 * it pass them to the constructor, which stores them in public final fields. The first lookup that
 * finds nothing ends the search and raises a NullPointerException naming that view's resource.
 * Besides those references the class keeps no state, and getRoot returns the ConstraintLayout at
 * the top of the tree.
 */
package com.instacart.shopper.profile.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.profile.impl.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.shopper.ids.shopper.sheet.expanding.ExpandingSheetView;

/**
 * Each field points into the one view hierarchy under rootView; because the fields are final,
 * binding another inflation of the layout needs a new instance.
 */
public final class ActivityEditMailingAddressBinding implements ViewBinding {
  /**
   * bind obtains this by casting the view it was given, so a root of any other class fails at that
   * cast with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressConfirmContainer;

  @NonNull
  public final Button cancelAddressButton;

  @NonNull
  public final ExpandingSheetView expandingSheet;

  @NonNull
  public final Input isEditMailingAddress1;

  @NonNull
  public final Input isEditMailingAddress2;

  @NonNull
  public final TopNavigationLayout isEditMailingAddressAppBar;

  @NonNull
  public final Input isEditMailingAddressCity;

  @NonNull
  public final RowView isEditMailingAddressConfirm;

  @NonNull
  public final Button isEditMailingAddressConfirmButton;

  /**
   * A ConstraintLayout helper, yet bind looks it up and requires it like any visible widget,
   * throwing if the id is absent.
   */
  @NonNull
  public final Group isEditMailingAddressContentGroup;

  @NonNull
  public final Button isEditMailingAddressEditButton;

  @NonNull
  public final RowView isEditMailingAddressIntroText;

  @NonNull
  public final ProgressBar isEditMailingAddressLoader;

  @NonNull
  public final Button isEditMailingAddressSaveButton;

  @NonNull
  public final Input isEditMailingAddressStateSpinner;

  @NonNull
  public final Input isEditMailingAddressZip;

  @NonNull
  public final RowView providedAddress;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted; for the other fields a
   * view of the wrong class would fail with a ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final View stateClickInterceptor;

  @NonNull
  public final RowView suggestedAddress;

  @NonNull
  public final Button useAddressButton;

  public ActivityEditMailingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressConfirmContainer, @NonNull Button cancelAddressButton,
      @NonNull ExpandingSheetView expandingSheet, @NonNull Input isEditMailingAddress1,
      @NonNull Input isEditMailingAddress2, @NonNull TopNavigationLayout isEditMailingAddressAppBar,
      @NonNull Input isEditMailingAddressCity, @NonNull RowView isEditMailingAddressConfirm,
      @NonNull Button isEditMailingAddressConfirmButton,
      @NonNull Group isEditMailingAddressContentGroup,
      @NonNull Button isEditMailingAddressEditButton,
      @NonNull RowView isEditMailingAddressIntroText,
      @NonNull ProgressBar isEditMailingAddressLoader,
      @NonNull Button isEditMailingAddressSaveButton,
      @NonNull Input isEditMailingAddressStateSpinner, @NonNull Input isEditMailingAddressZip,
      @NonNull RowView providedAddress, @NonNull View stateClickInterceptor,
      @NonNull RowView suggestedAddress, @NonNull Button useAddressButton) {
    this.rootView = rootView;
    this.addressConfirmContainer = addressConfirmContainer;
    this.cancelAddressButton = cancelAddressButton;
    this.expandingSheet = expandingSheet;
    this.isEditMailingAddress1 = isEditMailingAddress1;
    this.isEditMailingAddress2 = isEditMailingAddress2;
    this.isEditMailingAddressAppBar = isEditMailingAddressAppBar;
    this.isEditMailingAddressCity = isEditMailingAddressCity;
    this.isEditMailingAddressConfirm = isEditMailingAddressConfirm;
    this.isEditMailingAddressConfirmButton = isEditMailingAddressConfirmButton;
    this.isEditMailingAddressContentGroup = isEditMailingAddressContentGroup;
    this.isEditMailingAddressEditButton = isEditMailingAddressEditButton;
    this.isEditMailingAddressIntroText = isEditMailingAddressIntroText;
    this.isEditMailingAddressLoader = isEditMailingAddressLoader;
    this.isEditMailingAddressSaveButton = isEditMailingAddressSaveButton;
    this.isEditMailingAddressStateSpinner = isEditMailingAddressStateSpinner;
    this.isEditMailingAddressZip = isEditMailingAddressZip;
    this.providedAddress = providedAddress;
    this.stateClickInterceptor = stateClickInterceptor;
    this.suggestedAddress = suggestedAddress;
    this.useAddressButton = useAddressButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMailingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot in a container or set it as content itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityEditMailingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, even when attaching is requested. parent only supplies layout
    // parameters for the root, and the addView below does the attaching. This keeps the returned
    // view this layout's own root rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_edit_mailing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditMailingAddressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Every break out of this block means a lookup failed; the return at its end is the only
    // normal exit, so code after the block runs only to throw.
    missingId: {
      // Lookups search the root's descendants but not the root itself, in this order, and stop at
      // the first null. For example, if is_edit_mailing_address_city is absent, the six lookups
      // before it succeed and the seventh breaks out with id still set to the city id.
      id = R.id.address_confirm_container;
      LinearLayout addressConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmContainer == null) {
        break missingId;
      }
      id = R.id.cancel_address_button;
      Button cancelAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAddressButton == null) {
        break missingId;
      }
      id = R.id.expanding_sheet;
      ExpandingSheetView expandingSheet = ViewBindings.findChildViewById(rootView, id);
      if (expandingSheet == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_1;
      Input isEditMailingAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddress1 == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_2;
      Input isEditMailingAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddress2 == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_appBar;
      TopNavigationLayout isEditMailingAddressAppBar = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressAppBar == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_city;
      Input isEditMailingAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressCity == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_confirm;
      RowView isEditMailingAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressConfirm == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_confirm_button;
      Button isEditMailingAddressConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressConfirmButton == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_content_group;
      Group isEditMailingAddressContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressContentGroup == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_edit_button;
      Button isEditMailingAddressEditButton = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressEditButton == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_intro_text;
      RowView isEditMailingAddressIntroText = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressIntroText == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_loader;
      ProgressBar isEditMailingAddressLoader = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressLoader == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_save_button;
      Button isEditMailingAddressSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressSaveButton == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_stateSpinner;
      Input isEditMailingAddressStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressStateSpinner == null) {
        break missingId;
      }
      id = R.id.is_edit_mailing_address_zip;
      Input isEditMailingAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (isEditMailingAddressZip == null) {
        break missingId;
      }
      id = R.id.provided_address;
      RowView providedAddress = ViewBindings.findChildViewById(rootView, id);
      if (providedAddress == null) {
        break missingId;
      }
      id = R.id.state_click_interceptor;
      View stateClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (stateClickInterceptor == null) {
        break missingId;
      }
      id = R.id.suggested_address;
      RowView suggestedAddress = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAddress == null) {
        break missingId;
      }
      id = R.id.use_address_button;
      Button useAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (useAddressButton == null) {
        break missingId;
      }
      // Reached only when all twenty lookups returned a view; the cast of rootView here is the
      // first point where the root's own class is checked.
      return new ActivityEditMailingAddressBinding((ConstraintLayout) rootView, addressConfirmContainer, cancelAddressButton, expandingSheet, isEditMailingAddress1, isEditMailingAddress2, isEditMailingAddressAppBar, isEditMailingAddressCity, isEditMailingAddressConfirm, isEditMailingAddressConfirmButton, isEditMailingAddressContentGroup, isEditMailingAddressEditButton, isEditMailingAddressIntroText, isEditMailingAddressLoader, isEditMailingAddressSaveButton, isEditMailingAddressStateSpinner, isEditMailingAddressZip, providedAddress, stateClickInterceptor, suggestedAddress, useAddressButton);
    }
    // Turns the number left in id into its full resource name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every field of a returned binding refers to a
    // real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
