/*
 * Root sealed type of one-off effects, such as CloseActivity, from the VoIP screen.
 */
package com.instacart.shopper.voip.ui

import com.instacart.shopper.mvi.MviEffect

sealed class VoIPEffect: MviEffect()
