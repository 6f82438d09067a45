/*
 * Wraps an optional PartnerStore as a proto3 message and converts it to and from the protobuf wire
 * format. The companion ADAPTER does the binary work. encodedSize and the two encode methods write
 * the store under tag 1, followed by any unknown field bytes. decode rebuilds an instance from a
 * ProtoReader. equals, hashCode and toString consider both the store and the preserved unknown
 * bytes, while redact builds a copy with the store redacted by PartnerStore's own adapter and the
 * unknown bytes dropped.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class GetPartnerStoreResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerStore#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val store: PartnerStore? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPartnerStoreResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are built with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPartnerStoreResponse) return false
    // Unknown bytes take part in equality, so two responses with the same store but different
    // unparsed fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (store != other.store) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
    // result that happens to be zero is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (store?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (store != null) result += """store=$store"""
    return result.joinToString(prefix = "GetPartnerStoreResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(store: PartnerStore? = this.store, unknownFields: ByteString = this.unknownFields):
      GetPartnerStoreResponse = GetPartnerStoreResponse(store, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetPartnerStoreResponse> = object :
        ProtoAdapter<GetPartnerStoreResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPartnerStoreResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.GetPartnerStoreResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(value: GetPartnerStoreResponse): Int {
        var size = value.unknownFields.size
        if (value.store != null) size += PartnerStore.ADAPTER.encodedSizeWithTag(1, value.store)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetPartnerStoreResponse) {
        if (value.store != null) PartnerStore.ADAPTER.encodeWithTag(writer, 1, value.store)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so the calls run in reverse to give the
      // same bytes as the forward encode: store first, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, value: GetPartnerStoreResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.store != null) PartnerStore.ADAPTER.encodeWithTag(writer, 1, value.store)
      }

      public override fun decode(reader: ProtoReader): GetPartnerStoreResponse {
        var store: PartnerStore? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the earlier value, so the last
            // store read is kept.
            1 -> store = PartnerStore.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPartnerStoreResponse(
          store = store,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: GetPartnerStoreResponse): GetPartnerStoreResponse =
          value.copy(
        store = value.store?.let(PartnerStore.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
