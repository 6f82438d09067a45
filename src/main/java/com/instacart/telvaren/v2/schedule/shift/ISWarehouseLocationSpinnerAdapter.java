/*
 * Concrete spinner adapter for warehouse locations. It passes the context, the location list and
 * the enabled ids, which may be null, to the shared spinner adapter base.
 */
package com.instacart.telvaren.v2.schedule.shift;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instacart.shopper.data.batch.ISWarehouseLocation;

import java.util.List;

public final class ISWarehouseLocationSpinnerAdapter extends ISAbstractSpinnerAdapter<ISWarehouseLocation>{

    public ISWarehouseLocationSpinnerAdapter(@NonNull Context context,
                                             @NonNull List<ISWarehouseLocation> locations,
                                             List<Long> ids) {
        super(context, locations, ids);
    }
}
