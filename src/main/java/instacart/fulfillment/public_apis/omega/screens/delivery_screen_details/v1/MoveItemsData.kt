/*
 * Wraps a repeated field of MoveItem messages in a proto3 message and serializes it through the
 * companion ADAPTER, which hands each element to MoveItem.ADAPTER. Decoding collects every tag-1
 * entry into a list in wire order and keeps other tags as unknown-field bytes. Those bytes take
 * part in equality, hashing and re-encoding. Redaction applies MoveItem's own redaction to each
 * element and drops the unknown fields, so callers get a copy rather than a changed instance.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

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
import instacart.fulfillment.public_apis.delivery.move_items.v1.MoveItem
import okio.ByteString

class MoveItemsData(
  items_to_move: List<MoveItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MoveItemsData, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.delivery.move_items.v1.MoveItem#ADAPTER",
    jsonName = "itemsToMove",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The property holds whatever immutableCopyOf returns for the constructor argument, and equals,
   * hashCode and encoding all read this stored list.
   */
  val items_to_move: List<MoveItem> = immutableCopyOf("items_to_move", items_to_move)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws an AssertionError, so copy is the way to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;"
      + " see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(items_to_move: List<MoveItem> = this.items_to_move, unknownFields: ByteString =
      this.unknownFields): MoveItemsData = MoveItemsData(items_to_move, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MoveItemsData) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element in order, so the same items in a different order
    // make the messages unequal.
    if (items_to_move != other.items_to_move) return false
    return true
  }

  // Memoized in Message.hashCode; 0 means not computed yet
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // The list hash depends on element order and on each MoveItem's hashCode. It is cached in
      // the base field, where 0 means not computed yet.
      result = (unknownFields.hashCode() * 37) + items_to_move.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a message with no items prints as MoveItemsData{}.
    if (items_to_move.isNotEmpty()) result += """items_to_move=$items_to_move"""
    return result.joinToString(prefix = "MoveItemsData{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<MoveItemsData> = object : ProtoAdapter<MoveItemsData>(
      FieldEncoding.LENGTH_DELIMITED, 
      MoveItemsData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.MoveItemsData",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      override fun encodedSize(`value`: MoveItemsData): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing. Otherwise each element adds its own tag-1 entry, so the size
        // grows with the item count.
        size += MoveItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items_to_move)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MoveItemsData) {
        MoveItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items_to_move)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: MoveItemsData) {
        writer.writeBytes(value.unknownFields)
        // Unknown fields go first because the reverse writer builds output back to front. They end
        // up after the items, as in the forward encode.
        MoveItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items_to_move)
      }

      override fun decode(reader: ProtoReader): MoveItemsData {
        // Each tag-1 occurrence appends one decoded MoveItem, so the list keeps wire order and
        // also keeps duplicates.
        val items_to_move = mutableListOf<MoveItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> items_to_move.add(MoveItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MoveItemsData(
          items_to_move = items_to_move,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted with MoveItem.ADAPTER, and the unknown fields are cleared. The
      // list length and order stay as they were.
      override fun redact(`value`: MoveItemsData): MoveItemsData = value.copy(
        items_to_move = value.items_to_move.redactElements(MoveItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
