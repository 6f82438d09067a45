/*
 * Holds four text values for a checkout-type modal and converts them to and from proto3 binary
 * through the ADAPTER companion object. The constructor also takes unknownFields, bytes for tags
 * this class does not read, which the base Message keeps so they survive a decode-then-encode
 * round trip. encodedSize and both encode methods skip any field equal to the empty string, and
 * decode defaults absent fields to it, so an empty title and a missing title decode the same.
 * equals and hashCode read all four strings plus unknownFields, and hashCode caches its result in
 * the base class.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class CheckoutTypeModal(
  title: String = "",
  description: String = "",
  self_checkout_button_title: String = "",
  cashier_checkout_button_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckoutTypeModal, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tags are 1, 2, 4 and 5; OMIT_IDENTITY means an empty string is never written, and decode
   * supplies the empty default when the tag is absent.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val title: String = title

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val description: String = description

  /**
   * jsonName is the camelCase key for JSON; the binary form identifies this field only by tag 4.
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "selfCheckoutButtonTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val self_checkout_button_title: String = self_checkout_button_title

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "cashierCheckoutButtonTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val cashier_checkout_button_title: String = cashier_checkout_button_title

  /**
   * Always throws AssertionError, so instances come only from the constructor, copy or decode.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, so two modals with equal strings but different unread fields
   * are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutTypeModal) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (self_checkout_button_title != other.self_checkout_button_title) return false
    if (cashier_checkout_button_title != other.cashier_checkout_button_title) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, and 0 means not yet computed, so a result that happens to be
    // 0 is recomputed on every call; each step multiplies by 37 and adds the next field's hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + self_checkout_button_title.hashCode()
      result = result * 37 + cashier_checkout_button_title.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every string passes through sanitize, all four appear even when empty, and unknownFields is
    // not shown.
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """self_checkout_button_title=${sanitize(self_checkout_button_title)}"""
    result += """cashier_checkout_button_title=${sanitize(cashier_checkout_button_title)}"""
    return result.joinToString(prefix = "CheckoutTypeModal{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields; redact relies on
   * this to clear only the unknown bytes.
   */
  public fun copy(
    title: String = this.title,
    description: String = this.description,
    self_checkout_button_title: String = this.self_checkout_button_title,
    cashier_checkout_button_title: String = this.cashier_checkout_button_title,
    unknownFields: ByteString = this.unknownFields,
  ): CheckoutTypeModal =
      CheckoutTypeModal(title, description, self_checkout_button_title, cashier_checkout_button_title,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckoutTypeModal> = object :
        ProtoAdapter<CheckoutTypeModal>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutTypeModal::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeModal",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      // Must match encode byte for byte: a title of "Hi" adds 4 bytes (one key byte, one length
      // byte, two characters), and an empty title adds none.
      public override fun encodedSize(value: CheckoutTypeModal): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        if (value.self_checkout_button_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.self_checkout_button_title)
        if (value.cashier_checkout_button_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.cashier_checkout_button_title)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CheckoutTypeModal) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.self_checkout_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.self_checkout_button_title)
        if (value.cashier_checkout_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.cashier_checkout_button_title)
        // Unknown bytes go after the known fields, so a tag 3 field kept from decode is written
        // back at the end.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go last-to-first here to give
      // the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: CheckoutTypeModal) {
        writer.writeBytes(value.unknownFields)
        if (value.cashier_checkout_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.cashier_checkout_button_title)
        if (value.self_checkout_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.self_checkout_button_title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): CheckoutTypeModal {
        var title: String = ""
        var description: String = ""
        var self_checkout_button_title: String = ""
        var cashier_checkout_button_title: String = ""
        // forEachTag runs the block once per field read and returns the bytes of every field
        // passed to readUnknownField; a repeated tag overwrites the earlier value, so the last one
        // wins, and tag 3 lands in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> self_checkout_button_title = ProtoAdapter.STRING.decode(reader)
            5 -> cashier_checkout_button_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutTypeModal(
          title = title,
          description = description,
          self_checkout_button_title = self_checkout_button_title,
          cashier_checkout_button_title = cashier_checkout_button_title,
          unknownFields = unknownFields
        )
      }

      // No string is removed; only unknownFields is cleared, so the redacted copy still carries
      // all four texts.
      public override fun redact(value: CheckoutTypeModal): CheckoutTypeModal = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
