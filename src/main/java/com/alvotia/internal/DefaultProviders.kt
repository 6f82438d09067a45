/*
 * Acts as a function returning four provider objects, typed as AbstractSizedItem, in fixed order.
 */
package com.alvotia.internal

object DefaultProviders : () -> List<AbstractSizedItem> {
    override fun invoke(): List<AbstractSizedItem> {
        return listOf(
            FirstDefaultProvider,
            SecondDefaultProvider,
            ThirdDefaultProvider,
            FourthDefaultProvider
        )
    }
}
