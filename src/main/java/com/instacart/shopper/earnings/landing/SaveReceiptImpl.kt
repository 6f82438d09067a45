/*
 * Holds a WriteToUriImpl and declares no behavior of its own.
 */
package com.instacart.shopper.earnings.landing

import com.instacart.shopper.write.to.uri.WriteToUriImpl

class SaveReceiptImpl(
    val writeToUri: WriteToUriImpl,
)
