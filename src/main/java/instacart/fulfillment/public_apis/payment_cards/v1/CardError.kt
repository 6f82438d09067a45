/*
 * Holds a proto3 error message for the Wire library: a sheet title, a sheet message and an
 * optional confirm Action. The companion ADAPTER is the only path to and from bytes. encodedSize
 * and both encode methods skip empty strings and a null action by the same rules, decode keeps
 * unrecognised tags in unknownFields, and redact clears those bytes.
 */
package instacart.fulfillment.public_apis.payment_cards.v1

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
 * Both strings default to empty rather than null and are left out of the encoding when empty.
 * confirm_action is null when absent.
 */
public class CardError(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sheetTitle",
    schemaIndex = 0,
  )
  public val sheet_title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sheetMessage",
    schemaIndex = 1,
  )
  public val sheet_message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "confirmAction",
    schemaIndex = 2,
  )
  public val confirm_action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CardError, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unknown bytes count toward equality, so a decoded error carrying extra tags is unequal to one
   * built with the same three fields.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardError) return false
    if (unknownFields != other.unknownFields) return false
    if (sheet_title != other.sheet_title) return false
    if (sheet_message != other.sheet_message) return false
    if (confirm_action != other.confirm_action) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 as the not-computed mark. Fields
   * are combined as result * 37 + hash in declaration order, and a null counts as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sheet_title.hashCode()
      result = result * 37 + sheet_message.hashCode()
      result = result * 37 + (confirm_action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Both strings are always printed through sanitize, even when empty. confirm_action appears only
   * when it is set.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sheet_title=${sanitize(sheet_title)}"""
    result += """sheet_message=${sanitize(sheet_message)}"""
    if (confirm_action != null) result += """confirm_action=$confirm_action"""
    return result.joinToString(prefix = "CardError{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values, including unknownFields, so a copy also
   * re-encodes any unknown tags.
   */
  public fun copy(
    sheet_title: String = this.sheet_title,
    sheet_message: String = this.sheet_message,
    confirm_action: Action? = this.confirm_action,
    unknownFields: ByteString = this.unknownFields,
  ): CardError = CardError(sheet_title, sheet_message, confirm_action, unknownFields)

  /**
   * This only throws; use copy to change values instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardError> = object : ProtoAdapter<CardError>(
      FieldEncoding.LENGTH_DELIMITED, 
      CardError::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.CardError", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      // This has to match encode byte for byte. Each field counts only under the same non-empty or
      // non-null check, and the unknown bytes always count.
      public override fun encodedSize(value: CardError): Int {
        var size = value.unknownFields.size
        if (value.sheet_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.sheet_title)
        if (value.sheet_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.sheet_message)
        if (value.confirm_action != null) size += Action.ADAPTER.encodedSizeWithTag(3,
            value.confirm_action)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CardError): Unit {
        if (value.sheet_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sheet_title)
        if (value.sheet_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.sheet_message)
        if (value.confirm_action != null) Action.ADAPTER.encodeWithTag(writer, 3,
            value.confirm_action)
        writer.writeBytes(value.unknownFields)
      }

      // This runs in the reverse order of the forward encode, from unknownFields down to tag 1, so
      // the bytes read forward come out in ascending tag order.
      public override fun encode(writer: ReverseProtoWriter, value: CardError): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.confirm_action != null)
            Action.ADAPTER.encodeWithTag(writer, 3, value.confirm_action)
        if (value.sheet_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.sheet_message)
        if (value.sheet_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.sheet_title)
      }

      // Tags that never appear leave the empty or null defaults, and a repeated tag keeps its last
      // value. Tags other than 1 to 3 go through readUnknownField into unknownFields.
      public override fun decode(reader: ProtoReader): CardError {
        var sheet_title: String = ""
        var sheet_message: String = ""
        var confirm_action: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sheet_title = ProtoAdapter.STRING.decode(reader)
            2 -> sheet_message = ProtoAdapter.STRING.decode(reader)
            3 -> confirm_action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardError(
          sheet_title = sheet_title,
          sheet_message = sheet_message,
          confirm_action = confirm_action,
          unknownFields = unknownFields
        )
      }

      // The title and message stay readable. Only the nested action is redacted, through
      // Action.ADAPTER, and the unknown bytes are dropped.
      public override fun redact(value: CardError): CardError = value.copy(
        confirm_action = value.confirm_action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is a fixed serial version for Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
