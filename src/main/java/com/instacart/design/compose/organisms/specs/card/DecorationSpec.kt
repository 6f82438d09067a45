/*
 * Two kinds of card decoration, each wrapping one network image: a picture or a logo.
 */
package com.instacart.design.compose.organisms.specs.card

import com.instacart.shopper.ids.shopper.image.NetworkImage

sealed class DecorationSpec {
  data class Image(val image: NetworkImage) : DecorationSpec()
  data class Logo(val logo: NetworkImage) : DecorationSpec()
}
