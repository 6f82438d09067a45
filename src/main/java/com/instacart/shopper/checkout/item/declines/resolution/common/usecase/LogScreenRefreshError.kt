/*
 * Counts one refresh-error metric per error in the refresh stream; it runs through doOnError, so
 * the error still reaches subscribers.
 */
package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

import io.reactivex.rxjava3.functions.Consumer

internal class LogScreenRefreshError(private val useCase: PostDetailsScanStatusScreenRefreshUseCase) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        useCase.clientMonitoring.increment("checkout.checkout_item_declines.refresh_error.any", null)
    }
}
