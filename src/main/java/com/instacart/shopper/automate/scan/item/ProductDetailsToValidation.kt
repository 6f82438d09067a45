/*
 * Maps loaded product details to a successful scan validation whose value text is the product's
 * displayName.
 */
package com.instacart.shopper.automate.scan.item

import com.instacart.shopper.automate.scan.processor.ScanValidation
import com.instacart.shopper.data.wms.ProductDetails

import io.reactivex.rxjava3.functions.Function

object ProductDetailsToValidation : Function<ProductDetails, ScanValidation> {

    override fun apply(details: ProductDetails): ScanValidation =
        ScanValidation.Success.ValueText(
            details.displayName,
        )
}
