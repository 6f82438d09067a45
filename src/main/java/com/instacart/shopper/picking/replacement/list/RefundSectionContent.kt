/*
 * Holds the refund section's inputs (recommendation flag, order item, customer name, nullable
 * batch rank, button spec, pick-to-light state, translation spec and event consumer) as a Content
 * entry. Invoking it composes RefundSection with them positionally in declaration order, so the
 * field list mirrors that composable's parameters.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

internal class RefundSectionContent(
    private val refundRecommended: Boolean,
    private val currencyUtil: CurrencyUtil,
    private val originalOrderItem: ISOrderItem,
    private val customerName: TextSpec,
    private val batchRank: Int?,
    private val buttonSpec: ButtonSpec,
    private val pickToLightViewState: PickToLightViewState,
    private val translationSpec: TranslatedTextSpec,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
) : Content {

    /**
     * batchRank may be null and is forwarded unchanged, leaving how a missing rank is shown to
     * RefundSection.
     */
    @Composable
    override fun invoke() = RefundSection(
        refundRecommended,
        currencyUtil,
        originalOrderItem,
        customerName,
        batchRank,
        buttonSpec,
        pickToLightViewState,
        translationSpec,
        pickToLightEventConsumer,
    )
}
