/*
 * Chooses the digital card's display state from token lookup results, where t1 is the full list of
 * results and t2 the latest one. Provisioned and pending tokens count if they appear anywhere in
 * the list, but only the latest result is checked for the failure error code. Each outcome other
 * than a provisioned token also logs a warning.
 */
package com.instacart.shopper.payment.cards.page

import com.instacart.shopper.log.Codeowner_sharedshopper_payment_cards_pageimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.payment.cards.TapAndPayHelper
import com.instacart.shopper.payment.cards.TapAndPayResult
import io.reactivex.rxjava3.functions.BiFunction

internal class DigitalCardStateFunction(
        private val vm: CardsPageVM,
        private val tapAndPayHelper: TapAndPayHelper
) : BiFunction<List<TapAndPayResult>, TapAndPayResult, DigitalCardState> {

    override fun apply(t1: List<TapAndPayResult>, t2: TapAndPayResult): DigitalCardState {
        val allStatus = t1
        val lastStatus = t2
        val isTokenProvisioned = allStatus.any { it is TapAndPayResult.TokenStatus }
        val isTokenPending = allStatus.any { it is TapAndPayResult.TokenPending }
        val isWalletSetupRequired = lastStatus is TapAndPayResult.Failure && lastStatus.errorCode == 15009

        // The order of checks sets the priority. Example: a list holding both TokenPending and
        // TokenStatus yields BE_CONTROLLED, and a latest Failure with code 15009 outranks a
        // pending token.
        return when {
            isTokenProvisioned -> {
                DigitalCardState.BE_CONTROLLED
            }
            isWalletSetupRequired -> {
                logWarning("Device not Google Pay compatible")
                DigitalCardState.NOT_SUPPORTED
            }
            isTokenPending -> {
                logWarning("Digital card is in Pending state")
                DigitalCardState.PENDING
            }
            else -> {
                logWarning("Wallet is active, but digital card is not provisioned")
                DigitalCardState.NOT_PROVISIONED
            }

        }
    }

    // Logs through the code owner's team logger, or the default logger when no team is set
    private fun logWarning(message: String) {
        val team: Team? = Codeowner_sharedshopper_payment_cards_pageimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(message)
    }

}
