/*
 * Effects the screen emits: a camera result code, or a camera route to open.
 */
package com.instacart.shopper.delivering.unattended

import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect() {
    data class CameraResult(val resultCode: Int) : Effect()
    data class TakePhotoClick(val route: CameraRoute) : Effect()
}
