/*
 * Holds the single boolean of an opt-out request and converts it to and from protobuf bytes
 * through the companion ADAPTER. Under proto3 with OMIT_IDENTITY, false is the default and is
 * never written, and a missing field decodes as false. Tags it does not recognise are kept in
 * unknownFields so that re-encoding writes them back. Equality and hashing include those bytes,
 * while redact removes them.
 */
package instacart.fulfillment.public_apis.privacy_preference_choices.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class UpdateOptOutPrivacyPreferenceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "optedOut",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val opted_out: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateOptOutPrivacyPreferenceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; build instances with the
   * constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateOptOutPrivacyPreferenceRequest) return false
    // Unknown bytes count toward equality, so two requests with the same flag but different
    // preserved extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (opted_out != other.opted_out) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in super.hashCode, where 0 means not yet computed. With opted_out true
    // the value is unknownFields.hashCode() * 37 + 1231. A message whose hash is 0 is recomputed
    // on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + opted_out.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """opted_out=$opted_out"""
    return result.joinToString(prefix = "UpdateOptOutPrivacyPreferenceRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(opted_out: Boolean = this.opted_out, unknownFields: ByteString = this.unknownFields):
      UpdateOptOutPrivacyPreferenceRequest = UpdateOptOutPrivacyPreferenceRequest(opted_out,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateOptOutPrivacyPreferenceRequest> = object :
        ProtoAdapter<UpdateOptOutPrivacyPreferenceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateOptOutPrivacyPreferenceRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.privacy_preference_choices.v1.UpdateOptOutPrivacyPreferenceRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/privacy_preference_choices/v1/privacy_preference_choices.proto"
    ) {
      public override fun encodedSize(`value`: UpdateOptOutPrivacyPreferenceRequest): Int {
        var size = value.unknownFields.size
        // A true flag adds two bytes, one for the field 1 tag and one for the varint, so an
        // otherwise empty request has size 2; false adds nothing.
        if (value.opted_out != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.opted_out)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateOptOutPrivacyPreferenceRequest): Unit {
        if (value.opted_out != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.opted_out)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateOptOutPrivacyPreferenceRequest): Unit {
        // The reverse writer fills from the end, so writing unknownFields first puts them after
        // field 1, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.opted_out != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.opted_out)
      }

      public override fun decode(reader: ProtoReader): UpdateOptOutPrivacyPreferenceRequest {
        var opted_out: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> opted_out = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateOptOutPrivacyPreferenceRequest(
          opted_out = opted_out,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps opted_out and drops only the preserved unknown bytes.
      public override fun redact(`value`: UpdateOptOutPrivacyPreferenceRequest):
          UpdateOptOutPrivacyPreferenceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
