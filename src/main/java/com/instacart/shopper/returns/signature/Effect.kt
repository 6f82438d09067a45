/*
 * Declares the one effect, which carries the signer's name and signature file path.
 */
package com.instacart.shopper.returns.signature

import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect() {
  data class Finish(val name: String, val signatureFilePath: String) : Effect()
}
