package com.instacart.shopper.health.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVaccineEvidenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnTakePhoto;

  @NonNull
  public final PreviewView evidenceCamera;

  @NonNull
  public final ImageView evidenceCameraFrame;

  @NonNull
  public final ProgressBar evidenceProgress;

  public ActivityVaccineEvidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull CardView btnTakePhoto,
      @NonNull PreviewView evidenceCamera, @NonNull ImageView evidenceCameraFrame,
      @NonNull ProgressBar evidenceProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTakePhoto = btnTakePhoto;
    this.evidenceCamera = evidenceCamera;
    this.evidenceCameraFrame = evidenceCameraFrame;
    this.evidenceProgress = evidenceProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
