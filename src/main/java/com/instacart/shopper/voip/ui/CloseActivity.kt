package com.instacart.shopper.voip.ui

/**
 * Singleton VoIPEffect with no fields; all references point to one object.
 */
object CloseActivity : VoIPEffect()
