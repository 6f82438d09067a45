/*
 * Models a proto3 request holding two int32 fields and converts it to and from protobuf bytes
 * through the companion ADAPTER. Fields equal to 0 are never written, so an unset field costs no
 * bytes and decodes back to 0. encodedSize and both encode methods must agree on which fields they
 * write, or the computed length will not match the bytes emitted. Tags this class does not know
 * are kept in unknownFields during decode and written again after the known fields, while redact
 * drops them.
 */
package instacart.fulfillment.public_apis.mailer_qr.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetUrlRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mailerVersion"
  )
  public val mailer_version: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "slotId"
  )
  public val slot_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUrlRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws AssertionError, and it is hidden from Kotlin callers; use copy to
   * derive a changed instance instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    mailer_version: Int = this.mailer_version,
    slot_id: Int = this.slot_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetUrlRequest = GetUrlRequest(mailer_version, slot_id, unknownFields)

  /**
   * unknownFields takes part in equality, so two requests with the same mailer_version and slot_id
   * are unequal if they kept different unknown bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUrlRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (mailer_version != other.mailer_version) return false
    if (slot_id != other.slot_id) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning "not yet computed", so a hash that really
   * works out to 0 is recomputed on every call. For an unknownFields hash h, mailer_version 2 and
   * slot_id 5, the result is (h*37+2)*37+5.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mailer_version.hashCode()
      result = result * 37 + slot_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even when they are 0, unlike encoding, which skips them.
    result += """mailer_version=$mailer_version"""
    result += """slot_id=$slot_id"""
    return result.joinToString(prefix = "GetUrlRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetUrlRequest> = object :
        ProtoAdapter<GetUrlRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUrlRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.mailer_qr.v1.GetUrlRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/mailer_qr/v1/mailer_qr.proto"
    ) {
      public override fun encodedSize(value: GetUrlRequest): Int {
        var size = value.unknownFields.size
        // Each non-zero field adds its tag plus its varint length. A request with both fields at 0
        // therefore has a size equal to unknownFields.size.
        if (value.mailer_version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.mailer_version)
        if (value.slot_id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.slot_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetUrlRequest) {
        if (value.mailer_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mailer_version)
        if (value.slot_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.slot_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first, then tag 2,
      // then tag 1 yields bytes in the order tag 1, tag 2, unknowns, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetUrlRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.slot_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.slot_id)
        if (value.mailer_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mailer_version)
      }

      public override fun decode(reader: ProtoReader): GetUrlRequest {
        // Starting at 0 matches the proto3 default, so an absent tag leaves the field at 0. If a
        // tag appears more than once, the later value overwrites the earlier one.
        var mailer_version: Int = 0
        var slot_id: Int = 0
        // forEachTag returns the bytes captured by readUnknownField for tags other than 1 and 2,
        // which keeps them for re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mailer_version = ProtoAdapter.INT32.decode(reader)
            2 -> slot_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUrlRequest(
          mailer_version = mailer_version,
          slot_id = slot_id,
          unknownFields = unknownFields
        )
      }

      // Both integers are kept unchanged; only the preserved unknown bytes are cleared.
      public override fun redact(`value`: GetUrlRequest): GetUrlRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
