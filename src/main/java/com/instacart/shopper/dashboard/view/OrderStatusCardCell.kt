/*
 * Builds the order-status dashboard card: a title row holding the card title and optional detail
 * text, an Epoxy list with one Compose row per order status, and a "view all" row. The binding is
 * created in onFinishInflate and must exist before setCard is called. Tapping a status row's icon
 * or the view-all row passes the card to the presenter's handleUrl.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.inbox.R
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.databinding.CellOrderStatusCardBinding
import com.instacart.shopper.ids.compose.epoxy.composableInterop
import com.instacart.design.R as DESIGN_R
import com.instacart.design.compose.molecules.specs.row.RowBuilder as DsRowBuilder

class OrderStatusCardCell(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs, 0), ISCardCellIFace<ISDashboardCardListener> {
    lateinit var binding: CellOrderStatusCardBinding
    var card: ISDashboardCard? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CellOrderStatusCardBinding.bind(this)
    }

    override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter?) {
        this.card = card
        // Both data and its orderStatus must be non-null, otherwise this throws
        // NullPointerException.
        val data = card.data!!.orderStatus!!

        val builder = RowBuilder(
            DESIGN_R.style.ds_title_medium,
            DESIGN_R.style.ds_title_medium,
            DESIGN_R.style.ds_body_small_2,
        )
        // A missing detailText becomes an empty secondary line.
        builder.leading(
            card.title!!,
            card.detailText ?: ""
        )
        val rowConf = builder.build("")
        binding.title.setConfiguration(rowConf)

        // Each setCard call rebuilds the models from the current orderStatuses list.
        binding.orderStatuses.withModels {
            data.orderStatuses.forEach { status ->
                composableInterop(
                    id = "order-status-${status.title}"
                ) {
                    DsRow(
                        modifier = Modifier.padding(
                            vertical = 8.dp
                        ),
                        spec = DsRowBuilder(
                            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                            trailingLabelStyle = TextStyleSpec.BodyRegular
                        ).apply {
                            leading(
                                label = DsRowBuilder.Label(label = status.title),
                                // Icon names may carry an "IDS_ICONS_" prefix
                                option = Icons.fromName(status.icon.substringAfter("IDS_ICONS_"))?.let {
                                    // substringAfter returns the whole name when the prefix is
                                    // absent, so "IDS_ICONS_X" and "X" both look up "X". If
                                    // fromName returns null, the option is null and the row shows
                                    // the label with no icon.
                                    DsRowSpec.LeadingOption.Icon(
                                        icon = it,
                                        onClick = {
                                            presenter?.handleUrl(card)
                                        }
                                    )
                                }
                            )
                            // The count is shown as plain text on the trailing side.
                            trailing(
                                "${status.count}"
                            )
                        }.build("")
                    )
                }
            }
        }

        val viewAllRowBuilder = RowBuilder(
            DESIGN_R.style.ds_body_medium_1,
            DESIGN_R.style.ds_body_medium_2
        )
        // Here the view-all row handles the tap through its Selectable option, whereas
        // IssuesCardCell puts the listener on the whole card.
        viewAllRowBuilder.leading(
            resources.getString(R.string.view_all),
            Row.LeadingOption.Selectable {
                presenter?.handleUrl(card)
            }
        )
        viewAllRowBuilder.trailing(
            option = Row.TrailingOption.Icon(
                icon = Icons.ChevronRight
            )
        )
        binding.viewAll.setConfiguration(viewAllRowBuilder.build(""))
    }

}
