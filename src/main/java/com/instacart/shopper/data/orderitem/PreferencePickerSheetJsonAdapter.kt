/*
 * Converts a PreferencePickerSheet to and from a JSON object with five keys, and delegates each
 * value to an adapter fetched once from the given Moshi. fromJson reads the keys in any order into
 * local nullable slots. It collects every unexpected-null and missing-key message into one set and
 * throws them together before it builds the object. view and customerSelectedPreference may be
 * absent or null, while the other three must be present and non-null. toJson writes the same five
 * keys and rejects a null sheet.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreferencePickerSheetJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencePickerSheet>() {
    /**
     * The position of each key in this list is the index selectName returns, so the when branches
     * 0 to 4 in fromJson depend on this order. A key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "view",
        "preferenceOptions",
        "customerSelectedPreference",
        "isMultipleChoiceEnabled",
        "analyticsEventName"
    )

    private val nullablePreferencePickerSheetViewAdapter: JsonAdapter<PreferencePickerSheetView?> =
        moshi.adapter(PreferencePickerSheetView::class.java, emptySet(), "view")

    /**
     * Reads and writes preferenceOptions as a List of ItemAttributePreferenceOption. fromJson
     * treats a null result from it as an error, not as an empty list.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ItemAttributePreferenceOption>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ItemAttributePreferenceOption::class.java),
            emptySet(),
            "preferenceOptions"
        )

    private val nullableItemAttributePreferenceAdapter: JsonAdapter<ItemAttributePreference?> =
        moshi.adapter(ItemAttributePreference::class.java, emptySet(), "customerSelectedPreference")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMultipleChoiceEnabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "analyticsEventName")

    override fun fromJson(reader: JsonReader): PreferencePickerSheet {
        // Errors are gathered instead of thrown at once, so one bad payload reports all its
        // problems. For example, {"preferenceOptions": null} alone yields three lines: an
        // unexpected null for preferenceOptions and missing entries for the other two required
        // keys.
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var view: PreferencePickerSheetView? = null
        var preferenceOptions: List<ItemAttributePreferenceOption>? = null
        var customerSelectedPreference: ItemAttributePreference? = null
        var isMultipleChoiceEnabled: Boolean? = null
        var analyticsEventName: String? = null
        // Bit 2 is cleared once customerSelectedPreference has been read; otherwise it defaults to null
        var mask0 = -1
        // Each _IsSet flag records a key that was present but null, so the check after endObject
        // does not add a second, missing-key message for it.
        var preferenceOptions_IsSet = 0
        var isMultipleChoiceEnabled_IsSet = 0
        var analyticsEventName_IsSet = 0
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    view = nullablePreferencePickerSheetViewAdapter.fromJson(reader)
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        preferenceOptions_IsSet = 1
                        missingProperty = missingProperty + Util.unexpectedNull("preferenceOptions", "preferenceOptions", reader).message.orEmpty()
                    } else {
                        preferenceOptions = value
                    }
                }
                2 -> {
                    customerSelectedPreference = nullableItemAttributePreferenceAdapter.fromJson(reader)
                    // -5 has every bit set except bit 2 (value 4), so mask0 goes from -1 to -5
                    // here. It stays -5 if the key repeats.
                    mask0 = mask0 and -5
                }
                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        isMultipleChoiceEnabled_IsSet = 1
                        missingProperty = missingProperty + Util.unexpectedNull("isMultipleChoiceEnabled", "isMultipleChoiceEnabled", reader).message.orEmpty()
                    } else {
                        isMultipleChoiceEnabled = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        analyticsEventName_IsSet = 1
                        missingProperty = missingProperty + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader).message.orEmpty()
                    } else {
                        analyticsEventName = value
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped. This keeps the reader at the next key and ignores unknown
                    // keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (preferenceOptions_IsSet == 0 && preferenceOptions == null) {
            missingProperty = missingProperty + Util.missingProperty("preferenceOptions", "preferenceOptions", reader).message.orEmpty()
        }
        if (isMultipleChoiceEnabled_IsSet == 0 && isMultipleChoiceEnabled == null) {
            missingProperty = missingProperty + Util.missingProperty("isMultipleChoiceEnabled", "isMultipleChoiceEnabled", reader).message.orEmpty()
        }
        if (analyticsEventName_IsSet == 0 && analyticsEventName == null) {
            missingProperty = missingProperty + Util.missingProperty("analyticsEventName", "analyticsEventName", reader).message.orEmpty()
        }
        // The messages are joined with newlines in the order they were added. Identical messages
        // appear only once because this is a set.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // This point is reached only when every required value is non-null, so each !! holds. If
        // customerSelectedPreference was read, mask0 is exactly -5 and the value read is passed.
        // Otherwise mask0 stays -1, bit 2 is still set, and the else branch passes null.
        if (mask0 == -5) return PreferencePickerSheet(
            view,
            preferenceOptions!!, customerSelectedPreference,
            isMultipleChoiceEnabled!!, analyticsEventName!!)
        else {
            // The infix and binds tighter than ==, so this tests (mask0 and 4) == 0.
            val tempCustomerSelectedPreference = if (mask0 and 4 == 0) customerSelectedPreference else null
            return PreferencePickerSheet(
                view,
            preferenceOptions!!, tempCustomerSelectedPreference,
            isMultipleChoiceEnabled!!, analyticsEventName!!)
        }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(PreferencePickerSheet)"
    }
    /**
     * Always writes all five keys in the order of options. A null sheet is rejected with a hint to
     * wrap the adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PreferencePickerSheet?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            
            name("view")
            nullablePreferencePickerSheetViewAdapter.toJson(this, value.view)
            
            name("preferenceOptions")
            listOfNullableEAdapter.toJson(this, value.preferenceOptions)
            
            name("customerSelectedPreference")
            nullableItemAttributePreferenceAdapter.toJson(this, value.customerSelectedPreference)
            
            name("isMultipleChoiceEnabled")
            booleanAdapter.toJson(this, value.isMultipleChoiceEnabled)
            
            name("analyticsEventName")
            stringAdapter.toJson(this, value.analyticsEventName)
            
            endObject()
        }
    }
}
