package com.instacart.shopper.profile.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the views of is_activity_changeprofilephoto. The toolbar is held as its own binding, not
 * as a single view.
 */
public final class IsActivityChangeprofilephotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button isChangeProfilePhotoChooseLibrary;

  @NonNull
  public final DesignTextView isChangeProfilePhotoExample;

  @NonNull
  public final Button isChangeProfilePhotoTakePhoto;

  /**
   * Nested binding for the included toolbar layout. Reach the Toolbar through its
   * isChangeProfilePhotoToolbar field.
   */
  @NonNull
  public final IsChangeprofilephotoToolbarBinding isChangeProfilePhotoToolbarLayout;

  public IsActivityChangeprofilephotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button isChangeProfilePhotoChooseLibrary,
      @NonNull DesignTextView isChangeProfilePhotoExample,
      @NonNull Button isChangeProfilePhotoTakePhoto,
      @NonNull IsChangeprofilephotoToolbarBinding isChangeProfilePhotoToolbarLayout) {
    this.rootView = rootView;
    this.isChangeProfilePhotoChooseLibrary = isChangeProfilePhotoChooseLibrary;
    this.isChangeProfilePhotoExample = isChangeProfilePhotoExample;
    this.isChangeProfilePhotoTakePhoto = isChangeProfilePhotoTakePhoto;
    this.isChangeProfilePhotoToolbarLayout = isChangeProfilePhotoToolbarLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
