package com.instacart.shopper.ids.compose

import androidx.compose.ui.Modifier

// Returns the given modifier unchanged.
object ConditionalIdentity : (Modifier) -> Modifier {
    /**
     * A singleton, so every caller shares one no-op transform instance.
     */
    override fun invoke(modifier: Modifier): Modifier {
        return modifier
    }
}
