/*
 * Converts PreferencePickerPhotoFlow to and from a JSON object. fromJson reads keys in any order
 * into nullable locals, records null or missing required values as messages, and throws one
 * JsonDataException listing them all after the object closes. A bit mask tracks which optional
 * keys appeared, and the final branch fills absent ones with null or an empty list. toJson writes
 * all four keys in a fixed order using the same per-type adapters.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreferencePickerPhotoFlowJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencePickerPhotoFlow>() {
    /**
     * Indexes 0 to 3 returned by selectName follow this order, and the when branches in fromJson
     * rely on it.
     */
    private val options = JsonReader.Options.of("title",
            "cameraView",
            "preferenceValues",
            "analyticsEventName")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "title")

    private val cameraViewEntityAdapter = moshi.adapter<CameraViewEntity>(CameraViewEntity::class.java,
            emptySet(), "cameraView")
    private val listOfNullableEAdapter = moshi.adapter<List<ItemAttributePreferenceValue>>(Types.newParameterizedType(List::class.java, ItemAttributePreferenceValue::class.java), emptySet(), "preferenceValues")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "analyticsEventName")

    override fun toString(): String = "GeneratedJsonAdapter(PreferencePickerPhotoFlow)"

    override fun fromJson(reader: JsonReader): PreferencePickerPhotoFlow {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var cameraView: CameraViewEntity? = null
        var preferenceValues: List<ItemAttributePreferenceValue>? = null
        var analyticsEventName: String? = null
        // Set when an explicit null was already reported, so no missing-property error is added.
        var cameraViewReported = false
        var analyticsEventNameReported = false
        // Starts with every bit set; bit 0 is cleared when title is read and bit 2 when
        // preferenceValues is read, whatever their value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    val result = cameraViewEntityAdapter.fromJson(reader)
                    if (result == null) {
                        // A JSON null for cameraView is recorded but reading continues, so later
                        // problems appear in the same exception.
                        errors = errors + Util.unexpectedNull("cameraView", "cameraView", reader).message
                        cameraViewReported = true
                    } else {
                        cameraView = result
                    }
                }
                2 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        // Unlike cameraView, an explicit null here needs no reported flag: the
                        // mask bit is still cleared, and the message alone makes the read fail.
                        errors = errors + Util.unexpectedNull("preferenceValues", "preferenceValues", reader).message
                    } else {
                        preferenceValues = result
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName",
                                reader).message
                        analyticsEventNameReported = true
                    } else {
                        analyticsEventName = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only required fields get a missing-property message, and only if a null for them was not
        // already recorded, so each problem is reported once.
        if (!cameraViewReported && cameraView == null) {
            errors = errors + Util.missingProperty("cameraView", "cameraView", reader).message
        }
        if (!analyticsEventNameReported && analyticsEventName == null) {
            errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffffa is -1 with bits 0 and 2 cleared, meaning both title and preferenceValues were
        // present; any read error has already thrown, so the non-null assertions hold.
        return if (mask0 == 0xfffffffa.toInt()) {
            PreferencePickerPhotoFlow(
                    title = title,
                    cameraView = cameraView!!,
                    preferenceValues = preferenceValues!!,
                    analyticsEventName = analyticsEventName!!
            )
        } else {
            // Example: JSON holding only cameraView and analyticsEventName leaves mask0 at -1, so
            // title becomes null and preferenceValues an empty list.
            PreferencePickerPhotoFlow(
                    title = if ((mask0 and 0x00000001) != 0) null else title,
                    cameraView = cameraView!!,
                    preferenceValues = if ((mask0 and 0x00000004) != 0) emptyList() else preferenceValues!!,
                    analyticsEventName = analyticsEventName!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PreferencePickerPhotoFlow?) {
        // Passing null throws instead of writing a JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("cameraView")
        cameraViewEntityAdapter.toJson(writer, value.cameraView)
        writer.name("preferenceValues")
        listOfNullableEAdapter.toJson(writer, value.preferenceValues)
        writer.name("analyticsEventName")
        stringAdapter.toJson(writer, value.analyticsEventName)
        writer.endObject()
    }
}
