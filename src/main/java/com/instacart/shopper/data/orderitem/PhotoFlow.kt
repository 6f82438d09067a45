/*
 * Holds the optional texts, four footer buttons and item row for a photo-capture flow; every
 * property is nullable, and the class can be parceled and read from JSON.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PhotoFlow(
        val title: String?,
        val description: String?,
        val captureInstructions: String?,
        val takePhotoFooter: Button?,
        val usePhotoFooter: Button?,
        val retakePhotoFooter: Button?,
        val doneFooter: Button?,
        val itemRow: PickingItemRow?
) : Parcelable
