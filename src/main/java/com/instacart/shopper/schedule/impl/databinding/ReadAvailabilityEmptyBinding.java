/*
 * Gives typed access to the views of an already-inflated empty-availability layout whose root is a
 * ReadAvailabilityView. bind finds the group and the button by id and wraps them with the root,
 * and getRoot returns that root. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package com.instacart.shopper.schedule.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.schedule.availability.read.ReadAvailabilityView;

public final class ReadAvailabilityEmptyBinding implements ViewBinding {
  public final ReadAvailabilityView rootView;

  public final Group readAvailabilityEmpty;

  public final Button setAvailabilityButton;

  public ReadAvailabilityEmptyBinding(ReadAvailabilityView rootView,
      Group readAvailabilityEmpty, Button setAvailabilityButton) {
    this.rootView = rootView;
    this.readAvailabilityEmpty = readAvailabilityEmpty;
    this.setAvailabilityButton = setAvailabilityButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ReadAvailabilityEmptyBinding bind(View rootView) {
        // id always holds the id being looked up, so a break names the first id, in the order
        // written, that has no view. The starting 0 is replaced before any break can happen.
        int id = 0;
        missingId: {
            id = R.id.read_availability_empty;
            Group readAvailabilityEmpty = ViewBindings.findChildViewById(rootView, id);
            if (readAvailabilityEmpty == null) {
                break missingId;
            }
            id = R.id.set_availability_button;
            Button setAvailabilityButton = ViewBindings.findChildViewById(rootView, id);
            if (setAvailabilityButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ReadAvailabilityView, even
            // when both children were found.
            return new ReadAvailabilityEmptyBinding((ReadAvailabilityView) rootView, readAvailabilityEmpty, setAvailabilityButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
