/*
 * Holds a protobuf response made of a repeated MethodSection list at tag 1, an optional Footer at
 * tag 2, and any unknown fields. The companion ADAPTER hands each field to MethodSection.ADAPTER
 * or Footer.ADAPTER, so nested messages are sized, written, read and redacted by their own
 * adapters. The forward and reverse encoders issue the same writes in opposite order so both
 * produce fields in tag order followed by unknown bytes. The hash is computed once and cached in
 * the base class.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class GetScreenDetailsResponse(
  payment_method_sections: List<MethodSection> = emptyList(),
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.Footer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val footer: Footer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.MethodSection#ADAPTER",
    jsonName = "paymentMethodSections",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is passed through immutableCopyOf before being stored. Equals,
   * hashCode and the adapter all work on this stored list.
   */
  public val payment_method_sections: List<MethodSection> =
      immutableCopyOf("payment_method_sections", payment_method_sections)

  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    payment_method_sections: List<MethodSection> = this.payment_method_sections,
    footer: Footer? = this.footer,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(payment_method_sections, footer,
      unknownFields)

  /**
   * A null footer equals only another null footer. The section lists are compared with List
   * equality, so order and length both matter.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_method_sections != other.payment_method_sections) return false
    if (footer != other.footer) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in super.hashCode means the hash is not yet computed. If the combined value is itself
    // zero, it is recomputed on every call. Example: unknown-bytes hash h, empty list (hash 1) and
    // null footer give (h*37+1)*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_method_sections.hashCode()
      result = result * 37 + (footer?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty sections and a null footer are left out, so a default response prints
    // "GetScreenDetailsResponse{}".
    if (payment_method_sections.isNotEmpty())
      result += """payment_method_sections=$payment_method_sections"""
    if (footer != null) result += """footer=$footer"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {

    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.GetScreenDetailsResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter gives each section its own tag-1 key, so an empty list adds
        // nothing. This size must match what encode writes.
        size += MethodSection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.payment_method_sections)
        size += Footer.ADAPTER.encodedSizeWithTag(2, value.footer)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        // Fields go out in tag order, with unknown bytes appended last.
        MethodSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.payment_method_sections)
        Footer.ADAPTER.encodeWithTag(writer, 2, value.footer)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse):
          Unit {
        // ReverseProtoWriter builds output from the end backward. Writing unknown bytes first here
        // places them last, which gives the same layout as the forward encoder.
        writer.writeBytes(value.unknownFields)
        Footer.ADAPTER.encodeWithTag(writer, 2, value.footer)
        MethodSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.payment_method_sections)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var payment_method_sections: MutableList<MethodSection> = mutableListOf()
        var footer: Footer? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one section, so entries keep their wire order.
            1 -> payment_method_sections.add(MethodSection.ADAPTER.decode(reader))
            // A repeated tag 2 overwrites the earlier footer, so the last one read wins.
            2 -> footer = Footer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          payment_method_sections = payment_method_sections,
          footer = footer,
          unknownFields = unknownFields
        )
      }

      // Each section and the footer are redacted by their own adapters, and the list length is
      // unchanged. Unknown bytes are dropped, since their contents cannot be inspected.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        payment_method_sections = value.payment_method_sections.redactElements(MethodSection.ADAPTER),
        footer = value.footer?.let(Footer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
