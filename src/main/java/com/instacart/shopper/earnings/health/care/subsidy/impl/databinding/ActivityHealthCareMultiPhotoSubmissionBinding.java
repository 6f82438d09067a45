/*
 * Holds typed references to the multi-photo health care submission screen: a camera frame image, a
 * camera view stub, a camera button, a close button and a progress bar under a ConstraintLayout
 * root. Only the constructor and getRoot are present, so every view is passed in directly, with no
 * lookup or missing-view check here.
 */
package com.instacart.shopper.earnings.health.care.subsidy.impl.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityHealthCareMultiPhotoSubmissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView healthCareMultiPhoto2CameraFrame;

  /**
   * Refers to the stub itself; once the stub is inflated it is removed from its parent, so this
   * field then no longer points at a view in the live hierarchy.
   */
  @NonNull
  public final ViewStub healthCareMultiPhoto2CameraViewStub;

  @NonNull
  public final ImageButton healthCareMultiPhotoCameraButton;

  @NonNull
  public final ImageButton healthCareMultiPhotoClose;

  @NonNull
  public final ProgressBar healthCareMultiPhotoProgress;

  public ActivityHealthCareMultiPhotoSubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView healthCareMultiPhoto2CameraFrame,
      @NonNull ViewStub healthCareMultiPhoto2CameraViewStub,
      @NonNull ImageButton healthCareMultiPhotoCameraButton,
      @NonNull ImageButton healthCareMultiPhotoClose,
      @NonNull ProgressBar healthCareMultiPhotoProgress) {
    this.rootView = rootView;
    this.healthCareMultiPhoto2CameraFrame = healthCareMultiPhoto2CameraFrame;
    this.healthCareMultiPhoto2CameraViewStub = healthCareMultiPhoto2CameraViewStub;
    this.healthCareMultiPhotoCameraButton = healthCareMultiPhotoCameraButton;
    this.healthCareMultiPhotoClose = healthCareMultiPhotoClose;
    this.healthCareMultiPhotoProgress = healthCareMultiPhotoProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
