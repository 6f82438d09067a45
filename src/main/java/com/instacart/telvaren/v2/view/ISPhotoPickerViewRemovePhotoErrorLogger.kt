/*
 * Function object that passes each error it receives to the injected logger's e method.
 */
package com.instacart.telvaren.v2.view

import com.instacart.shopper.log.Logger

internal class ISPhotoPickerViewRemovePhotoErrorLogger(
    private val logger: Logger
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    logger.e(error)
  }
}
