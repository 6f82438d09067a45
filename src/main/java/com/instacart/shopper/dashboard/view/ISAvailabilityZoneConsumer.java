/*
 * Receives a loaded day of availability and pushes its zones into the fragment's zone adapter. The
 * adapter's zone list is replaced in place, the fragment's current scheduled day is copied onto
 * the adapter, and the list is redrawn.
 */
package com.instacart.shopper.dashboard.view;

import com.instacart.telvaren.v2.schedule.availability.ISAvailabilityZoneAdapter;
import com.instacart.telvaren.v2.schedule.availability.ISAvailabilityZoneFragment;
import com.instacart.shopper.data.driver.ISZone;
import com.instacart.shopper.data.schedule.availability.ISAvailabilitiesForDay;
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay;
import com.instacart.shopper.network.ISResultData;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ISAvailabilityZoneConsumer implements Consumer {
    private final ISAvailabilityZoneFragment fragment;

    public ISAvailabilityZoneConsumer(ISAvailabilityZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object data) {
        // The value must be an ISResultData carrying ISAvailabilitiesForDay; any other type throws
        // ClassCastException.
        ISResultData result = (ISResultData) data;
        ISAvailabilitiesForDay availabilities = (ISAvailabilitiesForDay) result.getData();
        ISAvailabilityZoneAdapter adapter = this.fragment.mAdapter;

        List<ISZone> zones = availabilities.getZones();
        ISScheduledAvailabilityDay scheduledDay = this.fragment.mScheduledAvailabilityDay;
        ArrayList availableZones = adapter.mAvailableZones;
        // Cleared first so that a null zone list leaves the adapter empty rather than keeping the
        // old zones.
        availableZones.clear();
        if (zones != null) {
            availableZones.addAll(zones);
        }

        adapter.mScheduledAvailabilityDay = scheduledDay;
        adapter.notifyDataSetChanged();
    }
}
