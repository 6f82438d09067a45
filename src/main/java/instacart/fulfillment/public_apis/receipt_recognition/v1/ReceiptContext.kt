/*
 * Holds the ids of a batch, an order delivery and a receipt, plus an optional raw OCR string, as a
 * proto3 message that Wire can encode, decode, compare and print. The class carries the values and
 * value semantics, and the companion ADAPTER turns instances into protobuf bytes and back. Sizing
 * and encoding skip the same default values, so the two must change together. Decoding keeps any
 * tag it does not recognise in unknownFields, so a decode followed by a re-encode passes those
 * bytes through.
 */
package instacart.fulfillment.public_apis.receipt_recognition.v1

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
 * Immutable. Each Long defaults to 0 and is left off the wire at that value. The tag-4 string
 * belongs to the ocr_result oneof, so null means unset, while an empty string is still sent.
 */
public class ReceiptContext(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "receiptId",
    schemaIndex = 2,
  )
  public val receipt_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "ocr_result",
    jsonName = "microblinkRawOutput",
    schemaIndex = 3,
  )
  public val microblink_raw_output: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReceiptContext, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance with only the named fields replaced and keeps unknown fields unless they
   * are overridden, which redact relies on.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    receipt_id: Long = this.receipt_id,
    microblink_raw_output: String? = this.microblink_raw_output,
    unknownFields: ByteString = this.unknownFields
  ): ReceiptContext = ReceiptContext(batch_id, order_delivery_id, receipt_id, microblink_raw_output,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReceiptContext) return false
    // Preserved unknown bytes count toward equality, so two messages with the same known values
    // but different unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (receipt_id != other.receipt_id) return false
    if (microblink_raw_output != other.microblink_raw_output) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // A stored 0 means the hash is not yet computed, so a hash that really is 0 is recomputed on
    // each call; this is harmless because the fields never change.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + receipt_id.hashCode()
      result = result * 37 + (microblink_raw_output?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    result += """receipt_id=$receipt_id"""
    // The string is listed only when set and passes through sanitize before printing; the ids are
    // always shown, even at 0.
    if (microblink_raw_output != null) result += """microblink_raw_output=${sanitize(microblink_raw_output)}"""
    return result.joinToString(prefix = "ReceiptContext{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING
  )
  /**
   * Always throws AssertionError; use copy to derive changed instances.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReceiptContext> = object :
        ProtoAdapter<ReceiptContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReceiptContext::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptContext", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/receipt_recognition/v1/receipt_recognition.proto"
    ) {
      public override fun encodedSize(`value`: ReceiptContext): Int {
        var size = value.unknownFields.size
        // Zero ids take no bytes. For example, batch_id = 150 costs one key byte plus a two-byte
        // varint, 3 bytes in all, while a negative id costs 11 because int64 varints of negatives
        // use ten bytes.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.receipt_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.receipt_id)
        // There is no null check here because the adapter counts 0 for null. An empty string still
        // adds a key byte and a zero length byte, so 2 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.microblink_raw_output)
        return size
      }

      // Writes fields in ascending tag order and appends unknown bytes last. The total must equal
      // encodedSize, since an enclosing message prefixes this one with that size.
      public override fun encode(writer: ProtoWriter, `value`: ReceiptContext): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.receipt_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.receipt_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.microblink_raw_output)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to produce the same byte layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReceiptContext): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.microblink_raw_output)
        if (value.receipt_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.receipt_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every field starts at its proto3 default, so tags missing from the input leave 0 or null.
      public override fun decode(reader: ProtoReader): ReceiptContext {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        var receipt_id: Long = 0L
        var microblink_raw_output: String? = null
        // forEachTag reads tags until the message ends and returns whatever readUnknownField
        // collected. If a tag appears twice, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> receipt_id = ProtoAdapter.INT64.decode(reader)
            4 -> microblink_raw_output = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReceiptContext(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          receipt_id = receipt_id,
          microblink_raw_output = microblink_raw_output,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops the unknown bytes and keeps
      // every known value.
      public override fun redact(`value`: ReceiptContext): ReceiptContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
