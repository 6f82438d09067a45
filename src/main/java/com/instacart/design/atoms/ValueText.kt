package com.instacart.design.atoms

import android.view.View

/**
 * Text that is already known.
 */
data class ValueText(val value: CharSequence) : Text {
    override fun asText(view: View): CharSequence = value
}
