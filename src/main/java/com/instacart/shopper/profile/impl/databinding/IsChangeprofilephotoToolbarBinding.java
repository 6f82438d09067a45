package com.instacart.shopper.profile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Both the root and the only field are Toolbars, stored as two separate references.
 */
public final class IsChangeprofilephotoToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar isChangeProfilePhotoToolbar;

  public IsChangeprofilephotoToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar isChangeProfilePhotoToolbar) {
    this.rootView = rootView;
    this.isChangeProfilePhotoToolbar = isChangeProfilePhotoToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
