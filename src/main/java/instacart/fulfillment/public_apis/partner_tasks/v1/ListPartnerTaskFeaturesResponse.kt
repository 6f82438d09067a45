/*
 * Wraps a repeated list of PartnerFeatureInfo messages as an immutable protobuf message, and its
 * companion ADAPTER turns it to and from proto3 bytes. Encoding hands each element to
 * PartnerFeatureInfo.ADAPTER through asRepeated. Decoding appends one element per tag-1 field, in
 * input order, and redaction applies the element adapter's redact to every entry. Unread tags are
 * kept in unknownFields and carried through copy, equals, hashCode and encode.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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
import kotlin.Deprecated
import kotlin.collections.joinToString
import okio.ByteString

public class ListPartnerTaskFeaturesResponse(
  features: List<PartnerFeatureInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListPartnerTaskFeaturesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument passes through immutableCopyOf before it is stored, and this stored
   * list is the one that copy, equals, toString and the adapter all read.
   */
  public val features: List<PartnerFeatureInfo> = immutableCopyOf("features", features)

  public fun copy(features: List<PartnerFeatureInfo> = this.features, unknownFields: ByteString =
      this.unknownFields): ListPartnerTaskFeaturesResponse =
      ListPartnerTaskFeaturesResponse(features, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListPartnerTaskFeaturesResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element and depends on order, so the same features in a
    // different order make two responses unequal.
    if (features != other.features) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + features.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a response with no features prints as
    // ListPartnerTaskFeaturesResponse{}.
    if (features.isNotEmpty()) result += """features=$features"""
    return result.joinToString(prefix = "ListPartnerTaskFeaturesResponse{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListPartnerTaskFeaturesResponse> =
        object : ProtoAdapter<ListPartnerTaskFeaturesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListPartnerTaskFeaturesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ListPartnerTaskFeaturesResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: ListPartnerTaskFeaturesResponse): Int {
        var size = value.unknownFields.size
        // Each element is written as its own tag-1 field with a length prefix, and an empty list
        // adds 0 bytes. For example, one feature whose body is 10 bytes costs 1 key byte, 1 length
        // byte and 10 body bytes, 12 bytes in total.
        size += PartnerFeatureInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.features)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListPartnerTaskFeaturesResponse) {
        PartnerFeatureInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.features)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: ListPartnerTaskFeaturesResponse) {
        writer.writeBytes(value.unknownFields)
        PartnerFeatureInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.features)
      }

      public override fun decode(reader: ProtoReader): ListPartnerTaskFeaturesResponse {
        val features = mutableListOf<PartnerFeatureInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every occurrence of tag 1 carries one element, which is appended, so the decoded
            // list keeps the order of the input and an empty input gives an empty list.
            1 -> features.add(PartnerFeatureInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListPartnerTaskFeaturesResponse(
          features = features,
          unknownFields = unknownFields
        )
      }

      // Each element is replaced by its redacted form from PartnerFeatureInfo.ADAPTER, and then
      // the unknown bytes are cleared.
      public override fun redact(`value`: ListPartnerTaskFeaturesResponse):
          ListPartnerTaskFeaturesResponse = value.copy(
        features = value.features.redactElements(PartnerFeatureInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
