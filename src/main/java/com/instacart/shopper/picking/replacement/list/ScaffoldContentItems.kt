/*
 * Fills a LazyListScope with the replacement screen's sections, and the order of scope.item calls
 * sets the on-screen order. In the refund branch it emits the refund section and, for a
 * replaceable item with no enforced refund, a suggest-replacement section, then stops. Otherwise
 * it emits the replace-this-item section, customer preferences, recommendations, tips when there
 * are no preferences, and the no-replacement button. It reads only the state, callbacks and
 * resources passed to its constructor.
 */
package com.instacart.shopper.picking.replacement.list

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.utils.R

class ScaffoldContentItems(
    private val vs: ReplacementListState,
    private val eventConsumer: (ReplacementListEvent) -> Unit,
    private val currencyUtil: CurrencyUtil,
    private val batchRank: Int?,
    private val pickToLightViewState: PickToLightViewState,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
    private val res: Resources,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // If hideRefundSection is true, this branch emits nothing and execution falls through to
        // the regular list below.
        if (vs.customerPreferRefund) {
            if (!vs.hideRefundSection) {
                vs.orderItem?.let { orderItem ->
                    val (refundStringId, refundEvent) = if (vs.onItemNotFoundPickLater) {
                        R.string.text_shop_item_later to ReplacementListEvent.ShopItemLaterClick()
                    } else {
                        com.instacart.shopper.picking.replacement.list.impl.R.string.refund_item to
                            ReplacementListEvent.RefundButtonClick()
                    }
                    val refundButtonSpec = ButtonSpec(
                        text = ResourceText(refundStringId),
                        onClick = ReplacementButtonClick(
                            eventConsumer = eventConsumer,
                            event = refundEvent
                        ),
                        type = ButtonType.Primary,
                    )

                    // The refund section is added only when orderItem is non-null, but the returns
                    // below apply either way.
                    scope.item {
                        RefundSectionItem(
                            vs,
                            currencyUtil,
                            orderItem,
                            batchRank,
                            refundButtonSpec,
                            pickToLightViewState,
                            pickToLightEventConsumer
                        )(this)
                    }
                }

                // The refund section replaces the regular replacement list entirely.
                if (vs.replacements?.enforceRefund == true) {
                    return
                } else if (vs.orderItem?.isReplaceable() == true) {
                    scope.item {
                        SuggestReplacementSectionItem(vs, eventConsumer)(this)
                    }
                    return
                }
                // A non-replaceable item also ends here, so once this branch is taken none of the
                // regular sections appear.
                return
            }
        }

        vs.orderItem?.let { orderItem ->
            scope.item {
                ReplaceThisItemSectionItem(currencyUtil, orderItem, vs, batchRank, pickToLightViewState, pickToLightEventConsumer)(this)
            }
        }

        // A null payload or list gives an empty list, which also makes the tips item below appear.
        val preferences = vs.replacements?.customerReplacementItemPreferences ?: emptyList()
        if (preferences.isNotEmpty()) {
            scope.item {
                CustomerPreferencesItem(vs, preferences)(this)
            }
        }

        // recommendationReplacements() is called on a possibly null payload, and the item is
        // skipped when it yields nothing.
        vs.replacements.recommendationReplacements().takeIf { it.isNotEmpty() }?.let {
            scope.item {
                RecommendationsItem(currencyUtil, vs, it, eventConsumer, pickToLightViewState, pickToLightEventConsumer)(this)
            }
        }

        // Tips and customer preferences never both appear, because each depends on whether the
        // preferences list is empty.
        if (preferences.isEmpty()) {
            scope.item {
                GoodReplacementTipsItem(vs, currencyUtil, res)(this)
            }
        }

        // The button row is added only when a spec was supplied in the state.
        vs.noReplacementButtonSpec?.let {
            scope.item {
                ButtonsItem(buttonSpec = it)(this)
            }
        }
    }
}
