/*
 * Holds one proto3 message describing a photo flow shown from the preference picker, plus its
 * nested View message, and converts both to and from protobuf bytes through their companion
 * ADAPTER objects. Each ADAPTER's encodedSize, the forward and reverse encode methods, and decode
 * must agree on tags and on which default values are skipped. Instances are read-only, so changes
 * are made through copy. Tags the decoder does not know are kept in unknownFields and written back
 * out on encode. equals and hashCode take unknownFields into account, and hashCode caches its
 * result in the base class.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSCameraView
import okio.ByteString

/**
 * The photo flow view to present from the preference picker
 */
class PreferencePickerPhotoFlow(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerPhotoFlow${'$'}View#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val view: View? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSCameraView#ADAPTER",
        jsonName = "cameraView",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val camera_view: IDSCameraView? = null,
    item_attribute_preference_option_ids: List<Long> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "analyticsEventName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val analytics_event_name: String = "",
    preference_values: List<ItemAttributePreferenceValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PreferencePickerPhotoFlow, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 3 holds 64-bit varints in packed form. Unlike the other fields, it is declared in the
     * class body so that the deprecation annotation can sit on the property while the constructor
     * still accepts the list.
     */
    @Deprecated(message = "item_attribute_preference_option_ids is deprecated")
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "itemAttributePreferenceOptionIds",
        label = WireField.Label.PACKED,
        schemaIndex = 2,
    )
    /**
     * The value is stored through immutableCopyOf rather than as the caller's own list, so the
     * message does not share the mutable list passed in.
     */
    val item_attribute_preference_option_ids: List<Long> =
            immutableCopyOf("item_attribute_preference_option_ids", item_attribute_preference_option_ids)

    /**
     * Tag 5 is a repeated embedded message, with one record on the wire for each element.
     */
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceValue#ADAPTER",
        jsonName = "preferenceValues",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    val preference_values: List<ItemAttributePreferenceValue> = immutableCopyOf("preference_values",
            preference_values)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Every call throws AssertionError, so Kotlin callers build changed instances with copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The view to present in the flow
     */
    class View(
        title: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val title: String = title

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // unknownFields take part in equality, so two Views with the same title are unequal if one
        // was decoded with extra unrecognised tags.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is View) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            return true
        }

        // A stored value of 0 means no hash has been computed yet. The seed is the hash of
        // unknownFields, and the title is folded in with the multiplier 37. If the real hash is 0,
        // it is recomputed on every call.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + title.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // sanitize is applied to the string before it is joined into the output text.
            result += """title=${sanitize(title)}"""
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        fun copy(title: String = this.title, unknownFields: ByteString = this.unknownFields): View {
            return View(title, unknownFields)
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
                FieldEncoding.LENGTH_DELIMITED, 
                View::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerPhotoFlow.View", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
                // Proto3 omits a field that holds its default, so an empty title adds nothing. For
                // example, the title "Bag" adds 1 tag byte, 1 length byte and 3 data bytes, which
                // is 5 bytes on top of the unknown field bytes.
                override fun encodedSize(value: View): Int {
                    var size = value.unknownFields.size
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    return size
                }

                // The title is written before the unknown bytes, and the byte count must match
                // encodedSize.
                override fun encode(writer: ProtoWriter, value: View) {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer fills its buffer from the end, so the steps run in the opposite
                // order. The result is the same byte layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: View) {
                    writer.writeBytes(value.unknownFields)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // If tag 1 is absent, the title stays "". If the tag repeats, the last value wins.
                // Any other tag is collected into the returned unknownFields.
                override fun decode(reader: ProtoReader): View {
                    var title: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return View(
                        title = title,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped, and the title is kept.
                override fun redact(value: View): View = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Every field is compared, and so are the unknown bytes. The two lists are compared element by
     * element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PreferencePickerPhotoFlow) return false
        if (unknownFields != other.unknownFields) return false
        if (view != other.view) return false
        if (camera_view != other.camera_view) return false
        if (item_attribute_preference_option_ids != other.item_attribute_preference_option_ids) return false
        if (analytics_event_name != other.analytics_event_name) return false
        if (preference_values != other.preference_values) return false
        return true
    }

    /**
     * A null message field contributes 0. The same lazy caching applies as in View, where 0 means
     * the hash has not been computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (view?.hashCode() ?: 0)
            result = result * 37 + (camera_view?.hashCode() ?: 0)
            result = result * 37 + item_attribute_preference_option_ids.hashCode()
            result = result * 37 + analytics_event_name.hashCode()
            result = result * 37 + preference_values.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null message fields and empty lists are left out of the text. analytics_event_name always
     * appears, even when it is empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (view != null) result += """view=$view"""
        if (camera_view != null) result += """camera_view=$camera_view"""
        if (item_attribute_preference_option_ids.isNotEmpty())
                result += """item_attribute_preference_option_ids=$item_attribute_preference_option_ids"""
        result += """analytics_event_name=${sanitize(analytics_event_name)}"""
        if (preference_values.isNotEmpty()) result += """preference_values=$preference_values"""
        return result.joinToString(prefix = "PreferencePickerPhotoFlow{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        view: View? = this.view,
        camera_view: IDSCameraView? = this.camera_view,
        item_attribute_preference_option_ids: List<Long> = this.item_attribute_preference_option_ids,
        analytics_event_name: String = this.analytics_event_name,
        preference_values: List<ItemAttributePreferenceValue> = this.preference_values,
        unknownFields: ByteString = this.unknownFields,
    ): PreferencePickerPhotoFlow = PreferencePickerPhotoFlow(view, camera_view,
            item_attribute_preference_option_ids, analytics_event_name, preference_values,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PreferencePickerPhotoFlow> = object :
                ProtoAdapter<PreferencePickerPhotoFlow>(
            FieldEncoding.LENGTH_DELIMITED, 
            PreferencePickerPhotoFlow::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerPhotoFlow", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // The packed list adapter adds no bytes for an empty list. For ids [5, 300], it counts
            // 1 tag byte, 1 length byte, 1 byte for 5 and 2 bytes for 300, which is 5 bytes. An
            // empty analytics name is skipped, as proto3 allows.
            override fun encodedSize(value: PreferencePickerPhotoFlow): Int {
                var size = value.unknownFields.size
                if (value.view != null) size +=
                        PreferencePickerPhotoFlow.View.ADAPTER.encodedSizeWithTag(1, value.view)
                if (value.camera_view != null) size +=
                        IDSCameraView.ADAPTER.encodedSizeWithTag(2, value.camera_view)
                size +=
                        ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3,
                        value.item_attribute_preference_option_ids)
                if (value.analytics_event_name != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.analytics_event_name)
                size +=
                        ItemAttributePreferenceValue.ADAPTER.asRepeated().encodedSizeWithTag(5, value.preference_values)
                return size
            }

            // Fields are written in tag order from 1 to 5, followed by the unknown bytes. Each
            // write is guarded by the same condition used in encodedSize, so the declared length
            // matches.
            override fun encode(writer: ProtoWriter, value: PreferencePickerPhotoFlow) {
                if (value.view != null) PreferencePickerPhotoFlow.View.ADAPTER.encodeWithTag(writer,
                        1, value.view)
                if (value.camera_view != null) IDSCameraView.ADAPTER.encodeWithTag(writer, 2,
                        value.camera_view)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3,
                        value.item_attribute_preference_option_ids)
                if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.analytics_event_name)
                ItemAttributePreferenceValue.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.preference_values)
                writer.writeBytes(value.unknownFields)
            }

            // Here the order is the mirror image of the forward encode: unknown bytes first, then
            // tags 5 down to 1. Because the buffer is filled from the back, this yields tag order
            // on the wire.
            override fun encode(writer: ReverseProtoWriter, value: PreferencePickerPhotoFlow) {
                writer.writeBytes(value.unknownFields)
                ItemAttributePreferenceValue.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.preference_values)
                if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.analytics_event_name)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3,
                        value.item_attribute_preference_option_ids)
                if (value.camera_view != null) IDSCameraView.ADAPTER.encodeWithTag(writer, 2,
                        value.camera_view)
                if (value.view != null) PreferencePickerPhotoFlow.View.ADAPTER.encodeWithTag(writer,
                        1, value.view)
            }

            // Each local variable starts at its proto3 default and is overwritten as tags arrive.
            // For single fields the last occurrence wins, and repeated fields accumulate.
            override fun decode(reader: ProtoReader): PreferencePickerPhotoFlow {
                var view: PreferencePickerPhotoFlow.View? = null
                var camera_view: IDSCameraView? = null
                // This list is created only once tag 3 is first seen. If the tag never appears,
                // the message gets an empty list.
                var item_attribute_preference_option_ids: MutableList<Long>? = null
                var analytics_event_name: String = ""
                val preference_values = mutableListOf<ItemAttributePreferenceValue>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> view = PreferencePickerPhotoFlow.View.ADAPTER.decode(reader)
                        2 -> camera_view = IDSCameraView.ADAPTER.decode(reader)
                        // Each read yields one varint element, whether the wire held a packed
                        // block or separate tag 3 records.
                        3 -> {
                            if (item_attribute_preference_option_ids == null) {
                                // Pre-size the list from the smallest possible encoded element size
                                val minimumByteSize = 1
                                // Every varint takes at least one byte, so the byte length of the
                                // next field bounds how many elements it can hold. A packed block
                                // of 10 bytes, for example, pre-sizes the list to 10. The value is
                                // clamped to Int.MAX_VALUE before conversion.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                        .coerceAtMost(Int.MAX_VALUE.toLong())
                                        .toInt()
                                item_attribute_preference_option_ids = ArrayList(initialCapacity)
                            }
                            item_attribute_preference_option_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        4 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
                        // Each tag 5 record decodes one element and appends it, keeping the order
                        // in which they arrived.
                        5 -> preference_values += ItemAttributePreferenceValue.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PreferencePickerPhotoFlow(
                    view = view,
                    camera_view = camera_view,
                    item_attribute_preference_option_ids = item_attribute_preference_option_ids ?: listOf(),
                    analytics_event_name = analytics_event_name,
                    preference_values = preference_values,
                    unknownFields = unknownFields
                )
            }

            // The nested messages and each element of preference_values are redacted through their
            // own adapters, and unknown bytes are dropped. The id list and analytics_event_name
            // pass through unchanged.
            override fun redact(value: PreferencePickerPhotoFlow): PreferencePickerPhotoFlow =
                    value.copy(
                view = value.view?.let(PreferencePickerPhotoFlow.View.ADAPTER::redact),
                camera_view = value.camera_view?.let(IDSCameraView.ADAPTER::redact),
                item_attribute_preference_option_ids = value.item_attribute_preference_option_ids,
                analytics_event_name = value.analytics_event_name,
                preference_values =
                        value.preference_values.redactElements(ItemAttributePreferenceValue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
