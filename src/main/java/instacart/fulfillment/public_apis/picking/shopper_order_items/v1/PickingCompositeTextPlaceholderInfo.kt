/*
 * Holds three optional enum keys as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. encodedSize, both encode overloads and decode all treat a key
 * that equals its UNKNOWN constant as absent, so an unset key and an explicit UNKNOWN look the
 * same on the wire. Decoding gathers unrecognized tags and unrecognized enum numbers into
 * unknownFields, and encoding writes those bytes back out. equals and hashCode cover the keys plus
 * unknownFields, while toString shows only the keys.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultiScanPlaceholderKey.MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementPlaceholderKey.PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerPlaceholderKey.PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN
import okio.ByteString

/**
 * Every property is a val, so an instance never changes after construction and any change goes
 * through copy.
 */
class PickingCompositeTextPlaceholderInfo(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementPlaceholderKey#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "partialReplacementPlaceholderKey",
            schemaIndex = 0
        )
        val partial_replacement_placeholder_key: PartialReplacementPlaceholderKey = PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerPlaceholderKey#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "preferencePickerPlaceholderKey",
            schemaIndex = 1
        )
        val preference_picker_placeholder_key: PreferencePickerPlaceholderKey = PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN,
        @field:WireField(
            tag = 3,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultiScanPlaceholderKey#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "multiScanPlaceholderKey",
            schemaIndex = 2
        )
        val multi_scan_placeholder_key: MultiScanPlaceholderKey = MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PickingCompositeTextPlaceholderInfo, Nothing>(ADAPTER, unknownFields) {
        /**
         * This is hidden from Kotlin callers because builders exist only in Java-interop builds,
         * so any call that does reach it throws AssertionError.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    
        /**
         * Compares unknownFields before the keys, so two messages decoded from bytes that differ
         * only in unrecognized content are unequal even when all three keys match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PickingCompositeTextPlaceholderInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (partial_replacement_placeholder_key != other.partial_replacement_placeholder_key) return false
            if (preference_picker_placeholder_key != other.preference_picker_placeholder_key) return false
            if (multi_scan_placeholder_key != other.multi_scan_placeholder_key) return false
            return true
        }
    
        /**
         * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
         * hash that comes out as exactly 0 is recomputed on every call.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step multiplies by 37 before adding the next field, so the order of the
                // fields changes the result.
                result = result * 37 + partial_replacement_placeholder_key.hashCode()
                result = result * 37 + preference_picker_placeholder_key.hashCode()
                result = result * 37 + multi_scan_placeholder_key.hashCode()
                hashCode = result
            }
            return result
        }
    
        /**
         * Leaves unknownFields out and prints the keys in tag order, as
         * PickingCompositeTextPlaceholderInfo{partial_replacement_placeholder_key=...,
         * preference_picker_placeholder_key=..., multi_scan_placeholder_key=...}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """partial_replacement_placeholder_key=$partial_replacement_placeholder_key"""
            result += """preference_picker_placeholder_key=$preference_picker_placeholder_key"""
            result += """multi_scan_placeholder_key=$multi_scan_placeholder_key"""
            return result.joinToString(prefix = "PickingCompositeTextPlaceholderInfo{", separator = ", ", postfix = "}")
        }
    
        /**
         * Any argument left out keeps this instance's value, so copy() with no arguments gives a
         * separate object that is equal to this one.
         */
        fun copy(
            partial_replacement_placeholder_key: PartialReplacementPlaceholderKey = this.partial_replacement_placeholder_key,
            preference_picker_placeholder_key: PreferencePickerPlaceholderKey = this.preference_picker_placeholder_key,
            multi_scan_placeholder_key: MultiScanPlaceholderKey = this.multi_scan_placeholder_key,
            unknownFields: ByteString = this.unknownFields
        ): PickingCompositeTextPlaceholderInfo = PickingCompositeTextPlaceholderInfo(partial_replacement_placeholder_key,
            preference_picker_placeholder_key, multi_scan_placeholder_key, unknownFields)
    
        companion object {
            // LENGTH_DELIMITED is used because a nested message is written as a byte length
            // followed by its fields. The type URL names the message when it is packed inside a
            // google.protobuf.Any, and the identity argument is null because no message value is
            // left out as a default.
            @JvmField
            val ADAPTER: ProtoAdapter<PickingCompositeTextPlaceholderInfo> = object : ProtoAdapter<PickingCompositeTextPlaceholderInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                PickingCompositeTextPlaceholderInfo::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingCompositeTextPlaceholderInfo", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
                // This must match encode byte for byte because writers use it for length prefixes.
                // A key at its UNKNOWN default adds nothing. A key whose number is below 128 adds
                // 2 bytes: one for the tag, where tag 1 with varint encoding becomes the byte 8,
                // and one for the value.
                override fun encodedSize(value: PickingCompositeTextPlaceholderInfo): Int {
                    var size = value.unknownFields.size
                    if (value.partial_replacement_placeholder_key != PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN) size += PartialReplacementPlaceholderKey.ADAPTER.encodedSizeWithTag(1, value.partial_replacement_placeholder_key)
                    if (value.preference_picker_placeholder_key != PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN) size += PreferencePickerPlaceholderKey.ADAPTER.encodedSizeWithTag(2, value.preference_picker_placeholder_key)
                    if (value.multi_scan_placeholder_key != MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN) size += MultiScanPlaceholderKey.ADAPTER.encodedSizeWithTag(3, value.multi_scan_placeholder_key)
                    return size
                }
    
                // Writes the keys that are set in ascending tag order, then appends the kept
                // unknownFields unchanged so unrecognized data survives a decode and encode round
                // trip.
                override fun encode(writer: ProtoWriter, value: PickingCompositeTextPlaceholderInfo) {
                    if (value.partial_replacement_placeholder_key != PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN) PartialReplacementPlaceholderKey.ADAPTER.encodeWithTag(writer, 1, value.partial_replacement_placeholder_key)
                    if (value.preference_picker_placeholder_key != PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN) PreferencePickerPlaceholderKey.ADAPTER.encodeWithTag(writer, 2, value.preference_picker_placeholder_key)
                    if (value.multi_scan_placeholder_key != MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN) MultiScanPlaceholderKey.ADAPTER.encodeWithTag(writer, 3, value.multi_scan_placeholder_key)
                    writer.writeBytes(value.unknownFields)
                }
    
                // ReverseProtoWriter fills its buffer from the end backward, so the steps run in
                // the opposite order: unknownFields first, then tags 3, 2 and 1, which gives the
                // same bytes as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: PickingCompositeTextPlaceholderInfo) {
                    writer.writeBytes(value.unknownFields)
                    if (value.multi_scan_placeholder_key != MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN) MultiScanPlaceholderKey.ADAPTER.encodeWithTag(writer, 3, value.multi_scan_placeholder_key)
                    if (value.preference_picker_placeholder_key != PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN) PreferencePickerPlaceholderKey.ADAPTER.encodeWithTag(writer, 2, value.preference_picker_placeholder_key)
                    if (value.partial_replacement_placeholder_key != PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN) PartialReplacementPlaceholderKey.ADAPTER.encodeWithTag(writer, 1, value.partial_replacement_placeholder_key)
                }
    
                override fun decode(reader: ProtoReader): PickingCompositeTextPlaceholderInfo {
                    var partial_replacement_placeholder_key: PartialReplacementPlaceholderKey = PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN
                    var preference_picker_placeholder_key: PreferencePickerPlaceholderKey = PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN
                    var multi_scan_placeholder_key: MultiScanPlaceholderKey = MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN
                    // forEachTag reads tags until the message ends and returns the bytes collected
                    // for unknown tags. If a tag appears more than once, the later value
                    // overwrites the earlier one, so the last one wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number with no matching constant makes decode throw. The
                            // number is then kept as a varint unknown field under the same tag,
                            // and the key stays at its UNKNOWN default.
                            1 -> try {
                                partial_replacement_placeholder_key = PartialReplacementPlaceholderKey.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> try {
                                preference_picker_placeholder_key = PreferencePickerPlaceholderKey.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> try {
                                multi_scan_placeholder_key = MultiScanPlaceholderKey.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Keys that never appear in the input keep their UNKNOWN defaults, so an empty
                    // byte sequence decodes to a message equal to one built with no arguments.
                    return PickingCompositeTextPlaceholderInfo(
                        partial_replacement_placeholder_key = partial_replacement_placeholder_key,
                        preference_picker_placeholder_key = preference_picker_placeholder_key,
                        multi_scan_placeholder_key = multi_scan_placeholder_key,
                        unknownFields = unknownFields
                    )
                }
    
                // Keeps all three keys, since none is marked redacted, and drops only
                // unknownFields.
                override fun redact(value: PickingCompositeTextPlaceholderInfo): PickingCompositeTextPlaceholderInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
    
            // Fixed version number for Java serialization of this message.
            private const val serialVersionUID: Long = 0L
        }
    }
