package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

class WhyDoIHaveToWaitSourceMapper(
    private val model: ShoppingListViewModel
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        t as ShoppingListEvent.ClickWhyDoIHaveToWait
        // take(1) reads only the current state; later state changes trigger nothing.
        return model.viewState
            .take(1)
            .map(WhyDoIHaveToWaitMapper(model))
    }
}
