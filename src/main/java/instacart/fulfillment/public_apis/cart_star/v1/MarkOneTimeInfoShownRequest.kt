/*
 * Defines a proto3 request message holding one one_time_info_id string, plus the Wire adapter that
 * sizes, writes, reads and redacts it. The empty string is the field's identity value: the adapter
 * never writes it, and decode returns it when tag 1 is absent, so an empty id and a missing id
 * look the same on the wire. Any other tag is kept in unknownFields and written back after the id.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * one_time_info_id is non-null and defaults to empty, matching what decode yields when tag 1 is
 * missing.
 */
class MarkOneTimeInfoShownRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "oneTimeInfoId",
    schemaIndex = 0,
  )
  val one_time_info_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MarkOneTimeInfoShownRequest, Nothing>(ADAPTER, unknownFields) {
  fun copy(one_time_info_id: String = this.one_time_info_id, unknownFields: ByteString =
      this.unknownFields): MarkOneTimeInfoShownRequest = MarkOneTimeInfoShownRequest(one_time_info_id,
      unknownFields)

  /**
   * Equality compares the preserved unknown bytes as well as the id.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MarkOneTimeInfoShownRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (one_time_info_id != other.one_time_info_id) return false
    return true
  }

  /**
   * Uses the same caching as the response message: 0 marks a hash not yet computed, and it is
   * recomputed on each call when the true result is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + one_time_info_id.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is always printed, even when it is empty.
    result += """one_time_info_id=${sanitize(one_time_info_id)}"""
    return result.joinToString(prefix = "MarkOneTimeInfoShownRequest{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MarkOneTimeInfoShownRequest> = object :
        ProtoAdapter<MarkOneTimeInfoShownRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      MarkOneTimeInfoShownRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.MarkOneTimeInfoShownRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/mark_one_time_info_shown.proto"
    ) {
      override fun encodedSize(value: MarkOneTimeInfoShownRequest): Int {
        var size = value.unknownFields.size
        // ProtoAdapter.STRING is a plain string with no null state, so the only value skipped is
        // the empty string; the same check guards both encode overloads.
        if (value.one_time_info_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.one_time_info_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MarkOneTimeInfoShownRequest) {
        if (value.one_time_info_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.one_time_info_id)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first because the reverse writer fills from the end, so they
      // still end up after the id.
      override fun encode(writer: ReverseProtoWriter, value: MarkOneTimeInfoShownRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.one_time_info_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.one_time_info_id)
      }

      // If tag 1 appears more than once, the last value read wins.
      override fun decode(reader: ProtoReader): MarkOneTimeInfoShownRequest {
        var one_time_info_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> one_time_info_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MarkOneTimeInfoShownRequest(
          one_time_info_id = one_time_info_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; the id passes through unredacted.
      override fun redact(value: MarkOneTimeInfoShownRequest): MarkOneTimeInfoShownRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
