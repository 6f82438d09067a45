/*
 * Its only event asks for a communication locale check of one batch.
 */
package com.instacart.shopper.shopping.list.communicationlocale

sealed class CommunicationLocaleEvent {
    data class CheckCommunicationLocale(val batchId: Long): CommunicationLocaleEvent()
}
