/*
 * Lists the inputs the signature view model receives. UpdateSignature carries the drawn
 * signature's bytes in an okio Buffer.
 */
package com.instacart.shopper.returns.signature

import com.instacart.shopper.mvi.MviEvent
import okio.Buffer

sealed class Event : MviEvent() {
  class ScreenLoad : Event()
  class ClearSignature : Event()
  data class UpdateName(val name: String) : Event()
  data class UpdateSignature(val buffer: Buffer) : Event()
  class SaveClicked : Event()
}
