/*
 * Declares LayerViewport as an empty class with no members.
 */
package com.instacart.shopper.map.layers

class LayerViewport
