/*
 * Base type for the user events fed into FrenchCheckVM.eventToResults.
 */
package com.instacart.shopper.french.check

import com.instacart.shopper.mvi.MviEvent

sealed class FrenchCheckEvent : MviEvent()
