/*
 * Represents a proto3 response holding a string key and a list of IncompleteOrientation messages,
 * and its companion ADAPTER converts it to and from protobuf bytes. Decoding reads tags into
 * locals and then calls the constructor, which passes the list through immutableCopyOf. Encoding
 * writes field 1 only when it is non-empty, then every list element under tag 2, then the retained
 * unknown bytes. equals, hashCode and copy all cover the same three values, unknownFields
 * included, and list elements are sized, encoded, decoded and redacted by
 * IncompleteOrientation.ADAPTER.
 */
package instacart.fulfillment.public_apis.orientations.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * unknownFields carries bytes for tags this class does not recognize, so decoding and then
 * re-encoding keeps them.
 */
class GetIncompleteOrientationsResponse(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "updatedKey",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val updated_key: String = "",
  incomplete_orientations: List<IncompleteOrientation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIncompleteOrientationsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.orientations.v1.IncompleteOrientation#ADAPTER",
      jsonName = "incompleteOrientations",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
  )
  /**
   * The list is declared in the body rather than as a val parameter because the constructor
   * argument goes through immutableCopyOf before it is stored.
   */
  val incomplete_orientations: List<IncompleteOrientation> =
      immutableCopyOf("incomplete_orientations", incomplete_orientations)

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncompleteOrientationsResponse) return false
    // Two messages with equal known fields but different unrecognized bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (updated_key != other.updated_key) return false
    if (incomplete_orientations != other.incomplete_orientations) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + updated_key.hashCode()
      result = result * 37 + incomplete_orientations.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // updated_key is always printed, even when empty, while an empty list is left out entirely.
    result += """updated_key=${sanitize(updated_key)}"""
    if (incomplete_orientations.isNotEmpty()) result +=
        """incomplete_orientations=$incomplete_orientations"""
    return result.joinToString(prefix = "GetIncompleteOrientationsResponse{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    updated_key: String = this.updated_key,
    incomplete_orientations: List<IncompleteOrientation> = this.incomplete_orientations,
    unknownFields: ByteString = this.unknownFields,
  ): GetIncompleteOrientationsResponse = GetIncompleteOrientationsResponse(updated_key,
      incomplete_orientations, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetIncompleteOrientationsResponse> = object :
        ProtoAdapter<GetIncompleteOrientationsResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        GetIncompleteOrientationsResponse::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.GetIncompleteOrientationsResponse", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/orientations/v1/orientations.proto"
      ) {
      override fun encodedSize(value: GetIncompleteOrientationsResponse): Int {
        var size = value.unknownFields.size
        // Proto3 identity values are not written, so an empty updated_key adds nothing; with an
        // empty key and no elements, the size equals unknownFields.size.
        if (value.updated_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.updated_key)
        // Each element is sized with its own tag and length prefix, and an empty list contributes
        // 0.
        size += IncompleteOrientation.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.incomplete_orientations)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetIncompleteOrientationsResponse) {
        if (value.updated_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.updated_key)
        IncompleteOrientation.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.incomplete_orientations)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetIncompleteOrientationsResponse) {
        // The reverse writer fills its buffer from the end, so fields are written last to first to
        // give the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        IncompleteOrientation.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.incomplete_orientations)
        if (value.updated_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.updated_key)
      }

      override fun decode(reader: ProtoReader): GetIncompleteOrientationsResponse {
        var updated_key: String = ""
        val incomplete_orientations = mutableListOf<IncompleteOrientation>()
        // forEachTag runs the block once per tag and returns the bytes gathered by
        // readUnknownField for unrecognized tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> updated_key = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 occurrence appends one element, so the wire order is kept.
            2 -> incomplete_orientations.add(IncompleteOrientation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIncompleteOrientationsResponse(
          updated_key = updated_key,
          incomplete_orientations = incomplete_orientations,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps updated_key, redacts each element through its own adapter and drops all
      // unknown bytes.
      override fun redact(value: GetIncompleteOrientationsResponse): GetIncompleteOrientationsResponse = value.copy(
        incomplete_orientations = value.incomplete_orientations.redactElements(IncompleteOrientation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
