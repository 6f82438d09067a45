/*
 * Turns a drawn signature bitmap into an UpdateSignature event by compressing it as PNG into a new
 * okio Buffer.
 */
package com.instacart.shopper.returns.signature

import android.graphics.Bitmap
import okio.Buffer

internal class ReturnsSignatureTransformerCreateSignatureBoxSpec2(private val eventConsumer: (Event) -> Unit) : Function1<Bitmap, Unit> {
  override fun invoke(signatureBitmap: Bitmap) {
    val buffer = Buffer()
    // PNG is lossless, so Android ignores the quality value of 100 here.
    signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer.outputStream())
    eventConsumer(Event.UpdateSignature(buffer = buffer))
  }
}
