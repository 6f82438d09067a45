package com.instacart.shopper.camera.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.camera.Camera;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Holds final references that the constructor sets once, for the root, camera and hint views.
 * getRoot returns the ConstraintLayout root.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Camera camera;

  @NonNull
  public final ShopperComposeView hint;

  public ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Camera camera,
      @NonNull ShopperComposeView hint, @NonNull TopNavigationLayout navBar) {
    this.rootView = rootView;
    this.camera = camera;
    this.hint = hint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
