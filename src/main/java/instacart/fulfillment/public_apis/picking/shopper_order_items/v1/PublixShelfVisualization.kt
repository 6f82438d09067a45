/*
 * This is an immutable proto3 message with one string field, webview_url, and a companion Wire
 * adapter that reads and writes it under tag 1. The empty string is the default: encode skips it,
 * and decode returns it when tag 1 is absent, so an empty URL and a missing one cannot be told
 * apart. Unrecognised tags are kept in unknownFields during decoding and written out again after
 * the URL on encode. redact keeps the URL and clears only those unknown bytes.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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

public class PublixShelfVisualization(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "webviewUrl",
    schemaIndex = 0,
  )
  public val webview_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PublixShelfVisualization, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError; use the constructor or copy instead.
   */
  @Deprecated("Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs identical unknownFields bytes as well as the same URL text.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PublixShelfVisualization) return false
    if (unknownFields != other.unknownFields) return false
    if (webview_url != other.webview_url) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base message; a hash of exactly 0 counts as not
   * cached, so it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + webview_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The URL passes through sanitize before it goes into the text, and unknownFields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """webview_url=${sanitize(webview_url)}"""
    return result.joinToString(prefix = "PublixShelfVisualization{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, unknownFields included.
   */
  public fun copy(webview_url: String = this.webview_url, unknownFields: ByteString = this.unknownFields):
      PublixShelfVisualization = PublixShelfVisualization(webview_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PublixShelfVisualization> = object : ProtoAdapter<PublixShelfVisualization>(
      FieldEncoding.LENGTH_DELIMITED, 
      PublixShelfVisualization::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PublixShelfVisualization", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The size is unknownFields.size, plus, for a non-empty URL, a key byte, a length varint and
      // the UTF-8 bytes. For example, a 10-character ASCII URL adds 1 + 1 + 10 = 12 bytes.
      override fun encodedSize(value: PublixShelfVisualization): Int {
        var size = value.unknownFields.size
        if (value.webview_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.webview_url)
        return size
      }

      // The URL is written before the raw unknown bytes, matching the size computed in
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: PublixShelfVisualization) {
        if (value.webview_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.webview_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end backwards, so writing unknownFields first leaves
      // them after the URL in the final bytes.
      override fun encode(writer: ReverseProtoWriter, value: PublixShelfVisualization) {
        writer.writeBytes(value.unknownFields)
        if (value.webview_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.webview_url)
      }

      // Starts from the empty default, so input without tag 1 yields an empty URL.
      override fun decode(reader: ProtoReader): PublixShelfVisualization {
        var webview_url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last string read replaces the earlier ones.
            1 -> webview_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PublixShelfVisualization(
          webview_url = webview_url,
          unknownFields = unknownFields
        )
      }

      // Keeps the URL and only drops unknown fields.
      override fun redact(value: PublixShelfVisualization): PublixShelfVisualization = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
