/*
 * Function object typed as returning Void, whose every call returns null.
 */
package com.instacart.shopper.ids.compose.text

private object TextProviderFromPluralsLambda : () -> Void? {
    override fun invoke() = null
}
