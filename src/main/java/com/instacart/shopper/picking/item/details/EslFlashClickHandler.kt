/*
 * Handles a tap on the ESL flash button. It records an analytics event for the current order item,
 * tagged with the picking-list page. It then returns the repository's flash request for that item
 * as the result stream, with errors routed through EslFlashErrorMapper.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.utils.EslFlashAnalyticsImpl
import com.instacart.shopper.picking.utils.EslLocation
import io.reactivex.rxjava3.core.Observable

internal class EslFlashClickHandler(
    private val vm: ItemDetailsVM
) : Function2<ItemDetailsEvent.EslFlashClick, ItemDetailsData, Observable<ItemDetailsResult>> {
    override operator fun invoke(
        event: ItemDetailsEvent.EslFlashClick,
        data: ItemDetailsData
    ): Observable<ItemDetailsResult> {
        // Tracking runs as soon as invoke is called, before the flash request is subscribed, so
        // the press is recorded even if the request later fails.
        vm.eslFlashAnalytics.analyticsApi.track(
            EslFlashAnalyticsImpl.event(
                vm.batchIdValue,
                data.orderItem,
                "carrot_tags_shopper_esl_flash_button_press",
                mapOf("page_id" to EslLocation.PICKING_LIST.value)
            )
        )
        // A failed flash request is passed to EslFlashErrorMapper, which supplies the stream to
        // continue with instead of the error.
        return vm.eslFlashRepository.turnOnFlash(data.orderItem.id)
            .toObservable<ItemDetailsResult>()
            .onErrorResumeNext(EslFlashErrorMapper)
    }
}
