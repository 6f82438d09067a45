/*
 * Converts IncidentData to and from JSON with Moshi, handling the five keys through delegate
 * adapters looked up once in the constructor. Reading walks the object key by key and records each
 * null or absent required value as a message instead of stopping. It then throws one
 * JsonDataException listing all of them before it builds the object. Writing emits all five keys
 * in a fixed order and rejects a null value.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IncidentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IncidentData>() {
    /**
     * Positions in this list are the indices that selectName returns, so the when branches below
     * depend on this order.
     */
    val options = JsonReader.Options.of(
        "category_ids",
        "description",
        "order_delivery_id",
        "location_ids",
        "questions",
    )
    /**
     * Shared by category_ids and location_ids, which have the same element type.
     */
    val listOfNullableEAdapter = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "categoryIds",
    )
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "description")
    val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet<Annotation>(), "orderDeliveryId")
    val mapOfNullableKNullableVAdapter = moshi.adapter<Map<String, Boolean>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType),
        emptySet(),
        "questions",
    )

    override fun fromJson(reader: JsonReader): IncidentData {
        // All problems are collected and reported together in a single exception
        var errors: Set<String?> = emptySet()
        var categoryIds: List<Long>? = null
        var description: String? = null
        var orderDeliveryId: Long? = null
        var locationIds: List<Long>? = null
        var questions: Map<String, Boolean>? = null
        // These flags tell an explicit JSON null, which is already reported, apart from a key that
        // never appeared, so one field never yields both messages.
        var categoryIdsNull = false
        var descriptionNull = false
        var orderDeliveryIdNull = false
        var locationIdsNull = false
        var questionsNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; for example, category_ids given as null
            // and then as [1] still leaves the null error recorded, and the read fails.
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("categoryIds", "category_ids", reader).message
                        categoryIdsNull = true
                    } else {
                        categoryIds = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                        descriptionNull = true
                    } else {
                        description = value
                    }
                }
                2 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryId", "order_delivery_id", reader).message
                        orderDeliveryIdNull = true
                    } else {
                        orderDeliveryId = value
                    }
                }
                3 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("locationIds", "location_ids", reader).message
                        locationIdsNull = true
                    } else {
                        locationIds = value
                    }
                }
                4 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("questions", "questions", reader).message
                        questionsNull = true
                    } else {
                        questions = value
                    }
                }
                -1 -> {
                    // For an unknown key, skip both its name and its value so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key was absent; for example, {"description":"x"} with nothing else
        // yields four missing-property messages from these checks.
        if (!categoryIdsNull && categoryIds == null) {
            errors = errors + Util.missingProperty("categoryIds", "category_ids", reader).message
        }
        if (!descriptionNull && description == null) {
            errors = errors + Util.missingProperty("description", "description", reader).message
        }
        if (!orderDeliveryIdNull && orderDeliveryId == null) {
            errors = errors + Util.missingProperty("orderDeliveryId", "order_delivery_id", reader).message
        }
        if (!locationIdsNull && locationIds == null) {
            errors = errors + Util.missingProperty("locationIds", "location_ids", reader).message
        }
        if (!questionsNull && questions == null) {
            errors = errors + Util.missingProperty("questions", "questions", reader).message
        }
        // Messages are joined one per line, so a caller sees every bad field from a single read.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The checks above guarantee each value is non-null here, so these !! assertions cannot
        // throw.
        return IncidentData(
            categoryIds = categoryIds!!,
            description = description!!,
            orderDeliveryId = orderDeliveryId!!,
            locationIds = locationIds!!,
            questions = questions!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: IncidentData?) {
        // A null top-level value is refused; support for null has to come from wrapping this
        // adapter with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options, using the same delegates as reading.
        writer.beginObject()
        writer.name("category_ids")
        listOfNullableEAdapter.toJson(writer, value.categoryIds)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("order_delivery_id")
        longAdapter.toJson(writer, value.orderDeliveryId)
        writer.name("location_ids")
        listOfNullableEAdapter.toJson(writer, value.locationIds)
        writer.name("questions")
        mapOfNullableKNullableVAdapter.toJson(writer, value.questions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IncidentData)"
    }
}
