/*
 * Mirrors Event as view model results. The exception is SaveClicked, which also carries the name
 * and signature file path, the same fields as Effect.Finish.
 */
package com.instacart.shopper.returns.signature

import com.instacart.shopper.mvi.MviResult
import okio.Buffer

sealed class Result : MviResult() {
  class ScreenLoad : Result()
  class ClearSignature : Result()
  data class UpdateName(val name: String) : Result()
  data class UpdateSignature(val buffer: Buffer) : Result()
  data class SaveClicked(val name: String, val signatureFilePath: String) : Result()
}
