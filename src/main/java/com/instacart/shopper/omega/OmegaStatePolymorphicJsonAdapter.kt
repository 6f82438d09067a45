package com.instacart.shopper.omega

import com.instacart.shopper.omega.state.OmegaStateDefault
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import dagger.Lazy

/**
 * Reads and writes Omega states through the [OmegaStateDefault] adapter.
 * Values that are not an [OmegaStateDefault] are written as null.
 */
internal class OmegaStatePolymorphicJsonAdapter(
    private val moshi: Lazy<Moshi>
) : JsonAdapter<Any>() {

    /**
     * Moshi is fetched from the Lazy on every call, so this adapter can be constructed before
     * Moshi itself exists.
     */
    override fun fromJson(reader: JsonReader): Any? {
        return moshi.get().adapter(OmegaStateDefault::class.java).fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // The as? cast means a value of the wrong type does not throw.
        return moshi.get().adapter(OmegaStateDefault::class.java).toJson(writer, value as? OmegaStateDefault)
    }

}
