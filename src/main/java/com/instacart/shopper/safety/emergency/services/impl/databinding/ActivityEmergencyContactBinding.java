/*
 * Binds a layout containing a cancel button, a confirm slider, a recycler for content, a progress
 * bar and a top navigation bar to final fields. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the five children by id in a fixed order and constructs the
 * binding only when all are present. Callers then reach each view through these fields and the
 * root through getRoot.
 */
package com.instacart.shopper.safety.emergency.services.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.safety.emergency.services.impl.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.Slider;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityEmergencyContactBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind only succeeds when the inflated root is a
   * ConstraintLayout; otherwise the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Slider confirmButton;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView content;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final TopNavigationLayout toolbar;

  public ActivityEmergencyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Slider confirmButton,
      @NonNull SingleContextPoolEpoxyRecyclerView content, @NonNull ProgressBar loadingState,
      @NonNull TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.loadingState = loadingState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityEmergencyContactBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and the caller
        // must attach it.
        return inflate(inflater, null, false);
    }

    public static ActivityEmergencyContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested. The parent, if given, only
        // shapes layout params before the manual addView.
        View root = inflater.inflate(R.layout.activity_emergency_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityEmergencyContactBinding bind(View rootView) {
        // Zero is never reported, because each break happens after id is set to the lookup that
        // failed.
        int id = 0;
        // The first null lookup breaks to the throw below, so later views are not searched.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = com.belritra.datacapture.barcode.R.id.confirmButton;
            Slider confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.content;
            SingleContextPoolEpoxyRecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.loading_state;
            ProgressBar loadingState = ViewBindings.findChildViewById(rootView, id);
            if (loadingState == null) {
                break missingId;
            }
            id = R.id.toolbar;
            TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityEmergencyContactBinding((ConstraintLayout) rootView, cancelButton, confirmButton, content, loadingState, toolbar);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
