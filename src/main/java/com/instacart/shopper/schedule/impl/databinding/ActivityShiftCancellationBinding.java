/*
 * View binding for the shift cancellation layout, exposing a ShopperComposeView slider and an
 * EditText message field under a ConstraintLayout root. inflate builds the tree and calls bind,
 * which resolves both children by id in a fixed order and fails on the first one absent.
 */
package com.instacart.shopper.schedule.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class ActivityShiftCancellationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShopperComposeView shiftCancellationCancelSlider;

  public final EditText shiftCancellationUserMessage;

  public ActivityShiftCancellationBinding(ConstraintLayout rootView,
      ShopperComposeView shiftCancellationCancelSlider,
      EditText shiftCancellationUserMessage) {
    this.rootView = rootView;
    this.shiftCancellationCancelSlider = shiftCancellationCancelSlider;
    this.shiftCancellationUserMessage = shiftCancellationUserMessage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityShiftCancellationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShiftCancellationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach here, so the addView below is the only attach and the root
        // is added at most once. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_shift_cancellation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityShiftCancellationBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.shift_cancellation_cancel_slider;
            ShopperComposeView shiftCancellationCancelSlider = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationCancelSlider == null) {
                break missingId;
            }
            // id is reassigned before each lookup so that, on a break, it names the view that was
            // missing. For example, if the slider is found but the message is not, the exception
            // names shift_cancellation_user_message.
            id = R.id.shift_cancellation_user_message;
            EditText shiftCancellationUserMessage = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationUserMessage == null) {
                break missingId;
            }
            // Casting assumes the layout root is a ConstraintLayout.
            return new ActivityShiftCancellationBinding((ConstraintLayout) rootView, shiftCancellationCancelSlider, shiftCancellationUserMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
