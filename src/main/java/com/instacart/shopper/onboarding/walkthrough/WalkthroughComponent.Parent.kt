package com.instacart.shopper.onboarding.walkthrough

import com.instabug.library.util.LimitConstraintsApplierImpl

/**
 * The name contains a literal dollar sign, so Kotlin callers must quote it in backticks.
 */
interface `WalkthroughComponent$Parent` {
    fun walkthroughComponent(): LimitConstraintsApplierImpl
}
