package com.instacart.shopper.app.quality

private enum class Type {
  Unknown, Cold, Warm, Hot
}
