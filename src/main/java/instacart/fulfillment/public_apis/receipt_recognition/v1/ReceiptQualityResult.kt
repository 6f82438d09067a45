/*
 * Carries the outcome of a receipt quality check, a validity flag and an optional status message,
 * keyed by batch, order delivery and receipt ids, as a proto3 message. The class gives value
 * semantics over those fields, and the companion ADAPTER sizes, writes and reads them with Wire.
 * Tags it does not recognise are kept in unknownFields so they survive a decode and re-encode.
 * encodedSize and both encode methods skip exactly the same default values and must be kept in
 * step.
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
import okio.ByteString

/**
 * The ids default to 0 and is_valid to false, and those values are not sent. status_message uses
 * the StringValue wrapper adapter, so null means absent, while a non-null value, even an empty
 * one, is present.
 */
public class ReceiptQualityResult(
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
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isValid",
    schemaIndex = 3,
  )
  public val is_valid: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "statusMessage",
    schemaIndex = 4,
  )
  public val status_message: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReceiptQualityResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance with the chosen fields replaced, keeping unknown fields by default;
   * redact uses it to swap status_message and clear those bytes.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    receipt_id: Long = this.receipt_id,
    is_valid: Boolean = this.is_valid,
    status_message: String? = this.status_message,
    unknownFields: ByteString = this.unknownFields
  ): ReceiptQualityResult = ReceiptQualityResult(batch_id, order_delivery_id, receipt_id, is_valid,
      status_message, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReceiptQualityResult) return false
    // Unknown bytes take part in equality, so a message decoded with extra tags differs from one
    // built with the same known values.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (receipt_id != other.receipt_id) return false
    if (is_valid != other.is_valid) return false
    if (status_message != other.status_message) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode slot, where 0 also means not yet computed, so
    // a true hash of 0 is simply recomputed.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field's hash, so the result depends on
      // field order as well as values.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + receipt_id.hashCode()
      result = result * 37 + is_valid.hashCode()
      result = result * 37 + (status_message?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    result += """receipt_id=$receipt_id"""
    result += """is_valid=$is_valid"""
    // The ids and the flag are always printed. status_message appears only when non-null and,
    // unlike the other receipt message's string, is printed without sanitize.
    if (status_message != null) result += """status_message=$status_message"""
    return result.joinToString(prefix = "ReceiptQualityResult{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING
  )
  /**
   * Always throws AssertionError; use copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Registered as length-delimited proto3 with the same schema source path as ReceiptContext.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReceiptQualityResult> = object :
        ProtoAdapter<ReceiptQualityResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReceiptQualityResult::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptQualityResult", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/receipt_recognition/v1/receipt_recognition.proto"
    ) {
      public override fun encodedSize(`value`: ReceiptQualityResult): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.receipt_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.receipt_id)
        // is_valid = true adds 2 bytes, one key byte and one varint byte, and false adds none.
        // Together with batch_id = 150 the message would total 5 bytes.
        if (value.is_valid != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_valid)
        // Unlike the oneof string in ReceiptContext, this field is null-checked before sizing. Any
        // non-null value is written at tag 5 as a nested wrapper message.
        if (value.status_message != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.status_message)
        return size
      }

      // Ascending tags, then unknown bytes, which must match encodedSize byte for byte.
      public override fun encode(writer: ProtoWriter, `value`: ReceiptQualityResult): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.receipt_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.receipt_id)
        if (value.is_valid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_valid)
        if (value.status_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.status_message)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encoder in reverse because the reverse writer prepends, so the final
      // byte order comes out the same.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReceiptQualityResult): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.status_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.status_message)
        if (value.is_valid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_valid)
        if (value.receipt_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.receipt_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Unset tags leave the proto3 defaults 0, false and null.
      public override fun decode(reader: ProtoReader): ReceiptQualityResult {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        var receipt_id: Long = 0L
        var is_valid: Boolean = false
        var status_message: String? = null
        // Reads until the message ends. A repeated tag overwrites the earlier value, and
        // unrecognised tags are gathered into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> receipt_id = ProtoAdapter.INT64.decode(reader)
            4 -> is_valid = ProtoAdapter.BOOL.decode(reader)
            5 -> status_message = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReceiptQualityResult(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          receipt_id = receipt_id,
          is_valid = is_valid,
          status_message = status_message,
          unknownFields = unknownFields
        )
      }

      // Only status_message is handed to the STRING_VALUE adapter's redact, and only when present.
      // The ids and is_valid stay unchanged, and unknown bytes are dropped.
      public override fun redact(`value`: ReceiptQualityResult): ReceiptQualityResult = value.copy(
        status_message = value.status_message?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
