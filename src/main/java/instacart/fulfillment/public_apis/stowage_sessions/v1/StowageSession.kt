/*
 * Holds one stowage session as an immutable proto3 message and pairs it with a Wire ProtoAdapter
 * that sizes, encodes, decodes and redacts it. Data arrives either through the constructor or
 * through decode, which collects fields tag by tag and keeps every unrecognized tag as raw
 * unknownFields bytes. encodedSize and both encode methods write only non-default values, followed
 * by those preserved bytes, so a decode and re-encode round trip does not drop unfamiliar data.
 * equals, hashCode and toString all read the same ten fields plus unknownFields, and hashCode
 * caches its result on the instance.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession.StowType.STOW_TYPE_UNKNOWN
import java.time.Instant
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are left off the wire when they hold their default (0L, "", null or
 * STOW_TYPE_UNKNOWN), so a reader cannot tell an explicit zero from an absent value for them. sku
 * and quantity use wrapper adapters instead, and there null means absent while "" or 0.0 is still
 * written. unknownFields carries bytes for tags this class does not model and is handed to
 * Message.
 */
class StowageSession(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stowageSessionId",
        schemaIndex = 0,
    )
    val stowage_session_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchId",
        schemaIndex = 1,
    )
    val batch_id: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "machineId",
        schemaIndex = 2,
    )
    val machine_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 3,
    )
    val sku: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        schemaIndex = 4,
    )
    val quantity: Double? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "completedAt",
        schemaIndex = 5,
    )
    val completed_at: Instant? = null,
    desired_locations: List<DesiredLocation> = emptyList(),
    damaged_items: List<DamagedItem> = emptyList(),
    @field:WireField(
        tag = 9,
        adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.ProductDetails#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val item: ProductDetails? = null,
    @field:WireField(
        tag = 10,
        adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession${'$'}StowType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stowType",
        schemaIndex = 9,
    )
    val stow_type: StowType = STOW_TYPE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StowageSession, Nothing>(ADAPTER, unknownFields) {
    // The two repeated fields are declared in the body, not the constructor, so the incoming lists
    // can pass through immutableCopyOf before they are stored; the string argument names the field
    // for that helper.
    @field:WireField(
        tag = 7,
        adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.DesiredLocation#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "desiredLocations",
        schemaIndex = 6,
    )
    val desired_locations: List<DesiredLocation> = immutableCopyOf("desired_locations", desired_locations)

    @field:WireField(
        tag = 8,
        adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "damagedItems",
        schemaIndex = 7,
    )
    val damaged_items: List<DamagedItem> = immutableCopyOf("damaged_items", damaged_items)

    // Always throws AssertionError, so callers must use copy to derive a changed session.
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every parameter defaults to the current value, so copy(batch_id = 5L) yields a session equal
    // to this one except for batch_id, and it keeps the same unknownFields. The result goes
    // through the primary constructor again, so the lists are passed to immutableCopyOf once more.
    fun copy(
        stowage_session_id: Long = this.stowage_session_id,
        batch_id: Long = this.batch_id,
        machine_id: String = this.machine_id,
        sku: String? = this.sku,
        quantity: Double? = this.quantity,
        completed_at: Instant? = this.completed_at,
        desired_locations: List<DesiredLocation> = this.desired_locations,
        damaged_items: List<DamagedItem> = this.damaged_items,
        item: ProductDetails? = this.item,
        stow_type: StowType = this.stow_type,
        unknownFields: ByteString = this.unknownFields,
    ): StowageSession = StowageSession(stowage_session_id, batch_id, machine_id, sku, quantity,
        completed_at, desired_locations, damaged_items, item, stow_type, unknownFields)

    // unknownFields is compared first, so two sessions with identical known fields but different
    // preserved unknown bytes are not equal. Lists are compared element by element through their
    // own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StowageSession) return false
        if (unknownFields != other.unknownFields) return false
        if (stowage_session_id != other.stowage_session_id) return false
        if (batch_id != other.batch_id) return false
        if (machine_id != other.machine_id) return false
        if (sku != other.sku) return false
        if (quantity != other.quantity) return false
        if (completed_at != other.completed_at) return false
        if (desired_locations != other.desired_locations) return false
        if (damaged_items != other.damaged_items) return false
        if (item != other.item) return false
        if (stow_type != other.stow_type) return false
        return true
    }

    // super.hashCode holds a cached value, and 0 means "not yet computed"; a session whose
    // combined hash really is 0 is therefore recomputed on every call. Each field is folded in as
    // result * 37 + field hash, and null fields contribute 0 through Kotlin's nullable hashCode.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + stowage_session_id.hashCode()
            result = result * 37 + batch_id.hashCode()
            result = result * 37 + machine_id.hashCode()
            result = result * 37 + sku.hashCode()
            result = result * 37 + quantity.hashCode()
            result = result * 37 + completed_at.hashCode()
            result = result * 37 + desired_locations.hashCode()
            result = result * 37 + damaged_items.hashCode()
            result = result * 37 + item.hashCode()
            result = result * 37 + stow_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    // The three id fields and stow_type always appear; nullable fields appear only when set, and
    // lists appear only when non-empty, so defaults and absent values stay out of the output. Only
    // machine_id is passed through sanitize; sku is printed as is.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """stowage_session_id=$stowage_session_id"""
        result += """batch_id=$batch_id"""
        result += """machine_id=${sanitize(machine_id)}"""
        if (sku != null) result += """sku=$sku"""
        if (quantity != null) result += """quantity=$quantity"""
        if (completed_at != null) result += """completed_at=$completed_at"""
        if (desired_locations.isNotEmpty()) result += """desired_locations=$desired_locations"""
        if (damaged_items.isNotEmpty()) result += """damaged_items=$damaged_items"""
        if (item != null) result += """item=$item"""
        result += """stow_type=$stow_type"""
        return result.joinToString(prefix = "StowageSession{", separator = ", ", postfix = "}")
    }

    // value is the number sent on the wire for each constant; fromValue maps it back.
    enum class StowType(
        override val value: Int,
    ) : WireEnum {
        /**
         * Zero is the proto3 default: the adapters never write it, and decode starts from it.
         */
        STOW_TYPE_UNKNOWN(0),
        STOW_TYPE_NEW(1),
        STOW_TYPE_RETURN(2),
        STOW_TYPE_MOVE(3),
        ;

        companion object {
            /**
             * The EnumAdapter is built for PROTO_3 with STOW_TYPE_UNKNOWN as its identity value;
             * its fromValue simply delegates to the companion mapping below.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<StowType> = object : EnumAdapter<StowType>(
                StowType::class,
                PROTO_3,
                STOW_TYPE_UNKNOWN
            ) {
                override fun fromValue(value: Int): StowType? = StowType.fromValue(value)
            }

            /**
             * Returns null for any number outside 0 to 3, for example 7. The adapter then reports
             * that number as an EnumConstantNotFoundException, which decode catches.
             */
            @JvmStatic
            fun fromValue(value: Int): StowType? = when (value) {
                0 -> STOW_TYPE_UNKNOWN
                1 -> STOW_TYPE_NEW
                2 -> STOW_TYPE_RETURN
                3 -> STOW_TYPE_MOVE
                else -> null
            }
        }
    }

    // The adapter uses LENGTH_DELIMITED encoding because a session is always nested or sent as a
    // framed message. The type URL is the name used when the message is packed into a
    // google.protobuf.Any.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StowageSession> = object : ProtoAdapter<StowageSession>(
            FieldEncoding.LENGTH_DELIMITED,
            StowageSession::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession",
            PROTO_3,
            null,
            "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
        ) {
            // This must skip exactly the same fields as encode, or the length prefixes written for
            // enclosing messages will be wrong. For example, a session with only
            // stowage_session_id = 5 gives 1 tag byte plus 1 varint byte, which is 2 bytes plus
            // unknownFields.size. An empty repeated list adds nothing.
            override fun encodedSize(value: StowageSession): Int {
                var size = value.unknownFields.size
                if (value.stowage_session_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.stowage_session_id)
                if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
                if (value.machine_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.machine_id)
                if (value.sku != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.sku)
                if (value.quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(5, value.quantity)
                if (value.completed_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.completed_at)
                size += DesiredLocation.ADAPTER.asRepeated().encodedSizeWithTag(7, value.desired_locations)
                size += DamagedItem.ADAPTER.asRepeated().encodedSizeWithTag(8, value.damaged_items)
                if (value.item != null) size += ProductDetails.ADAPTER.encodedSizeWithTag(9, value.item)
                if (value.stow_type != STOW_TYPE_UNKNOWN) size += StowType.ADAPTER.encodedSizeWithTag(10, value.stow_type)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, value: StowageSession) {
                if (value.stowage_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.stowage_session_id)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
                if (value.machine_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.machine_id)
                if (value.sku != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.sku)
                if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5, value.quantity)
                if (value.completed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.completed_at)
                DesiredLocation.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.desired_locations)
                DamagedItem.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.damaged_items)
                if (value.item != null) ProductDetails.ADAPTER.encodeWithTag(writer, 9, value.item)
                if (value.stow_type != STOW_TYPE_UNKNOWN) StowType.ADAPTER.encodeWithTag(writer, 10, value.stow_type)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so this method writes
            // unknownFields first and the tags in descending order. That produces the same byte
            // layout as the forward encode above, and the skip conditions must match it field for
            // field.
            override fun encode(writer: ReverseProtoWriter, value: StowageSession) {
                writer.writeBytes(value.unknownFields)
                if (value.stow_type != STOW_TYPE_UNKNOWN) StowType.ADAPTER.encodeWithTag(writer, 10, value.stow_type)
                if (value.item != null) ProductDetails.ADAPTER.encodeWithTag(writer, 9, value.item)
                DamagedItem.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.damaged_items)
                DesiredLocation.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.desired_locations)
                if (value.completed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.completed_at)
                if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5, value.quantity)
                if (value.sku != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.sku)
                if (value.machine_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.machine_id)
                if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
                if (value.stowage_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.stowage_session_id)
            }

            // The locals start at the same defaults as the constructor, so any tag missing from
            // the input yields the constructor default. If a scalar tag appears twice, the later
            // value wins, while repeated tags 7 and 8 append one element per occurrence.
            override fun decode(reader: ProtoReader): StowageSession {
                var stowage_session_id = 0L
                var batch_id = 0L
                var machine_id = ""
                var sku: String? = null
                var quantity: Double? = null
                var completed_at: Instant? = null
                val desired_locations = mutableListOf<DesiredLocation>()
                val damaged_items = mutableListOf<DamagedItem>()
                var item: ProductDetails? = null
                var stow_type: StowType = STOW_TYPE_UNKNOWN
                // forEachTag returns the bytes of every tag handed to readUnknownField or
                // addUnknownField, and these become the new session's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> stowage_session_id = ProtoAdapter.INT64.decode(reader)
                        2 -> batch_id = ProtoAdapter.INT64.decode(reader)
                        3 -> machine_id = ProtoAdapter.STRING.decode(reader)
                        4 -> sku = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        6 -> completed_at = ProtoAdapter.INSTANT.decode(reader)
                        7 -> desired_locations.add(DesiredLocation.ADAPTER.decode(reader))
                        8 -> damaged_items.add(DamagedItem.ADAPTER.decode(reader))
                        9 -> item = ProductDetails.ADAPTER.decode(reader)
                        // A stow type number this enum does not know is stored back as an unknown
                        // varint field under tag 10, so it survives re-encoding. In that case
                        // stow_type keeps whatever value it already had, which is the default
                        // unless an earlier tag 10 set it.
                        10 -> try {
                            stow_type = StowType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StowageSession(
                    stowage_session_id = stowage_session_id,
                    batch_id = batch_id,
                    machine_id = machine_id,
                    sku = sku,
                    quantity = quantity,
                    completed_at = completed_at,
                    desired_locations = desired_locations,
                    damaged_items = damaged_items,
                    item = item,
                    stow_type = stow_type,
                    unknownFields = unknownFields
                )
            }

            // sku, quantity and completed_at are replaced by what their adapters' redact returns,
            // and list elements and item are redacted through their own adapters. The ids,
            // machine_id and stow_type are kept unchanged, and unknownFields is dropped because
            // its contents cannot be inspected.
            override fun redact(value: StowageSession): StowageSession = value.copy(
                sku = value.sku?.let(ProtoAdapter.STRING_VALUE::redact),
                quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                completed_at = value.completed_at?.let(ProtoAdapter.INSTANT::redact),
                desired_locations = value.desired_locations.redactElements(DesiredLocation.ADAPTER),
                damaged_items = value.damaged_items.redactElements(DamagedItem.ADAPTER),
                item = value.item?.let(ProductDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This is a fixed serialization version for the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
