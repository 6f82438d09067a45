/*
 * An Rx error callback that logs a failed media upload as a warning, with the throwable, through
 * the service's logger.
 */
package com.instacart.shopper.task.platform

import io.reactivex.rxjava3.functions.Consumer

internal class SaveActionResultMediaErrorConsumer(
    private val impl: TaskPlatformActionsServiceImpl,
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        impl.logger.w(t, "TaskPlatform: AddPartnerActionResultMedia request failed")
    }
}
