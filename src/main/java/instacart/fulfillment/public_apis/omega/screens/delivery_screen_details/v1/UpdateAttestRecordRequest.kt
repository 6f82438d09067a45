/*
 * Defines a proto3 request message with three scalar fields: `batch_id`, `order_delivery_id` and
 * `attested`. Each field uses `OMIT_IDENTITY`, so a value equal to its default (0 or false) is
 * never written. After decoding, an explicit zero cannot be told apart from an absent field. The
 * companion `ADAPTER` applies the same default checks in `encodedSize` and in both `encode` paths,
 * so the computed size always matches the bytes written. Unrecognised tags are kept in
 * `unknownFields` and re-emitted.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Defaults of 0 and false are also the values left out on the wire. For example,
 * `UpdateAttestRecordRequest()` encodes to zero bytes.
 */
class UpdateAttestRecordRequest(
  @field:WireField(
		  tag = 1,
		  adapter = "com.squareup.wire.ProtoAdapter#INT64",
		  label = WireField.Label.OMIT_IDENTITY,
		  schemaIndex = 0,
		  jsonName = "batchId"
  )
  val batch_id: Long = 0L,
  @field:WireField(
		  tag = 2,
		  adapter = "com.squareup.wire.ProtoAdapter#INT64",
		  label = WireField.Label.OMIT_IDENTITY,
		  schemaIndex = 1,
		  jsonName = "orderDeliveryId"
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
		  tag = 3,
		  adapter = "com.squareup.wire.ProtoAdapter#BOOL",
		  label = WireField.Label.OMIT_IDENTITY,
		  schemaIndex = 2
  )
  val attested: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateAttestRecordRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; build changed instances through `copy`.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only the named arguments change; every other field, including the unknown bytes, is carried
   * over.
   */
  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    attested: Boolean = this.attested,
    unknownFields: ByteString = this.unknownFields
  ): UpdateAttestRecordRequest = UpdateAttestRecordRequest(batch_id, order_delivery_id, attested,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAttestRecordRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (attested != other.attested) return false
    return true
  }

  /**
   * The result is cached in `super.hashCode`, with 0 meaning "not computed". A hash that is truly
   * 0 is therefore recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + attested.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unlike message types with list fields, all three values are always printed, even when they are
   * defaults, for example `UpdateAttestRecordRequest{batch_id=0, order_delivery_id=0,
   * attested=false}`.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    result += """attested=$attested"""
    return result.joinToString(prefix = "UpdateAttestRecordRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAttestRecordRequest> = object : ProtoAdapter<UpdateAttestRecordRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateAttestRecordRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateAttestRecordRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // Example: `batch_id=5`, `order_delivery_id=0`, `attested=true`. Tag 1 takes a 1-byte key
      // plus a 1-byte varint, tag 2 is skipped, and tag 3 takes a key plus 1 byte, for 4 bytes in
      // total. A negative INT64 always takes a 10-byte varint.
      override fun encodedSize(value: UpdateAttestRecordRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        if (value.attested != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.attested)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateAttestRecordRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.attested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.attested)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed because this writer fills from the end. The final bytes read tag 1,
      // 2, 3, then unknown bytes, matching the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, value: UpdateAttestRecordRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.attested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.attested)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Fields missing from the input keep these defaults. If a tag appears more than once, the
      // later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): UpdateAttestRecordRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        var attested: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> attested = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAttestRecordRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          attested = attested,
          unknownFields = unknownFields
        )
      }

      // Scalar values are kept as they are; only unrecognised bytes are removed.
      override fun redact(value: UpdateAttestRecordRequest): UpdateAttestRecordRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
