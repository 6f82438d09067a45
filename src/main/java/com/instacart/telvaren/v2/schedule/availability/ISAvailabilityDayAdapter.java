/*
 * Builds the RecyclerView rows for one scheduled availability day: one time-range row per block of
 * mScheduledAvailabilityDay, then an optional footer row with an add button and an empty-list
 * message. getItemCount decides whether the footer exists, getItemViewType places it after the
 * last block, and onCreateViewHolder and onBindViewHolder build and fill the matching holder.
 * Holders turn clicks into event objects posted to eventReceiver, so the adapter never edits the
 * blocks itself. The day, eventReceiver and featureApi are public fields that must be set before
 * layout, and the day is reread on every call.
 */
package com.instacart.telvaren.v2.schedule.availability;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.instacart.telvaren.R;
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl;
import com.instacart.telvaren.v2.model.presenter.ISAvailabilityBlockPresenter;
import com.instacart.telvaren.v2.model.presenter.ISAvailabilityHourPresenter;
import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlock;
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay;
import com.instacart.shopper.ext.CollectionExt;

import java.util.Collections;
import java.util.List;

public final class ISAvailabilityDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region <editor-fold desc="obtained properties">

    public ISFeatureApiImpl featureApi;

    /**
     * Given to each holder when it is created and used as the target of every click event; holders
     * keep the reference they received, so reassigning it later reaches only holders created
     * afterwards.
     */
    @Nullable
    public ISAvailabilityDayFragment eventReceiver;

    /**
     * When null the list has no rows at all, not even the footer. Changing it or its block list
     * does not refresh the view here; the caller has to notify the adapter.
     */
    @Nullable
    public ISScheduledAvailabilityDay mScheduledAvailabilityDay;
    //endregion

    private static final int ITEM_TYPE_BLOCK = 0;
    /**
     * View types returned by getItemViewType and switched on in onBindViewHolder and
     * onCreateViewHolder.
     */
    private static final int ITEM_TYPE_FOOTER = 1;

    /**
     * One block row with start-time and end-time views plus a remove button and its separator; it
     * keeps the bound block so clicks can report which block they belong to.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class TimeRangeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static final int LAYOUT_ID = R.layout.list_availability_day_row;

        //region <editor-fold desc="obtained properties">

        @NonNull
        public final TextView mFromTextView;

        @NonNull
        public final TextView mUntilTextView;

        @NonNull
        public final View mRemoveButtonSeparator;

        @NonNull
        public final View mRemoveButton;

        //endregion

        //region <editor-fold desc="properties">

        public final ISAvailabilityBlockPresenter mAvailabilityBlockPresenter;

        /**
         * Replaced by onBindViewHolder on every bind; until the first bind it is null and click
         * events carry null.
         */
        @Nullable
        public ISAvailabilityBlock mAvailabilityBlock;

        @NonNull
        public final ISAvailabilityDayFragment eventReceiver;

        @NonNull
        public final ISFeatureApiImpl featureApi;
        //endregion

        //region ctor
        public TimeRangeViewHolder(@NonNull View itemView, @NonNull ISAvailabilityDayFragment eventReceiver, @NonNull ISFeatureApiImpl featureApi) {
            super(itemView);

            // Each holder owns its presenter, and onBindViewHolder points its mBlock at the bound
            // block.
            mAvailabilityBlockPresenter = new ISAvailabilityBlockPresenter();
            this.eventReceiver = eventReceiver;
            this.featureApi = featureApi;

            //region <editor-fold desc="widget references">
            mFromTextView = itemView.findViewById(R.id.list_availability_day_row_from_button);
            mUntilTextView = itemView.findViewById(R.id.list_availability_day_row_until_button);
            mRemoveButtonSeparator = itemView.findViewById(R.id.list_availability_day_row_remove_separator);
            mRemoveButton = itemView.findViewById(R.id.list_availability_day_row_remove_button);

            // All three views share this holder as listener, and onClick tells them apart by view
            // id.
            mFromTextView.setOnClickListener(this);
            mUntilTextView.setOnClickListener(this);
            mRemoveButton.setOnClickListener(this);
            //endregion
        }
        //endregion

        //region <editor-fold desc="private methods">

        // Shows the prefix on the first line and the hour, enlarged and bold, after the line break
        public static void setHour(TextView textView, @StringRes int prefixStringId, @Nullable String hourString, boolean isFromButton) {
            // A null hour shows a fixed prompt picked by isFromButton, start or end, and the
            // prefix string is not used at all.
            if (hourString == null) {
                    @StringRes int setHoursStringId;

                    setHoursStringId = isFromButton ? R.string.text_set_start_time : R.string.text_set_end_time;
                    textView.setText(setHoursStringId);
                    return;
                }

                Context context = textView.getContext();

                String formatted = context.getString(prefixStringId, hourString);

                // Styling starts just after the first line break: if the formatted text were
                // "From\n9:00 AM", the offset is 5 and the spans cover characters 5 to 12. With no
                // line break indexOf gives -1, the offset becomes 0 and the whole text is enlarged
                // and bold.
                int offset = formatted.indexOf('\n') + 1;
                SpannableString sb = new SpannableString(formatted);

                // Both spans cover the same range up to the end; 1.7f draws that part at 1.7 times
                // the view's text size.
                sb.setSpan(new RelativeSizeSpan(1.7f), offset, formatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new StyleSpan(Typeface.BOLD), offset, formatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(sb);
        }
        //endregion

        //region <editor-fold desc="View.OnClickListener">
        @Override
        public final void onClick(@NonNull View view) {
            int viewId = view.getId();

            if(viewId == R.id.list_availability_day_row_from_button) {
                // The event carries whichever block was last bound to this holder.
                eventReceiver.postEvent(new ISAvailabilityDayBaseEvent.ISStartTimeClickedEvent(mAvailabilityBlock));
                return;
            }

            if(viewId == R.id.list_availability_day_row_until_button) {
                eventReceiver.postEvent(new ISAvailabilityDayBaseEvent.ISEndTimeClickedEvent(mAvailabilityBlock));
                return;
            }

            if(viewId == R.id.list_availability_day_row_remove_button) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's
                // position is not known, for example during a pending update, and that value is
                // posted as is.
                final int adapterPosition = getAdapterPosition();
                eventReceiver.postEvent(new ISAvailabilityDayBaseEvent.ISRemoveBlockClickedEvent(mAvailabilityBlock, adapterPosition));
            }
        }
        //endregion
    }

    /**
     * The trailing row: an add button that posts an event with the footer's own position, and an
     * empty-list view toggled by onBindViewHolder.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static final int LAYOUT_ID = R.layout.list_availability_day_footer;

        //region <editor-fold desc="obtained properties">

        @NonNull
        public final Button mAddTimeRangeButton;

        @NonNull
        public final View mEmptyView;
        //endregion

        //region <editor-fold desc="properties">

        @NonNull
        public final ISAvailabilityDayFragment eventReceiver;
        //endregion

        //region ctor
        public FooterViewHolder(@NonNull View itemView, @NonNull ISAvailabilityDayFragment eventReceiver) {
            super(itemView);
            this.eventReceiver = eventReceiver;

            //region <editor-fold desc="widget references">
            mAddTimeRangeButton = itemView.findViewById(R.id.list_availability_day_footer_button);
            mEmptyView = itemView.findViewById(R.id.list_availability_day_footer_empty_list_textview);
            mAddTimeRangeButton.setOnClickListener(this);
            //endregion
        }
        //endregion

        //region <editor-fold desc="View.OnClickListener">
        @Override
        public final void onClick(View view) {
            if(view.getId() == R.id.list_availability_day_footer_button) {
                // The footer always sits at index getBlocks().size(), so the posted position
                // equals the current block count, or NO_POSITION when unknown.
                eventReceiver.postEvent(new ISAvailabilityDayBaseEvent.ISAddBlockEvent(getAdapterPosition()));
            }
        }
        //endregion
    }

    //region <editor-fold desc="private methods">
    @NonNull
    public final List<ISAvailabilityBlock> getBlocks() {
        // Falls back to an immutable empty list when the day or its list is null, so callers never
        // need a null check.
        if(mScheduledAvailabilityDay != null && mScheduledAvailabilityDay.getBlocks() != null) {
            return mScheduledAvailabilityDay.getBlocks();
        }

        return Collections.emptyList();
    }
    //endregion

    //region <editor-fold desc="RecyclerView.Adapter">
    @Override
    public final int getItemCount() {
        // No day gives no rows. With blocks present and hasLso() true, only block rows are
        // counted. Otherwise the footer is added when there are no blocks or the last block has
        // both times: two complete blocks give 3, but if the second lacks an end time the count
        // stays 2 and the add button is hidden until that block is finished.
        int count = getBlocks().size();

        if(mScheduledAvailabilityDay == null || (!getBlocks().isEmpty() && featureApi.hasLso())){
            return count;
        }

        // Only the last block is checked; an incomplete earlier block does not hide the footer.
        @Nullable
        ISAvailabilityBlock block = getBlocks().isEmpty() ? null : getBlocks().get(getBlocks().size() - 1);

        // A footer is only offered once the last block is complete
        if(block == null || (block.getStartAt() != null && block.getEndAt() != null)) {
            count++;
        }

        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Any position at or beyond the block count is the footer; getItemCount adds at most one
        // such row, at index size.
        return position >= getBlocks().size() ? ITEM_TYPE_FOOTER : ITEM_TYPE_BLOCK;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch(viewType) {
            case ITEM_TYPE_BLOCK:
                TimeRangeViewHolder tVH = (TimeRangeViewHolder) viewHolder;

                // The list is read at bind time, so it must not change without notifying the
                // adapter, or this index can fall out of range.
                ISAvailabilityBlock block = getBlocks().get(position);
                tVH.mAvailabilityBlock = block;

                ISAvailabilityBlockPresenter presenter = tVH.mAvailabilityBlockPresenter;
                // A null entry in the block list fails here with a NullPointerException before any
                // text is set.
                if (block == null) {
                    throw new NullPointerException("parameter block cannot be NULL");
                }
                presenter.mBlock = block;

                @StringRes int fromPrefixStringId = R.string.text_from_hour;
                // Hour strings come from ISAvailabilityHourPresenter.getDate, whose third argument
                // is the negated "limited_service_offering_v2" feature check; when it yields null
                // for a missing time, setHour shows its set-time prompt instead.
                TimeRangeViewHolder.setHour(tVH.mFromTextView, fromPrefixStringId, ISAvailabilityHourPresenter.getDate(tVH.itemView.getContext(), block.getStartAt(), !tVH.featureApi.hasFeature("limited_service_offering_v2")), true);

                @StringRes int untilPrefixStringId = R.string.text_until_hour;
                TimeRangeViewHolder.setHour(tVH.mUntilTextView, untilPrefixStringId, ISAvailabilityHourPresenter.getDate(tVH.itemView.getContext(),block.getEndAt(), !tVH.featureApi.hasFeature("limited_service_offering_v2")), false);


                // The remove button and its separator show only for a block with both start and
                // end times, so an open block offers no remove action.
                boolean hasButtons = (tVH.mAvailabilityBlock.getStartAt() != null && tVH.mAvailabilityBlock.getEndAt() != null);
                ViewKt.setVisible(tVH.mRemoveButton, hasButtons);
                ViewKt.setVisible(tVH.mRemoveButtonSeparator, hasButtons);
                break;
            case ITEM_TYPE_FOOTER:
                FooterViewHolder viewHolder1 = (FooterViewHolder) viewHolder;

                final ISScheduledAvailabilityDay scheduledAvailabilityDay = mScheduledAvailabilityDay;
                // True only for a non-null day whose block list is null or empty, and only then is
                // the empty-list message shown.
                final boolean isListEmpty = scheduledAvailabilityDay != null ? CollectionExt.isEmptyOrNull(scheduledAvailabilityDay.getBlocks()) : false;

                ViewKt.setVisible(viewHolder1.mEmptyView, isListEmpty);

                // No blocks gives the text_add_a_time_range wording; any blocks give
                // text_add_another_time_range.
                @StringRes int stringId = scheduledAvailabilityDay == null || CollectionExt.isEmptyOrNull(scheduledAvailabilityDay.getBlocks()) ? R.string.text_add_a_time_range : R.string.text_add_another_time_range;

                viewHolder1.mAddTimeRangeButton.setText(stringId);
                break;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View.inflate with a null parent drops the layout root's own parameters, so every row is
        // given full width and content height here.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only ITEM_TYPE_FOOTER is matched; every other view type falls through to a
        // TimeRangeViewHolder.
        switch(viewType) {
            case ITEM_TYPE_FOOTER:
                @SuppressLint("InflateParams")
                View itemView2 = View.inflate(viewGroup.getContext(), FooterViewHolder.LAYOUT_ID, null);

                itemView2.setLayoutParams(layoutParams);
                return new FooterViewHolder(itemView2, eventReceiver);
        }

        @SuppressLint("InflateParams")
        View itemView = View.inflate(viewGroup.getContext(), TimeRangeViewHolder.LAYOUT_ID, null);
        itemView.setLayoutParams(layoutParams);

        TimeRangeViewHolder vH = new TimeRangeViewHolder(itemView, eventReceiver, featureApi);
        return vH;
    }
    //endregion
}
