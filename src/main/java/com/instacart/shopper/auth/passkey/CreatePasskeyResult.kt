/*
 * Sealed set of results for the passkey creation screen; only CreatePasskeyError carries data, a
 * throwable plus a Resources instance.
 */
package com.instacart.shopper.auth.passkey

import android.content.res.Resources
import com.instacart.shopper.mvi.MviResult

sealed class CreatePasskeyResult : MviResult() {
  class LoadContent : CreatePasskeyResult()
  class ShowLoader : CreatePasskeyResult()
  class PasskeyExistsAlert : CreatePasskeyResult()
  class Exit : CreatePasskeyResult()
  data class CreatePasskeyError(val throwable: Throwable, val resources: Resources) : CreatePasskeyResult()
}
