/*
 * Holds the receipt photos title and leading row composables as shared properties.
 */
package com.instacart.shopper.returns.receipt_photos

internal object ComposableSingletons {
  val titleLambda = ReceiptPhotosTitleLambda
  val leadingLambda = ReceiptPhotosLeadingLambda
}
