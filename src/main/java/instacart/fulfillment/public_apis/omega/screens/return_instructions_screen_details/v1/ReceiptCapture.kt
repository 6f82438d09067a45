/*
 * Holds an immutable proto3 message carrying an ordered list of original receipt URL strings, plus
 * any unrecognized wire fields, and reads and writes it through the companion ADAPTER. decode
 * appends one URL for each tag-1 record it meets and keeps all other tags as unknownFields. The
 * list passes through immutableCopyOf before it is stored. equals, hashCode and copy include
 * unknownFields, and redact strips only those.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * original_receipt_urls here is a plain constructor parameter, not a property. The stored property
 * is declared in the class body.
 */
public class ReceiptCapture(
  original_receipt_urls: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReceiptCapture, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "originalReceiptUrls",
    schemaIndex = 0
  )
  /**
   * Stores the constructor list after passing it through immutableCopyOf, under the field's
   * declared name.
   */
  public val original_receipt_urls: List<String> = immutableCopyOf("original_receipt_urls",
      original_receipt_urls)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * List equality depends on order and element by element, so the same URLs in a different order
   * make the messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReceiptCapture) return false
    if (unknownFields != other.unknownFields) return false
    if (original_receipt_urls != other.original_receipt_urls) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field and recomputed only while that field is
   * 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + original_receipt_urls.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Leaves the field out when the list is empty, so an empty message prints as "ReceiptCapture{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (original_receipt_urls.isNotEmpty()) result += """original_receipt_urls=${sanitize(original_receipt_urls)}"""
    return result.joinToString(prefix = "ReceiptCapture{", separator = ", ", postfix = "}")
  }

  public fun copy(
    original_receipt_urls: List<String> = this.original_receipt_urls,
    unknownFields: ByteString = this.unknownFields,
  ): ReceiptCapture = ReceiptCapture(original_receipt_urls, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReceiptCapture> = object : ProtoAdapter<ReceiptCapture>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReceiptCapture::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens." +
      "return_instructions_screen_details.v1.ReceiptCapture", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: ReceiptCapture): Int {
        var size = value.unknownFields.size
        // The repeated adapter gives each URL its own tag-1 record. Two URLs add two tagged
        // strings, and an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.original_receipt_urls)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReceiptCapture) {
        // URLs are written in list order, followed by the raw unknown bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.original_receipt_urls)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse of the forward encode because the reverse writer fills output from the
      // end, so both produce the same bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReceiptCapture) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.original_receipt_urls)
      }

      public override fun decode(reader: ProtoReader): ReceiptCapture {
        // A mutable list builds up the values during the read, and the constructor stores it
        // through immutableCopyOf.
        val original_receipt_urls = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one URL in wire order. Duplicates are kept, and nothing
            // overwrites an earlier entry.
            1 -> original_receipt_urls.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ReceiptCapture(
          original_receipt_urls = original_receipt_urls,
          unknownFields = unknownFields
        )
      }

      // The URL list stays unchanged and only unknownFields are cleared.
      public override fun redact(`value`: ReceiptCapture): ReceiptCapture = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
