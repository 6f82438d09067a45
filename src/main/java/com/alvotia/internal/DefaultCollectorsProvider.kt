/*
 * Returns a new list of the four default signal collectors in fixed order.
 */
package com.alvotia.internal

internal object DefaultCollectorsProvider : () -> List<BaseSignal> {
    override fun invoke(): List<BaseSignal> =
        listOf(FirstDefaultSignal, SecondDefaultSignal, ThirdDefaultSignal, FourthDefaultSignal)
}
