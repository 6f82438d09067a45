// Stand-in for the scanning SDK's index of an automatic torch state (1 off, 2 on, 3 waiting to switch off,
// 4 waiting to switch on): 0 to 3 in that order, -1 for any other value.
package com.belritra.datacapture.core.internal.module.gl

object AutoFocusStateIndex {
    fun ordinal(state: Int): Int = if (state in 1..4) state - 1 else -1
}
