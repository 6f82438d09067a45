/*
 * Holds one immutable protobuf message describing a status: an active flag, optional text, an
 * optional Color and an optional CardError, with the companion ADAPTER that sizes, encodes,
 * decodes and redacts it. The active flag uses identity omission, so false is never written and an
 * absent tag decodes back to false. The other three fields are written only when non-null.
 * Unrecognised fields are kept as raw bytes on decode and written again on encode. Equality, the
 * cached hash and toString all go through the same four fields.
 */
package instacart.fulfillment.public_apis.payment_cards.v1

import com.google.type.Color
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class Status(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val active: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  public val text: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.google.type.Color#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val color: Color? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.CardError#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardError",
  )
  public val card_error: CardError? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Status, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; callers change a status through copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Status) return false
    // Unknown bytes count toward equality, so two statuses differing only in unrecognised fields
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (active != other.active) return false
    if (text != other.text) return false
    if (color != other.color) return false
    if (card_error != other.card_error) return false
    return true
  }

  override fun hashCode(): Int {
    // A zero in the cache means the hash has not been computed yet; a real hash of 0 is recomputed
    // on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in as result * 37 + field hash, in declaration order; null fields
      // contribute 0.
      result = result * 37 + active.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (color?.hashCode() ?: 0)
      result = result * 37 + (card_error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // active is printed even when false, unlike the nullable fields. For example, the default
    // Status() prints as Status{active=false}.
    result += """active=$active"""
    if (text != null) result += """text=$text"""
    if (color != null) result += """color=$color"""
    if (card_error != null) result += """card_error=$card_error"""
    return result.joinToString(prefix = "Status{", separator = ", ", postfix = "}")
  }

  /**
   * Unspecified arguments keep the current values, including unknownFields.
   */
  public fun copy(
    active: Boolean = this.active,
    text: String? = this.text,
    color: Color? = this.color,
    card_error: CardError? = this.card_error,
    unknownFields: ByteString = this.unknownFields,
  ): Status = Status(active, text, color, card_error, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Status> = object : ProtoAdapter<Status>(
      FieldEncoding.LENGTH_DELIMITED, 
      Status::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.Status", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      override fun encodedSize(`value`: Status): Int {
        var size = value.unknownFields.size
        // false is the default for this field and is omitted, so a default Status with no unknown
        // bytes has an encoded size of 0.
        if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.active)
        if (value.text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.text)
        if (value.color != null) size += Color.ADAPTER.encodedSizeWithTag(3, value.color)
        if (value.card_error != null) size += CardError.ADAPTER.encodedSizeWithTag(4, value.card_error)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Status) {
        // The forward encoder writes tags in ascending order 1 to 4, then the unknown bytes.
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active)
        if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
        if (value.color != null) Color.ADAPTER.encodeWithTag(writer, 3, value.color)
        if (value.card_error != null) CardError.ADAPTER.encodeWithTag(writer, 4, value.card_error)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing unknown bytes first and then tags 4 down to 1
      // yields the same final byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: Status) {
        writer.writeBytes(value.unknownFields)
        if (value.card_error != null) CardError.ADAPTER.encodeWithTag(writer, 4, value.card_error)
        if (value.color != null) Color.ADAPTER.encodeWithTag(writer, 3, value.color)
        if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active)
      }

      override fun decode(reader: ProtoReader): Status {
        // Starts at false so that an input without tag 1 decodes to the same value the encoder
        // omits.
        var active: Boolean = false
        var text: String? = null
        var color: Color? = null
        var card_error: CardError? = null
        // Unknown tags are skipped via readUnknownField and returned here as the unknownFields
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a repeated tag, the last value read is kept.
            1 -> active = ProtoAdapter.BOOL.decode(reader)
            2 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> color = Color.ADAPTER.decode(reader)
            4 -> card_error = CardError.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Status(
          active = active,
          text = text,
          color = color,
          card_error = card_error,
          unknownFields = unknownFields
        )
      }

      // active is left as it is. The text, color and card_error fields go through their own
      // adapters' redact when present, and unknown bytes are cleared.
      override fun redact(`value`: Status): Status = value.copy(
        text = value.text?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        color = value.color?.let { Color.ADAPTER.redact(it) },
        card_error = value.card_error?.let { CardError.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed value for Java serialization of the message class.
    private const val serialVersionUID: Long = 0L
  }
}
