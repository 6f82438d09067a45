/*
 * Backs a schedule list with one row per availability day and, only when the LSO feature is off,
 * an extra header row at position 0 that shows the date range of the loaded days. getItemViewType
 * sorts each day into header, vacation, unscheduled or scheduled, and onCreateViewHolder and
 * onBindViewHolder use that same type to pick the layout and the binding. The public
 * mAvailabilities list is read on every call, so positions, view types and bound text all follow
 * its current contents. Rows without a header share a presenter pattern: binding stores the day in
 * the holder's presenter, and the row's click listener later reads that day to post an
 * ISDaySelectedEvent to the activity.
 */
package com.instacart.telvaren.v2.schedule.availability;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.instacart.telvaren.R;
import com.instacart.telvaren.v2.model.presenter.ISAvailabilityHourPresenter;
import com.instacart.telvaren.v2.model.presenter.ISScheduledAvailabilityDayPresenter;
import com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity;
import com.instacart.telvaren.v2.schedule.legacy.ISScheduleBaseEvent;
import com.instacart.telvaren.v2.schedule.legacy.VacationViewHolder;
import com.instacart.telvaren.v2.util.ISScheduleUtil;
import com.instacart.shopper.api.experiment.ISFeatureApi;
import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlock;
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay;
import com.instacart.shopper.ext.CollectionExt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class ISAvailabilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * View type ids returned by getItemViewType; the header type is only produced when hasLso() is
     * false, because only then does a header row exist.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_UNSCHEDULED = 1;
    private static final int VIEW_TYPE_SCHEDULED = 2;
    private static final int VIEW_TYPE_VACATION = 3;

    /**
     * Data index i is shown at adapter position i + 1 when the header is present, or at i when LSO
     * is on; the adapter only reads this list, so callers fill it and then notify.
     */
    public final ArrayList<ISScheduledAvailabilityDay> mAvailabilities = new ArrayList<>();
    public final ISScheduleActivity eventReceiver;
    public final Resources mResources;
    public final ISFeatureApi featureApi;
    /**
     * Read at bind time only, so flipping it changes zone lines only on rows that are bound again
     * afterwards.
     */
    public boolean mDisplayZones;

    public ISAvailabilityAdapter(Resources resources, ISFeatureApi featureApi, ISScheduleActivity eventReceiver) {
        this.mResources = resources;
        this.featureApi = featureApi;
        this.eventReceiver = eventReceiver;
    }

    @Override
    public final int getItemCount()
    {
        // One extra cell for the header when LSO is off; for example 7 days give 8 rows without
        // LSO and 7 with it.
        int cellOffset = featureApi.hasLso() ? 0 : 1;
        return mAvailabilities.size() + cellOffset;
    }

    /**
     * Maps an adapter position to a day by removing the header offset; returns null only for the
     * header position (data index -1), and positions past the list end throw from ArrayList.get.
     */
    public final ISScheduledAvailabilityDay getItemFromVisiblePosition(int position) {
        int cellOffset = featureApi.hasLso() ? 0 : 1;
        int dataPosition = position - cellOffset;

        if (dataPosition < 0) {
            return null;
        } else {
            return mAvailabilities.get(dataPosition);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The header check must come before the lookup, since position 0 maps to no day when the
        // header is present and data would be null below.
        if (position == 0 && !featureApi.hasLso()) {
            return VIEW_TYPE_HEADER;
        }

        ISScheduledAvailabilityDay data = getItemFromVisiblePosition(position);

        // Vacation is tested first, so a vacation day gets the vacation row even if it also has
        // blocks.
        if (data.getOnVacation()) {
            return VIEW_TYPE_VACATION;
        }

        List<ISAvailabilityBlock> availabilities = data.getBlocks();
        // A day counts as unscheduled when it has no blocks, or exactly one block whose start and
        // end are both null; a single block with only one null end, or two placeholder blocks,
        // goes to the scheduled layout.
        if (CollectionExt.isEmptyOrNull(availabilities) || (availabilities.size() == 1 && availabilities.get(0).getStartAt() == null && availabilities.get(0).getEndAt() == null)) {
            return VIEW_TYPE_UNSCHEDULED;

        } else {
            return VIEW_TYPE_SCHEDULED;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each case relies on onCreateViewHolder having built the matching holder for
        // the same view type.
        int layoutId = getItemViewType(position);
        switch (layoutId) {
            case VIEW_TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder);
                break;
            case VIEW_TYPE_UNSCHEDULED:
                onBindUnscheduledAvailabilityViewHolder((UnscheduledAvailabilityViewHolder)holder, position);
                break;
            case VIEW_TYPE_SCHEDULED:
                onBindScheduledAvailabilityViewHolder((ScheduledAvailabilityViewHolder)holder, position);
                break;
            case VIEW_TYPE_VACATION:
                onBindVacationViewHolder((VacationViewHolder)holder, position);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder = null;
        // Rows fill the list width and size to their content; the params are set by hand because
        // the views are inflated without a parent.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        switch (viewType) {
            // The default branch is what builds scheduled rows: VIEW_TYPE_SCHEDULED has no case of
            // its own and falls here.
            default:
                viewHolder = createVenueTimeSlotViewHolder(parent, layoutParams);
                break;
            case VIEW_TYPE_UNSCHEDULED:
                viewHolder = createUnscheduledAvailabilityViewHolder(parent, layoutParams);
                break;
            case VIEW_TYPE_VACATION:
                viewHolder = createVacationViewHolder(parent, layoutParams);
                break;
            case VIEW_TYPE_HEADER:
                viewHolder = createHeaderViewHolder(parent, layoutParams);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder createVenueTimeSlotViewHolder(ViewGroup viewGroup, RecyclerView.LayoutParams layoutParams)
    {
        final ScheduledAvailabilityViewHolder mySelf;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(ScheduledAvailabilityViewHolder.LAYOUT_ID, null);
        view.setLayoutParams(layoutParams);

        mySelf = new ScheduledAvailabilityViewHolder(view, eventReceiver);
        mySelf.featureApi = featureApi;
        mySelf.mDayTextView = view.findViewById(R.id.list_schedule_row_day_textview);
        View hourBlockLayout = view.findViewById(R.id.list_schedule_row_hour_block_layout);
        mySelf.mHourBlockTextView = view.findViewById(R.id.list_schedule_row_hour_textview);
        mySelf.mZoneTextView = view.findViewById(R.id.list_schedule_row_zone_textview);
        // The listener reads the presenter's day when clicked, not when created, so a recycled
        // holder reports the day it was last bound to.
        hourBlockLayout.setOnClickListener(view1 -> {
            ISScheduleBaseEvent.ISDaySelectedEvent event = new ISScheduleBaseEvent.ISDaySelectedEvent(mySelf.mPresenter.mAvailabilityDay.getDate());
            mySelf.eventReceiver.postEvent(event);
        });
        return mySelf;
    }

    private RecyclerView.ViewHolder createUnscheduledAvailabilityViewHolder(ViewGroup viewGroup, RecyclerView.LayoutParams layoutParams)
    {
        final UnscheduledAvailabilityViewHolder mySelf;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(UnscheduledAvailabilityViewHolder.LAYOUT_ID, null);
        view.setLayoutParams(layoutParams);

        mySelf = new UnscheduledAvailabilityViewHolder(view, eventReceiver);
        mySelf.featureApi = featureApi;
        mySelf.mDayTextView = view.findViewById(R.id.list_unscheduled_row_day_textview);
        View hourBlockLayout = view.findViewById(R.id.list_unscheduled_row_hour_block_layout);

        // Same late lookup as the scheduled row: the posted date is whichever day the last bind
        // stored in the presenter.
        hourBlockLayout.setOnClickListener(view1 -> {
            ISScheduleBaseEvent.ISDaySelectedEvent event = new ISScheduleBaseEvent.ISDaySelectedEvent(mySelf.mPresenter.mAvailabilityDay.getDate());
            mySelf.eventReceiver.postEvent(event);
        });

        return mySelf;
    }

    private RecyclerView.ViewHolder createVacationViewHolder(ViewGroup viewGroup, RecyclerView.LayoutParams layoutParams) {
        final VacationViewHolder vacationViewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(VacationViewHolder.LAYOUT_ID, null);
        view.setLayoutParams(layoutParams);
        // Vacation rows get no click handler or feature reference here; their only bound state is
        // the date text.
        vacationViewHolder = new VacationViewHolder(view, eventReceiver);
        return vacationViewHolder;
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, RecyclerView.LayoutParams layoutParams) {
        final HeaderViewHolder headerViewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(HeaderViewHolder.LAYOUT_ID, null);
        view.setLayoutParams(layoutParams);
        headerViewHolder = new HeaderViewHolder(view);
        return headerViewHolder;
    }

    private void onBindUnscheduledAvailabilityViewHolder(UnscheduledAvailabilityViewHolder viewHolder, int position)
    {
        ISScheduledAvailabilityDay day = getItemFromVisiblePosition(position);
        UnscheduledAvailabilityViewHolder mySelf = viewHolder;

        //Update Data
        if (day == null) {
            // Reached only if an unscheduled view type was given the header position, which
            // getItemViewType does not return there.
            throw new NullPointerException("parameter availabilityDay cannot be NULL");
        }
        // Must be set before any click, since the row listener dereferences mAvailabilityDay.
        mySelf.mPresenter.mAvailabilityDay = day;

        //Update UI
        ISScheduleUtil.setDateForCell(day.getDate(), TimeZone.getTimeZone("GMT"), mySelf.mDayTextView);

        // The weekend day is computed in GMT, matching the date text above; with LSO off the
        // hint's visibility is left as the layout or a previous bind set it.
        if (mySelf.featureApi.hasLso()) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            calendar.setTime(day.getDate());
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                mySelf.itemView.findViewById(R.id.list_unschedule_row_weekend_lso_hint).setVisibility(View.VISIBLE);
            } else {
                mySelf.itemView.findViewById(R.id.list_unschedule_row_weekend_lso_hint).setVisibility(View.GONE);
            }
        }
    }

    private void onBindVacationViewHolder(VacationViewHolder viewHolder, int position) {
        // Unlike the other day rows this bind has no null check; getItemViewType only returns the
        // vacation type for positions that map to a day.
        ISScheduledAvailabilityDay day = getItemFromVisiblePosition(position);
        ISScheduleUtil.setDateForCell(day.getDate(), TimeZone.getTimeZone("GMT"), viewHolder.mDayTextView);
    }

    private void onBindHeaderViewHolder(HeaderViewHolder viewHolder) {
        // With an empty list the header text is not touched, so it keeps whatever it showed
        // before.
        if (mAvailabilities.size() > 0) {
            String dateDescription;
            ISScheduledAvailabilityDay firstDay = mAvailabilities.get(0);
            ISScheduledAvailabilityDay lastDay = mAvailabilities.get(mAvailabilities.size() - 1);

            if (firstDay == null) {
                dateDescription = "";
            } else if (lastDay == null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(firstDay.getDate());
                // Changing the zone after setTime keeps the same instant, so the month and day
                // read below are the GMT ones, matching the GMT used for the cell dates.
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                Locale locale = mResources.getConfiguration().locale;

                // Only the first day is shown when the last entry is null, for example "March 4".
                StringBuilder dateString = new StringBuilder()
                        .append(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale))
                        .append(" ")
                        .append(calendar.get(Calendar.DAY_OF_MONTH));

                dateDescription = dateString.toString();
            } else {
                Calendar firstDayCalendar = Calendar.getInstance();
                firstDayCalendar.setTime(firstDay.getDate());
                firstDayCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));

                Calendar lastDayCalendar = Calendar.getInstance();
                lastDayCalendar.setTime(lastDay.getDate());
                lastDayCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));

                Locale locale = mResources.getConfiguration().locale;


                StringBuilder dateString = new StringBuilder()
                        .append(firstDayCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale))
                        .append(" ")
                        .append(firstDayCalendar.get(Calendar.DAY_OF_MONTH))
                        .append(" - ");


                // The month name is repeated only when the range crosses a month: March 2 to March
                // 8 gives "March 2 - 8", and March 30 to April 5 gives "March 30 - April 5".
                if (firstDayCalendar.get(Calendar.MONTH) != lastDayCalendar.get(Calendar.MONTH)) {
                    dateString
                            .append(lastDayCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale))
                            .append(" ");
                }
                dateDescription = dateString.append(lastDayCalendar.get(Calendar.DAY_OF_MONTH)).toString();
            }
            viewHolder.mTitleTextView.setText(dateDescription);
        }
    }

    private void onBindScheduledAvailabilityViewHolder(ScheduledAvailabilityViewHolder viewHolder, int position)
    {
        ISScheduledAvailabilityDay day = getItemFromVisiblePosition(position);
        boolean displayZones = mDisplayZones;
        ScheduledAvailabilityViewHolder mySelf = viewHolder;

        //Update data
        if (day == null) {
            throw new NullPointerException("parameter availabilityDay cannot be NULL");
        }
        // Stored before the text is built so clicks on the hour block always see this day.
        mySelf.mPresenter.mAvailabilityDay = day;

        //Update UI
        ISScheduleUtil.setDateForCell(day.getDate(), TimeZone.getTimeZone("GMT"), mySelf.mDayTextView);

        int totalDayHours = 0;
        // Joins the bold block strings; its text comes from the text_separator string resource.
        String separator = mySelf.mHourBlockTextView.getResources().getString(R.string.text_separator);
        List<ISAvailabilityBlock> availabilityBlocks = new ArrayList<>();
        StringBuilder dayTextBuilder = new StringBuilder();
        // Works on a copy of the day's blocks; a null block list would throw here, but
        // getItemViewType routes days with no blocks to the unscheduled row.
        for(int i = 0, c = day.getBlocks().size(); i < c; i++ ) {
            availabilityBlocks.add(day.getBlocks().get(i));
        }

        for ( int i = 0, c = availabilityBlocks.size(); i < c; i++ )
        {
            ISAvailabilityBlock availabilityBlock = availabilityBlocks.get(i);
            if (availabilityBlock == null) {
                throw new NullPointerException("parameter block cannot be NULL");
            }
            Context context = mySelf.itemView.getContext();
            // Passed to ISAvailabilityHourPresenter.getDate as its third argument; it is true
            // whenever the limited_service_offering_v2 feature check does not return true.
            boolean withoutLsoV2 = mySelf.featureApi.hasFeature("limited_service_offering_v2") != true;
            // A block is shown only when both its start and end can be formatted
            String date = null;
            String startDate = ISAvailabilityHourPresenter.getDate(context, availabilityBlock.getStartAt(), withoutLsoV2);
            if (startDate != null) {
                String endDate = ISAvailabilityHourPresenter.getDate(context, availabilityBlock.getEndAt(), withoutLsoV2);
                if (endDate != null) {
                    date = startDate + " - " + endDate;
                }
            }
            // Blocks whose start or end could not be formatted add nothing to the text or to
            // totalDayHours.
            if ( date!=null ) {
                // Holds the block length in milliseconds; toHours truncates each block before
                // summing, so blocks of 4.5 h and 3.5 h add 4 + 3 = 7.
                long minutes = availabilityBlock.getEndAt().getTime() - availabilityBlock.getStartAt().getTime();
                totalDayHours += TimeUnit.MILLISECONDS.toHours(minutes);
                if (dayTextBuilder.length() > 0) {
                    dayTextBuilder.append(separator);
                }
                // Each formatted range is wrapped in bold tags and the whole string is parsed as
                // HTML below, so two blocks render as two bold ranges joined by the separator.
                dayTextBuilder.append("<b>").append(date).append("</b>");
            }
        }
        CharSequence formattedText = Html.fromHtml(dayTextBuilder.toString(), Html.FROM_HTML_MODE_LEGACY, null, null);
        mySelf.mHourBlockTextView.setText(formattedText);

        // Case zones needs to be displayed
        boolean isZoneVisible = displayZones && CollectionExt.isNotEmptyNorNull(day.getAvailabilityZones());
        ViewKt.setVisible(mySelf.mZoneTextView, isZoneVisible);
        if ( isZoneVisible)
        {
            // Update zones
            StringBuilder zoneString = new StringBuilder();
            // With LSO on, the zone line starts with the plural total-hours text built from
            // totalDayHours, followed by a space.
            if (mySelf.featureApi.hasLso()) {
                StringBuilder hourString = new StringBuilder();
                hourString.append(mySelf.itemView.getResources().getQuantityString(R.plurals.is_lso_total_day_hours, totalDayHours, totalDayHours));
                zoneString.append(hourString).append(" ");
            }
            for ( int c = day.getAvailabilityZones().size(), i = 0; i < c; i++ )
            {
                zoneString.append(day.getAvailabilityZones().get(i).getName());
                // Names are joined with ", " and no trailing comma: zones A, B and C give "A, B,
                // C".
                if (i < c - 1) zoneString.append(", ");
            }
            mySelf.mZoneTextView.setText(zoneString.toString());
        }
    }

    /**
     * Base for the two clickable day rows; each holder owns its own presenter, whose day is
     * replaced on every bind and read by the click listener.
     */
    public abstract static class AbstractAvailabilityViewHolder extends RecyclerView.ViewHolder {

        public final ISScheduledAvailabilityDayPresenter mPresenter;
        public final ISScheduleActivity eventReceiver;
        public AbstractAvailabilityViewHolder(View itemView, ISScheduleActivity activity)
        {
            super(itemView);
            mPresenter = new ISScheduledAvailabilityDayPresenter();
            eventReceiver = activity;
        }
    }

    public static final class ScheduledAvailabilityViewHolder extends AbstractAvailabilityViewHolder
    {
        public static final int LAYOUT_ID = R.layout.list_scheduled_availability_row;
        public TextView mDayTextView;
        public TextView mHourBlockTextView;
        public TextView mZoneTextView;
        /**
         * Set by the adapter right after construction rather than in the constructor; binding
         * reads it for hasLso and hasFeature checks.
         */
        public ISFeatureApi featureApi;

        public ScheduledAvailabilityViewHolder(View itemView, ISScheduleActivity activity)
        {
            super(itemView, activity);
        }
    }

    public static final class UnscheduledAvailabilityViewHolder extends AbstractAvailabilityViewHolder
    {
        public static final int LAYOUT_ID = R.layout.list_unscheduled_availability_row;
        public TextView mDayTextView;
        /**
         * Assigned by the adapter after construction; the unscheduled bind uses it to decide
         * whether the weekend hint is managed.
         */
        public ISFeatureApi featureApi;
        public UnscheduledAvailabilityViewHolder(View itemView, ISScheduleActivity activity)
        {
            super(itemView, activity);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = R.layout.list_scheduled_availability_header;

        public final TextView mTitleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            // The title view is looked up once here; onBindHeaderViewHolder only sets its text.
            mTitleTextView = itemView.findViewById(R.id.list_scheduled_header_textview);
        }
    }

}
