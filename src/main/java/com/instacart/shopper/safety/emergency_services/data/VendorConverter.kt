/*
 * Turns a Vendor into a Retrofit string by serializing it with Moshi, so the JSON name is used
 * rather than toString.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import retrofit2.Converter

class VendorConverter(
    private val moshi: Moshi
) : Converter<Vendor, String> {
    override fun convert(vendor: Vendor): String {
        return moshi.adapter<Vendor>(Vendor::class.java, Util.NO_ANNOTATIONS).toJsonValue(vendor).toString()
    }
}
