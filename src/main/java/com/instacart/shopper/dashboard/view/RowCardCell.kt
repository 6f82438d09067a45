/*
 * Renders a dashboard card as one design-system row inside a CardView. onFinishInflate binds the
 * layout, and setCard must come after it: setCard stores the card, tints the card background, then
 * builds a row from the title, an optional title color and an optional icon and applies it.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.instacart.design.atoms.TextColor
import com.instacart.design.atoms.ValueColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.R.style
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.databinding.CellRowCardBinding

class RowCardCell(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0), ISCardCellIFace<ISDashboardCardListener> {

    /**
     * Assigned in onFinishInflate; calling setCard before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CellRowCardBinding

    var card: ISDashboardCard? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = CellRowCardBinding.bind(this)
    }

    override fun setCard(
        card: ISDashboardCard,
        presenter: ISDashboardFragmentPresenter
    ) {
        this.card = card

        // Colors may come without the leading '#'
        card.backgroundColor?.let {
            // For example "ff8800" becomes "#ff8800"; Color.parseColor throws
            // IllegalArgumentException for any string it cannot parse.
            binding.rootView.setCardBackgroundColor(Color.parseColor(if (!it.startsWith("#")) "#$it" else it))
        }

        val rowConfig = RowBuilder(
            leadingLabelStyle = style.ds_body_medium_1,
            trailingLabelStyle = style.ds_body_medium_2
        ).apply {
            // Null when the card has no title color, in which case the label keeps its default
            // color and the icon gets a null tint.
            val color = card.titleColor?.run {
                ValueColor(Color.parseColor(if (!this.startsWith("#")) "#$this" else this))
            }
            val textColor = color?.let { TextColor.toTextColor(it) }
            // A missing title becomes an empty label rather than leaving the row without one.
            val title = label(text = card.title ?: "", textColor = textColor)
            // The row has no leading icon when there is no icon key or Icon.fromName yields null.
            val leadingOption = card.iconKey?.let {
                Icon.fromName(it)?.let { Row.LeadingOption.Icon(it, color) }
            }

            leading(title, leadingOption)
        }.build("")

        binding.row.setConfiguration(rowConfig)
    }

}
