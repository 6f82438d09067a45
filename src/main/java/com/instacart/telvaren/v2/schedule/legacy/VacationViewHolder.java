/*
 * Binds one scheduling-list row for a day marked as on vacation and exposes the row's day label
 * for the caller to fill.
 */
package com.instacart.telvaren.v2.schedule.legacy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instacart.telvaren.R;

public final class VacationViewHolder extends RecyclerView.ViewHolder {

    public static final int LAYOUT_ID = R.layout.list_scheduled_on_vacation_row;

    public final TextView mDayTextView;

    public VacationViewHolder(View view, final ISScheduleActivity activity) {
        super(view);
        mDayTextView = (TextView) view.findViewById(R.id.list_scheduled_on_vacation_row_day_textview);
        // Tapping the vacation area of the row asks the activity to start a set-vacation request.
        view.findViewById(R.id.list_scheduled_on_vacation_row_on_vacation_layout)
                .setOnClickListener(v -> activity.postEvent(ISScheduleBaseEvent.ISSetVacationRequestEvent.INSTANCE));
    }
}
