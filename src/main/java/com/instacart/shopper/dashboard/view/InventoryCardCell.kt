/*
 * Renders an inventory dashboard card as a single design-system Row: a drawable found by the
 * card's iconKey, the title and detail text, and a trailing chevron. Each setCard call rebuilds
 * the whole row configuration. Tapping the leading image calls the stow, audit or locate handler
 * on the presenter, chosen by the card type. The binding is created in onFinishInflate, so setCard
 * needs an inflated view.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.icon.R as IconR
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.v2.model.dashboard.CardType
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.databinding.CellInventoryCardBinding
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage

class InventoryCardCell(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ISCardCellIFace<InventoryCardCell.Listener> {
    private lateinit var binding: CellInventoryCardBinding

    /**
     * Readable from outside but set only through setCard.
     */
    var card: ISDashboardCard? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CellInventoryCardBinding.bind(this)
    }

    override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter) {
        this.card = card

        // getIdentifier returns 0 when no drawable has that name; the row is still built with that
        // id after the error is logged.
        resources.getIdentifier(card.iconKey, "drawable", context.packageName).let { resId ->

            if (resId <= 0) {
                val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e("Resources: Missing drawable id:" + card.iconKey)
            }

            // Three text styles for the row's labels, with primary text color.
            val builder = RowBuilder(
                R.style.ds_body_medium_1,
                R.style.ds_body_medium_2,
                R.style.ds_body_small_2,
                TextColor.PRIMARY
            )
            builder.leading(
                builder.label(card.title ?: ""),
                builder.label(card.detailText ?: ""),
                Row.LeadingOption.Image(SquareImage(Source.Resource(resId))) {
                    // Only the stow, audit and locate types trigger a callback; any other type
                    // ignores the tap.
                    when (card.type) {
                        CardType.stow -> presenter?.onStowClick()
                        CardType.audit -> presenter?.onAuditClick()
                        CardType.locate -> presenter?.onLocateClick()
                        else -> {}
                    }
                }
            )
            // The chevron is display only; no click action is attached to it here.
            builder.trailing(option = Row.TrailingOption.Icon(IconResourceImpl(IconR.drawable.ds_chevron_right)))
            binding.row.setConfiguration(builder.build(""))
        }
    }


    /**
     * Callbacks a host can supply for the three inventory actions; it serves as the cell's
     * listener type parameter.
     */
    interface Listener : ISDashboardCardListener {
        fun onStowClick()
        fun onAuditClick()
        fun onLocateClick()
    }
}
