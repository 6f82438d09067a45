package com.alvotia.internal

internal object ModuleRegistry : () -> List<LazyDefaults> {
    override fun invoke(): List<LazyDefaults> {
        // Returns a new list of the six default sets in fixed order.
        return listOf(
            FirstDefaults,
            SecondDefaults,
            ThirdDefaults,
            FourthDefaults,
            FifthDefaults,
            SixthDefaults,
        )
    }
}
