/*
 * Binds the vaccine stipend layout's views: a footer, primary and secondary buttons, an Epoxy
 * recycler for content and a top navigation layout, all under a ConstraintLayout root. Two static
 * entry points build the holder. inflate creates the layout with no parent and resolves the views
 * itself, while bind resolves them on a root the caller already has. Both check the five ids in
 * the same order and stop at the first missing one, throwing NullPointerException with that id's
 * resource name. The fields are final, so each inflated view tree needs its own binding.
 */
package com.instacart.shopper.health.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.health.impl.R;

public final class ActivityVaccineStipendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Footer vaccineStipendActionContainer;

  @NonNull
  public final Button vaccineStipendActionPrimary;

  @NonNull
  public final Button vaccineStipendActionSecondary;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView vaccineStipendContent;

  @NonNull
  public final TopNavigationLayout vaccineStipendLayout;

  public ActivityVaccineStipendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Footer vaccineStipendActionContainer, @NonNull Button vaccineStipendActionPrimary,
      @NonNull Button vaccineStipendActionSecondary,
      @NonNull SingleContextPoolEpoxyRecyclerView vaccineStipendContent,
      @NonNull TopNavigationLayout vaccineStipendLayout) {
    this.rootView = rootView;
    this.vaccineStipendActionContainer = vaccineStipendActionContainer;
    this.vaccineStipendActionPrimary = vaccineStipendActionPrimary;
    this.vaccineStipendActionSecondary = vaccineStipendActionSecondary;
    this.vaccineStipendContent = vaccineStipendContent;
    this.vaccineStipendLayout = vaccineStipendLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static ActivityVaccineStipendBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_vaccine_stipend, null, false);
    int id;
    missingId:
    {
      // Lookups run in field order, and id is updated before each one so the failure message below
      // names the view that was absent.
      id = R.id.vaccine_stipend_action_container;
      // The explicit casts match the field types; a view that has the id but a different class
      // throws ClassCastException here instead of yielding null.
      Footer vaccineStipendActionContainer = (Footer) ViewBindings.findChildViewById(rootView, id);
      if (vaccineStipendActionContainer == null) {
        break missingId;
      }

      id = R.id.vaccine_stipend_action_primary;
      Button vaccineStipendActionPrimary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (vaccineStipendActionPrimary == null) {
        break missingId;
      }

      id = R.id.vaccine_stipend_action_secondary;
      Button vaccineStipendActionSecondary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (vaccineStipendActionSecondary == null) {
        break missingId;
      }

      id = R.id.vaccine_stipend_content;
      SingleContextPoolEpoxyRecyclerView vaccineStipendContent =
          (SingleContextPoolEpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vaccineStipendContent == null) {
        break missingId;
      }

      id = R.id.vaccine_stipend_layout;
      TopNavigationLayout vaccineStipendLayout =
          (TopNavigationLayout) ViewBindings.findChildViewById(rootView, id);
      if (vaccineStipendLayout == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null; casting the inflated root to
      // ConstraintLayout fails if the layout's top element is another type.
      return new ActivityVaccineStipendBinding((ConstraintLayout) rootView,
          vaccineStipendActionContainer, vaccineStipendActionPrimary,
          vaccineStipendActionSecondary, vaccineStipendContent, vaccineStipendLayout);
    }
    // Turns the numeric id into its resource name for the message; this lookup itself throws if
    // the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityVaccineStipendBinding bind(View rootView) {
        // The initial 0 is never read, because each lookup overwrites id first.
        int id = 0;
        missingId: {
            id = R.id.vaccine_stipend_action_container;
            // The cast comes from the generic return type of findChildViewById, so a type mismatch
            // surfaces as ClassCastException at this assignment.
            Footer vaccineStipendActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (vaccineStipendActionContainer == null) {
                break missingId;
            }
            id = R.id.vaccine_stipend_action_primary;
            Button vaccineStipendActionPrimary = ViewBindings.findChildViewById(rootView, id);
            if (vaccineStipendActionPrimary == null) {
                break missingId;
            }
            id = R.id.vaccine_stipend_action_secondary;
            Button vaccineStipendActionSecondary = ViewBindings.findChildViewById(rootView, id);
            if (vaccineStipendActionSecondary == null) {
                break missingId;
            }
            id = R.id.vaccine_stipend_content;
            SingleContextPoolEpoxyRecyclerView vaccineStipendContent = ViewBindings.findChildViewById(rootView, id);
            if (vaccineStipendContent == null) {
                break missingId;
            }
            id = R.id.vaccine_stipend_layout;
            TopNavigationLayout vaccineStipendLayout = ViewBindings.findChildViewById(rootView, id);
            if (vaccineStipendLayout == null) {
                break missingId;
            }
            // Same root cast as in inflate: the caller's view must be the ConstraintLayout at the
            // top of this layout.
            return new ActivityVaccineStipendBinding((ConstraintLayout) rootView, vaccineStipendActionContainer, vaccineStipendActionPrimary, vaccineStipendActionSecondary, vaccineStipendContent, vaccineStipendLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
