/*
 * Stores the replace-this-item section's inputs as a Content entry and, when invoked, composes
 * ReplaceThisItemSection from them using named arguments rather than position.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

/**
 * Every field is private and read only in invoke, so what an instance composes is fixed by its
 * constructor arguments.
 */
internal class ReplaceThisItemSectionContent(
    private val currencyUtil: CurrencyUtil,
    private val originalOrderItem: ISOrderItem,
    private val customerFirstName: TextSpec,
    private val batchRank: Int?,
    private val cpModelRecommendedRefund: Boolean,
    private val pickToLightViewState: PickToLightViewState,
    private val translationSpec: TranslatedTextSpec,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
) : Content {
    @Composable
    override fun invoke() {
        // Named arguments tie each field to a parameter explicitly; the pick-to-light state,
        // translation spec and event consumer go to pickToLightState, translatedSpec and
        // onP2LEvent.
        ReplaceThisItemSection(
            currencyUtil = currencyUtil,
            orderItem = originalOrderItem,
            formattedCount = customerFirstName,
            orderProgress = batchRank,
            isBatchRank = cpModelRecommendedRefund,
            pickToLightState = pickToLightViewState,
            translatedSpec = translationSpec,
            onP2LEvent = pickToLightEventConsumer,
        )
    }
}
