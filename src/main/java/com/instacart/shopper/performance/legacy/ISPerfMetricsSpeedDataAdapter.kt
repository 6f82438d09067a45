/*
 * Shows one list row per group in ISPerfMetricsSpeedPresenter.speedDataHash, and fills each row
 * with one order card per batch in that group. Every count and bind reads the presenter directly,
 * so the presenter must be assigned before the list is shown. onCreateViewHolder gives each holder
 * the inflater and locale, and onBindViewHolder uses them to build the cards and format their
 * times.
 */
package com.instacart.shopper.performance.legacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.localization.getTimeString
import com.instacart.shopper.performance.impl.R
import com.telvaren.coreui.R as CoreR
import java.util.Locale
import java.util.TimeZone

/**
 * The locale formats each batch's assigned time, and every view holder is given this same locale.
 */
internal class ISPerfMetricsSpeedDataAdapter(private val locale: Locale) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While this is null, getItemCount returns 0 and binding finds no batches.
     */
    var presenter: ISPerfMetricsSpeedPresenter? = null

    override fun getItemCount(): Int
            = presenter?.speedDataHash?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val viewHolder = holder as ISPerfMetricsSpeedDataVH
        // Position indexes the map's keys in insertion order, which LinkedHashMap keeps, so row 0
        // is the first group the presenter built. The keys are copied to an array on every bind.
        val speedDetail = presenter?.speedDataHash?.let { it[it.keys.toTypedArray()[position]] }
                ?: emptyList()

        if (speedDetail.isNotEmpty()) {
            // The header comes from the first batch of the group and is formatted in UTC. If that
            // batch's assignedAt is null, the header text is set to null.
            viewHolder.speedDetailHeader.text = speedDetail[0].assignedAt?.let {
                getShortDayOfTheWeekString(it, TimeZone.getTimeZone("UTC"))
            }

            // Recycled holders still hold the cards from their previous bind, so they are cleared
            // before new ones are added.
            viewHolder.speedDetailContainer.removeAllViews()
            val batchCount = speedDetail.size

            // Each card is inflated against the container without attaching, so it gets layout
            // params generated by that LinearLayout. This is why the margin checks below find
            // MarginLayoutParams.
            speedDetail.forEachIndexed { idx, batch ->
                val inflater = viewHolder.inflater
                (inflater
                    .inflate(CoreR.layout.view_order_card, viewHolder.speedDetailContainer, false) as LinearLayout)
                    .apply {
                        findViewById<TextView>(CoreR.id.is_orderCard_warehouseName).text = batch.warehouseLocation?.name
                        findViewById<TextView>(CoreR.id.is_orderCard_warehouseLocation).text = batch.warehouseLocation?.address
                        findViewById<TextView>(CoreR.id.is_orderCard_time).text = batch.assignedAt?.let { getTimeString(it, context, locale = viewHolder.locale) }

                        //Speed Data
                        findViewById<TextView>(R.id.is_lineItem_key).setText(R.string.is_perfMetrics_speedDataCard_storeSpeed)
                        // Total speed goes through a format string resource, while the picking and
                        // checkout rows below use plain toString.
                        findViewById<TextView>(R.id.is_lineItem_value).text = resources.getString(R.string.is_perfMetrics_speedDataCard_storeSpeed_value, batch.metrics?.totalSpi)
                        // Two extra line items, picking speed and checkout speed, are appended
                        // under the card's existing store speed row.
                        findViewById<LinearLayout>(CoreR.id.is_orderCard_lineItems).let { lineItems ->
                            inflater.inflate(R.layout.view_lineitem, lineItems, false).let {
                                it.findViewById<TextView>(R.id.is_lineItem_key).setText(R.string.is_perfMetrics_speedDataCard_pickingSpeed)
                                it.findViewById<TextView>(R.id.is_lineItem_value).text = batch.metrics?.shoppingSpi.toString()
                                lineItems.addView(it)
                            }
                            inflater.inflate(R.layout.view_lineitem, lineItems, false).let {
                                it.findViewById<TextView>(R.id.is_lineItem_key).setText(R.string.is_perfMetrics_speedDataCard_checkoutSpeed)
                                it.findViewById<TextView>(R.id.is_lineItem_value).text = batch.metrics?.checkoutSpi.toString()
                                lineItems.addView(it)
                            }
                        }

                        //Margins
                        if (idx != 0 && layoutParams is ViewGroup.MarginLayoutParams) {
                            // Only interior edges get a 5-pixel margin. For example, with three
                            // batches, card 0 gets bottom 5, card 1 gets top and bottom 5, and
                            // card 2 gets top 5. A single card gets neither, so the outer edges
                            // keep the layout's own margins.
                            val params = this.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(params.leftMargin, 5, params.rightMargin, params.bottomMargin)
                        }
                        if (idx != batchCount - 1 && layoutParams is ViewGroup.MarginLayoutParams) {
                            val params = this.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 5)
                        }
                    }.let {
                        // The card is attached only after its params have been adjusted.
                        viewHolder.speedDetailContainer.addView(it)
                    }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent's inflater and the adapter's locale are stored on the holder, so bind can
        // build cards without looking them up again.
        return ISPerfMetricsSpeedDataVH(inflater,
                inflater.inflate(R.layout.item_perfmetrics_speeddetail, parent, false),
                locale)
    }

    override fun getItemViewType(position: Int): Int {
        // The type is a constant because every row uses the same holder.
        return 1
    }

    class ISPerfMetricsSpeedDataVH(
            val inflater: LayoutInflater,
            view: View,
            val locale: Locale
    ) : RecyclerView.ViewHolder(view) {
        /**
         * These views are looked up once per holder and reused across binds.
         */
        val speedDetailHeader: TextView = view.findViewById(R.id.is_perfMetrics_speedDetail_header)
        val speedDetailContainer: LinearLayout = view.findViewById(R.id.is_perfMetrics_speedDetail_container)
    }
}
