/*
 * Holds two fixed elevation values for the theme, 4.dp for layer2 and 16.dp for layer3, with
 * value-based toString, hashCode and equals. Because the class takes no constructor arguments,
 * every instance compares equal to Default.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class ElevationsConfig {
    val layer2: Dp = 4.dp
    val layer3: Dp = 16.dp

    override fun toString(): String {
        return "ElevationsConfig(" +
                "layer2=$layer2, " +
                "layer3=$layer3" +
                ")"
    }

    /**
     * Folds the two Dp hashes together with the usual 31 multiplier, so configs that are equal
     * also hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        var result = layer2.hashCode()
        result = 31 * result + layer3.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ElevationsConfig) return false

        if (layer2 != other.layer2) return false
        if (layer3 != other.layer3) return false

        return true
    }

    companion object {
        val Default = ElevationsConfig()
    }

}
