/*
 * Renders one rating-and-comment entry of the shopper metrics list. The constructor looks up the
 * comment row, the date text and the two star images, and fails at once with a
 * NullPointerException naming the resource if any of them, or the rating container, is missing.
 * bind then sizes the filled and empty star strips so that together they span five star widths,
 * sets the date, and puts the description into the row as its leading label.
 */
package com.instacart.shopper.performance.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.core.utils.android.ext.setTintCompat
import com.instacart.shopper.ids.epoxy.databinding.DsRowEpoxyModelBinding
import com.instacart.shopper.performance.impl.R
import com.instacart.shopper.performance.widget.ISTileDrawable
import kotlin.math.roundToInt

internal class Comment(
    view: View
) : ShopperMetricsSectionVH(view) {
    val comment = DsRowEpoxyModelBinding.bind(
        ViewBindings.findChildViewById<RowView>(view, R.id.is_shopperMetrics_section_comment)
            ?: throw missingView(view, R.id.is_shopperMetrics_section_comment)
    )
    val date = ViewBindings.findChildViewById<DesignTextView>(view, R.id.is_shopperMetrics_section_commentDate)
        ?: throw missingView(view, R.id.is_shopperMetrics_section_commentDate)
    val starsOff = ViewBindings.findChildViewById<ImageView>(view, R.id.is_shopperMetrics_section_commentStars_off)
        ?: throw missingView(view, R.id.is_shopperMetrics_section_commentStars_off)
    val starsOn = ViewBindings.findChildViewById<ImageView>(view, R.id.is_shopperMetrics_section_commentStars_on)
        ?: throw missingView(view, R.id.is_shopperMetrics_section_commentStars_on)

    init {
        // The rating container must be present even though it is not kept
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.is_shopperMetrics_section_rating)
            ?: throw missingView(view, R.id.is_shopperMetrics_section_rating)
        // The cast checks that the root is a ConstraintLayout and throws ClassCastException when
        // the layout root is of another type.
        view as ConstraintLayout
    }

    companion object {
        /**
         * Exposed as a static method so other code can size and tint a star strip without a holder
         * instance.
         */
        @JvmStatic
        fun applyStars(
            view: ImageView,
            rating: Int,
            @ColorRes tintRes: Int
        ) {
            // Each star takes 30 dp, converted to pixels; at density 2.0 that is 60 px per star.
            val margin = (30 * (view.context.resources.displayMetrics.density)).roundToInt()
            // The strip width grows with the rating: a rating of 3 at density 2.0 gives 180 px,
            // and a rating of 0 gives zero width.
            view.layoutParams.width = rating * margin
            // If the drawable cannot be loaded, the chain stops and the image keeps its previous
            // drawable.
            ContextCompat.getDrawable(view.context, R.drawable.metrics_star_tile)?.apply {
                // A tintRes of 0 means no color resource, so the star keeps its own color.
                if (tintRes != 0) {
                    setTintCompat(ContextCompat.getColor(view.context, tintRes))
                }
            }?.also { tiledDrawable ->
                view.setImageDrawable(ISTileDrawable(tiledDrawable))
            }
        }

        /**
         * The message uses the full resource name so a broken layout shows which child is missing.
         */
        private fun missingView(view: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun bind(section: ShopperMetricsSection) {
        // Sections of any other type leave the holder unchanged.
        when (section) {
            is ShopperMetricsSection.Comment -> {
                applyStars(
                    view = starsOn,
                    rating = section.rating,
                    tintRes = DesignR.color.ds_system_success_regular
                )
                // The empty strip fills the rest of the five slots: a rating of 4 gives four green
                // stars and one gray star.
                applyStars(
                    view = starsOff,
                    rating = (5 - section.rating),
                    tintRes = DesignR.color.ds_system_grayscale_20
                )
                date.text = section.date
                // When the description is null, the row is configured with an empty label.
                section.description.orEmpty().apply {
                    val builder = RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2)
                    builder.leading(builder.label(this@apply, TextColor.PRIMARY, DesignR.attr.ds_font_regular))
                    val config: Row = builder.build("")
                    comment.rootView.setConfiguration(config)
                }
            }
            else -> Unit // no-op
        }
    }
}
