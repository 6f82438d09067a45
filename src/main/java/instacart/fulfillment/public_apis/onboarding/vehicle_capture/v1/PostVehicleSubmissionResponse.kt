/*
 * Models a submission response with one boolean, opted_in, plus unknown fields. The field uses
 * proto3 identity omission: false is never written, and a missing field decodes as false. The
 * companion ADAPTER applies this rule in every size and encode path and restores the default on
 * decode. Equality and the cached hash cover both the flag and unknownFields.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class PostVehicleSubmissionResponse(
  opted_in: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PostVehicleSubmissionResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "optedIn",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  /**
   * OMIT_IDENTITY ties the field to its default of false, and jsonName maps it to optedIn in JSON.
   */
  public val opted_in: Boolean = opted_in

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostVehicleSubmissionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (opted_in != other.opted_in) return false
    return true
  }

  /**
   * Cached the same way as other messages: 0 means not computed. The result is
   * unknownFields.hashCode() * 37 + opted_in.hashCode().
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + opted_in.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the list in the request, the flag is printed even when false, for example
    // PostVehicleSubmissionResponse{opted_in=false}.
    result += """opted_in=$opted_in"""
    return result.joinToString(", ", prefix = "PostVehicleSubmissionResponse{", postfix = "}")
  }

  public fun copy(opted_in: Boolean = this.opted_in, unknownFields: ByteString =
      this.unknownFields): PostVehicleSubmissionResponse = PostVehicleSubmissionResponse(opted_in,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostVehicleSubmissionResponse> = object :
        ProtoAdapter<PostVehicleSubmissionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostVehicleSubmissionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostVehicleSubmissionResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_submission.proto"
    ) {
      public override fun encodedSize(`value`: PostVehicleSubmissionResponse): Int {
        var size = value.unknownFields.size
        // A false value adds nothing. A true value costs 1 tag byte plus 1 varint byte, so with no
        // unknown fields the total is 2.
        if (value.opted_in != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.opted_in)
        return size
      }

      public override
          fun encode(writer: ProtoWriter, `value`: PostVehicleSubmissionResponse): Unit {
        // The same identity check as encodedSize keeps the written bytes equal to the computed
        // size.
        if (value.opted_in != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.opted_in)
        writer.writeBytes(value.unknownFields)
      }

      public override
          fun encode(writer: ReverseProtoWriter, `value`: PostVehicleSubmissionResponse): Unit {
        writer.writeBytes(value.unknownFields)
        // The unknown bytes go in first because the reverse writer prepends, which leaves the flag
        // ahead of them in the output.
        if (value.opted_in != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.opted_in)
      }

      public override fun decode(reader: ProtoReader): PostVehicleSubmissionResponse {
        // Nullable so that an absent field can be told apart. If tag 1 appears more than once, the
        // last value read is kept.
        var opted_in: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> opted_in = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PostVehicleSubmissionResponse(
          opted_in = opted_in ?: false,
          unknownFields = unknownFields
        )
      }

      public override
          // Redaction keeps opted_in and clears only the unknown bytes.
          fun redact(`value`: PostVehicleSubmissionResponse): PostVehicleSubmissionResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
