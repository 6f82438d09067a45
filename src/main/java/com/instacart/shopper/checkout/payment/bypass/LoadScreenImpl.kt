/*
 * Holds the state transitioner and the data transformer that ScreenDetailsMapper reads its
 * delivery id and ids transformer from.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

class LoadScreenImpl(
    val omega: OmegaStateTransitioner,
    val transformer: DataTransformerImpl,
) {

}
