/*
 * One Rx consumer serves two callers, chosen by classId. The target and the incoming value are
 * cast inside each branch, so a classId that does not match its target or value fails with
 * ClassCastException.
 */
package com.instacart.shopper.task.platform

import com.instacart.shopper.automate.cyclecounts.expiry.ExpiryConfirmationEvent
import com.instacart.shopper.automate.cyclecounts.expiry.ExpiryConfirmationVM

import io.reactivex.rxjava3.functions.Consumer

// classId 0 logs item search failures; any other id forwards expiry confirmation events.
internal class TaskPlatformSearchItemConsumer<T>(
    private val target: T,
    private val classId: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        @Suppress("UNCHECKED_CAST")
        when (classId) {
            0 -> (target as TaskPlatformActionsServiceImpl).logger.w(t as Throwable, "TaskPlatform: ItemSearchRequest failed")
            else -> (target as ExpiryConfirmationVM).processInput(t as ExpiryConfirmationEvent)
        }
    }
}
