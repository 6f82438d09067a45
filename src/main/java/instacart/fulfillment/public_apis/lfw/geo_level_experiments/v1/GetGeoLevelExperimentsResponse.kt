/*
 * Holds a list of GeoLevelExperiment messages as an immutable proto3 response and converts it to
 * and from the wire format. The companion ADAPTER does all sizing, encoding, decoding and
 * redaction. It hands each element to GeoLevelExperiment.ADAPTER under field tag 1. Bytes with
 * tags it does not know are kept in unknownFields and written back out, so they survive a decode
 * and re-encode.
 */
package instacart.fulfillment.public_apis.lfw.geo_level_experiments.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class GetGeoLevelExperimentsResponse(
  experiments: List<GeoLevelExperiment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGeoLevelExperimentsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.lfw.geo_level_experiments.v1.GeoLevelExperiment#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val experiments: List<GeoLevelExperiment> = immutableCopyOf("experiments", experiments)

  /**
   * Two responses are equal only when both the experiment lists and the preserved unknown bytes
   * match. The same experiments decoded from inputs with different unrecognised fields therefore
   * compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGeoLevelExperimentsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (experiments != other.experiments) return false
    return true
  }

  /**
   * The result is cached in the base message's hashCode slot, where 0 means not yet computed. It
   * is unknownFields.hashCode() * 37 + experiments.hashCode(), and a combination that comes out to
   * exactly 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + experiments.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a response with no experiments prints as
    // GetGeoLevelExperimentsResponse{}.
    if (experiments.isNotEmpty()) result += """experiments=$experiments"""
    return result.joinToString(prefix = "GetGeoLevelExperimentsResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so new instances come from the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(experiments: List<GeoLevelExperiment> = this.experiments,
      unknownFields: ByteString = this.unknownFields): GetGeoLevelExperimentsResponse =
      GetGeoLevelExperimentsResponse(experiments, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGeoLevelExperimentsResponse> = object :
        ProtoAdapter<GetGeoLevelExperimentsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGeoLevelExperimentsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.geo_level_experiments.v1.GetGeoLevelExperimentsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/geo_level_experiments/v1/geo_level_experiements.proto"
    ) {
      public override fun encodedSize(`value`: GetGeoLevelExperimentsResponse): Int {
        var size = value.unknownFields.size
        // Each experiment is sized as its own tag-1 length-delimited entry, so an empty list adds
        // zero bytes.
        size += GeoLevelExperiment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.experiments)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetGeoLevelExperimentsResponse): Unit
          {
        GeoLevelExperiment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.experiments)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so writing unknownFields first
      // and the list second gives the same byte order as the forward encode above.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetGeoLevelExperimentsResponse): Unit {
        writer.writeBytes(value.unknownFields)
        GeoLevelExperiment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.experiments)
      }

      // Every tag-1 entry is decoded and appended in arrival order. Any other tag goes through
      // readUnknownField, and the bytes that forEachTag collects become unknownFields.
      public override fun decode(reader: ProtoReader): GetGeoLevelExperimentsResponse {
        val experiments = mutableListOf<GeoLevelExperiment>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> experiments.add(GeoLevelExperiment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGeoLevelExperimentsResponse(
          experiments = experiments,
          unknownFields = unknownFields
        )
      }

      // Each experiment is redacted by its own adapter, and the unknown bytes are dropped
      // entirely.
      public override fun redact(`value`: GetGeoLevelExperimentsResponse): GetGeoLevelExperimentsResponse = value.copy(
        experiments = value.experiments.redactElements(GeoLevelExperiment.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
