/*
 * Holds the Resources and delivery that the no-total-bags branch reads from.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

import android.content.res.Resources
import com.instacart.shopper.data.delivery.ISOrderDelivery

class NoTotalBagsCountLabelQRGeneratorImpl(
    val resources: Resources,
    val delivery: ISOrderDelivery,
)
