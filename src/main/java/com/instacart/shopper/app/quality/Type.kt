/*
 * Four-value module-internal enum; Unknown is declared first, so its ordinal is zero.
 */
package com.instacart.shopper.app.quality

internal enum class Type {
  Unknown, Cold, Warm, Hot
}
