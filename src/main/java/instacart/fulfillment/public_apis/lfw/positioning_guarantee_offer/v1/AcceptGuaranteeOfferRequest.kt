/*
 * Holds a single int64 guarantee ID and converts it to and from protobuf proto3 bytes through the
 * companion ADAPTER. Decoding walks the tags in order, keeps tag 1 as the ID and saves the bytes
 * of every other tag as unknownFields. Both encoders write tag 1 only when the ID is nonzero,
 * along with those saved bytes. Because equals, hashCode and copy all include unknownFields, two
 * requests with the same ID but different unread bytes are not equal.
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
 * An ID of 0 is never written, so a request built with 0 and one decoded from empty bytes compare
 * equal.
 */
public class AcceptGuaranteeOfferRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guaranteeId",
    schemaIndex = 0,
  )
  val guarantee_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptGuaranteeOfferRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptGuaranteeOfferRequest) return false
    if (unknownFields != other.unknownFields) return false
    return guarantee_id == other.guarantee_id
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + guarantee_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the encoders, toString prints the ID even when it is 0.
    result += """guarantee_id=$guarantee_id"""
    return result.joinToString(prefix = "AcceptGuaranteeOfferRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(guarantee_id: Long = this.guarantee_id, unknownFields: ByteString =
      this.unknownFields): AcceptGuaranteeOfferRequest = AcceptGuaranteeOfferRequest(guarantee_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AcceptGuaranteeOfferRequest> = object :
        ProtoAdapter<AcceptGuaranteeOfferRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptGuaranteeOfferRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.AcceptGuaranteeOfferRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
    ) {
      public override fun encodedSize(`value`: AcceptGuaranteeOfferRequest): Int {
        var size = value.unknownFields.size
        // The tag and the varint are counted together: an ID of 1 costs two bytes, while a
        // negative ID takes a ten-byte varint plus the tag, eleven bytes in all.
        if (value.guarantee_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.guarantee_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AcceptGuaranteeOfferRequest) {
        if (value.guarantee_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.guarantee_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: AcceptGuaranteeOfferRequest) {
        // The reverse writer fills its buffer from the end, so it takes the steps in the opposite
        // order to the forward encode and produces the same byte layout.
        writer.writeBytes(value.unknownFields)
        if (value.guarantee_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.guarantee_id)
      }

      public override fun decode(reader: ProtoReader): AcceptGuaranteeOfferRequest {
        var guarantee_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> guarantee_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AcceptGuaranteeOfferRequest(
          guarantee_id = guarantee_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the ID and drops only the unknown bytes.
      public override fun redact(`value`: AcceptGuaranteeOfferRequest): AcceptGuaranteeOfferRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
