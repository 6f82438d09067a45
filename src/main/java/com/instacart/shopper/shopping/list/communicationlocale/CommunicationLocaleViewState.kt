/*
 * Holds no state; EMPTY is the shared initial instance.
 */
package com.instacart.shopper.shopping.list.communicationlocale

class CommunicationLocaleViewState {

    companion object {
        val EMPTY = CommunicationLocaleViewState()
    }
}
