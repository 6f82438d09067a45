/*
 * Shows three rating buttons and turns a tap into a shift rating event for the host activity.
 * onViewCreated makes the fragment the click listener for all three buttons, onClick maps the
 * tapped id to GREAT, OK or BAD, and onButtonClick posts the event only when the activity is an
 * ISEventReceiver.
 */
package com.instacart.shopper.shift_feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.instacart.shopper.picking.utils.ISEventReceiver;
import com.instacart.shopper.shift.feedback.impl.R;

public class ISShiftFeedbackButtonsFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shift_feedback_buttons, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        view.findViewById(R.id.shift_feedback_button_great).setOnClickListener(this);
        view.findViewById(R.id.shift_feedback_button_ok).setOnClickListener(this);
        view.findViewById(R.id.shift_feedback_button_bad).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A view id other than the three buttons falls through every branch and does nothing.
        if (id == R.id.shift_feedback_button_great) {
            onButtonClick(ISShiftRating.GREAT);
        } else if (id == R.id.shift_feedback_button_ok) {
            onButtonClick(ISShiftRating.OK);
        } else if (id == R.id.shift_feedback_button_bad) {
            onButtonClick(ISShiftRating.BAD);
        }
    }

    public void onButtonClick(ISShiftRating rating) {
        // When the fragment is detached, getActivity() is null and instanceof is false, so the
        // rating is dropped rather than throwing; a host that is not an event receiver also drops
        // it.
        if (getActivity() instanceof ISEventReceiver) {
            ((ISEventReceiver) getActivity()).postEvent(new ISShiftFeedbackBaseEvent.ISShiftRatingEvent(rating));
        }
    }

}
