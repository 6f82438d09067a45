/*
 * Carries one lookup-code string for a location search and turns it into protobuf bytes and back
 * through the companion ADAPTER. The empty string is the default and is never written. As a
 * result, an empty code and an absent code decode the same way. Unknown tags met while decoding
 * are kept and written out again.
 */
package instacart.fulfillment.public_apis.wms.locate.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Request to search inventory item locations by a lookup code.
 */
class SearchInventoryItemLocationsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lookupCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val lookup_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchInventoryItemLocationsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to derive a changed request.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Preserved unknown bytes count, so requests with the same code but different unknown fields are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchInventoryItemLocationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (lookup_code != other.lookup_code) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, where 0 means "not computed"; a real hash of 0 is
   * therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lookup_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The code is always printed, even when empty, after passing through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """lookup_code=${sanitize(lookup_code)}"""
    return result.joinToString(prefix = "SearchInventoryItemLocationsRequest{", separator = ", ",
        postfix = "}")
  }

  fun copy(lookup_code: String = this.lookup_code, unknownFields: ByteString = this.unknownFields):
      SearchInventoryItemLocationsRequest = SearchInventoryItemLocationsRequest(lookup_code,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SearchInventoryItemLocationsRequest> = object :
        ProtoAdapter<SearchInventoryItemLocationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchInventoryItemLocationsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/locate/v1/locate.proto"
    ) {
      // The unknown bytes plus the tagged string when the code is non-empty; for "ABC" that is 1
      // key byte, 1 length byte and 3 UTF-8 bytes, giving 5.
      override fun encodedSize(value: SearchInventoryItemLocationsRequest): Int {
        var size = value.unknownFields.size
        if (value.lookup_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.lookup_code)
        return size
      }

      // The code is written first and the unknown bytes after it, in the same layout encodedSize
      // counts.
      override fun encode(writer: ProtoWriter, value: SearchInventoryItemLocationsRequest) {
        if (value.lookup_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lookup_code)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown bytes are written before the code to
      // give the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SearchInventoryItemLocationsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.lookup_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lookup_code)
      }

      // A missing tag 1 leaves the code empty; if tag 1 repeats, the last value wins.
      override fun decode(reader: ProtoReader): SearchInventoryItemLocationsRequest {
        var lookup_code: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lookup_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchInventoryItemLocationsRequest(
          lookup_code = lookup_code,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; lookup_code is kept unchanged.
      override fun redact(value: SearchInventoryItemLocationsRequest):
          SearchInventoryItemLocationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
