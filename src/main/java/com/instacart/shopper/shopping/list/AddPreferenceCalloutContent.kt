/*
 * Shows a preference callout as an inline callout inset 16dp on both horizontal sides, taking all
 * content and styling from the given InlineCalloutSpec.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.shopper.picking.ui.components.InlineCallout
import com.instacart.shopper.picking.ui.components.InlineCalloutSpec

internal class AddPreferenceCalloutContent(
    private val callout: InlineCalloutSpec
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        InlineCallout(callout, modifier = Modifier.padding(horizontal = 16.dp))
    }
}
