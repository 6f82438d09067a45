/*
 * Binds the profile screen layout, whose root is a TopNavigationLayout. It holds an avatar image,
 * a status banner, a photo button, several RowView entries, a FrameLayout, a Space and a nested
 * TopNavigationLayout. Both inflate overloads lead to bind, which looks up twelve views by id and
 * builds the binding only if all are found. Otherwise it throws a NullPointerException naming the
 * first missing one.
 */
package com.instacart.shopper.profile.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.profile.impl.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;

public final class IsActivityProfileBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final DesignTextView avatarStatusBanner;

  @NonNull
  public final MaterialButton changePhotoButton;

  @NonNull
  public final RowView deleteAccount;

  @NonNull
  public final FrameLayout edit;

  @NonNull
  public final RowView editAddress;

  @NonNull
  public final RowView editEmail;

  @NonNull
  public final RowView editPhone;

  /**
   * A Space is still a View with an id, so bind requires it like the others and throws if the
   * layout lacks it.
   */
  @NonNull
  public final Space finalItem;

  @NonNull
  public final RowView fullName;

  @NonNull
  public final RowView preferredName;

  /**
   * A different object from rootView: findChildViewById searches only below the root, so this is a
   * nested TopNavigationLayout carrying the rootLayout id. An id set on the root itself would not
   * be found.
   */
  @NonNull
  public final TopNavigationLayout rootLayout;

  /**
   * Argument order matches field declaration order here, and bind passes the views in that order.
   */
  public IsActivityProfileBinding(@NonNull TopNavigationLayout rootView, @NonNull ImageView avatar,
      @NonNull DesignTextView avatarStatusBanner, @NonNull MaterialButton changePhotoButton,
      @NonNull RowView deleteAccount, @NonNull FrameLayout edit, @NonNull RowView editAddress,
      @NonNull RowView editEmail, @NonNull RowView editPhone, @NonNull Space finalItem,
      @NonNull RowView fullName, @NonNull RowView preferredName,
      @NonNull TopNavigationLayout rootLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarStatusBanner = avatarStatusBanner;
    this.changePhotoButton = changePhotoButton;
    this.deleteAccount = deleteAccount;
    this.edit = edit;
    this.editAddress = editAddress;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.finalItem = finalItem;
    this.fullName = fullName;
    this.preferredName = preferredName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the outer TopNavigationLayout, not the nested rootLayout.
    return rootView;
  }

  @NonNull
  public static IsActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the layout's own root as the result; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.is_activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup breaks with id still set. For example, if edit_phone is absent the
      // first seven lookups pass and the eighth breaks, leaving id at edit_phone.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.avatar_status_banner;
      DesignTextView avatarStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (avatarStatusBanner == null) {
        break missingId;
      }
      id = R.id.change_photo_button;
      MaterialButton changePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoButton == null) {
        break missingId;
      }
      id = R.id.delete_account;
      RowView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }
      id = R.id.edit;
      FrameLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      id = R.id.edit_address;
      RowView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }
      id = R.id.edit_email;
      RowView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }
      id = R.id.edit_phone;
      RowView editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }
      id = R.id.final_item;
      Space finalItem = ViewBindings.findChildViewById(rootView, id);
      if (finalItem == null) {
        break missingId;
      }
      id = R.id.full_name;
      RowView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }
      id = R.id.preferred_name;
      RowView preferredName = ViewBindings.findChildViewById(rootView, id);
      if (preferredName == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      TopNavigationLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      // The cast to TopNavigationLayout applies to the view passed in; the nested rootLayout is
      // passed separately as its own argument.
      return new IsActivityProfileBinding((TopNavigationLayout) rootView, avatar, avatarStatusBanner, changePhotoButton, deleteAccount, edit, editAddress, editEmail, editPhone, finalItem, fullName, preferredName, rootLayout);
    }
    // Turns the id left after the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
