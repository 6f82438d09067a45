/*
 * Lets a parent component supply the generated factory that CancelOrderSuccessActivity reads
 * during inject.
 */
package com.instacart.shopper.picking.cancel.order.success

import com.instacart.telvaren.v2.DaggerISAppComponent.CancelOrderSuccessComponent_f08ec831Factory

interface CancelOrderSuccessComponent {
    interface Parent {
        fun cancelOrderSuccessComponentFactory(): CancelOrderSuccessComponent_f08ec831Factory
    }
}
