/*
 * Holds the reply to GetScreenDetails: an optional nested Driving message and a boolean flag, plus
 * any unrecognised field bytes. The companion ADAPTER encodes and decodes it, and for the driving
 * field it hands off to Driving.ADAPTER for sizing, writing, reading and redaction. equals,
 * hashCode and toString use the same fields, including the unknown bytes. The hash is cached in
 * the Message base class after it is first computed.
 */
package instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1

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
 * A null driving means field 1 is absent and it is never encoded. A false flag is the proto3
 * default, so it is skipped on the wire as well.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val driving: Driving? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mpiHackingPreventionEnabled",
    schemaIndex = 1,
  )
  public val mpi_hacking_prevention_enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * driving is compared with the nested message's own equals, and unknown bytes take part too, so
   * leftover unrecognised fields make two responses unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (driving != other.driving) return false
    if (mpi_hacking_prevention_enabled != other.mpi_hacking_prevention_enabled) return false
    return true
  }

  /**
   * A null driving adds 0 to the running hash before the multiply-by-37 step for the flag. A
   * cached value of 0 counts as not yet computed, so it is recomputed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (driving?.hashCode() ?: 0)
      result = result * 37 + mpi_hacking_prevention_enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // driving is omitted when it is null, but the flag is always shown; for example, no driving
    // with the flag true prints GetScreenDetailsResponse{mpi_hacking_prevention_enabled=true}.
    if (driving != null) result += """driving=$driving"""
    result += """mpi_hacking_prevention_enabled=$mpi_hacking_prevention_enabled"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(driving: Driving? = this.driving, mpi_hacking_prevention_enabled: Boolean =
      this.mpi_hacking_prevention_enabled, unknownFields: ByteString = this.unknownFields):
      GetScreenDetailsResponse = GetScreenDetailsResponse(driving,
      mpi_hacking_prevention_enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> =
        object : ProtoAdapter<GetScreenDetailsResponse>(
          FieldEncoding.LENGTH_DELIMITED, 
          GetScreenDetailsResponse::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
        ) {
          // This must agree byte for byte with encode: the unknown bytes, plus the nested size
          // only when driving is present, plus the flag only when it is true. A true flag adds two
          // bytes, one for the tag key and one for the value.
          public override fun encodedSize(value: GetScreenDetailsResponse): Int {
            var size = value.unknownFields.size
            if (value.driving != null) size += Driving.ADAPTER.encodedSizeWithTag(1, value.driving)
            if (value.mpi_hacking_prevention_enabled != false) size +=
                ProtoAdapter.BOOL.encodedSizeWithTag(2, value.mpi_hacking_prevention_enabled)
            return size
          }

          // Redaction recurses into driving through Driving.ADAPTER.redact, so that message's own
          // rules apply to its fields. The flag is kept, and the unknown bytes are cleared.
          public override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse =
              value.copy(
            driving = value.driving?.let(Driving.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )

          // Fields go in tag order, each skipped when at its default, and the unknown bytes go
          // last.
          public override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
            if (value.driving != null) Driving.ADAPTER.encodeWithTag(writer, 1, value.driving)
            if (value.mpi_hacking_prevention_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mpi_hacking_prevention_enabled)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer builds the output from the end, so unknown bytes come first here
          // and tag 1 comes last, giving the same final layout as the forward encode.
          public override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.mpi_hacking_prevention_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mpi_hacking_prevention_enabled)
            if (value.driving != null) Driving.ADAPTER.encodeWithTag(writer, 1, value.driving)
          }

          // Fields start at their defaults, so a missing tag leaves driving null or the flag
          // false. A repeated tag 1 replaces the earlier Driving with the newly decoded one. Tags
          // other than 1 and 2 are kept as unknown bytes.
          public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
            var driving: Driving? = null
            var mpi_hacking_prevention_enabled: Boolean = false
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> driving = Driving.ADAPTER.decode(reader)
                2 -> mpi_hacking_prevention_enabled = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return GetScreenDetailsResponse(
              driving = driving,
              mpi_hacking_prevention_enabled = mpi_hacking_prevention_enabled,
              unknownFields = unknownFields
            )
          }
        }

    private const val serialVersionUID: Long = 0L
  }
}
