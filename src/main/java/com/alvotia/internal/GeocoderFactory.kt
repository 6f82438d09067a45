package com.alvotia.internal

import android.location.Geocoder
import java.util.Locale

internal class GeocoderFactory(private val client: GeocodingClient) : () -> Geocoder? {
    /**
     * Null when no geocoder backend is present; results are requested in English.
     */
    override fun invoke(): Geocoder? =
        if (Geocoder.isPresent()) Geocoder(client.context, Locale.ENGLISH) else null
}
