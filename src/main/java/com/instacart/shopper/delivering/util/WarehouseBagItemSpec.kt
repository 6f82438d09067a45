/*
 * Builds the two text lines of a warehouse row from a DeliveringOrderDelivery. The first line
 * holds the warehouse name, bag count and bag code; the second holds the item count and delivered
 * quantity. Each stringValue is composable and reads LocalResources, so it must be called from
 * inside composition.
 */
package com.instacart.shopper.delivering.util

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.ext.isNotEmptyNorNull

data class WarehouseBagItemSpec(
    val line1: WarehouseBagItemLine1,
    val line2: WarehouseBagItemLine2,
    val warehouseLogo: String?
) {

    /**
     * titleRes is formatted with the warehouse name and then the bag count, both passed as
     * strings.
     */
    data class WarehouseBagItemLine1(
        val deliveringOrderDelivery: DeliveringOrderDelivery,
        @StringRes val titleRes: Int
    ) : TextSpec {
        override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

        @Deprecated("Deprecated in Java")
        override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

        @Composable
        override fun stringValue(): String {
            val numOfBags: Int? = this.deliveringOrderDelivery.deliveringBag?.numOfBags
            val warehouseName: String? = this.deliveringOrderDelivery.warehouse?.name
            val delBagCode: String? = this.deliveringOrderDelivery.deliveringBag?.bagCode
            // LMD deliveries show the bag code with a '#' prefix
            val delBagCodeShort: String? = when {
                this.deliveringOrderDelivery.deliveringOptions.isLmdDelivery -> {
                    this.deliveringOrderDelivery.deliveringBag?.bagCode
                }
                else -> null
            }
            // For example, bag code A7 gives " (#A7)" on an LMD delivery and " (A7)" otherwise. An
            // LMD delivery with an empty code falls through to the second branch, which sees the
            // same empty value, so the suffix is "".
            val bagCodeString =
                when {
                    delBagCodeShort.isNotEmptyNorNull() -> {
                        " (#$delBagCodeShort)"
                    }

                    delBagCode.isNotEmptyNorNull() -> {
                        " ($delBagCode)"
                    }

                    else -> {
                        ""
                    }
                }
            val resources: Resources = LocalResources.current
            var bagString = when {
                // For example, with numOfBags 3 and warehouse name "Store A", this formats
                // titleRes with "Store A" and "3". A null or zero count shows only the name, or an
                // empty string if the name is missing. The suffix is appended in both cases.
                numOfBags != null && numOfBags > 0 -> {
                    resources.getString(this.titleRes, warehouseName.orEmpty(), numOfBags.toString())
                }

                else -> {
                    warehouseName.orEmpty()
                }
            }
            return buildString {
                append(bagString)
                append(bagCodeString)
            }
        }
    }

    data class WarehouseBagItemLine2(
        val deliveringOrderDelivery: DeliveringOrderDelivery
    ) : TextSpec {
        override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

        @Deprecated("Deprecated in Java")
        override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

        @Composable
        override fun stringValue(): String {
            val resources: Resources = LocalResources.current
            // remember is keyed on the items list, so a new list recomputes this value;
            // derivedStateOf only returns that list.
            val items: List<DeliveringOrderDelivery.DeliveringItem.Item> by remember(this.deliveringOrderDelivery.deliveringItem.items) {
                derivedStateOf {
                    this.deliveringOrderDelivery.deliveringItem.items
                }
            }
            // For example, if the quantities are fractional, items of 1.0 and 2.5 sum to 3.5. The
            // description is then formatted with "2" items and a quantity of "3" after toInt().
            val quantity = items.sumOf { it.deliveredQuantity }
            return when {
                items.isEmpty() -> {
                    ""
                }

                else -> {
                    resources.getString(
                        R.string.pu_mwb_bags_description,
                        items.size.toString(),
                        quantity.toInt().toString()
                    )
                }
            }
        }
    }
}
