/*
 * Defines the protobuf request naming which batch, and optionally which work unit, the replacement
 * timer information is wanted for. batch_id follows proto3 scalar rules: 0 is its default and is
 * never written. work_unit_id is a nullable wrapper value, so an absent id (null) stays distinct
 * from an explicit 0. ADAPTER sizes, writes and reads both fields in tag order and keeps tags it
 * does not recognize in unknownFields.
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
import okio.ByteString

/**
 * Request for replacement timer information
 */
class GetReplacementTimerRequest(
  /**
   * batch ID that we're requesting replacement timer information for
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long = 0L,
  /**
   * work unit ID that we're requesting replacement timer information for, optional
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "workUnitId",
    schemaIndex = 1
  )
  val work_unit_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetReplacementTimerRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep the current values, so copy(work_unit_id = null) clears only the work
   * unit id.
   */
  fun copy(
    batch_id: Long = this.batch_id,
    work_unit_id: Long? = this.work_unit_id,
    unknownFields: ByteString = this.unknownFields
  ): GetReplacementTimerRequest = GetReplacementTimerRequest(batch_id, work_unit_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReplacementTimerRequest) return false
    // Preserved unknown bytes take part in equality, as well as both ids.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (work_unit_id != other.work_unit_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class with 0 meaning not yet computed; each field is folded in with a
    // multiplier of 37, and a null work_unit_id adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + (work_unit_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // batch_id is always printed, even at its default 0, while work_unit_id appears only when
    // present.
    result += """batch_id=$batch_id"""
    if (work_unit_id != null) result += """work_unit_id=$work_unit_id"""
    return result.joinToString(prefix = "GetReplacementTimerRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetReplacementTimerRequest> = object :
        ProtoAdapter<GetReplacementTimerRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetReplacementTimerRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/replacement_timer.proto"
    ) {
      override fun encodedSize(value: GetReplacementTimerRequest): Int {
        var size = value.unknownFields.size
        // A batch_id of 0 is skipped because the field omits its identity value, so a default
        // request with no work unit encodes to just its unknown bytes, which is 0 bytes for a
        // fresh instance.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // A present work_unit_id is written even when it is 0L, which is how a receiver can tell
        // an explicit 0 from an absent id.
        if (value.work_unit_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.work_unit_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetReplacementTimerRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.work_unit_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.work_unit_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetReplacementTimerRequest) {
        // The reverse writer fills its buffer from the end, so unknown bytes go first and tag 1
        // last, giving the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.work_unit_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.work_unit_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetReplacementTimerRequest {
        // Starts from the defaults, so a payload without tag 1 yields batch_id 0 and one without
        // tag 2 yields a null work_unit_id.
        var batch_id = 0L
        var work_unit_id: Long? = null
        // Unrecognized tags are collected by readUnknownField into the returned bytes; a repeated
        // tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> work_unit_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetReplacementTimerRequest(
          batch_id = batch_id,
          work_unit_id = work_unit_id,
          unknownFields = unknownFields
        )
      }

      // Only work_unit_id goes through its adapter's redact, batch_id is kept as is, and the
      // unknown bytes are dropped.
      override fun redact(value: GetReplacementTimerRequest): GetReplacementTimerRequest =
          value.copy(
        work_unit_id = value.work_unit_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
