/*
 * Inflates or wraps the write-availability layout: a ConstraintLayout root with an epoxy list, a
 * loading progress bar, a save button and a toolbar. Both inflate overloads finish in bind, which
 * resolves the four children by id in a fixed order and builds the binding, or throws for the
 * first one missing. getRoot returns the ConstraintLayout root.
 */
package com.instacart.shopper.schedule.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.epoxy.EpoxyWorkaroundRecyclerView;

public final class WriteAvailabilityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EpoxyWorkaroundRecyclerView writeAvailabilityList;

  public final ContentLoadingProgressBar writeAvailabilityProgress;

  public final Button writeAvailabilitySave;

  public final Toolbar writeAvailabilityToolbar;

  public WriteAvailabilityBinding(ConstraintLayout rootView,
      EpoxyWorkaroundRecyclerView writeAvailabilityList,
      ContentLoadingProgressBar writeAvailabilityProgress,
      Button writeAvailabilitySave, Toolbar writeAvailabilityToolbar) {
    this.rootView = rootView;
    this.writeAvailabilityList = writeAvailabilityList;
    this.writeAvailabilityProgress = writeAvailabilityProgress;
    this.writeAvailabilitySave = writeAvailabilitySave;
    this.writeAvailabilityToolbar = writeAvailabilityToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static WriteAvailabilityBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToParent false gives a detached root that the caller
        // must add to a view tree itself.
        return inflate(inflater, null, false);
    }

    public static WriteAvailabilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToParent false, and attaching is done by the explicit
        // addView below. When the flag is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.write_availability, parent, false);
        if (attachToParent) {
            // bind runs after the root is added, so the returned binding refers to a root that is
            // already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static WriteAvailabilityBinding bind(View rootView) {
        // id tracks the lookup in progress. If the save button is missing, for example, the
        // message names the save button id, because the list and progress lookups before it
        // succeeded.
        int id = 0;
        missingId: {
            id = R.id.write_availability_list;
            EpoxyWorkaroundRecyclerView writeAvailabilityList = ViewBindings.findChildViewById(rootView, id);
            if (writeAvailabilityList == null) {
                break missingId;
            }
            id = R.id.write_availability_progress;
            ContentLoadingProgressBar writeAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
            if (writeAvailabilityProgress == null) {
                break missingId;
            }
            id = R.id.write_availability_save;
            Button writeAvailabilitySave = ViewBindings.findChildViewById(rootView, id);
            if (writeAvailabilitySave == null) {
                break missingId;
            }
            id = R.id.write_availability_toolbar;
            Toolbar writeAvailabilityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (writeAvailabilityToolbar == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout, even
            // when all four children were found.
            return new WriteAvailabilityBinding((ConstraintLayout) rootView, writeAvailabilityList, writeAvailabilityProgress, writeAvailabilitySave, writeAvailabilityToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
