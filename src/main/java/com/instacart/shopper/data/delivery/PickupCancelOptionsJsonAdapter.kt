/*
 * Moshi JsonAdapter that turns a JSON object with can_cancel and show_cancel_button keys into
 * PickupCancelOptions, and turns one back into JSON. fromJson walks the object once, filling local
 * values, collecting an error message for each null and clearing one mask bit per key seen. After
 * the loop it throws if any error was collected, then builds the object directly or through a
 * cached reflective constructor when keys were absent. toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PickupCancelOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PickupCancelOptions>() {
    /**
     * Option indexes 0 and 1 select the when branches in fromJson, so reordering these names means
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_cancel", "show_cancel_button")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canCancel")

    override fun fromJson(reader: JsonReader): PickupCancelOptions {
        var errors: Set<String?> = emptySet()
        var canCancel = false
        var showCancelButton = false
        // Starts as all ones; bit 0x1 clears when can_cancel is read and bit 0x2 clears when
        // show_cancel_button is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("canCancel", "can_cancel", reader).message
                    } else {
                        canCancel = value
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("showCancelButton", "show_cancel_button", reader).message
                    } else {
                        showCancelButton = value
                    }
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Report every missing or null property at once
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -4 is -1 with both low bits cleared, meaning both keys were read. For {"can_cancel":
        // true} the mask ends at -2, so the else branch runs and the still-set bit 0x2 tells the
        // constructor to use the declared default for showCancelButton.
        return if (mask == -4) {
            PickupCancelOptions(canCancel, showCancelButton)
        } else {

            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?: PickupCancelOptions::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(canCancel, showCancelButton, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PickupCancelOptions?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("can_cancel")
        booleanAdapter.toJson(writer, value.canCancel)

        writer.name("show_cancel_button")
        booleanAdapter.toJson(writer, value.showCancelButton)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PickupCancelOptions)"


    private var constructorRef: Constructor<PickupCancelOptions>? = null

}
