/*
 * Counts one refresh metric per emitted result; it runs after the scan-attempt filter, so polls
 * where the scan attempt has not changed go uncounted.
 */
package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

import io.reactivex.rxjava3.functions.Consumer

internal class LogScreenRefreshSuccess(private val useCase: PostDetailsScanStatusScreenRefreshUseCase) : Consumer<ScreenRefreshResult> {
    override fun accept(screenRefreshResult: ScreenRefreshResult) {
        useCase.clientMonitoring.increment("checkout.checkout_item_declines.refresh", null)
    }
}
