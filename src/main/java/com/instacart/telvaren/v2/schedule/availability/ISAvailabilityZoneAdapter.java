/*
 * Shows every zone in mAvailableZones as a checkable row, checked when the bound day's
 * availability zones contain that zone. A row click does not change its check mark: the holder
 * posts a toggle event with the opposite of the shown state to eventReceiver, and the row changes
 * only when bound again. Callers fill mAvailableZones and set mScheduledAvailabilityDay, then must
 * notify the adapter, since neither change refreshes the list here.
 */
package com.instacart.telvaren.v2.schedule.availability;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.instacart.telvaren.R;
import com.instacart.shopper.data.driver.ISZone;
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay;

import java.util.ArrayList;

public final class ISAvailabilityZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region <editor-fold desc="obtained properties">
    @NonNull
    public final ISAvailabilityZoneFragment eventReceiver;

    /**
     * When null every row is unchecked; when set, its getAvailabilityZones() is read on every bind
     * and must not be null.
     */
    @Nullable
    public ISScheduledAvailabilityDay mScheduledAvailabilityDay;
    //endregion

    //region <editor-fold desc="properties">
    @NonNull
    public final ArrayList<ISZone> mAvailableZones;

    //endregion

    public static final class ZoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static final int LAYOUT_ID = R.layout.list_availability_zone_row;

        //region <editor-fold desc="obtained properties">
        @NonNull
        public final CheckedTextView mCheckedTextView;

        /**
         * Null until the first bind, so an early click posts a toggle event with a null zone.
         */
        @Nullable
        public ISZone mZone;
        //endregion

        //region <editor-fold desc="properties">
        @NonNull
        public final ISAvailabilityZoneFragment eventReceiver;
        //endregion

        //region ctor
        public ZoneViewHolder(@NonNull View itemView, @NonNull ISAvailabilityZoneFragment  eventReceiver) {
            super(itemView);
            this.eventReceiver = eventReceiver;

            //region <editor-fold desc="widget references">
            itemView.setOnClickListener(this);
            mCheckedTextView = itemView.findViewById(R.id.list_availability_zone_row_checkedtextview);
            //endregion
        }
        //endregion

        //region <editor-fold desc="View.OnClickListener">
        @Override
        public final void onClick(View view) {
            if(view.getId() == R.id.list_availability_zone_row_layout) {
                // The requested state is the inverse of the shown one: an unchecked row asks to be
                // checked, and a checked one to be unchecked.
                boolean override = !mCheckedTextView.isChecked();
                eventReceiver.postEvent(new ISAvailabilityZoneBaseEvent.ISZoneToggledEvent(mZone, override));
            }
        }
        //endregion
    }

    //region ctor
    public ISAvailabilityZoneAdapter(@NonNull ISAvailabilityZoneFragment eventReceiver) {
        super();
        this.eventReceiver = eventReceiver;

        mAvailableZones = new ArrayList<>();
    }
    //endregion

    //region <editor-fold desc="RecyclerView.Adapter">
    @Override
    public final int getItemCount() {
        return mAvailableZones.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only the default view type exists, so every position takes the default branch.
        final int viewType = getItemViewType(position);

        final ISZone availableZone = mAvailableZones.get(position);
        // contains relies on ISZone equality, so a row is checked only if a zone in the day
        // compares equal to the one in mAvailableZones.
        final boolean isChecked = mScheduledAvailabilityDay != null && mScheduledAvailabilityDay.getAvailabilityZones().contains(availableZone);

        switch(viewType) {
            default:
                ZoneViewHolder vH = (ZoneViewHolder) viewHolder;

                vH.mZone = availableZone;

                vH.mCheckedTextView.setText(vH.mZone.getName());
                vH.mCheckedTextView.setChecked(isChecked);
                break;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A null parent during inflation drops the XML layout parameters, so rows are given full
        // width and content height here.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch(viewType) {
            default:
                @SuppressLint("InflateParams")
                View itemView = View.inflate(viewGroup.getContext(), ZoneViewHolder.LAYOUT_ID, null);
                itemView.setLayoutParams(layoutParams);

                RecyclerView.ViewHolder vH = new ZoneViewHolder(itemView, eventReceiver);
                return vH;
        }
    }
    //endregion
}
