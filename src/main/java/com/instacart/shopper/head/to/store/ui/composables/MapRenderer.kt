/*
 * Sealed marker type for map renderers, and GoogleMapRenderer implements it.
 */
package com.instacart.shopper.head.to.store.ui.composables

sealed interface MapRenderer
