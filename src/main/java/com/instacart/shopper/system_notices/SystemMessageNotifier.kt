package com.instacart.shopper.system_notices

import com.google.common.collect.ImmutableMap
import com.instacart.shopper.log.Codeowner_sharedshopper_system_noticesimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.picking.utils.OrderItemChangeData

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Public api for notifying the system message manager that an alert, or event has
 * occurred. This api invokes the correct processor to handle an incoming change event.
 *
 * It then emits the produced element onto a relay for rendering.
 */
public class SystemMessageNotifier(
    private val systemMessageRelay: MutableSharedFlow<SystemMessage>,
    private val producers: ImmutableMap<Class<*>, @JvmSuppressWildcards SystemMessage.Producer>
) {
    internal fun sendMessage(data: OrderItemChangeData) {
        // The key is always the OrderItemChangeData class, whatever subtype the data is.
        val producer = producers[OrderItemChangeData::class.java]
        if (producer == null) {
            val team: Team? = Codeowner_sharedshopper_system_noticesimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                // Throws if the owning team has no logger in teamTimberLoggers.
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.tag("system-message").a(
                "Unable to process SystemMessage.Data due to missing implementation",
                LogValue("type", OrderItemChangeData::class.simpleName.toString())
            )
            // Without a producer the data is logged and dropped; nothing is emitted.
            return
        }
        val notice = producer.process(data) ?: return
        // tryEmit never suspends; if the buffer is full it returns false, and the notice is lost
        // since the result is ignored.
        systemMessageRelay.tryEmit(notice)
    }
}
