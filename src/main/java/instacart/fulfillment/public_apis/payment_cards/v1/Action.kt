/*
 * Holds a proto3 payment-card action message (an action type, label text and optional link) along
 * with the Wire adapter that sizes, writes, reads and redacts it. Decoding builds an Action from
 * tag-numbered fields and keeps unrecognised tags and unknown enum numbers in unknownFields, so a
 * re-encode writes them back. Encoding skips fields holding their default (ACTION_TYPE_UNKNOWN,
 * empty label), while link, a wrapped string, is written whenever it is non-null. equals and
 * hashCode include unknownFields, and hashCode caches its result in the base message.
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
 *
 * The action that can be taken by the user related to payment cards.
 *
 * An action has an actionType, which determines what to do with the meat of the action. Some
 * action types will use only the `label` to show a bit of text to the user; some  will use the
 * `link`.
 *
 * @property action_type the kind of action.
 * @property label to put on the button.
 * @property link to open.
 */
class Action(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.ActionType#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "actionType"
  )
  val action_type: ActionType = ActionType.ACTION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val label: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  val link: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Action, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Action) return false
    // Two messages with equal fields but different retained unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (action_type != other.action_type) return false
    if (label != other.label) return false
    if (link != other.link) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the cache means not yet computed, so a hash that truly equals zero is recomputed on
    // every call. The hash starts from unknownFields, folds in each field with multiplier 37, and
    // counts a null link as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action_type.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + (link?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action_type=$action_type"""
    // label is passed through sanitize, while link is printed as it stands and is left out
    // entirely when null.
    result += """label=${sanitize(label)}"""
    if (link != null) result += """link=$link"""
    return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
  }

  fun copy(
    action_type: ActionType = this.action_type,
    label: String = this.label,
    link: String? = this.link,
    unknownFields: ByteString = this.unknownFields
  ): Action = Action(action_type, label, link, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
      FieldEncoding.LENGTH_DELIMITED, 
      Action::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.Action", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      override fun encodedSize(`value`: Action): Int {
        // The size must match what encode writes, using the same default checks. For example, an
        // Action with only label "Pay" costs one tag byte, one length byte and three text bytes,
        // for 5 bytes plus any unknown bytes.
        var size = value.unknownFields.size
        if (value.action_type != ActionType.ACTION_TYPE_UNKNOWN) size +=
            ActionType.ADAPTER.encodedSizeWithTag(1, value.action_type)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
        // A non-null but empty link still counts here, because only null is skipped for the
        // wrapped string.
        if (value.link != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
            value.link)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Action) {
        if (value.action_type != ActionType.ACTION_TYPE_UNKNOWN) ActionType.ADAPTER.encodeWithTag(writer, 1,
            value.action_type)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.link)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Action) {
        // The reverse writer fills from the end, so fields go in the opposite order (unknown
        // bytes, then tags 3, 2 and 1) to give the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.link)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.action_type != ActionType.ACTION_TYPE_UNKNOWN) ActionType.ADAPTER.encodeWithTag(writer, 1,
            value.action_type)
      }

      override fun decode(reader: ProtoReader): Action {
        var action_type: ActionType = ActionType.ACTION_TYPE_UNKNOWN
        var label: String = ""
        var link: String? = null
        // A repeated tag overwrites the earlier value, so the last occurrence in the stream wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number ActionType does not list, such as 7, leaves action_type at
            // ACTION_TYPE_UNKNOWN and is kept as a varint unknown field under tag 1.
            1 -> try {
              action_type = ActionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> label = ProtoAdapter.STRING.decode(reader)
            3 -> link = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Action(
          action_type = action_type,
          label = label,
          link = link,
          unknownFields = unknownFields
        )
      }

      // Passes link through the wrapper adapter's redact and drops all unknown fields, while
      // action_type and label stay unchanged.
      override fun redact(`value`: Action): Action = value.copy(
        link = value.link?.let{ ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
