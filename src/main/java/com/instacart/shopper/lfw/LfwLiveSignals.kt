/*
 * A two-valued switch to show all live signals or none.
 */
package com.instacart.shopper.lfw

enum class LfwLiveSignals {
    SHOW_ALL,

    SHOW_NONE,
}
