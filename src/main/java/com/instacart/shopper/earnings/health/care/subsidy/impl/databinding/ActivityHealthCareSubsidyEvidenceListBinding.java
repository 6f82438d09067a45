/*
 * Binds the health care subsidy evidence list screen: a top bar, title section, description and
 * info rows, a RecyclerView, an action button and an error-retry view, all under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which resolves the seven child
 * views by id in a fixed order and constructs the binding only if all of them are found. The
 * binding holds no state beyond these final references, each tied to one inflated hierarchy.
 */
package com.instacart.shopper.earnings.health.care.subsidy.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.health.care.subsidy.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.telvaren.coreui.views.ErrorRetryView;

public final class ActivityHealthCareSubsidyEvidenceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button healthcareSubsidyEvidenceListButton;

  @NonNull
  public final RowView healthcareSubsidyEvidenceListDescription;

  /**
   * Bound like the other views, so the layout must contain the error view even while it is not
   * shown.
   */
  @NonNull
  public final ErrorRetryView healthcareSubsidyEvidenceListErrorView;

  @NonNull
  public final RowView healthcareSubsidyEvidenceListInfo;

  /**
   * The binding sets no adapter or layout manager on this list; it only hands over the view.
   */
  @NonNull
  public final RecyclerView healthcareSubsidyEvidenceListRv;

  @NonNull
  public final SectionView healthcareSubsidyEvidenceListTitle;

  @NonNull
  public final TopNavigationLayout healthcareSubsidyEvidenceListTopbar;

  public ActivityHealthCareSubsidyEvidenceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button healthcareSubsidyEvidenceListButton,
      @NonNull RowView healthcareSubsidyEvidenceListDescription,
      @NonNull ErrorRetryView healthcareSubsidyEvidenceListErrorView,
      @NonNull RowView healthcareSubsidyEvidenceListInfo,
      @NonNull RecyclerView healthcareSubsidyEvidenceListRv,
      @NonNull SectionView healthcareSubsidyEvidenceListTitle,
      @NonNull TopNavigationLayout healthcareSubsidyEvidenceListTopbar) {
    this.rootView = rootView;
    this.healthcareSubsidyEvidenceListButton = healthcareSubsidyEvidenceListButton;
    this.healthcareSubsidyEvidenceListDescription = healthcareSubsidyEvidenceListDescription;
    this.healthcareSubsidyEvidenceListErrorView = healthcareSubsidyEvidenceListErrorView;
    this.healthcareSubsidyEvidenceListInfo = healthcareSubsidyEvidenceListInfo;
    this.healthcareSubsidyEvidenceListRv = healthcareSubsidyEvidenceListRv;
    this.healthcareSubsidyEvidenceListTitle = healthcareSubsidyEvidenceListTitle;
    this.healthcareSubsidyEvidenceListTopbar = healthcareSubsidyEvidenceListTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with a null parent and no attaching, so the root's layout params come only from the
     * layout itself.
     */
    public static ActivityHealthCareSubsidyEvidenceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHealthCareSubsidyEvidenceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; with it true, bind
        // would receive the parent instead of the layout root.
        View root = inflater.inflate(R.layout.activity_health_care_subsidy_evidence_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityHealthCareSubsidyEvidenceListBinding bind(View rootView) {
        // Reassigned before each lookup so that, on failure, it names the view that was not found.
        int id = 0;
        missingId: {
            id = R.id.healthcare_subsidy_evidence_list_button;
            Button healthcareSubsidyEvidenceListButton = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyEvidenceListButton == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_evidence_list_description;
            RowView healthcareSubsidyEvidenceListDescription = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyEvidenceListDescription == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_evidence_list_errorView;
            ErrorRetryView healthcareSubsidyEvidenceListErrorView = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyEvidenceListErrorView == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_evidence_list_info;
            RowView healthcareSubsidyEvidenceListInfo = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyEvidenceListInfo == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_evidence_list_rv;
            RecyclerView healthcareSubsidyEvidenceListRv = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyEvidenceListRv == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_evidence_list_title;
            SectionView healthcareSubsidyEvidenceListTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyEvidenceListTitle == null) {
                break missingId;
            }
            id = R.id.healthcare_subsidy_evidence_list_topbar;
            TopNavigationLayout healthcareSubsidyEvidenceListTopbar = ViewBindings.findChildViewById(rootView, id);
            if (healthcareSubsidyEvidenceListTopbar == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeed; the cast needs a ConstraintLayout
            // root.
            return new ActivityHealthCareSubsidyEvidenceListBinding((ConstraintLayout) rootView, healthcareSubsidyEvidenceListButton, healthcareSubsidyEvidenceListDescription, healthcareSubsidyEvidenceListErrorView, healthcareSubsidyEvidenceListInfo, healthcareSubsidyEvidenceListRv, healthcareSubsidyEvidenceListTitle, healthcareSubsidyEvidenceListTopbar);
        }
        // Example: with the button present but the description row missing, the block is left at
        // the second lookup, the message ends with the resource name for
        // healthcare_subsidy_evidence_list_description, and the later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
