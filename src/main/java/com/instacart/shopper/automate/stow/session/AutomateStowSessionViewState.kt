/*
 * Holds no data; EMPTY is the one shared starting instance.
 */
package com.instacart.shopper.automate.stow.session

class AutomateStowSessionViewState {
    companion object {
        @JvmField
        val EMPTY = AutomateStowSessionViewState()
    }
}
