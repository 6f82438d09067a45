/*
 * Holds the image URL, accessibility text, optional badge count and key. The secondary constructor
 * keys by URL, or empty when null.
 */
package com.instacart.shopper.ids.shopper.order

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class ImageBadgeSpec(val url: String?, val contentDescription: TextSpec?, val badge: Int?, val key: String) {
    constructor(url: String?, contentDescription: ValueText?, badge: Int?): this(url, contentDescription, badge, url.orEmpty())
}
