/*
 * Root sealed type of VoIP results, either reduced into state or emitted as effects.
 */
package com.instacart.shopper.voip.ui

import com.instacart.shopper.mvi.MviResult

sealed class VoIPResult : MviResult()
