/*
 * Models the details of an Order Ahead order as an immutable proto3 Wire message: an optional
 * ready time plus four strings (ticket number, instruction title, instruction message and pickup
 * hint). The companion ADAPTER encodes them under tags 1 to 5, decodes them back into a new
 * instance, and keeps unrecognised tags as unknownFields bytes. Each string is written only when
 * it is not empty, and ready_at only when it is not null, so default values cost no bytes. equals,
 * hashCode, copy and toString all work from the same five properties, and the first three also use
 * the unknown fields.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * An Order Ahead order.
 */
class OrderAhead(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "readyAt",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val ready_at: Instant? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pickupTicketNumber",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val pickup_ticket_number: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "instructionsTitle",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val instructions_title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "instructionsMessage",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val instructions_message: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pickupHint",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val pickup_hint: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderAhead, Nothing>(ADAPTER, unknownFields) {
  /**
   * copy does no checks and keeps every argument that is not passed, including the unknown bytes.
   * For example, copy(pickup_hint = "") clears only the hint.
   */
  public fun copy(
    ready_at: Instant? = this.ready_at,
    pickup_ticket_number: String = this.pickup_ticket_number,
    instructions_title: String = this.instructions_title,
    instructions_message: String = this.instructions_message,
    pickup_hint: String = this.pickup_hint,
    unknownFields: ByteString = this.unknownFields,
  ): OrderAhead =
      OrderAhead(ready_at, pickup_ticket_number, instructions_title, instructions_message,
      pickup_hint, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderAhead) return false
    // Unknown bytes are compared too, so a value decoded from bytes with an extra tag differs from
    // one built with the same five properties.
    if (unknownFields != other.unknownFields) return false
    if (ready_at != other.ready_at) return false
    if (pickup_ticket_number != other.pickup_ticket_number) return false
    if (instructions_title != other.instructions_title) return false
    if (instructions_message != other.instructions_message) return false
    if (pickup_hint != other.pickup_hint) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed, so a hash that really equals 0 is recomputed on every
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null ready_at contributes 0, and each step multiplies by 37 before adding the next
      // field's hash.
      result = result * 37 + (ready_at?.hashCode() ?: 0)
      result = result * 37 + pickup_ticket_number.hashCode()
      result = result * 37 + instructions_title.hashCode()
      result = result * 37 + instructions_message.hashCode()
      result = result * 37 + pickup_hint.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // ready_at is left out when it is null, while the strings are always listed, even when empty,
    // and are passed through sanitize.
    if (ready_at != null) result += """ready_at=$ready_at"""
    result += """pickup_ticket_number=${sanitize(pickup_ticket_number)}"""
    result += """instructions_title=${sanitize(instructions_title)}"""
    result += """instructions_message=${sanitize(instructions_message)}"""
    result += """pickup_hint=${sanitize(pickup_hint)}"""
    return result.joinToString(prefix = "OrderAhead{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderAhead> = object : ProtoAdapter<OrderAhead>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderAhead::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderAhead", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: OrderAhead): Int {
        var size = value.unknownFields.size
        // Presence of the time depends only on null. A non-null Instant is always counted, even
        // one equal to the epoch, while each string is skipped when it is "".
        if (value.ready_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1,
            value.ready_at)
        if (value.pickup_ticket_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.pickup_ticket_number)
        if (value.instructions_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.instructions_title)
        if (value.instructions_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.instructions_message)
        if (value.pickup_hint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.pickup_hint)
        return size
      }

      // Fields are written in ascending tag order, 1 to 5, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: OrderAhead) {
        if (value.ready_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.ready_at)
        if (value.pickup_ticket_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.pickup_ticket_number)
        if (value.instructions_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.instructions_title)
        if (value.instructions_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.instructions_message)
        if (value.pickup_hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.pickup_hint)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: OrderAhead) {
        // The reverse writer builds its output from the end, so the steps run in the opposite
        // order (unknown bytes, then tags 5 down to 1). This gives the same byte order as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.pickup_hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.pickup_hint)
        if (value.instructions_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.instructions_message)
        if (value.instructions_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.instructions_title)
        if (value.pickup_ticket_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.pickup_ticket_number)
        if (value.ready_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.ready_at)
      }

      override fun decode(reader: ProtoReader): OrderAhead {
        // Each local starts at the proto3 default, so any tag missing from the input leaves null
        // or "" in the result.
        var ready_at: Instant? = null
        var pickup_ticket_number: String = ""
        var instructions_title: String = ""
        var instructions_message: String = ""
        var pickup_hint: String = ""
        // When a tag is repeated, the later value overwrites the earlier one, and tags other than
        // 1 to 5 are gathered into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ready_at = ProtoAdapter.INSTANT.decode(reader)
            2 -> pickup_ticket_number = ProtoAdapter.STRING.decode(reader)
            3 -> instructions_title = ProtoAdapter.STRING.decode(reader)
            4 -> instructions_message = ProtoAdapter.STRING.decode(reader)
            5 -> pickup_hint = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderAhead(
          ready_at = ready_at,
          pickup_ticket_number = pickup_ticket_number,
          instructions_title = instructions_title,
          instructions_message = instructions_message,
          pickup_hint = pickup_hint,
          unknownFields = unknownFields
        )
      }

      // Redaction passes ready_at, when present, through the Instant adapter's redact. It keeps
      // the four strings as they are and drops the unknown fields.
      override fun redact(`value`: OrderAhead): OrderAhead = value.copy(
        ready_at = value.ready_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serial version for Java serialization of the companion.
    private const val serialVersionUID: Long = 0L
  }
}
