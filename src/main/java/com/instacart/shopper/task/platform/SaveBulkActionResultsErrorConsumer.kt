/*
 * An Rx error callback that logs the throwable as a warning, with a message naming the bulk save
 * request.
 */
package com.instacart.shopper.task.platform

import io.reactivex.rxjava3.functions.Consumer

internal class SaveBulkActionResultsErrorConsumer(
    private val impl: TaskPlatformActionsServiceImpl,
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        impl.logger.w(t, "TaskPlatform: BulkSavePartnerActionResultsRequest failed")
    }
}
