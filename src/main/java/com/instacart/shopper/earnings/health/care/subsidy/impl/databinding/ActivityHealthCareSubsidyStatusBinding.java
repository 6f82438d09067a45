/*
 * Binds the health care subsidy status screen, a ConstraintLayout with a top bar, title section,
 * illustration image, body text, action button and error-retry view. The three-argument inflate
 * produces the layout root without attaching it, adds it to the parent on request, and passes it
 * to bind. bind checks the six child ids in a set order. It builds the binding on success;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.instacart.shopper.earnings.health.care.subsidy.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.health.care.subsidy.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;
import com.telvaren.coreui.views.ErrorRetryView;

public final class ActivityHealthCareSubsidyStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView healthcareSubsidyStatusBody;

  @NonNull
  public final Button healthcareSubsidyStatusButton;

  @NonNull
  public final ErrorRetryView healthcareSubsidyStatusErrorView;

  @NonNull
  public final ImageView healthcareSubsidyStatusIllustration;

  @NonNull
  public final SectionView healthcareSubsidyStatusTitle;

  @NonNull
  public final TopNavigationLayout healthcareSubsidyStatusTopbar;

  /**
   * Takes views that are already resolved and performs no checks of its own; bind is the path that
   * verifies each one exists.
   */
  public ActivityHealthCareSubsidyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView healthcareSubsidyStatusBody,
      @NonNull Button healthcareSubsidyStatusButton,
      @NonNull ErrorRetryView healthcareSubsidyStatusErrorView,
      @NonNull ImageView healthcareSubsidyStatusIllustration,
      @NonNull SectionView healthcareSubsidyStatusTitle,
      @NonNull TopNavigationLayout healthcareSubsidyStatusTopbar) {
    this.rootView = rootView;
    this.healthcareSubsidyStatusBody = healthcareSubsidyStatusBody;
    this.healthcareSubsidyStatusButton = healthcareSubsidyStatusButton;
    this.healthcareSubsidyStatusErrorView = healthcareSubsidyStatusErrorView;
    this.healthcareSubsidyStatusIllustration = healthcareSubsidyStatusIllustration;
    this.healthcareSubsidyStatusTitle = healthcareSubsidyStatusTitle;
    this.healthcareSubsidyStatusTopbar = healthcareSubsidyStatusTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Convenience form with no parent and no attaching, so it never reaches the addView path.
     */
    public static ActivityHealthCareSubsidyStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHealthCareSubsidyStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Keeps attach false so the returned view is the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_health_care_subsidy_status, parent, false);
        // A null parent with attachToParent set to true would fail here, so callers pass a parent
        // whenever they ask for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityHealthCareSubsidyStatusBinding bind(View rootView) {
        // Starts at zero but is overwritten by the first lookup before any break can happen, so
        // the throw never sees zero.
        int id = 0;
        missingId: {
            id = R.id.healthcare_subsidy_status_body;
            DesignTextView healthcareSubsidyStatusBody = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyStatusBody == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_status_button;
            Button healthcareSubsidyStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyStatusButton == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_status_errorView;
            ErrorRetryView healthcareSubsidyStatusErrorView = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyStatusErrorView == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_status_illustration;
            ImageView healthcareSubsidyStatusIllustration = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyStatusIllustration == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_status_title;
            SectionView healthcareSubsidyStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyStatusTitle == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_status_topbar;
            TopNavigationLayout healthcareSubsidyStatusTopbar = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyStatusTopbar == null) {
                break missingId;
            }
            // Reached only when all six views were found; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new ActivityHealthCareSubsidyStatusBinding((ConstraintLayout) rootView, healthcareSubsidyStatusBody, healthcareSubsidyStatusButton, healthcareSubsidyStatusErrorView, healthcareSubsidyStatusIllustration, healthcareSubsidyStatusTitle, healthcareSubsidyStatusTopbar);
        }
        // Example: if healthcare_subsidy_status_illustration is missing, the body, button and
        // error view lookups succeed, id holds the illustration id, and the message ends with its
        // resource name while the title and top bar are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
