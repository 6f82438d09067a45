/*
 * Holds the single 64-bit guarantee id sent when rejecting a guarantee offer, as an immutable
 * proto3 message. The companion ADAPTER decodes field 1 and keeps any other tags as raw
 * unknownFields bytes, and both encode paths write those bytes back, so they survive a round trip.
 * equals, hashCode and copy treat the id and unknownFields together as the message's value.
 */
package instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1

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
 * Proto3 identity omission means a zero id is never written, so an unset id and an id of 0 decode
 * to the same message.
 */
class RejectGuaranteeOfferRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guaranteeId",
    schemaIndex = 0,
  )
  val guarantee_id: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RejectGuaranteeOfferRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws AssertionError, so use copy to derive a changed instance.
   */
  @Deprecated("Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RejectGuaranteeOfferRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (guarantee_id != other.guarantee_id) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, with 0 meaning not yet computed, so a message
   * whose hash really is 0 is recomputed on each call but still gets the same value.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + guarantee_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are left out, so an id of 42 prints as
   * RejectGuaranteeOfferRequest{guarantee_id=42}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """guarantee_id=$guarantee_id"""
    return result.joinToString(prefix = "RejectGuaranteeOfferRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    guarantee_id: Long = this.guarantee_id,
    unknownFields: ByteString = this.unknownFields,
  ): RejectGuaranteeOfferRequest = RejectGuaranteeOfferRequest(guarantee_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RejectGuaranteeOfferRequest> = object :
        ProtoAdapter<RejectGuaranteeOfferRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RejectGuaranteeOfferRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.RejectGuaranteeOfferRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
    ) {
      // For a non-zero id, one tag byte plus the varint is added, so id 5 adds 2 bytes, while -1
      // is sign-extended to a 10-byte varint and adds 11.
      override fun encodedSize(value: RejectGuaranteeOfferRequest): Int {
        var size = value.unknownFields.size
        if (value.guarantee_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.guarantee_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RejectGuaranteeOfferRequest) {
        if (value.guarantee_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.guarantee_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields go first here to land after field
      // 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RejectGuaranteeOfferRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.guarantee_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.guarantee_id)
      }

      // A missing field 1 leaves the id at 0, and if tag 1 repeats, the last value wins.
      override fun decode(reader: ProtoReader): RejectGuaranteeOfferRequest {
        var guarantee_id: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guarantee_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RejectGuaranteeOfferRequest(
          guarantee_id = guarantee_id,
          unknownFields = unknownFields
        )
      }

      // The result equals a default instance and encodes to zero bytes.
      override fun redact(value: RejectGuaranteeOfferRequest): RejectGuaranteeOfferRequest = value.copy(
        guarantee_id = 0L,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
