/*
 * Data for a WarehouseRow: the network image shown first and the text beside it.
 */
package com.instacart.shopper.heavy.pay.eligibility.ui.composables

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.shopper.image.NetworkImage

public data class WarehouseRowSpec(val leading: NetworkImage, val label: ValueText)
