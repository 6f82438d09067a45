/*
 * Builds circular rank badges as ShapeDrawables in two ways. One takes a batch and delivery and
 * uses the delivery's badge index. The other takes a 1-based rank and a BadgeType. Both read label
 * and colour from BadgeUtils' parallel arrays at the same index, draw through BadgeShape with
 * white text, and set the drawable's intrinsic size.
 */
package com.instacart.shopper.picking.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.instacart.shopper.data.Badge
import com.instacart.shopper.data.BadgeType
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import kotlin.ranges.coerceIn

class BadgeUtilsImpl : BadgeUtils {

    /**
     * Returns null when the batch or delivery is missing, or when the batch has zero or one
     * delivery. Only multi-delivery batches get a badge.
     */
    override fun getBadgeDrawable(context: Context, batch: ISBatch?, delivery: ISOrderDelivery?, textSize: Float): ShapeDrawable? {
        val tempBatch = batch ?: return null
        val tempDelivery = delivery ?: return null
        val batchDeliveries = tempBatch.orderDeliveries

        if (batchDeliveries.size <= 1) {
            return null
        }
        val color =
            ContextCompat.getColor(context, BadgeUtils.BADGE_COLORS[tempDelivery.getBadgeIndex()])
        val badgeShape = BadgeShape(
            BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK[tempDelivery.getBadgeIndex()],
            color,
            textSize,
            TEXT_COLOR
        )

        val drawable = ShapeDrawable(badgeShape)
        // The badge is a square twice the text size in pixels, so text size 12 gives a 24x24
        // drawable.
        drawable.intrinsicHeight = (2 * textSize).toInt()
        drawable.intrinsicWidth = (2 * textSize).toInt()
        return drawable
    }

    override fun getBadgeDrawable(context: Context, rank: Int, type: BadgeType): ShapeDrawable {
        val rankMax = BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK.size
        // Ranks are clamped into the label range, so rank 0 or below uses the first label and any
        // rank past the end uses the last one.
        val index = (rank - 1).coerceIn(0, rankMax - 1)
        val label = BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK[index]
        val rawColor = BadgeUtils.BADGE_COLORS[index]
        val badge = Badge.TextBadge(label, rawColor)
        val shape = BadgeShape(
            mText = badge.label,
            color = ContextCompat.getColor(context, badge.color),
            textSize = getPixels(type.textSize, TypedValue.COMPLEX_UNIT_SP).toFloat(),
            textColor = TEXT_COLOR
        )
        return ShapeDrawable(shape).apply {
            intrinsicHeight = getPixels(type.height, TypedValue.COMPLEX_UNIT_DIP)
            intrinsicWidth = getPixels(type.width, TypedValue.COMPLEX_UNIT_DIP)
        }
    }

    companion object {
        const val TEXT_COLOR = Color.WHITE
    }
}
