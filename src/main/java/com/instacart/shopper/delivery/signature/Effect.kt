/*
 * Effects of the signature flow: close, or finish with a file path that may be null.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect() {
    class Close : Effect()
    data class Finish(val filePath: String?) : Effect()
}
