/*
 * Stateless function object that writes the same fixed warning through TimberLogger each time it
 * is invoked.
 */
package com.instacart.telvaren.v2.view

import com.instacart.shopper.log.TimberLogger

internal object ISPhotoPickerViewAddPhotoFailureLogger : () -> Unit {
  override fun invoke() {
    TimberLogger.w("ISPhotoPickerView: file to bitmap failed with error: null")
  }
}
