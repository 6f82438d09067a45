/*
 * Carries the location data for a request for empty-state recommendations and converts it to and
 * from protobuf bytes in proto3 form. The class holds an optional LatLng and a Double accuracy as
 * read-only values. Its companion ADAPTER does all sizing, writing, reading and redaction. Both
 * encode paths and encodedSize skip a field in the same cases, so the size they report matches the
 * bytes written. Bytes under tags the decoder does not know are kept in unknownFields and written
 * back after the known fields, so such data survives a decode and re-encode.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

import com.google.type.LatLng
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetEmptyStateRecommendationsRequest(
  current_location: LatLng? = null,
  accuracy: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEmptyStateRecommendationsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.google.type.LatLng#ADAPTER",
    jsonName = "currentLocation",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Null means no location was sent. Tag 1 is then left out of the bytes, and decoding bytes
   * without it yields null again.
   */
  public val current_location: LatLng? = current_location

  /**
   * Accuracy of the current location
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * Zero is the proto3 default and is not written, so a sent 0.0 and a missing field decode alike.
   */
  public val accuracy: Double = accuracy

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    current_location: LatLng? = this.current_location,
    accuracy: Double = this.accuracy,
    unknownFields: ByteString = this.unknownFields,
  ): GetEmptyStateRecommendationsRequest = GetEmptyStateRecommendationsRequest(current_location,
      accuracy, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEmptyStateRecommendationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (current_location != other.current_location) return false
    if (accuracy != other.accuracy) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base Message, and zero means not yet computed. A hash that truly
    // works out to 0 is recomputed on each call, with the same result since all fields are
    // read-only.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (current_location?.hashCode() ?: 0)
      result = result * 37 + accuracy.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null location is left out of the text, while accuracy always appears, even as 0.0.
    if (current_location != null) result += """current_location=$current_location"""
    result += """accuracy=$accuracy"""
    return result.joinToString(prefix = "GetEmptyStateRecommendationsRequest{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetEmptyStateRecommendationsRequest> = object :
        ProtoAdapter<GetEmptyStateRecommendationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetEmptyStateRecommendationsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GetEmptyStateRecommendationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      public override fun encodedSize(`value`: GetEmptyStateRecommendationsRequest): Int {
        var size = value.unknownFields.size
        if (value.current_location != null) size += LatLng.ADAPTER.encodedSizeWithTag(1,
            value.current_location)
        // Calling equals on a Double treats -0.0 as unlike 0.0, so a negative zero accuracy is
        // sized and written while positive zero is not.
        if (!value.accuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.accuracy)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetEmptyStateRecommendationsRequest) {
        if (value.current_location != null) LatLng.ADAPTER.encodeWithTag(writer, 1,
            value.current_location)
        if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.accuracy)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetEmptyStateRecommendationsRequest) {
        // The reverse writer builds its output back to front. The steps therefore run opposite to
        // the forward encode and still give bytes with tag 1, then tag 2, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.accuracy)
        if (value.current_location != null) LatLng.ADAPTER.encodeWithTag(writer, 1,
            value.current_location)
      }

      public override fun decode(reader: ProtoReader): GetEmptyStateRecommendationsRequest {
        var current_location: LatLng? = null
        var accuracy: Double = 0.0
        // forEachTag walks every field in the input and returns the bytes of the tags passed to
        // readUnknownField. A tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> current_location = LatLng.ADAPTER.decode(reader)
            2 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEmptyStateRecommendationsRequest(
          current_location = current_location,
          accuracy = accuracy,
          unknownFields = unknownFields
        )
      }

      // Only the nested location is redacted and the unknown bytes dropped; accuracy is kept as it
      // is.
      public override fun redact(`value`: GetEmptyStateRecommendationsRequest): GetEmptyStateRecommendationsRequest = value.copy(
        current_location = value.current_location?.let(LatLng.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
