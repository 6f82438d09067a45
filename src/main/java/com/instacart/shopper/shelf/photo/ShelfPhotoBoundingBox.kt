/*
 * Parcelable rectangle of Long origin x, y plus width and height.
 */
package com.instacart.shopper.shelf.photo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShelfPhotoBoundingBox(
    val x: Long,
    val y: Long,
    val width: Long,
    val height: Long
) : Parcelable
