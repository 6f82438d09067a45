/*
 * Wraps the present-sheet effect as a result in the locale check flow.
 */
package com.instacart.shopper.shopping.list.communicationlocale

sealed class CommunicationLocaleResult {
    data class EffectResult(val effect: CommunicationLocaleEffect.PresentCommunicationLocaleSheet) : CommunicationLocaleResult()
}
