package com.instacart.shopper.picking.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import com.instacart.design.icon.IconResource
import com.instacart.design.R as DesignR
import com.instacart.shopper.data.BadgeType
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery

/**
 * Draws the letter badge that tells a batch's deliveries apart. Labels and colours share one
 * index, the delivery's 0-based rank, and follow the identifier letters A to K without I.
 */
interface BadgeUtils {

    fun getBadgeDrawable(context: Context, batch: ISBatch?, delivery: ISOrderDelivery?, textSize: Float): ShapeDrawable?

    fun getBadgeDrawable(context: Context, rank: Int, type: BadgeType): ShapeDrawable?

    companion object {
        val BADGE_LABELS_FOR_DELIVERY_RANK: List<String> =
            listOf("A", "B", "C", "D", "E", "F", "G", "H", "J", "K")

        val BADGE_COLORS: List<Int> = listOf(
            DesignR.color.identifier_a,
            DesignR.color.identifier_b,
            DesignR.color.identifier_c,
            DesignR.color.identifier_d,
            DesignR.color.identifier_e,
            DesignR.color.identifier_f,
            DesignR.color.identifier_g,
            DesignR.color.identifier_h,
            DesignR.color.identifier_j,
            DesignR.color.identifier_k,
        )

        /**
         * One icon for each rank, in label order, drawn as BadgeUtilsImpl draws that rank's
         * medium badge.
         */
        val identifierIcons: List<IconResource> = BADGE_LABELS_FOR_DELIVERY_RANK.indices.map { index ->
            object : IconResource {
                @Deprecated("")
                override fun toDrawable(context: Context, sizeDp: Int?): Drawable =
                    BadgeUtilsImpl().getBadgeDrawable(context, index + 1, BadgeType.Medium)!!
            }
        }
    }
}
