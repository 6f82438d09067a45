/*
 * Creates view holders that render a TimeOffStatusRow into a TMRow and send taps to the consumer:
 * a row tap goes out as AdapterEvent.Dispatch of its route, and an end-image tap goes out as
 * AdapterEvent.InformationDialog.
 */
package com.instacart.shopper.schedule.shift

import android.view.View
import android.view.ViewGroup
import com.instacart.trailmix.TMRow
import io.reactivex.rxjava3.functions.Consumer

internal class TimeOffStatusAdapterFactory(
    private val eventsConsumer: Consumer<AdapterEvent>,
) : (ViewGroup) -> MultiTypeAdapter.ViewHolder<TimeOffStatusRow, TMRow> {
    override fun invoke(parent: ViewGroup): MultiTypeAdapter.ViewHolder<TimeOffStatusRow, TMRow> {
        return object : MultiTypeAdapter.ViewHolder<TimeOffStatusRow, TMRow>(parent.context.tmRow()) {
            override fun render(item: TimeOffStatusRow) {
                view.render(item.rowData)

                // Both listeners are reset on every render, so a null value clears any listener
                // left from an earlier item.
                view.setOnClickListener(item.route?.let { r -> View.OnClickListener { eventsConsumer.accept(AdapterEvent.Dispatch(r)) } })
                view.endImage1.setOnClickListener(item.endImageDialogData?.let { d -> View.OnClickListener { eventsConsumer.accept(AdapterEvent.InformationDialog(d)) } })
            }
        }
    }
}
