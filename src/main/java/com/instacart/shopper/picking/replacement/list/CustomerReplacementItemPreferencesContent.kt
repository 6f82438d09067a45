/*
 * Wraps a customer name and a list of preference strings as a Content entry; invoking it composes
 * CustomerReplacementItemPreferences with both values.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextSpec

internal class CustomerReplacementItemPreferencesContent(
    private val customerName: TextSpec,
    private val preferences: List<String>
) : Content {

    @Composable
    override fun invoke() {
        CustomerReplacementItemPreferences(customerName, preferences)
    }
}
