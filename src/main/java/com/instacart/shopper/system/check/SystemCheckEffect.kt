/*
 * Sealed root for the system check screen's one-off effects; it declares no subtypes.
 */
package com.instacart.shopper.system.check

import com.instacart.shopper.mvi.MviEffect

sealed class SystemCheckEffect : MviEffect()
