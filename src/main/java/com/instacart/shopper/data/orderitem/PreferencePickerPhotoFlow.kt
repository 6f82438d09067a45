/*
 * Describes a preference picker photo step: optional title, camera view, preference values and
 * analytics event name, parcelable and JSON-readable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PreferencePickerPhotoFlow (
    val title: String?,
    val cameraView: CameraViewEntity,
    val preferenceValues: List<ItemAttributePreferenceValue>,
    val analyticsEventName: String
) : Parcelable
