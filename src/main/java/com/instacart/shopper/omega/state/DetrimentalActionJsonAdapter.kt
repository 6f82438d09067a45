/*
 * Converts DetrimentalAction to and from a JSON object with snake_case keys, using an ActionType
 * adapter and a String adapter taken once from the Moshi instance given at construction. When
 * reading, each key is matched against a fixed option list and its index picks which local
 * variable to fill; unknown keys are skipped, and a bitmask records which properties appeared
 * before the object is built. When writing, all six keys are emitted in a fixed order. A null
 * value cannot be written directly by this adapter.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonDataException
import kotlin.KotlinNullPointerException

class DetrimentalActionJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.instacart.shopper.omega.state.DetrimentalAction>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * position of the matched name; reordering this list without the branches would store values
     * in the wrong properties.
     */
    @JvmField
    val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "action_type",
            "action_label",
            "action_sheet_title",
            "action_sheet_body",
            "action_sheet_button_primary",
            "action_sheet_button_secondary"
    )

    @JvmField
    val nullableActionTypeAdapter:
            com.squareup.moshi.JsonAdapter<com.instacart.shopper.omega.state.DetrimentalAction.ActionType?>
            =
            moshi.adapter<DetrimentalAction.ActionType?>(
                    DetrimentalAction.ActionType::class.java,
                    kotlin.collections.emptySet(), "actionType")

    /**
     * This one adapter is shared by all five String properties.
     */
    @JvmField
    val nullableStringAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.String?> =
            moshi.adapter<kotlin.String?>(kotlin.String::class.java,
                    kotlin.collections.emptySet(), "actionLabel")

    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.instacart.shopper.omega.state.DetrimentalAction {
        val errors = emptySet<Any>()

        var actionType: com.instacart.shopper.omega.state.DetrimentalAction.ActionType? = null

        var actionLabel: kotlin.String? = null

        var actionSheetTitle: kotlin.String? = null

        var actionSheetBody: kotlin.String? = null

        var actionSheetButtonPrimary: kotlin.String? = null

        var actionSheetButtonSecondary: kotlin.String? = null
        // The mask starts with all bits set, and each property read clears its own bit, from bit 0
        // for action_type up to bit 5 for the secondary button. If only action_type and
        // action_label arrive, mask0 becomes -1 and not 1 and not 2, which is -4.
        var mask0 = -1
        // beginObject fails when the next token is not an object, so a JSON null or array at this
        // point raises an error and no value is returned.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the JSON, it is read again and the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    actionType = nullableActionTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    actionLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    actionSheetTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    actionSheetBody = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    actionSheetButtonPrimary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    actionSheetButtonSecondary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // An unknown key makes selectName return -1. Both the name and its value must
                    // be skipped so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -64 means all six properties were present in the JSON
        return if (mask0 == -64) {
            DetrimentalAction(
                    actionType = actionType,
                    actionLabel = actionLabel,
                    actionSheetTitle = actionSheetTitle,
                    actionSheetBody = actionSheetBody,
                    actionSheetButtonPrimary = actionSheetButtonPrimary,
                    actionSheetButtonSecondary = actionSheetButtonSecondary
            )
        } else {
            // Absent properties keep their null defaults
            DetrimentalAction(
                    actionType = actionType,
                    actionLabel = actionLabel,
                    actionSheetTitle = actionSheetTitle,
                    actionSheetBody = actionSheetBody,
                    actionSheetButtonPrimary = actionSheetButtonPrimary,
                    actionSheetButtonSecondary = actionSheetButtonSecondary
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value:
    com.instacart.shopper.omega.state.DetrimentalAction?) {
        if (value == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written every time, whatever their values, and null properties are
        // handed to the adapters as null.
        writer.beginObject()
        writer.name("action_type")
        nullableActionTypeAdapter.toJson(writer, value.actionType)
        writer.name("action_label")
        nullableStringAdapter.toJson(writer, value.actionLabel)
        writer.name("action_sheet_title")
        nullableStringAdapter.toJson(writer, value.actionSheetTitle)
        writer.name("action_sheet_body")
        nullableStringAdapter.toJson(writer, value.actionSheetBody)
        writer.name("action_sheet_button_primary")
        nullableStringAdapter.toJson(writer, value.actionSheetButtonPrimary)
        writer.name("action_sheet_button_secondary")
        nullableStringAdapter.toJson(writer, value.actionSheetButtonSecondary)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // The 46 is only the initial buffer capacity; the resulting text is 39 characters long.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("DetrimentalAction").append(')')
        }
    }
}
