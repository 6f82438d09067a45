/*
 * View binding whose root is a ReadAvailabilityView holding a SingleContextPoolEpoxyRecyclerView,
 * a DesignTextView and a ContentLoadingProgressBar. It offers only bind, with no inflate, so it
 * works on a tree that already exists. bind resolves the three children by id and requires the
 * root itself to be a ReadAvailabilityView.
 */
package com.instacart.shopper.schedule.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.schedule.availability.read.ReadAvailabilityView;

public final class ReadAvailabilityContainerBinding implements ViewBinding {
  /**
   * The root's type is ReadAvailabilityView, so bind cannot be used on a plain ViewGroup holding
   * the same children.
   */
  public final ReadAvailabilityView rootView;

  public final SingleContextPoolEpoxyRecyclerView readAvailabilityContent;

  public final DesignTextView readAvailabilityError;

  public final ContentLoadingProgressBar readAvailabilityProgress;

  public ReadAvailabilityContainerBinding(ReadAvailabilityView rootView,
      SingleContextPoolEpoxyRecyclerView readAvailabilityContent,
      DesignTextView readAvailabilityError,
      ContentLoadingProgressBar readAvailabilityProgress) {
    this.rootView = rootView;
    this.readAvailabilityContent = readAvailabilityContent;
    this.readAvailabilityError = readAvailabilityError;
    this.readAvailabilityProgress = readAvailabilityProgress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ReadAvailabilityContainerBinding bind(View rootView) {
        // id tracks the lookup in progress, so the throw can name the first missing child rather
        // than report a general failure.
        int id = 0;
        missingId: {
            id = R.id.read_availability_content;
            SingleContextPoolEpoxyRecyclerView readAvailabilityContent = ViewBindings.findChildViewById(rootView, id);
            if (readAvailabilityContent == null) {
                break missingId;
            }
            id = R.id.read_availability_error;
            DesignTextView readAvailabilityError = ViewBindings.findChildViewById(rootView, id);
            if (readAvailabilityError == null) {
                break missingId;
            }
            id = R.id.read_availability_progress;
            ContentLoadingProgressBar readAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
            if (readAvailabilityProgress == null) {
                break missingId;
            }
            // When all children exist but the root has another type, this cast fails with
            // ClassCastException, not the NullPointerException below.
            return new ReadAvailabilityContainerBinding((ReadAvailabilityView) rootView, readAvailabilityContent, readAvailabilityError, readAvailabilityProgress);
        }
        // For example, if the content is found but the error text is missing, id equals
        // read_availability_error and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
