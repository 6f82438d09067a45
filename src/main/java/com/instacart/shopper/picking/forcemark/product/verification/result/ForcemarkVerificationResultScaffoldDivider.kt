/*
 * Draws a sub-section divider from inside a lazy list item.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

@Composable
internal fun LazyItemScope.ForcemarkVerificationResultScaffoldDivider() {
    // The spec is labelled "forceMarkButton", the same name as the Content field.
    Divider(DividerSpec.SubSection("forceMarkButton"))
}
