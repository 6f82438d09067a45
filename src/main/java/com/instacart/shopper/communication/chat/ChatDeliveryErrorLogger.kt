/*
 * Logs, at debug level, any Throwable raised while fetching chat delivery details, naming the view
 * model's delivery id in the message.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Consumer

class ChatDeliveryErrorLogger(
    private val vm: ISChatVM
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // When the codeowner team is set, its logger comes from teamTimberLoggers, and the !!
        // throws if that map has no entry for it; otherwise TimberLogger is used.
        val team: Team? = Codeowner_sharedshopper_communicationimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.d(t, "Error fetching the chat delivery ${vm.deliveryId} details")
    }
}
