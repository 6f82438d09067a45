/*
 * Holds one immutable protobuf message with an optional title and text and a repeated list of
 * actions, and the companion ADAPTER that measures, writes, reads and redacts it. The constructor
 * hands ADAPTER and the unknown-field bytes to the Wire Message base class. Decoding gathers
 * fields by tag and rebuilds the message through the constructor. Encoding writes the same fields
 * back, followed by any unknown bytes, so fields this type does not recognise survive a decode and
 * encode round trip. Equality and the cached hash both cover those unknown bytes as well as the
 * three declared fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class Section(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  public val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  public val text: String? = null,
  actions: List<Action> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Section, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.Action#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.REPEATED,
  )
  /**
   * Declared in the class body rather than as a constructor property so the incoming list goes
   * through immutableCopyOf before it is stored.
   */
  public val actions: List<Action> = immutableCopyOf("actions", actions)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Section) return false
    // Unknown bytes are compared first, so two sections with equal title, text and actions but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (text != other.text) return false
    if (actions != other.actions) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, with 0 meaning not yet computed; a message whose hash really
    // works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + its hash, with absent strings counting as 0. For
      // example, with unknownFields hashing to h, title null and text "x", the first two steps
      // give 37h and then 37·37h + "x".hashCode().
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + actions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (text != null) result += """text=$text"""
    // Null strings and an empty action list are left out, so Section(title = "A") prints as
    // Section{title=A}.
    if (actions.isNotEmpty()) result += """actions=$actions"""
    return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown bytes.
   */
  public fun copy(
    title: String? = this.title,
    text: String? = this.text,
    actions: List<Action> = this.actions,
    unknownFields: ByteString = this.unknownFields,
  ): Section = Section(title, text, actions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
      FieldEncoding.LENGTH_DELIMITED, 
      Section::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.Section",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      override fun encodedSize(`value`: Section): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
        if (value.text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.text)
        // No null check is needed because the list is never null; an empty list adds no bytes.
        size += Action.ADAPTER.asRepeated().encodedSizeWithTag(3, value.actions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Section) {
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
        Action.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
        // Unknown bytes go after the known fields, in the order they were captured on decode.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so fields are written here in
      // reverse. The bytes come out in the same order as the forward encoder: title, text,
      // actions, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: Section) {
        writer.writeBytes(value.unknownFields)
        Action.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
        if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): Section {
        var title: String? = null
        var text: String? = null
        val actions = mutableListOf<Action>()
        // forEachTag visits each field in the input and returns the bytes that readUnknownField
        // collected for tags other than 1 to 3.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
            // Each occurrence of tag 3 appends one Action, so the list keeps the order in which
            // the actions appear on the wire.
            3 -> actions.add(Action.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Section(
          title = title,
          text = text,
          actions = actions,
          unknownFields = unknownFields
        )
      }

      // Passes each present string through the string-value adapter's redact and each action
      // through Action's adapter. Unknown bytes are dropped, because redact cannot inspect them.
      override fun redact(`value`: Section): Section = value.copy(
        title = value.title?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        text = value.text?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        actions = value.actions.redactElements(Action.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
