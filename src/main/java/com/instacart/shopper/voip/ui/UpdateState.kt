/*
 * VoIPResult holding a VoIPState transform; equality compares the function object.
 */
package com.instacart.shopper.voip.ui

data class UpdateState(val update: VoIPState.() -> VoIPState) : VoIPResult()
