/*
 * Holds one multi-scan package record, an optional scanned barcode plus an entered and an
 * autofilled weight, as an immutable protobuf message whose companion adapter sizes, encodes,
 * decodes and redacts it. Every field uses a wrapper adapter, so null means absent and a present
 * zero or empty value is still written. Encoding writes present fields by tag, then retained
 * unknown bytes, and decoding rebuilds the same shape, so a round trip keeps tags this class does
 * not know. Equality, hashing and printing all follow the three fields plus those unknown bytes.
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
import okio.ByteString

/**
 * Tags 1 to 3 fix each field's wire position; unknownFields keeps the raw bytes of unrecognized
 * tags so they survive re-encoding.
 */
class PropMultiScanPackage(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "scannedBarcodeString",
        schemaIndex = 0
    )
    val scanned_barcode_string: String? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "weightInput",
        schemaIndex = 1
    )
    val weight_input: Double? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "autofilledWeight",
        schemaIndex = 2
    )
    val autofilled_weight: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropMultiScanPackage, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * The message has no builder type, so this always throws; use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknown bytes as well, so two messages with equal fields but different unrecognized
     * data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PropMultiScanPackage) return false
        if (unknownFields != other.unknownFields) return false
        if (scanned_barcode_string != other.scanned_barcode_string) return false
        if (weight_input != other.weight_input) return false
        if (autofilled_weight != other.autofilled_weight) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the hash in the base class field, where 0 means not yet computed; a result that
        // happens to be 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Combines values by multiplying by 37 before each addition, with a null field
            // contributing 0.
            result = result * 37 + (scanned_barcode_string?.hashCode() ?: 0)
            result = result * 37 + (weight_input?.hashCode() ?: 0)
            result = result * 37 + (autofilled_weight?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so a message with only weight_input 2.5 prints as
        // PropMultiScanPackage{weight_input=2.5}.
        val result = mutableListOf<String>()
        if (scanned_barcode_string != null)
            result += """scanned_barcode_string=$scanned_barcode_string"""
        if (weight_input != null) result += """weight_input=$weight_input"""
        if (autofilled_weight != null) result += """autofilled_weight=$autofilled_weight"""
        return result.joinToString(
            prefix = "PropMultiScanPackage{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Each parameter defaults to the current value, so callers change only the fields they pass.
     */
    fun copy(
        scanned_barcode_string: String? = this.scanned_barcode_string,
        weight_input: Double? = this.weight_input,
        autofilled_weight: Double? = this.autofilled_weight,
        unknownFields: ByteString = this.unknownFields
    ): PropMultiScanPackage = PropMultiScanPackage(scanned_barcode_string, weight_input, autofilled_weight,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropMultiScanPackage> = object :
            ProtoAdapter<PropMultiScanPackage>(
                FieldEncoding.LENGTH_DELIMITED, 
                PropMultiScanPackage::class, 
                "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropMultiScanPackage",
                Syntax.PROTO_3, 
                null, 
                "instacart/events/emission/fulfillment/v1/prop_multi_scan_package.proto"
            ) {
            override fun encodedSize(value: PropMultiScanPackage): Int {
                // Must equal the byte count encode produces: unknown bytes plus each present field
                // with its tag, while absent fields add nothing.
                var size = value.unknownFields.size
                if (value.scanned_barcode_string != null) size += STRING_VALUE.encodedSizeWithTag(1,
                        value.scanned_barcode_string)
                if (value.weight_input != null) size += DOUBLE_VALUE.encodedSizeWithTag(2,
                        value.weight_input)
                if (value.autofilled_weight != null) size += DOUBLE_VALUE.encodedSizeWithTag(3,
                        value.autofilled_weight)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PropMultiScanPackage) {
                // Writes present fields in ascending tag order, then appends unknown bytes
                // unchanged.
                if (value.scanned_barcode_string != null) STRING_VALUE.encodeWithTag(writer, 1,
                        value.scanned_barcode_string)
                if (value.weight_input != null) DOUBLE_VALUE.encodeWithTag(writer, 2,
                        value.weight_input)
                if (value.autofilled_weight != null) DOUBLE_VALUE.encodeWithTag(writer, 3,
                        value.autofilled_weight)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PropMultiScanPackage) {
                // The reverse writer fills its buffer back to front, so steps run opposite to the
                // forward encoder to yield the same byte order.
                writer.writeBytes(value.unknownFields)
                if (value.autofilled_weight != null) DOUBLE_VALUE.encodeWithTag(writer, 3,
                        value.autofilled_weight)
                if (value.weight_input != null) DOUBLE_VALUE.encodeWithTag(writer, 2,
                        value.weight_input)
                if (value.scanned_barcode_string != null) STRING_VALUE.encodeWithTag(writer, 1,
                        value.scanned_barcode_string)
            }

            override fun decode(reader: ProtoReader): PropMultiScanPackage {
                var scanned_barcode_string: String? = null
                var weight_input: Double? = null
                var autofilled_weight: Double? = null
                // Loops over every tag in the input; a repeated tag overwrites the earlier value,
                // and unmatched tags are collected into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> scanned_barcode_string = STRING_VALUE.decode(reader)
                        2 -> weight_input = DOUBLE_VALUE.decode(reader)
                        3 -> autofilled_weight = DOUBLE_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields never seen stay null, the same absent state that encode skips.
                return PropMultiScanPackage(
                    scanned_barcode_string = scanned_barcode_string,
                    weight_input = weight_input,
                    autofilled_weight = autofilled_weight,
                    unknownFields = unknownFields
                )
            }

            // Passes each present field through its wrapper adapter's redact, keeps nulls as null,
            // and drops all unknown bytes.
            override fun redact(value: PropMultiScanPackage): PropMultiScanPackage = value.copy(
                scanned_barcode_string = value.scanned_barcode_string?.let(STRING_VALUE::redact),
                weight_input = value.weight_input?.let(DOUBLE_VALUE::redact),
                autofilled_weight = value.autofilled_weight?.let(DOUBLE_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
