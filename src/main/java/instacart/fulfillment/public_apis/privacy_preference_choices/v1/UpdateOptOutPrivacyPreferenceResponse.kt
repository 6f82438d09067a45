/*
 * Represents the empty reply to the opt-out update. The message declares no fields, so its only
 * state is the unknownFields bytes. The companion ADAPTER writes those bytes unchanged, reports
 * their length as the size, and on decode sends every tag to readUnknownField. Equality and
 * hashing therefore depend only on those bytes, while toString leaves them out.
 */
package instacart.fulfillment.public_apis.privacy_preference_choices.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class UpdateOptOutPrivacyPreferenceResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateOptOutPrivacyPreferenceResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin; use copy or the constructor instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateOptOutPrivacyPreferenceResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is recomputed from unknownFields on every call instead of being cached, and it stays
   * consistent with equals.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed, so two responses with different unknown bytes print the same even though
   * they compare unequal.
   */
  public override fun toString(): String = "UpdateOptOutPrivacyPreferenceResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields):
      UpdateOptOutPrivacyPreferenceResponse = UpdateOptOutPrivacyPreferenceResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateOptOutPrivacyPreferenceResponse> = object :
        ProtoAdapter<UpdateOptOutPrivacyPreferenceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateOptOutPrivacyPreferenceResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.privacy_preference_choices.v1.UpdateOptOutPrivacyPreferenceResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/privacy_preference_choices/v1/privacy_preference_choices.proto"
    ) {
      public override fun encodedSize(`value`: UpdateOptOutPrivacyPreferenceResponse): Int {
        // The size is just the preserved byte count, so a response decoded from zero bytes encodes
        // back to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateOptOutPrivacyPreferenceResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateOptOutPrivacyPreferenceResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UpdateOptOutPrivacyPreferenceResponse {
        // Every tag present is read as an unknown field, so whatever the sender includes is kept
        // and re-encoded.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateOptOutPrivacyPreferenceResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an empty message, so all redacted responses are equal.
      public override fun redact(`value`: UpdateOptOutPrivacyPreferenceResponse):
          UpdateOptOutPrivacyPreferenceResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
