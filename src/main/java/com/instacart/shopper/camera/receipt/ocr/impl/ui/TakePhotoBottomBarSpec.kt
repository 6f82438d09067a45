/*
 * Immutable state and click callbacks for the photo bottom bar's loading state and two buttons.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

data class TakePhotoBottomBarSpec(
    val isLoading: Boolean = false,
    val isTakePhotoEnabled: Boolean = true,
    val takePhotoClick: () -> Unit,
    val isDoneEnabled: Boolean = true,
    val doneClick: () -> Unit
)
