/*
 * Models how long a camera hint lasts, either indefinitely or for a fixed number of milliseconds.
 * Both cases are Parcelable, so they can travel inside CameraRoute.Hint.
 */
package com.instacart.shopper.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface HintDuration : Parcelable {

    @Parcelize
    object Infinite : HintDuration

    @Parcelize
    data class Duration(val durationInMs: Long) : HintDuration
}
