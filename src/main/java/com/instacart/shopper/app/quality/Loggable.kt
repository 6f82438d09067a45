/*
 * Exposes a property map whose values may be null.
 */
package com.instacart.shopper.app.quality

interface Loggable {
    val properties: Map<String, Any?>
}
