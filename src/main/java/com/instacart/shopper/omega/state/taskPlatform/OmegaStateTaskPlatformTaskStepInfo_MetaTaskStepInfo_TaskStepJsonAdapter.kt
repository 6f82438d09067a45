/*
 * Converts TaskStep, a title plus lists of elements and buttons, to and from JSON. fromJson
 * matches the three keys against options, reads each with an adapter from moshi, records explicit
 * nulls as errors instead of storing them, and clears one mask bit per key seen. After the object
 * ends it throws any errors, then builds TaskStep directly or through the defaults constructor;
 * toJson writes all three keys in order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.data.util.unexpectedNull as addUnexpectedNull
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_TaskStepJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "elements",
            "buttons")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Though typed as non-null lists, these adapters still return null for a JSON null, which is
     * why each branch in fromJson checks the result before storing it.
     */
    private val elementsAdapter: JsonAdapter<List<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement>> = moshi.adapter(Types.newParameterizedType(List::class.java, OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement::class.java),
            emptySet(), "elements")

    private val buttonsAdapter: JsonAdapter<List<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepButton>> = moshi.adapter(Types.newParameterizedType(List::class.java, OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepButton::class.java),
            emptySet(), "buttons")

    override fun fromJson(reader: JsonReader): TaskStep {
        var localError: Set<String> = emptySet()

        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1

        var title: String? = null
        var elements: List<MetaTaskStepInfo.StepElement>? = null
        var buttons: List<MetaTaskStepInfo.StepButton>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Reading into a temporary keeps an earlier non-null title when a later
                    // duplicate key is null; the null still lands in localError, so the parse
                    // fails either way.
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        localError = addUnexpectedNull("title", "title", reader, localError)
                    } else {
                        title = read
                    }
                    // The bit is cleared for a null too, so the key counts as present and the
                    // error, not a default, decides the outcome.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    val read = elementsAdapter.fromJson(reader)
                    if (read == null) {
                        localError = addUnexpectedNull("elements", "elements", reader, localError)
                    } else {
                        elements = read
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    val read = buttonsAdapter.fromJson(reader)
                    if (read == null) {
                        localError = addUnexpectedNull("buttons", "buttons", reader, localError)
                    } else {
                        buttons = read
                    }
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (localError.isNotEmpty()) {
            throw JsonDataException(localError.joinToString("\n"))
        }

        // -1 with bits 0, 1 and 2 cleared is -1 & ~7 = -8, meaning all three keys arrived, and
        // since nulls have already thrown, the casts cannot fail. Otherwise, for example JSON with
        // only title gives mask -2 (bits 1 and 2 still set), and the reflective call below lets
        // TaskStep's declared defaults fill elements and buttons.
        if (mask == -8) {
            return TaskStep(
                    title = title as String,
                    elements = elements as List<MetaTaskStepInfo.StepElement>,
                    buttons = buttons as List<MetaTaskStepInfo.StepButton>
            )
        }

        // Properties missing from the JSON fall back to their defaults via the mask.
        return TaskStep::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                List::class.java, Integer.TYPE, DefaultConstructorMarker::class.java)
            .apply { isAccessible = true }.newInstance(title, elements, buttons, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TaskStep?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("elements")
        // Both lists are written through their element adapters, so each StepElement and
        // StepButton is serialized by whatever adapter moshi resolved for that type.
        elementsAdapter.toJson(writer, value.elements)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value.buttons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep)"
}
