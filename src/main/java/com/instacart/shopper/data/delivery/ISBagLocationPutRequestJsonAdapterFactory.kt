/*
 * Supplies Moshi with a write-only adapter for ISBagLocationPutRequest that emits one JSON object:
 * an optional batch_id, then every field of the bag at the same level. Other types get null from
 * create, so Moshi tries the other factories.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

object ISBagLocationPutRequestJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<ISBagLocationPutRequest>? {
        if (type != ISBagLocationPutRequest::class.java) return null

        return object : JsonAdapter<ISBagLocationPutRequest>() {
            override fun fromJson(reader: JsonReader): ISBagLocationPutRequest {
                throw UnsupportedOperationException("This class is used for put requests so it only serializes to json")
            }

            override fun toJson(writer: JsonWriter, value: ISBagLocationPutRequest?) {
                // The adapter is looked up with no qualifier annotations, so the plain
                // ISBagLocation adapter writes the bag's fields.
                val bagLocationAdapter: JsonAdapter<ISBagLocation> = moshi.adapter(ISBagLocation::class.java, Util.NO_ANNOTATIONS, null)

                // A null request writes nothing at all, not even a JSON null.
                value?.let { putRequest ->
                    writer.beginObject()

                    putRequest.batchId?.let { batchId ->
                        writer.name("batch_id").value(batchId)
                    }

                    // The flatten token folds the bag adapter's own beginObject and endObject into
                    // this object, so with batchId 7 the bag's fields sit beside "batch_id": 7
                    // rather than inside a nested object.
                    val flattenToken = writer.beginFlatten()
                    bagLocationAdapter.toJson(writer, putRequest.bag)
                    writer.endFlatten(flattenToken)

                    writer.endObject()
                }
            }
        }
    }
}
