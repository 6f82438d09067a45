/*
 * View state with no fields, so EMPTY serves as the initial state.
 */
package com.instacart.shopper.automate.stow.help

class StowHelpViewState {
    companion object {
        @JvmField
        val EMPTY = StowHelpViewState()
    }
}
