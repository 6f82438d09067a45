/*
 * Declares an empty sealed MviEffect type for this screen, with no subtypes to emit.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.mvi.MviEffect

internal sealed class PackageConsolidationEffect : MviEffect() {
}
