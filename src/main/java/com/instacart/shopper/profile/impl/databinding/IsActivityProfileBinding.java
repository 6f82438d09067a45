package com.instacart.shopper.profile.impl.databinding;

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

/**
 * Holds the views of is_activity_profile under a TopNavigationLayout root.
 */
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

  /**
   * edit is a FrameLayout container, not a button or row.
   */
  @NonNull
  public final FrameLayout edit;

  @NonNull
  public final RowView editAddress;

  @NonNull
  public final RowView editEmail;

  @NonNull
  public final RowView editPhone;

  /**
   * finalItem is a Space, which takes room but draws nothing.
   */
  @NonNull
  public final Space finalItem;

  @NonNull
  public final RowView fullName;

  @NonNull
  public final RowView preferredName;

  /**
   * rootLayout has the same type as rootView and is passed in separately. Nothing here requires
   * the two to be the same object.
   */
  @NonNull
  public final TopNavigationLayout rootLayout;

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
    return rootView;
  }
}
