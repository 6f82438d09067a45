/*
 * Converts RefundFlow objects to and from JSON with Moshi, using one adapter per field type that
 * is held in a field and reused on every call. fromJson reads the object's keys in any order and
 * stores each value. It collects unexpected-null and missing-property messages for the five
 * required fields (title, description, ratingProtectionEnabled, footerButtons, analyticsEventName)
 * and throws them together as one JsonDataException. Only when that set is empty is the RefundFlow
 * built. toJson emits all nine keys in declaration order and rejects a null value.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefundFlowJsonAdapter(moshi: Moshi) : JsonAdapter<RefundFlow>() {
    /**
     * Index order here matches branch numbers 0 to 8 in fromJson; changing one without the other
     * routes values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "description", "itemRow", "ratingProtectionEnabled", "footerWarningMessage", "footerButtons", "selectReplacementOptionsFlow", "photoFlow", "analyticsEventName")
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "title")
    val nullablePickingItemRowAdapter: JsonAdapter<PickingItemRow?> = moshi.adapter<PickingItemRow?>(
        PickingItemRow::class.java, emptySet(), "itemRow")
    /**
     * Adapter for ratingProtectionEnabled; fromJson still checks its result for null.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "ratingProtectionEnabled")
    val nullablePickingItemWarningMessageAdapter: JsonAdapter<PickingItemWarningMessage?> = moshi.adapter<PickingItemWarningMessage?>(
        PickingItemWarningMessage::class.java, emptySet(), "footerWarningMessage")
    /**
     * Adapter for List<Button>, built with Types.newParameterizedType so that the element type
     * Button is kept; it is used only for footerButtons.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Button>> = moshi.adapter<List<Button>>(
        Types.newParameterizedType(List::class.java, Button::class.java), emptySet(), "footerButtons")
    val nullableSelectReplacementOptionsFlowAdapter: JsonAdapter<SelectReplacementOptionsFlow?> = moshi.adapter<SelectReplacementOptionsFlow?>(
        SelectReplacementOptionsFlow::class.java, emptySet(), "selectReplacementOptionsFlow")
    val nullablePhotoFlowAdapter: JsonAdapter<PhotoFlow?> = moshi.adapter<PhotoFlow?>(
        PhotoFlow::class.java, emptySet(), "photoFlow")

    /**
     * Keys may arrive in any order and unknown ones are skipped. A repeated key is read again and
     * its later value replaces the earlier one. Throws JsonDataException if any required field is
     * null or absent.
     */
    override fun fromJson(reader: JsonReader): RefundFlow {
        val localOptions = options
        val localStringAdapter = stringAdapter
        val localNullablePickingItemRowAdapter = nullablePickingItemRowAdapter
        val localBooleanAdapter = booleanAdapter
        val localNullablePickingItemWarningMessageAdapter = nullablePickingItemWarningMessageAdapter
        val localListOfNullableEAdapter = listOfNullableEAdapter
        val localNullableSelectReplacementOptionsFlowAdapter = nullableSelectReplacementOptionsFlowAdapter
        val localNullablePhotoFlowAdapter = nullablePhotoFlowAdapter
        // Collects every problem so they can be reported together.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var description: String? = null
        var itemRow: PickingItemRow? = null
        // Boxed so that null can mean the key has not been read yet.
        var ratingProtectionEnabled: Boolean? = null
        var footerWarningMessage: PickingItemWarningMessage? = null
        var footerButtons: List<Button>? = null
        var selectReplacementOptionsFlow: SelectReplacementOptionsFlow? = null
        var photoFlow: PhotoFlow? = null
        var analyticsEventName: String? = null
        // Set when a required key is present with a null value. The checks after the loop test
        // these flags so that such a key is reported once, as an unexpected null, and not also as
        // missing.
        var titleWasNull = false
        var descriptionWasNull = false
        var ratingProtectionEnabledWasNull = false
        var footerButtonsWasNull = false
        var analyticsEventNameWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(localOptions)) {
                0 -> {
                    // A null result adds a message tagged with the reader's current path and
                    // parsing continues with the next key, so one bad field does not hide others.
                    val value = localStringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = localStringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                        descriptionWasNull = true
                    } else {
                        description = value
                    }
                }
                // Nullable fields (itemRow, footerWarningMessage, selectReplacementOptionsFlow,
                // photoFlow) take whatever the adapter returns, null included, and never add
                // errors; if their keys are absent they stay null.
                2 -> itemRow = localNullablePickingItemRowAdapter.fromJson(reader)
                3 -> {
                    val value = localBooleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("ratingProtectionEnabled", "ratingProtectionEnabled", reader).message
                        ratingProtectionEnabledWasNull = true
                    } else {
                        ratingProtectionEnabled = value
                    }
                }
                4 -> footerWarningMessage = localNullablePickingItemWarningMessageAdapter.fromJson(reader)
                5 -> {
                    // An empty JSON array gives an empty list and is accepted; only null or
                    // absence is an error.
                    val value = localListOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("footerButtons", "footerButtons", reader).message
                        footerButtonsWasNull = true
                    } else {
                        footerButtons = value
                    }
                }
                6 -> selectReplacementOptionsFlow = localNullableSelectReplacementOptionsFlowAdapter.fromJson(reader)
                7 -> photoFlow = localNullablePhotoFlowAdapter.fromJson(reader)
                8 -> {
                    val value = localStringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader).message
                        analyticsEventNameWasNull = true
                    } else {
                        analyticsEventName = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object.
        reader.endObject()
        // Example: {"title":"a","ratingProtectionEnabled":null} gives an unexpected-null message
        // for ratingProtectionEnabled plus missing-property messages for description,
        // footerButtons and analyticsEventName, which makes four lines in one exception.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!descriptionWasNull && description == null) {
            errors = errors + Util.missingProperty("description", "description", reader).message
        }
        if (!ratingProtectionEnabledWasNull && ratingProtectionEnabled == null) {
            errors = errors + Util.missingProperty("ratingProtectionEnabled", "ratingProtectionEnabled", reader).message
        }
        if (!footerButtonsWasNull && footerButtons == null) {
            errors = errors + Util.missingProperty("footerButtons", "footerButtons", reader).message
        }
        if (!analyticsEventNameWasNull && analyticsEventName == null) {
            errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader).message
        }
        // The messages are joined with newlines; being a Set, identical messages appear once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! is reached only after the checks above proved its field non-null, so none of
        // them can throw.
        return RefundFlow(
            title = title!!,
            description = description!!,
            itemRow = itemRow,
            ratingProtectionEnabled = ratingProtectionEnabled!!,
            footerWarningMessage = footerWarningMessage,
            footerButtons = footerButtons!!,
            selectReplacementOptionsFlow = selectReplacementOptionsFlow,
            photoFlow = photoFlow,
            analyticsEventName = analyticsEventName!!
        )
    }

    /**
     * A null value is rejected; callers that need to write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RefundFlow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the nine names is passed to the writer in the same order as the options list,
        // with the required fields always holding non-null values.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("itemRow")
        nullablePickingItemRowAdapter.toJson(writer, value.itemRow)
        writer.name("ratingProtectionEnabled")
        booleanAdapter.toJson(writer, value.ratingProtectionEnabled)
        writer.name("footerWarningMessage")
        nullablePickingItemWarningMessageAdapter.toJson(writer, value.footerWarningMessage)
        writer.name("footerButtons")
        listOfNullableEAdapter.toJson(writer, value.footerButtons)
        writer.name("selectReplacementOptionsFlow")
        nullableSelectReplacementOptionsFlowAdapter.toJson(writer, value.selectReplacementOptionsFlow)
        writer.name("photoFlow")
        nullablePhotoFlowAdapter.toJson(writer, value.photoFlow)
        writer.name("analyticsEventName")
        stringAdapter.toJson(writer, value.analyticsEventName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RefundFlow"})"
}
