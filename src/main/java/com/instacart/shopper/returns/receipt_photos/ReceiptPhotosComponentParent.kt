/*
 * Parent contract whose receiptPhotosComponent() the activity calls in inject.
 */
package com.instacart.shopper.returns.receipt_photos

import com.instacart.shopper.profile.ProfileAnalyticsImpl

interface ReceiptPhotosComponent {
  interface Parent {
    fun receiptPhotosComponent(): ProfileAnalyticsImpl
  }
}
