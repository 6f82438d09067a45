package com.instacart.shopper.location

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Latitude/longitude pair, parcelled with [android.os.Parcel.writeDouble].
 */
@Parcelize
data class LatLng(val latitude: Double = 0.0, val longitude: Double = 0.0) : Parcelable
