/*
 * Converts StepValue, a record of 21 properties, to and from a JSON object whose snake_case keys
 * map to camelCase fields. fromJson reads each known key through a type-specific adapter taken
 * from moshi at construction, clears one bit of mask per key it sees, skips unknown keys, and
 * throws all collected null errors at once after the object ends. It then builds StepValue either
 * directly, when every key was present, or through the reflective defaults constructor driven by
 * mask. toJson writes all 21 keys in the same order as options.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.data.util.unexpectedNull as addUnexpectedNull
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.ElementStyle
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessory
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_StepValueJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue>() {

    /**
     * The position of each name here is the index selectName returns, so both the when branches in
     * fromJson and the mask bit for each key (bit n for index n) depend on this order; inserting a
     * name shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
            "subtext",
            "date_text",
            "context_text",
            "rank",
            "url",
            "leading_accessory",
            "omega_event",
            "subject_id",
            "style",
            "size",
            "is_detail_view_enabled",
            "element_styles",
            "images",
            "list",
            "task_action_id",
            "action_result_id",
            "value",
            "alignment",
            "color",
            "event")

    /**
     * One adapter per value type is shared by every key of that type; the trailing name is only
     * passed to Moshi for its lookup error messages, so this adapter serves text, subtext, url and
     * the other nullable string keys alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null decodes to a Kotlin null instead
     * of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rank")

    private val nullableRowAccessoryAdapter: JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessory?> = moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessory::class.java,
            emptySet(), "leadingAccessory")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isDetailViewEnabled")

    private val nullableElementStylesAdapter: JsonAdapter<List<OmegaStateTaskPlatformTaskStepInfo.ElementStyle>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OmegaStateTaskPlatformTaskStepInfo.ElementStyle::class.java),
            emptySet(), "elementStyles")

    private val nullableImagesAdapter: JsonAdapter<List<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepImage::class.java),
            emptySet(), "images")

    /**
     * Requesting an adapter for a list of StepValue makes nested list entries decode as StepValue
     * again, so one JSON object can hold a tree of values.
     */
    private val nullableListAdapter: JsonAdapter<List<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue::class.java),
            emptySet(), "list")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "taskActionId")

    /**
     * Unlike every other key, value uses a non-null String adapter, and fromJson treats an
     * explicit null for it as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "value")

    private val nullableStepElementAdapter: JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement?> = moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement::class.java,
            emptySet(), "event")

    /**
     * Locals start as null and stay null for keys absent from the JSON; mask, not nullness, tells
     * an absent key apart from one sent as an explicit null.
     */
    override fun fromJson(reader: JsonReader): StepValue {
        var localError: Set<String> = emptySet()

        var text: String? = null
        var subtext: String? = null
        var dateText: String? = null
        var contextText: String? = null
        var rank: Int? = null
        var url: String? = null
        var leadingAccessory: RowAccessory? = null
        var omegaEvent: String? = null
        var subjectId: String? = null
        var style: String? = null
        var size: String? = null
        var isDetailViewEnabled: Boolean? = null
        var elementStyles: List<ElementStyle>? = null
        var images: List<MetaTaskStepInfo.StepImage>? = null
        var list: List<MetaTaskStepInfo.StepValue>? = null
        var taskActionId: Long? = null
        var actionResultId: Long? = null
        var value: String? = null
        var alignment: String? = null
        var color: String? = null
        var event: MetaTaskStepInfo.StepElement? = null

        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its options index, or returns -1
            // without consuming an unknown name, which is why only the -1 branch calls skipName.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key is read again and the later value wins; clearing an already
                    // cleared bit leaves mask unchanged.
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    subtext = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    dateText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    contextText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    leadingAccessory = nullableRowAccessoryAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    omegaEvent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    subjectId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    style = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    isDetailViewEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    elementStyles = nullableElementStylesAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    images = nullableImagesAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    list = nullableListAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    taskActionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    actionResultId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    value = stringAdapter.fromJson(reader)
                    // An explicit null is recorded rather than thrown at once, so the rest of the
                    // object is still consumed and every null error in it can be reported
                    // together.
                    if (value == null) {
                        localError = addUnexpectedNull("value_", "value", reader, localError)
                    }
                    // The bit is cleared even for a null value, since the read fails below on
                    // localError before mask is ever consulted.
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    alignment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    event = nullableStepElementAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Messages are joined one per line; if any exist, no StepValue is built at all.
        if (localError.isNotEmpty()) {
            throw JsonDataException(localError.joinToString("\n"))
        }

        // mask starts as -1 with all 32 bits set and keys 0 to 20 clear bits 0 to 20, so when
        // every key appeared the low 21 bits are zero and mask is -1 - (2^21 - 1) = -2097152. Any
        // other value means a key was absent: the lookup below passes the 21 fields, then mask as
        // the int whose set bits tell Kotlin's defaults constructor to use declared defaults, then
        // null for the DefaultConstructorMarker. For example, JSON holding only value leaves bits
        // 0 to 16 and 18 to 20 set.
        if (mask == -2097152) {
            // The value cast holds here: bit 17 is clear, so value was read, and a null read would
            // already have thrown above.
            return StepValue(
                    text = text,
                    subtext = subtext,
                    dateText = dateText,
                    contextText = contextText,
                    rank = rank,
                    url = url,
                    leadingAccessory = leadingAccessory,
                    omegaEvent = omegaEvent,
                    subjectId = subjectId,
                    style = style,
                    size = size,
                    isDetailViewEnabled = isDetailViewEnabled,
                    elementStyles = elementStyles,
                    images = images,
                    list = list,
                    taskActionId = taskActionId,
                    actionResultId = actionResultId,
                    value = value as String,
                    alignment = alignment,
                    color = color,
                    event = event
            )
        }

        // Properties missing from the JSON fall back to their defaults via the mask.
        return StepValue::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                RowAccessory::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, List::class.java, List::class.java,
                List::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, MetaTaskStepInfo.StepElement::class.java, Integer.TYPE,
                DefaultConstructorMarker::class.java).apply { isAccessible = true }.newInstance(text, subtext,
                dateText, contextText, rank, url, leadingAccessory, omegaEvent, subjectId, style, size,
                isDetailViewEnabled, elementStyles, images, list, taskActionId, actionResultId, value,
                alignment, color, event, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: StepValue?) {
        // This adapter never writes a top-level null itself; callers that need to write a null
        // StepValue must go through the nullSafe() wrapper.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is named even when its field is null; with Moshi's default of not serializing
        // nulls, a name followed by a null value is dropped, so a null field comes out as an
        // absent key, which fromJson then treats as absent rather than as null.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("subtext")
        nullableStringAdapter.toJson(writer, value.subtext)
        writer.name("date_text")
        nullableStringAdapter.toJson(writer, value.dateText)
        writer.name("context_text")
        nullableStringAdapter.toJson(writer, value.contextText)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("leading_accessory")
        nullableRowAccessoryAdapter.toJson(writer, value.leadingAccessory)
        writer.name("omega_event")
        nullableStringAdapter.toJson(writer, value.omegaEvent)
        writer.name("subject_id")
        nullableStringAdapter.toJson(writer, value.subjectId)
        writer.name("style")
        nullableStringAdapter.toJson(writer, value.style)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("is_detail_view_enabled")
        nullableBooleanAdapter.toJson(writer, value.isDetailViewEnabled)
        writer.name("element_styles")
        nullableElementStylesAdapter.toJson(writer, value.elementStyles)
        writer.name("images")
        nullableImagesAdapter.toJson(writer, value.images)
        writer.name("list")
        nullableListAdapter.toJson(writer, value.list)
        writer.name("task_action_id")
        nullableLongAdapter.toJson(writer, value.taskActionId)
        writer.name("action_result_id")
        nullableLongAdapter.toJson(writer, value.actionResultId)
        writer.name("value")
        // value is written through the non-null adapter, matching the read side that rejects a
        // null value.
        stringAdapter.toJson(writer, value.value)
        writer.name("alignment")
        nullableStringAdapter.toJson(writer, value.alignment)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("event")
        nullableStepElementAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue)"
}
