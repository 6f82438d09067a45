/*
 * Holds a title and a content string and converts them to and from proto3 protobuf bytes. The
 * companion ADAPTER does all sizing, encoding, decoding and redaction, while the class itself
 * gives value equality, a cached hash, a printable form and copy. Empty strings are never written,
 * so a missing field decodes back as an empty string. Tags the adapter does not know are kept as
 * unknownFields and written out again unchanged.
 */
package instacart.fulfillment.public_apis.order_reconciliation.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

public class SubmitReconciliationShopperFeedbackResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val content: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitReconciliationShopperFeedbackResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so derive changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not available in this build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitReconciliationShopperFeedbackResponse) return false
    // Unknown field bytes count toward equality, so two messages with the same title and content
    // but different leftover tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (content != other.content) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """content=${sanitize(content)}"""
    return result.joinToString(prefix = "SubmitReconciliationShopperFeedbackResponse{", separator =
        ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    content: String = this.content,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitReconciliationShopperFeedbackResponse =
      SubmitReconciliationShopperFeedbackResponse(title, content, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitReconciliationShopperFeedbackResponse> = object :
        ProtoAdapter<SubmitReconciliationShopperFeedbackResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitReconciliationShopperFeedbackResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.order_reconciliation.v1.SubmitReconciliationShopperFeedbackResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/order_reconciliation/v1/order_reconciliation.proto"
    ) {
      public override fun encodedSize(value: SubmitReconciliationShopperFeedbackResponse): Int {
        // The size starts from the raw unknown bytes because encode writes them back verbatim. A
        // title of "Thanks" adds 8: one tag byte, one length byte and six UTF-8 bytes.
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SubmitReconciliationShopperFeedbackResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        // Unknown bytes go after the known fields, the same total that encodedSize counts.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: SubmitReconciliationShopperFeedbackResponse) {
        // The reverse writer fills its buffer from the end, so fields are written last-to-first to
        // yield the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): SubmitReconciliationShopperFeedbackResponse {
        var title: String = ""
        var content: String = ""
        // forEachTag visits every tag and returns the bytes gathered by readUnknownField; if a tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitReconciliationShopperFeedbackResponse(
          title = title,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; title and content carry no redaction mark and pass
      // through unchanged.
      public override fun redact(value: SubmitReconciliationShopperFeedbackResponse):
          SubmitReconciliationShopperFeedbackResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
