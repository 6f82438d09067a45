/*
 * Draws a batch-rank badge into an ImageView. The rank picks a label and a colour from two tables,
 * the pair becomes a TextBadge, and BadgeShape paints it with 18sp text inside a 32dp square
 * ShapeDrawable.
 */
package com.instacart.shopper.picking.bagstaging

import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.instacart.design.atoms.Image
import com.instacart.shopper.data.Badge
import com.instacart.shopper.ids.epoxy.utils.IDS_IDENTIFIER_ICON_COLORS
import com.instacart.shopper.ids.epoxy.utils.IDS_IDENTIFIER_LABELS
import com.instacart.shopper.picking.utils.BadgeShape
import com.instacart.shopper.picking.utils.getPixels

class RankBadgeImage(
    private val batchRank: Int,
    private val activity: BagStagingActivity
): Image {
    override fun apply(view: ImageView) {
        // The same batchRank indexes both tables, so their entries must line up one to one.
        val badgeLabel = IDS_IDENTIFIER_LABELS[batchRank]
        val badgeColor = IDS_IDENTIFIER_ICON_COLORS[batchRank]
        val badge =
            Badge.TextBadge(label = badgeLabel, color = badgeColor)

        val badgeShape = BadgeShape(
            badge.label,
            ContextCompat.getColor(activity, badge.color),
            getPixels(18f, TypedValue.COMPLEX_UNIT_SP).toFloat(),
            -1
        )

        // The intrinsic size is set so the ImageView measures the drawable as a 32dp square.
        ShapeDrawable(badgeShape).apply {
            intrinsicHeight = getPixels(32f, TypedValue.COMPLEX_UNIT_DIP)
            intrinsicWidth = getPixels(32f, TypedValue.COMPLEX_UNIT_DIP)
        }.let {
            view.setImageDrawable(it)
        }
    }

}
