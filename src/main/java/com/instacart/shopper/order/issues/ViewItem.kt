/*
 * Plain value holder for one entry's name, description and image URL.
 */
package com.instacart.shopper.order.issues

data class ViewItem(
    val name: String,
    val description: String,
    val imageUrl: String)
