/*
 * Holds one bug-report event as an immutable proto3 message and converts it to and from protobuf
 * bytes. The constructor stores an optional report id, a list of batch ids, an optional shopper id
 * and optional shopper input, along with the raw bytes of any tags this class does not recognise.
 * The companion ADAPTER does all the wire work: it sizes, encodes (forward or reverse), decodes
 * and redacts. The class itself supplies value equality, a cached hash and a readable string.
 * Decoding fills local variables tag by tag and builds the message once at the end, so a built
 * message never changes afterwards.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * The nullable fields use wrapper adapters (STRING_VALUE, INT64_VALUE), so null means the field
 * was absent, which is distinct from an empty string or zero.
 */
class EventWhiskBugReportV1(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "whiskReportId",
        schemaIndex = 0,
    )
    val whisk_report_id: String? = null,
    active_batch_ids: List<Long> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "shopperId",
        schemaIndex = 2,
    )
    val shopper_id: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "shopperInput",
        schemaIndex = 3,
    )
    val shopper_input: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventWhiskBugReportV1, Nothing>(ADAPTER, unknownFields) {
    /**
     * PACKED puts every batch id into a single length-delimited record under tag 2 instead of
     * writing one tag per element.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "activeBatchIds",
        schemaIndex = 1,
    )
    /**
     * This property shadows the constructor parameter of the same name, and it holds the list
     * returned by immutableCopyOf, not the caller's list object.
     */
    val active_batch_ids: List<Long> = immutableCopyOf("active_batch_ids", active_batch_ids)

    /**
     * Always throws, so copy is the only way to derive a changed message.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventWhiskBugReportV1) return false
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (whisk_report_id != other.whisk_report_id) return false
        if (active_batch_ids != other.active_batch_ids) return false
        if (shopper_id != other.shopper_id) return false
        if (shopper_input != other.shopper_input) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field inherited from Message caches the result, and 0 means "not yet
        // computed". A hash that really comes out as 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with a multiplier of 37, and a null counts as 0. For
            // example, if the unknown fields hash to 1 and the report id is null, the result after
            // this line is 37.
            result = result * 37 + (whisk_report_id?.hashCode() ?: 0)
            result = result * 37 + active_batch_ids.hashCode()
            result = result * 37 + (shopper_id?.hashCode() ?: 0)
            result = result * 37 + (shopper_input?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty batch list are left out. For example, a message with only
     * shopper_id = 5 prints as EventWhiskBugReportV1{shopper_id=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (whisk_report_id != null) result += """whisk_report_id=$whisk_report_id"""
        if (active_batch_ids.isNotEmpty()) result += """active_batch_ids=$active_batch_ids"""
        if (shopper_id != null) result += """shopper_id=$shopper_id"""
        if (shopper_input != null) result += """shopper_input=$shopper_input"""
        return result.joinToString(prefix = "EventWhiskBugReportV1{", separator = ", ", postfix =
            "}")
    }

    /**
     * Any argument left out keeps the current value, including unknownFields.
     */
    fun copy(
        whisk_report_id: String? = this.whisk_report_id,
        active_batch_ids: List<Long> = this.active_batch_ids,
        shopper_id: Long? = this.shopper_id,
        shopper_input: String? = this.shopper_input,
        unknownFields: ByteString = this.unknownFields,
    ): EventWhiskBugReportV1 = EventWhiskBugReportV1(whisk_report_id, active_batch_ids, shopper_id,
        shopper_input, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EventWhiskBugReportV1> = object : ProtoAdapter<EventWhiskBugReportV1>(
            FieldEncoding.LENGTH_DELIMITED, 
            EventWhiskBugReportV1::class, 
            "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventWhiskBugReportV1", 
            Syntax.PROTO_3, 
            null, 
            "instacart/events/emission/fulfillment/v1/event_whisk_dot_bug_report_v1.proto"
        ) {
            // This must agree byte for byte with both encode methods. A null wrapper field and an
            // empty packed list each add nothing.
            override fun encodedSize(value: EventWhiskBugReportV1): Int {
                var size = value.unknownFields.size
                size += STRING_VALUE.encodedSizeWithTag(1, value.whisk_report_id)
                size += INT64.asPacked().encodedSizeWithTag(2, value.active_batch_ids)
                size += INT64_VALUE.encodedSizeWithTag(3, value.shopper_id)
                size += STRING_VALUE.encodedSizeWithTag(4, value.shopper_input)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EventWhiskBugReportV1) {
                // Fields are written in ascending tag order, and the unknown bytes are appended
                // last.
                STRING_VALUE.encodeWithTag(writer, 1, value.whisk_report_id)
                INT64.asPacked().encodeWithTag(writer, 2, value.active_batch_ids)
                INT64_VALUE.encodeWithTag(writer, 3, value.shopper_id)
                STRING_VALUE.encodeWithTag(writer, 4, value.shopper_input)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EventWhiskBugReportV1) {
                // ReverseProtoWriter fills its buffer from the end backwards, so the steps here
                // run in the opposite order to produce the same bytes as the forward encoder.
                writer.writeBytes(value.unknownFields)
                STRING_VALUE.encodeWithTag(writer, 4, value.shopper_input)
                INT64_VALUE.encodeWithTag(writer, 3, value.shopper_id)
                INT64.asPacked().encodeWithTag(writer, 2, value.active_batch_ids)
                STRING_VALUE.encodeWithTag(writer, 1, value.whisk_report_id)
            }

            override fun decode(reader: ProtoReader): EventWhiskBugReportV1 {
                // Each local starts as null. If a non-repeated tag appears more than once, the
                // later value overwrites the earlier one.
                var whisk_report_id: String? = null
                var active_batch_ids: MutableList<Long>? = null
                var shopper_id: Long? = null
                var shopper_input: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> whisk_report_id = STRING_VALUE.decode(reader)
                        2 -> {
                            // The list is created on the first tag-2 value only, so a message
                            // without batch ids allocates nothing here.
                            if (active_batch_ids == null) {
                                // Presize the list from the remaining field length, one byte per element at least.
                                val minimumByteSize = 1
                                // The capacity is an estimate from the remaining field length. For
                                // example, 24 bytes left gives room for 24 elements. The clamp
                                // stops a length above Int.MAX_VALUE from overflowing in toInt.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                active_batch_ids = ArrayList(initialCapacity)
                            }
                            // Each visit to this branch adds exactly one decoded value.
                            active_batch_ids!!.add(INT64.decode(reader))
                        }
                        3 -> shopper_id = INT64_VALUE.decode(reader)
                        4 -> shopper_input = STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventWhiskBugReportV1(
                    whisk_report_id = whisk_report_id,
                    active_batch_ids = active_batch_ids ?: emptyList(),
                    shopper_id = shopper_id,
                    shopper_input = shopper_input,
                    unknownFields = unknownFields
                )
            }

            // The three wrapper fields pass through their adapters' redact. The batch ids are kept
            // as they are, and the unknown bytes are replaced with empty.
            override fun redact(value: EventWhiskBugReportV1): EventWhiskBugReportV1 = value.copy(
                whisk_report_id = value.whisk_report_id?.let(STRING_VALUE::redact),
                active_batch_ids = value.active_batch_ids,
                shopper_id = value.shopper_id?.let(INT64_VALUE::redact),
                shopper_input = value.shopper_input?.let(STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed value keeps Java serialization compatible across builds.
        private const val serialVersionUID: Long = 0L
    }
}
