/*
 * Holds one barcode scan, the barcode text and its BarcodeType, as an immutable proto3 message
 * with a companion ADAPTER. Both fields follow proto3 defaults: an empty barcode and
 * BARCODE_TYPE_UNKNOWN are never written, and decoding fills in those same values when a tag is
 * missing, so a default value and an absent one look the same. equals and hashCode include the
 * unknown bytes, while toString prints only the two known fields.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A message that contains the information gathered from a barcode scan.
 */
class OrderItemScan(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val barcode: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.BarcodeType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "barcodeType",
        schemaIndex = 1
    )
    val barcode_type: BarcodeType = BarcodeType.BARCODE_TYPE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderItemScan, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and always throws; use copy() to change a field.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes count toward equality, so the same barcode read from differently extended
     * input can compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderItemScan) return false
        if (unknownFields != other.unknownFields) return false
        if (barcode != other.barcode) return false
        if (barcode_type != other.barcode_type) return false
        return true
    }

    /**
     * Stored in super.hashCode after the first call; a computed value of 0 is not stored and is
     * rebuilt on every call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + barcode.hashCode()
            result = result * 37 + barcode_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both fields are always printed, even at their defaults, and the barcode first goes through
     * sanitize.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """barcode=${sanitize(barcode)}"""
        result += """barcode_type=$barcode_type"""
        return result.joinToString(prefix = "OrderItemScan{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance through the constructor; fields left out keep their current values.
     */
    public fun copy(
        barcode: String = this.barcode,
        barcode_type: BarcodeType = this.barcode_type,
        unknownFields: ByteString = this.unknownFields
    ): OrderItemScan = OrderItemScan(barcode, barcode_type, unknownFields)

    public companion object {
        // The type URL and proto path name the schema for this message; this adapter is the one
        // passed to the Message base class.
        @JvmField
        public val ADAPTER: ProtoAdapter<OrderItemScan> = object : ProtoAdapter<OrderItemScan>(
            FieldEncoding.LENGTH_DELIMITED,
            OrderItemScan::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.OrderItemScan",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/shared/v1/order_item_scan.proto"
        ) {
            // Default values add nothing here. For example, barcode "" with BARCODE_TYPE_UNKNOWN
            // yields just the size of the unknown bytes, which is 0 for a fresh instance.
            public override fun encodedSize(`value`: OrderItemScan): Int {
                var size = value.unknownFields.size
                if (value.barcode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.barcode)
                if (value.barcode_type != BarcodeType.BARCODE_TYPE_UNKNOWN) size +=
                        BarcodeType.ADAPTER.encodedSizeWithTag(2, value.barcode_type)
                return size
            }

            // Uses the same default checks as encodedSize, so the sizes match; unknown bytes are
            // written last.
            public override fun encode(writer: ProtoWriter, `value`: OrderItemScan): Unit {
                if (value.barcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.barcode)
                if (value.barcode_type != BarcodeType.BARCODE_TYPE_UNKNOWN) BarcodeType.ADAPTER.encodeWithTag(writer, 2,
                        value.barcode_type)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer needs the calls in the opposite order, unknown bytes first and
            // then tag 2 before tag 1, to produce the forward layout.
            public override fun encode(writer: ReverseProtoWriter, `value`: OrderItemScan): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.barcode_type != BarcodeType.BARCODE_TYPE_UNKNOWN) BarcodeType.ADAPTER.encodeWithTag(writer, 2,
                        value.barcode_type)
                if (value.barcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.barcode)
            }

            // Starts from the proto3 defaults, so fields missing from the input stay empty and
            // UNKNOWN.
            public override fun decode(reader: ProtoReader): OrderItemScan {
                var barcode: String = ""
                var barcode_type: BarcodeType = BarcodeType.BARCODE_TYPE_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> barcode = ProtoAdapter.STRING.decode(reader)
                        // A barcode type number with no matching constant is kept as an unknown
                        // varint under tag 2, and barcode_type keeps its earlier value.
                        2 -> try {
                            barcode_type = BarcodeType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderItemScan(
                    barcode = barcode,
                    barcode_type = barcode_type,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the barcode and its type are kept unchanged.
            public override fun redact(`value`: OrderItemScan): OrderItemScan = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
