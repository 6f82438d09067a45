/*
 * Effects the screen reacts to; the activity finishes itself on Exit.
 */
package com.instacart.shopper.auth.passkey

import com.instacart.shopper.mvi.MviEffect

sealed class CreatePasskeyEffect : MviEffect() {
    class Exit : CreatePasskeyEffect()
}
