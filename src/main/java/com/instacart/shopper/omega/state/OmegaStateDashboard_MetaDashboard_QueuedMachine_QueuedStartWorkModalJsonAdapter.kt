/*
 * Converts QueuedStartWorkModal to and from a JSON object with four required string keys,
 * image_url, title, description and button_label, all served by one String adapter. fromJson
 * matches keys in any order and skips unknown ones. For each field it tracks the value and a flag
 * marking a JSON null already reported. After the object ends, absent keys join the same error
 * set, and one JsonDataException joins all messages with newlines. With no defaults, the
 * constructor is called directly.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateDashboard_MetaDashboard_QueuedMachine_QueuedStartWorkModalJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateDashboard.MetaDashboard.QueuedMachine.QueuedStartWorkModal>() {

    /**
     * Indexes 0 to 3 follow this order and must match the numbered branches in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("image_url", "title", "description", "button_label")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): OmegaStateDashboard.MetaDashboard.QueuedMachine.QueuedStartWorkModal {
        var imageUrl: String? = null
        var title: String? = null
        var description: String? = null
        var buttonLabel: String? = null

        // These flags are set only for a key that arrived as JSON null, to keep it from being
        // reported again as missing.
        var imageUrl_set = false
        var title_set = false
        var description_set = false
        var buttonLabel_set = false
        // Each problem is added to this set and parsing continues, so the first bad key does not
        // hide the others.
        var errors: Set<Throwable> = emptySet()

        reader.beginObject()
        // A repeated key overwrites the value read earlier for it.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader)
                        imageUrl_set = true
                    } else imageUrl = it
                }
                1 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it == null) {
                        // A null title records its error and parsing goes on to the remaining
                        // keys.
                        errors = errors + Util.unexpectedNull("title", "title", reader)
                        title_set = true
                    } else title = it
                }
                2 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader)
                        description_set = true
                    } else description = it
                }
                3 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("buttonLabel", "button_label", reader)
                        buttonLabel_set = true
                    } else buttonLabel = it
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: an object holding only title set to a string and image_url set to null gives an
        // unexpected-null error for image_url. It then gives missing-property errors for
        // description and button_label, three lines in the thrown message.
        if (imageUrl == null && !imageUrl_set)
            errors = errors + Util.missingProperty("imageUrl", "image_url", reader)
        if (title == null && !title_set)
            errors = errors + Util.missingProperty("title", "title", reader)
        if (description == null && !description_set)
            errors = errors + Util.missingProperty("description", "description", reader)
        if (buttonLabel == null && !buttonLabel_set)
            errors = errors + Util.missingProperty("buttonLabel", "button_label", reader)
        if (errors.isNotEmpty()) {
            val message = errors.joinToString("\n")
            throw JsonDataException(message)
        }
        // The !! operators cannot fail here, because each field either holds a string or added an
        // error that threw above.
        return OmegaStateDashboard.MetaDashboard.QueuedMachine.QueuedStartWorkModal(
            imageUrl!!,
            title!!,
            description!!,
            buttonLabel!!
        )
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateDashboard.MetaDashboard.QueuedMachine.QueuedStartWorkModal?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Fields are written in option order, each through the non-null String adapter.
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("button_label")
        stringAdapter.toJson(writer, value.buttonLabel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDashboard.MetaDashboard.QueuedMachine.QueuedStartWorkModal)"
}
