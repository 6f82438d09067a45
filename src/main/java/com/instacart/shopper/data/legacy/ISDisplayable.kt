/*
 * Defines the read-only display properties of an item line, such as its name, quantity and image
 * URL, and is Serializable.
 */
package com.instacart.shopper.data.legacy

import com.instacart.shopper.data.orderitem.ISItem
import java.io.Serializable

interface ISDisplayable : Serializable {
    val item: ISItem
    val formattedDisplayName: CharSequence
    val quantity: Double
    val displayQuantity: String
    val imageUrl: String
}
