/*
 * Builds the detail rows for an order-ahead item directly on top of ItemRowBuilder, skipping the
 * price and reminder rows that RegularItemRowBuilder adds. Info rows are the base rows followed by
 * location rows. Middle rows may start with the variable-weight row and then show a pickup-number
 * row when the order item carries a ticket number. The constructor properties marked override
 * supply the dependencies that the base builders read.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.item.details.DetailsRow
import com.instacart.shopper.picking.item.details.InfoRow
import com.instacart.shopper.picking.item.details.ItemDetailRouletteImpl
import com.instacart.shopper.picking.item.details.ItemDetailsData
import com.instacart.shopper.picking.item.details.utils.HtmlParserImpl
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.roulette.RouletteApi
import com.telvaren.fulfillment_utils.R

class OrderAheadItemBuilder(
    override val res: Resources,
    val rouletteApi: RouletteApi,
    override val currencyUtil: CurrencyUtil,
    override val htmlParser: HtmlParserImpl,
    val analyticsApi: AnalyticsApi,
    override val digitalScaleApi: DigitalScaleApiImpl,
    override val idsTransformer: IdsTransformerImpl,
    override val itemDetailsRoulette: ItemDetailRouletteImpl
) : ItemRowBuilder() {

    /**
     * The location rows are appended after the inherited rows, so they always end the info list.
     */
    override fun buildInfoRows(data: ItemDetailsData): ArrayList<InfoRow> {
        return super.buildInfoRows(data).apply {
            addAll(buildLocationRows(data))
        }
    }

    override fun buildMiddleDetailsRows(data: ItemDetailsData): ArrayList<DetailsRow> {
        return arrayListOf<DetailsRow>().apply {
            // This flag gates only the weight row. The pickup-number row below is added whether or
            // not non-essential rows are shown.
            if (shouldDisplayNonEssentialRows) {
                addVariableItemWeightRow(this, data)
            }
            // If orderAhead or its ticketNumber is null, the safe-call chain stops and no pickup
            // row is added. With the flag also off, the result is an empty list.
            data.orderItem.orderAhead?.ticketNumber?.let {
                this.add(
                    DetailsRow.ContentRow(
                        ContentRowSpec {
                            leading {
                                label = richLabel {
                                    text = ResourceText(R.string.text_pickup_number)
                                }
                            }
                            trailing {
                                label = richLabel {
                                    // Here it is the ticket number from the let above, shown
                                    // unchanged as the trailing label.
                                    text = it.toTextSpec()
                                }
                            }
                        }
                    )
                )
            }
        }
    }
}
