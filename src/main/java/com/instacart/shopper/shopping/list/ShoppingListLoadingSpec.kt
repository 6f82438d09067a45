/*
 * Draws a loading placeholder for the shopping list. It is a top-aligned column of eight
 * fulfillment item rows, each with a big placeholder image and loading text as its title and
 * subtitle.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.LoadingRichText

@Composable
fun ShoppingListLoadingContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The indices 0 to 7 are used as the row keys, so each placeholder row gets a distinct
        // key.
        repeat(8) {
            FulfillmentItem(
                itemSpec = FulfillmentItemSpec(
                    leading = FulfillmentItemSpec.LeadingOption(
                        ItemPlaceholderSpec(),
                        FulfillmentItemSpec.ImageSize.BIG,
                        null
                    ),
                    title = LoadingRichText,
                    subtitle = LoadingRichText,
                    key = it
                )
            )
        }
    }
}
