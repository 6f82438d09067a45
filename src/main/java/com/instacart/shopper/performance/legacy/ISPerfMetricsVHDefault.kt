/*
 * Holds the views of a default metrics card, together with the receiver that
 * ISPerfMetricsVHDefaultClickListener posts routing events to. The create factory inflates one of
 * two layouts, and showOrHideText lets binding code hide a text view whose value is absent.
 */
package com.instacart.shopper.performance.legacy

import com.instacart.shopper.picking.utils.ISEventReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.performance.impl.R

internal class ISPerfMetricsVHDefault(
        view: View,
        val eventReceiver: ISEventReceiver<ISPerfMetricsRoutingEvent>
) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.is_perfMetrics_title)
    val subTitleView: TextView = view.findViewById(R.id.is_perfMetrics_subTitle)
    val numericTitleView: TextView = view.findViewById(R.id.is_perfMetrics_number)
    val bannerView: ImageView = view.findViewById(R.id.is_perfMetrics_imgBanner)
    val btnView: Button = view.findViewById(R.id.is_perfMetrics_btn)
    val btnOffsetView: Space = view.findViewById(R.id.is_perfMetrics_btnOffset)
    /**
     * ISPerfMetricsVHDefaultImagePreDrawListener shows either this icon or the banner, depending
     * on the card's image type.
     */
    val iconView: ImageView = view.findViewById(R.id.is_perfMetrics_icon)

    companion object {
        internal fun create(
                parent: ViewGroup,
                eventReceiver: ISEventReceiver<ISPerfMetricsRoutingEvent>,
                autoLayout: Boolean = true
        ) : ISPerfMetricsVHDefault {
            val inflater = LayoutInflater.from(parent.context)
            // When autoLayout is true (the default), item_perfmetrics_default is used; when false,
            // the aside layout is used. The view is not attached, so the RecyclerView attaches it
            // later.
            return ISPerfMetricsVHDefault(
                    inflater.inflate(
                            if (autoLayout) R.layout.item_perfmetrics_default else R.layout.item_perfmetrics_default_aside, parent, false),
                    eventReceiver
            )
        }

        // Null, empty or whitespace-only text hides the view and leaves its old text in place. For
        // example, "  " returns false with the view GONE, and "12" returns true with the view
        // shown.
        fun showOrHideText(view: TextView, text: String?): Boolean {
            val hasText = !text.isNullOrBlank()
            view.visibility = if (!hasText) View.GONE else View.VISIBLE

            if (hasText) {
                view.text = text
            }

            return hasText
        }
    }
}
