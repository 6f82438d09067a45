/*
 * Holds an immutable protobuf message made of an optional IDSPill and a list of Content entries,
 * and carries the Wire ProtoAdapter that sizes, writes, reads and redacts it. Decoding gathers
 * fields by tag into locals and builds the message only once the input is used up. Any tag the
 * adapter does not recognise is kept as raw bytes in unknownFields and is written back out on
 * encode. equals, hashCode and toString work over the same two fields plus unknownFields, and copy
 * rebuilds through the constructor.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSPill
import okio.ByteString

public class Selector(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSPill#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val pill: IDSPill? = null,
  content: List<Content> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Selector, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The constructor argument is stored as an immutable list, so the message's content cannot
   * change after it is built.
   */
  public val content: List<Content> = immutableCopyOf("content", content)

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Selector) return false
    // Retained unknown bytes take part in equality, so two messages with the same pill and content
    // but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (pill != other.pill) return false
    if (content != other.content) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed; a message whose real hash works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37, and an absent pill contributes 0.
      result = result * 37 + (pill?.hashCode() ?: 0)
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields at their defaults are left out, so a message with a null pill and an empty list
    // prints as Selector{}.
    if (pill != null) result += """pill=$pill"""
    if (content.isNotEmpty()) result += """content=$content"""
    return result.joinToString(prefix = "Selector{", separator = ", ", postfix = "}")
  }

  public fun copy(
    pill: IDSPill? = this.pill,
    content: List<Content> = this.content,
    unknownFields: ByteString = this.unknownFields,
  ): Selector = Selector(pill, content, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Selector> = object : ProtoAdapter<Selector>(
      FieldEncoding.LENGTH_DELIMITED, 
      Selector::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Selector", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      public override fun encodedSize(`value`: Selector): Int {
        var size = value.unknownFields.size
        // A null pill adds no bytes, which matches OMIT_IDENTITY. The content list always goes
        // through the repeated adapter, and that adapter adds nothing when the list is empty.
        if (value.pill != null) size += IDSPill.ADAPTER.encodedSizeWithTag(1, value.pill)
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(2, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Selector): Unit {
        if (value.pill != null) IDSPill.ADAPTER.encodeWithTag(writer, 1, value.pill)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content)
        // Unknown bytes are appended after the known fields, so fields from a newer schema survive
        // a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Selector): Unit {
        // ReverseProtoWriter fills from the end, so these steps run opposite to the forward encode
        // to give the same layout: the pill first, then content, then unknown bytes last.
        writer.writeBytes(value.unknownFields)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content)
        if (value.pill != null) IDSPill.ADAPTER.encodeWithTag(writer, 1, value.pill)
      }

      public override fun decode(reader: ProtoReader): Selector {
        var pill: IDSPill? = null
        val content = mutableListOf<Content>()
        // forEachTag visits every field in the input and returns the bytes of those handed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last pill read replaces earlier ones, while each tag 2 appends
            // one Content in arrival order.
            1 -> pill = IDSPill.ADAPTER.decode(reader)
            2 -> content.add(Content.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Selector(
          pill = pill,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the pill and each Content through their own adapters and discards
      // unknownFields.
      public override fun redact(`value`: Selector): Selector = value.copy(
        pill = value.pill?.let(IDSPill.ADAPTER::redact),
        content = value.content.redactElements(Content.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
