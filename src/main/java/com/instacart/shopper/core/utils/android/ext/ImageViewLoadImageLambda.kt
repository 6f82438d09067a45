package com.instacart.shopper.core.utils.android.ext

import coil.request.ImageRequest

// No-op request configuration used when loading an image
internal object ImageViewLoadImageLambda : (ImageRequest.Builder) -> Unit {
  override fun invoke(builder: ImageRequest.Builder) {
  }
}
