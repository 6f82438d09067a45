/*
 * Binds five child views under a ConstraintLayout root: a button, a checkbox, a row, a section
 * title and a top navigation bar. inflate builds the layout detached, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each child by id in a fixed order and returns
 * a binding only when every lookup succeeds. The first missing view raises a NullPointerException
 * that carries its resource name.
 */
package com.instacart.shopper.training.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.training.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.design.selectors.Checkbox;

public final class ActivityTrainingStatusConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final Checkbox confirmationCheckbox;

  @NonNull
  public final RowView confirmationDescription;

  @NonNull
  public final SectionView confirmationTitle;

  @NonNull
  public final TopNavigationLayout confirmationTopbar;

  /**
   * Stores each reference as passed, without null checks. bind is the only place that verifies
   * them.
   */
  public ActivityTrainingStatusConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmationButton, @NonNull Checkbox confirmationCheckbox,
      @NonNull RowView confirmationDescription, @NonNull SectionView confirmationTitle,
      @NonNull TopNavigationLayout confirmationTopbar) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.confirmationCheckbox = confirmationCheckbox;
    this.confirmationDescription = confirmationDescription;
    this.confirmationTitle = confirmationTitle;
    this.confirmationTopbar = confirmationTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityTrainingStatusConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrainingStatusConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself. parent, when
        // present, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_training_status_confirmation, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, because addView is called on
            // parent without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityTrainingStatusConfirmationBinding bind(View rootView) {
        // Starts at 0 but is assigned before any lookup can break, so the message never uses 0.
        int id = 0;
        missingId: {
            // Order of checks: button, checkbox, description, title, top bar. For example, if only
            // the checkbox is absent, the search stops there and the message names
            // confirmation_checkbox.
            id = R.id.confirmation_button;
            Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmationButton == null) {
                break missingId;
            }
            id = R.id.confirmation_checkbox;
            Checkbox confirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (confirmationCheckbox == null) {
                break missingId;
            }
            id = R.id.confirmation_description;
            RowView confirmationDescription = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDescription == null) {
                break missingId;
            }
            id = R.id.confirmation_title;
            SectionView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmationTitle == null) {
                break missingId;
            }
            id = R.id.confirmation_topbar;
            TopNavigationLayout confirmationTopbar = ViewBindings.findChildViewById(rootView, id);
            if (confirmationTopbar == null) {
                break missingId;
            }
            // Reached only after all five lookups returned non-null views. The root is cast at
            // this point.
            return new ActivityTrainingStatusConfirmationBinding((ConstraintLayout) rootView, confirmationButton, confirmationCheckbox, confirmationDescription, confirmationTitle, confirmationTopbar);
        }
        // Only a break reaches this line, and it reports the last id assigned before the break.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
