package com.instacart.shopper.evidence.upload.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.button.LoadingView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.camera.Camera;

/**
 * Typed references to the evidence-upload activity's views. Every field is final and set once in
 * the constructor.
 */
public final class ActivityEvidenceUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Camera camera;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TopNavigationLayout navBar;

  public ActivityEvidenceUploadBinding(@NonNull ConstraintLayout rootView, @NonNull Camera camera,
      @NonNull LoadingView loading, @NonNull TopNavigationLayout navBar) {
    this.rootView = rootView;
    this.camera = camera;
    this.loading = loading;
    this.navBar = navBar;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, never a different view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
