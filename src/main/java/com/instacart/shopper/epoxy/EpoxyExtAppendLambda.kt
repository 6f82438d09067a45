/*
 * A shared, stateless function object that accepts any Epoxy model and does nothing.
 */
package com.instacart.shopper.epoxy

import com.airbnb.epoxy.EpoxyModel

object EpoxyExtAppendLambda: Function1<EpoxyModel<*>, Unit> {
    override operator fun invoke(model: EpoxyModel<*>) {}
}
