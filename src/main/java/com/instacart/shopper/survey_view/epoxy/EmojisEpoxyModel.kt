/*
 * Renders a row of five sentiment faces and marks the one equal to `selected` as chosen. `bind`
 * wraps the layout's emoji container in a second binding, then styles each face and wires its
 * click listener. The three lower faces use the shared neutral styling in `setColorsNeutral`. The
 * two happy faces use the positive-feedback pressed background instead. The current selection
 * comes only from the constructor, and clicks are reported through `clickListener`.
 */
package com.instacart.shopper.survey_view.epoxy

import androidx.viewbinding.ViewBinding
import com.instacart.design.R as DesignR
import com.instacart.design.icon.R as IDR
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.survey.shared.emojis.SmileyFace
import com.instacart.shopper.survey.view.R
import com.instacart.shopper.survey.view.databinding.SentimentEmojisBinding
import com.instacart.shopper.survey.view.databinding.SentimentEmojisLayoutBinding

/**
 * As a data class, its generated equals, hashCode and copy cover only `selected`. `clickListener`
 * is not part of them, so two models with the same selection compare equal even if their listeners
 * differ.
 */
data class EmojisEpoxyModel constructor(
    val selected: SmileyFace? = null
) : EpoxyBindingModel<SentimentEmojisLayoutBinding>(R.layout.sentiment_emojis_layout, SentimentEmojisLayoutBinding::bind) {

    /**
     * The default ignores clicks, so it must be assigned before a click happens for that click to
     * be reported.
     */
    var clickListener: (SmileyFace) -> Unit = {}

    /**
     * When `selected` is null, every face gets the unselected colors and background, and every
     * face still gets a click listener.
     */
    override fun bind(binding: SentimentEmojisLayoutBinding) {
        // The emoji container is a separate included layout, so its child face views are reached
        // through their own binding.
        val views = SentimentEmojisBinding.bind(binding.shopperSurveyEmojiLayout)

        // Each block styles one fixed view slot for one face. View1 through View5 follow the order
        // VERY_SAD through VERY_HAPPY.
        SmileyFace.VERY_SAD?.let { smiley ->
            val isSelected = smiley == selected
            setColorsNeutral(views.shopperSurveySentimentEmojiView1, isSelected)
            views.shopperSurveySentimentEmojiView1.setOnClickListener { clickListener(smiley) }
        }
        SmileyFace.SAD?.let { smiley ->
            val isSelected = smiley == selected
            setColorsNeutral(views.shopperSurveySentimentEmojiView2, isSelected)
            views.shopperSurveySentimentEmojiView2.setOnClickListener { clickListener(smiley) }
        }

        SmileyFace.NEUTRAL?.let { smiley ->
            val isSelected = smiley == selected
            setColorsNeutral(views.shopperSurveySentimentEmojiView3, isSelected)
            views.shopperSurveySentimentEmojiView3.setOnClickListener { clickListener(smiley) }

        }

        // The happy faces use the same face colors as the neutral styling. Only the selected
        // background differs: a positive-feedback drawable instead of the plain pressed one.
        SmileyFace.HAPPY?.let { smiley ->
            val isSelected = smiley == selected
            with(views.shopperSurveySentimentEmojiView4) {
                if (isSelected) {
                    this.setFaceColor(DesignR.color.ds_content_white)
                    this.setBackground(R.drawable.response_option_positive_feedback_pressed_background)
                } else {
                    this.setFaceColor(DesignR.color.ds_content_primary)
                    this.setBackground(drawableId = IDR.drawable.ds_quick_action_icon_background)
                }
                this.setOnClickListener { clickListener(smiley) }
            }
        }

        SmileyFace.VERY_HAPPY?.let { smiley ->
            val isSelected = smiley == selected
            with(views.shopperSurveySentimentEmojiView5) {
                if (isSelected) {
                    this.setFaceColor(DesignR.color.ds_content_white)
                    this.setBackground(R.drawable.response_option_positive_feedback_pressed_background)
                } else {
                    this.setFaceColor(DesignR.color.ds_content_primary)
                    this.setBackground(drawableId = IDR.drawable.ds_quick_action_icon_background)
                }
                this.setOnClickListener { clickListener(smiley) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun setColorsNeutral(view: ResponseOptionView, isSelected: Boolean) {
            with(view) {
                if (isSelected) {
                    this.setFaceColor(DesignR.color.ds_content_white)
                    this.setBackground(R.drawable.response_option_pressed_background)
                } else {
                    this.setFaceColor(DesignR.color.ds_content_primary)
                    this.setBackground(R.drawable.response_option_enabled_background)
                }
            }
        }
    }
}
