/*
 * Models a protobuf message with a repeated list of ItemIssueId entries, a plain reason string and
 * two optional wrapped strings, and converts it to and from the wire format. The class holds the
 * field values plus any bytes from tags it does not recognize. Sizing, writing, reading and
 * redaction go through the companion ADAPTER. Decoding fills local variables tag by tag and only
 * then builds an immutable instance, so callers change a value through copy rather than by
 * mutating it.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Instances are immutable values; unknownFields keeps the bytes of tags this schema does not know,
 * and both encode overloads write them back out.
 */
public class ItemIssueReason(
  items: List<ItemIssueId> = emptyList(),
  reason_type_id: String = "",
  subreason_type_id: String? = null,
  free_form_text_reason: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemIssueReason, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueId#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Tag 1, repeated: each element is written as its own tag-1 entry, and an empty list adds no
   * bytes.
   */
  public val items: List<ItemIssueId> = immutableCopyOf("items", items)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reasonTypeId",
    schemaIndex = 1,
  )
  /**
   * Tag 2 with OMIT_IDENTITY: the empty string is the proto3 default and is neither sized nor
   * written, so "" and an absent field decode to the same value.
   */
  public val reason_type_id: String = reason_type_id

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "subreasonTypeId",
    schemaIndex = 2,
  )
  /**
   * Tags 3 and 4 use the StringValue wrapper, so null (absent) is distinct from an empty string,
   * which is still encoded as a present wrapper.
   */
  public val subreason_type_id: String? = subreason_type_id

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "freeFormTextReason",
    schemaIndex = 3,
  )
  public val free_form_text_reason: String? = free_form_text_reason

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not available here and this call always throws, so build instances with the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(reason_type_id = "x") returns a new
   * instance that differs only in that field and keeps unknownFields.
   */
  public fun copy(
    items: List<ItemIssueId> = this.items,
    reason_type_id: String = this.reason_type_id,
    subreason_type_id: String? = this.subreason_type_id,
    free_form_text_reason: String? = this.free_form_text_reason,
    unknownFields: ByteString = this.unknownFields,
  ): ItemIssueReason = ItemIssueReason(items, reason_type_id, subreason_type_id,
      free_form_text_reason, unknownFields)

  /**
   * Value equality over every field including unknownFields, so two messages with equal known
   * fields but different unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemIssueReason) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (reason_type_id != other.reason_type_id) return false
    if (subreason_type_id != other.subreason_type_id) return false
    if (free_form_text_reason != other.free_form_text_reason) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on each call; fields are folded as result * 37 +
   * next, with null optional strings adding 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + reason_type_id.hashCode()
      result = result * 37 + (subreason_type_id?.hashCode() ?: 0)
      result = result * 37 + (free_form_text_reason?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-empty items and non-null optional strings, but reason_type_id always appears,
   * even when it is empty.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (items.isNotEmpty()) result += """items=$items"""
    result += """reason_type_id=${sanitize(reason_type_id)}"""
    if (subreason_type_id != null) result += """subreason_type_id=$subreason_type_id"""
    if (free_form_text_reason != null)
        result += """free_form_text_reason=$free_form_text_reason"""
    return result.joinToString(prefix = "ItemIssueReason{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemIssueReason> = object :
        ProtoAdapter<ItemIssueReason>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemIssueReason::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueReason", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      // The size has to equal exactly what encode writes, so the same conditions skip an empty
      // reason_type_id and null wrapper fields here.
      public override fun encodedSize(`value`: ItemIssueReason): Int {
        var size = value.unknownFields.size
        size += ItemIssueId.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        if (value.reason_type_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.reason_type_id)
        if (value.subreason_type_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.subreason_type_id)
        if (value.free_form_text_reason != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.free_form_text_reason)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ItemIssueReason) {
        ItemIssueId.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        if (value.reason_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.reason_type_id)
        if (value.subreason_type_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.subreason_type_id)
        if (value.free_form_text_reason != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.free_form_text_reason)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in the reverse of the
      // forward order (unknown bytes first, tag 1 last) to produce the same byte sequence as the
      // ProtoWriter overload.
      public override fun encode(writer: ReverseProtoWriter, `value`: ItemIssueReason) {
        writer.writeBytes(value.unknownFields)
        if (value.free_form_text_reason != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.free_form_text_reason)
        if (value.subreason_type_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.subreason_type_id)
        if (value.reason_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.reason_type_id)
        ItemIssueId.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      // Locals start at the proto3 defaults, so a field missing from the input leaves items empty,
      // reason_type_id as "" and both wrappers null.
      public override fun decode(reader: ProtoReader): ItemIssueReason {
        val items: MutableList<ItemIssueId> = mutableListOf()
        var reason_type_id: String = ""
        var subreason_type_id: String? = null
        var free_form_text_reason: String? = null
        // forEachTag runs the block once per field read and returns the bytes of the tags handed
        // to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 entry appends to items, while a repeated tag 2, 3 or 4 overwrites the
            // earlier value: tag 2 sent as "a" then "b" yields "b".
            1 -> items.add(ItemIssueId.ADAPTER.decode(reader))
            2 -> reason_type_id = ProtoAdapter.STRING.decode(reader)
            3 -> subreason_type_id = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> free_form_text_reason = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemIssueReason(
          items = items,
          reason_type_id = reason_type_id,
          subreason_type_id = subreason_type_id,
          free_form_text_reason = free_form_text_reason,
          unknownFields = unknownFields
        )
      }

      // Keeps reason_type_id unchanged, passes each item and both wrapper strings through their
      // adapters' redact, and clears unknownFields to empty.
      public override fun redact(`value`: ItemIssueReason): ItemIssueReason = value.copy(
        items = value.items.redactElements(ItemIssueId.ADAPTER),
        subreason_type_id = value.subreason_type_id?.let(ProtoAdapter.STRING_VALUE::redact),
        free_form_text_reason = value.free_form_text_reason?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
