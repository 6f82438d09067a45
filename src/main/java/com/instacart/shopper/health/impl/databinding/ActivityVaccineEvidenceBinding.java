/*
 * Binds the views of the vaccine evidence layout: a back image, a take-photo card, a camera
 * preview, its frame image and a progress bar. Callers either inflate the layout through an
 * inflate overload, which routes into bind, or call bind on a root they already have. bind
 * resolves each child by id in a fixed order and wraps them, with the root, in a holder whose
 * fields are final. getRoot returns that root so it can be attached to a window or parent.
 */
package com.instacart.shopper.health.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.health.impl.R;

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

    /**
     * Inflates with no parent and leaves the root detached for the caller to add.
     */
    public static ActivityVaccineEvidenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent forced to false, so the returned root is the inflated layout
     * itself rather than the parent. Attaching is then done by hand, which needs a non-null parent
     * whenever attachToParent is true.
     */
    public static ActivityVaccineEvidenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vaccine_evidence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityVaccineEvidenceBinding bind(View rootView) {
        // Holds the id last checked; the block sets it before each lookup, so after a break it
        // names the view that was missing.
        int id = 0;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_take_photo;
            CardView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePhoto == null) {
                break missingId;
            }
            id = R.id.evidence_camera;
            PreviewView evidenceCamera = ViewBindings.findChildViewById(rootView, id);
            if (evidenceCamera == null) {
                break missingId;
            }
            id = R.id.evidence_camera_frame;
            ImageView evidenceCameraFrame = ViewBindings.findChildViewById(rootView, id);
            if (evidenceCameraFrame == null) {
                break missingId;
            }
            id = R.id.evidence_progress;
            ProgressBar evidenceProgress = ViewBindings.findChildViewById(rootView, id);
            if (evidenceProgress == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; the root must itself be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ActivityVaccineEvidenceBinding((ConstraintLayout) rootView, btnBack, btnTakePhoto, evidenceCamera, evidenceCameraFrame, evidenceProgress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
