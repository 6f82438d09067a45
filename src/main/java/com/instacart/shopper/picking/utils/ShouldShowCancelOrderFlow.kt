/*
 * Maps an ISOptional to true when it holds a non-null value, which makes RefundNavigation open the
 * cancel-order screen.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

object ShouldShowCancelOrderFlow : Function<Any, Boolean> {
    public override fun apply(t: Any): Boolean {
        return (t as ISOptional<*>).value != null
    }
}
