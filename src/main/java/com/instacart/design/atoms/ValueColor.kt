/*
 * A Color that returns its fixed int whatever view is passed.
 */
package com.instacart.design.atoms

import android.view.View

data class ValueColor(val value: Int): Color {
    override fun value(view: View): Int {
        return value
    }
}
