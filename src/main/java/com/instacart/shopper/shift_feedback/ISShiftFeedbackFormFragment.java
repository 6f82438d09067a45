/*
 * Collects free-text shift feedback and, when the submit button is tapped, posts the typed text as
 * a submit event to the host activity if that activity is an ISEventReceiver.
 */
package com.instacart.shopper.shift_feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.instacart.shopper.picking.utils.ISEventReceiver;
import com.instacart.shopper.shift.feedback.impl.R;

public class ISShiftFeedbackFormFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onViewCreated and read on submit; it stays null until the view is created.
     */
    public EditText mEditText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shift_feedback_form, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        mEditText = (EditText) view.findViewById(R.id.shift_feedback_form_edittext);
        view.findViewById(R.id.shift_feedback_form_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The submit listener is attached only in onViewCreated after mEditText is assigned, so
        // the field is set whenever this runs; an empty box posts an empty string.
        if (v.getId() == R.id.shift_feedback_form_button) {
            if (getActivity() instanceof ISEventReceiver) {
                ((ISEventReceiver) getActivity()).postEvent(new ISShiftFeedbackBaseEvent.ISShiftFeedbackSubmitEvent(mEditText.getText().toString()));
            }
        }
    }
}
