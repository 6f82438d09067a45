/*
 * Gives typed access to the views of the activity_evidence_upload layout: a ConstraintLayout root
 * holding a camera, a loading view and a top navigation bar. Either inflate overload builds the
 * layout and passes its root to bind, which looks up each child by id in a fixed order and builds
 * the binding from them. getRoot then returns that root for use as the screen's content view.
 */
package com.instacart.shopper.evidence.upload.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.evidence.upload.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.button.LoadingView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.camera.Camera;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * With no parent, the root is inflated without container layout params and left detached.
     */
    public static ActivityEvidenceUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEvidenceUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than the parent; attaching,
        // when asked, is done separately so bind always receives that root.
        View root = inflater.inflate(R.layout.activity_evidence_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityEvidenceUploadBinding bind(View rootView) {
        // Overwritten before every check, so a break always leaves it holding the id that was not
        // found.
        int id = 0;
        missingId: {
            id = R.id.camera;
            Camera camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }
            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.nav_bar;
            TopNavigationLayout navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout.
            return new ActivityEvidenceUploadBinding((ConstraintLayout) rootView, camera, loading, navBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
