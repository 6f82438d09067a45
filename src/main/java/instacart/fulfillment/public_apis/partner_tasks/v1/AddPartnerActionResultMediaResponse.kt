/*
 * Models a proto3 response carrying one optional PartnerActionResult under tag 1, plus any
 * unrecognized wire bytes, and supplies the Wire ADAPTER that sizes, encodes, decodes and redacts
 * it. Fields are read-only, so copy makes changed instances, and equality, hashing and encoding
 * all include the kept unknown fields so they survive a decode-encode round trip.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class AddPartnerActionResultMediaResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val result: PartnerActionResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddPartnerActionResultMediaResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists in this build, so any call throws; use the constructor or copy instead.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(result: PartnerActionResult? = this.result, unknownFields: ByteString =
      this.unknownFields): AddPartnerActionResultMediaResponse =
      AddPartnerActionResultMediaResponse(result, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddPartnerActionResultMediaResponse) return false
    // Two messages with the same result but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    return true
  }

  // The hash is computed once and cached in the inherited field.
  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means not yet computed, so a hash that really works out to zero is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null result hashes as 0, so an empty message's hash is just the hash of its unknown
      // bytes times 37.
      result = result * 37 + this.result.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null result is left out, giving "AddPartnerActionResultMediaResponse{}".
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "AddPartnerActionResultMediaResponse{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddPartnerActionResultMediaResponse> = object :
        ProtoAdapter<AddPartnerActionResultMediaResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddPartnerActionResultMediaResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(value: AddPartnerActionResultMediaResponse): Int {
        var size = value.unknownFields.size
        // The size covers the tag and length prefix of the nested message as well as its body.
        if (value.result != null) size += PartnerActionResult.ADAPTER.encodedSizeWithTag(1, value.result)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AddPartnerActionResultMediaResponse):
          Unit {
        if (value.result != null) PartnerActionResult.ADAPTER.encodeWithTag(writer, 1, value.result)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: AddPartnerActionResultMediaResponse): Unit {
        // The reverse writer fills from the end, so writing unknown fields first still places them
        // after tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.result != null) PartnerActionResult.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      public override fun decode(reader: ProtoReader): AddPartnerActionResultMediaResponse {
        var result: PartnerActionResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each later value replaces the earlier one.
            1 -> result = PartnerActionResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddPartnerActionResultMediaResponse(
          result = result,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested result and drops unknown bytes, since their contents
      // cannot be checked.
      public override fun redact(value: AddPartnerActionResultMediaResponse):
          AddPartnerActionResultMediaResponse = value.copy(
        result = value.result?.let(PartnerActionResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
