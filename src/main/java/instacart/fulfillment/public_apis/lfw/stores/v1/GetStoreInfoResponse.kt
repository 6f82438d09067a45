/*
 * Holds the optional StoreInfo result of a store-info lookup as an immutable proto3 message, and
 * its ADAPTER sizes, encodes, decodes and redacts that message. Decoding fills store_info from tag
 * 1 and keeps every other tag as raw unknownFields bytes. Encoding writes those bytes back after
 * the known field, so unrecognized data survives a round trip. equals, hashCode and toString all
 * read the same two values, and hashCode caches its result in the Message base class.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetStoreInfoResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.stores.v1.StoreInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "storeInfo",
    schemaIndex = 0
  )
  public val store_info: StoreInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStoreInfoResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance in which omitted arguments keep this message's values, so copy() with
   * no arguments yields an equal message.
   */
  public fun copy(store_info: StoreInfo? = this.store_info, unknownFields: ByteString =
      this.unknownFields): GetStoreInfoResponse = GetStoreInfoResponse(store_info,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStoreInfoResponse) return false
    // Unknown bytes count toward equality, so two responses with the same store_info but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (store_info != other.store_info) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash is not yet computed, and the result is then stored in the base class; a
    // hash that comes out as zero is therefore recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (store_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty response prints as GetStoreInfoResponse{}.
    if (store_info != null) result += """store_info=$store_info"""
    return result.joinToString(prefix = "GetStoreInfoResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws, so instances are made with the constructor or
   * copy().
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStoreInfoResponse> = object :
        ProtoAdapter<GetStoreInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStoreInfoResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreInfoResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto"
    ) {
      public override fun encodedSize(`value`: GetStoreInfoResponse): Int {
        var size = value.unknownFields.size
        // An absent field adds nothing, and a present one adds a tag, a length prefix and the
        // body; for example, a 10-byte StoreInfo body costs 1 + 1 + 10 = 12 bytes.
        if (value.store_info != null) size += StoreInfo.ADAPTER.encodedSizeWithTag(1, value.store_info)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetStoreInfoResponse): Unit {
        if (value.store_info != null) StoreInfo.ADAPTER.encodeWithTag(writer, 1, value.store_info)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetStoreInfoResponse): Unit {
        // The reverse writer fills its buffer from the end, so the unknown bytes go first here to
        // land last in the output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.store_info != null) StoreInfo.ADAPTER.encodeWithTag(writer, 1, value.store_info)
      }

      public override fun decode(reader: ProtoReader): GetStoreInfoResponse {
        var store_info: StoreInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces any value decoded earlier.
            1 -> store_info = StoreInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStoreInfoResponse(
          store_info = store_info,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and lets StoreInfo's adapter redact the nested value, while a null
      // store_info stays null.
      public override fun redact(`value`: GetStoreInfoResponse): GetStoreInfoResponse = value.copy(
        store_info = value.store_info?.let(StoreInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
