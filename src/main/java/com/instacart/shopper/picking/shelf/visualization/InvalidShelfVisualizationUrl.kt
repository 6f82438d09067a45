/*
 * Exception that carries the invalid shelf visualization URL in its message.
 */
package com.instacart.shopper.picking.shelf.visualization

class InvalidShelfVisualizationUrl(val url: String): java.lang.Exception("In-store: Shelf Visualization URL is invalid: $url")
