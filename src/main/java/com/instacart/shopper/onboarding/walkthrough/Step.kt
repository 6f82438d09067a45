package com.instacart.shopper.onboarding.walkthrough

import com.instabug.chat.ui.a

/**
 * Any Int is accepted, because position is not range-checked here.
 */
data class Step(
    val position: Int
) : a()
