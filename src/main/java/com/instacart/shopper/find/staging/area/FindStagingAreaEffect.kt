/*
 * Sealed root for one-off effects that the activity consumes from the VM's viewEffects stream.
 */
package com.instacart.shopper.find.staging.area

import com.instacart.shopper.mvi.MviEffect

sealed class FindStagingAreaEffect : MviEffect()
