package com.instacart.shopper.voip.ui

/**
 * Wraps an effect as a VoIPResult, but accepts only the CloseActivity type.
 */
data class EffectResult(val effect: CloseActivity) : VoIPResult()
