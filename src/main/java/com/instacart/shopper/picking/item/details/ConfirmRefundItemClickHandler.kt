/*
 * Handles confirming a refund for the item by emitting a RefundItem effect that carries the
 * current data. When the ESL flash state is anything but NOT_AVAILABLE, it first records a
 * found-item button analytics event whose result is did_not_find_item.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.utils.EslFlashAnalyticsImpl
import com.instacart.shopper.picking.utils.EslFlashState
import io.reactivex.rxjava3.core.Observable

internal class ConfirmRefundItemClickHandler(
    private val outer: ItemDetailsVM
) : (ItemDetailsEvent.ProcessRefundItem, ItemDetailsData) -> Observable<ItemDetailsResult> {

    override fun invoke(
        event: ItemDetailsEvent.ProcessRefundItem,
        data: ItemDetailsData
    ): Observable<ItemDetailsResult> {

        // Items without ESL flash send no event but still get the refund effect below.
        if (data.eslFlashState != EslFlashState.NOT_AVAILABLE) {
            with(outer) {
                eslFlashAnalytics.apply {
                    analyticsApi.track(
                        EslFlashAnalyticsImpl.event(
                            batchId = batchIdValue,
                            orderItem = data.orderItem,
                            name = "carrot_tags_shopper_esl_found_item_button_press",
                            properties = mapOf(
                                "result" to "did_not_find_item"
                            )
                        )
                    )
                }
            }
        }

        return Observable.just(
            ItemDetailsResult.Effect(
                ItemDetailsEffect.RefundItem(data)
            )
        )
    }
}
