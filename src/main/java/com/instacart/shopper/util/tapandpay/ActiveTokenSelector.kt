/*
 * Reduces a list of TapAndPayData to a VirtualCardData as an RxJava mapping function. An empty
 * list yields HasRemovedVirtualCard. Otherwise the selected TokenStatus entry becomes
 * HasActiveToken, or the first entry if none is selected. Both branches log through the team
 * logger.
 */
package com.instacart.shopper.util.tapandpay

import com.instacart.shopper.log.Codeowner_librariesutilities_picking
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Function

internal object ActiveTokenSelector : Function<Any, Any> {
    override fun apply(data: Any): Any {
        val tokens = data as List<TapAndPayData>
        if (tokens.isEmpty()) {
            val team = Codeowner_librariesutilities_picking.CODEOWNER
            // Uses the team's logger when a code owner is set, and TimberLogger otherwise.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("None of the token from backend has TOKEN_STATE_ACTIVE status on this device")

            return VirtualCardData.HasRemovedVirtualCard
        }

        // For example, [TokenStatus(false), TokenStatus(true)] picks the second entry, and
        // [TokenStatus(false)] falls back to the first.
        val token = tokens.find { (it.result as? TapAndPayResult.TokenStatus)?.selected == true }
            ?: tokens.first()

        // The chosen entry's result must be a TokenStatus, or this cast throws.
        val status = token.result as TapAndPayResult.TokenStatus

        val team = Codeowner_librariesutilities_picking.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("We have an active token, isDefaultCard=${status.selected}")

        return VirtualCardData.HasActiveToken(
            tokenRefId = token.tokenRefId,
            selected = status.selected
        )
    }
}
