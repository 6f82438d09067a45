/*
 * Holds a deep-link string and an optional name as an immutable protobuf message, together with a
 * companion ProtoAdapter that sizes, encodes, decodes and redacts it. The constructor, copy,
 * equals, hashCode and toString all work over the same three values: deep_link, name and the
 * unknown-field bytes kept from decoding. When encoding, deep_link is skipped if it is empty and
 * name is skipped if it is null, so decoding those bytes gives back the same defaults. Tags that
 * are not recognized are kept in unknownFields and written again after the known fields.
 */
package instacart.fulfillment.public_apis.shared.navigation.v1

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

/**
 * DeeplinkAction contains the deep link that the action has.
 */
public class DeeplinkAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deepLink",
    schemaIndex = 0
  )
  public val deep_link: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1
  )
  public val name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeeplinkAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so callers must use copy. The HIDDEN deprecation level keeps Kotlin code from
   * calling it.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance in which any argument that is left out keeps this object's value, and
   * that includes the retained unknownFields.
   */
  public fun copy(
    deep_link: String = this.deep_link,
    name: String? = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): DeeplinkAction = DeeplinkAction(deep_link, name, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeeplinkAction) return false
    // Messages whose known fields match but whose retained unknown bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (deep_link != other.deep_link) return false
    if (name != other.name) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A cached value of 0 means the hash has not been computed yet. If the real hash happens to be
    // 0, it is computed again on every call. The order is unknownFields, then deep_link, then name
    // (0 when it is null), with each step multiplying by 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deep_link.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // deep_link is always shown and is passed through sanitize. name appears only when it is
    // non-null, and it is not sanitized.
    result += """deep_link=${sanitize(deep_link)}"""
    if (name != null) result += """name=$name"""
    return result.joinToString(prefix = "DeeplinkAction{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeeplinkAction> = object : ProtoAdapter<DeeplinkAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeeplinkAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/navigation/v1/actions.proto"
    ) {
      // This must use the same skip conditions as both encode methods, or the computed size will
      // not match the bytes written.
      public override fun encodedSize(`value`: DeeplinkAction): Int {
        var size = value.unknownFields.size
        if (value.deep_link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.deep_link)
        if (value.name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeeplinkAction): Unit {
        if (value.deep_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deep_link)
        if (value.name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeeplinkAction): Unit {
        // The reverse writer fills from the end, so the steps run backwards here: unknown bytes,
        // then tag 2, then tag 1. The final output keeps the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.name)
        if (value.deep_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deep_link)
      }

      public override fun decode(reader: ProtoReader): DeeplinkAction {
        var deep_link: String = ""
        var name: String? = null
        // forEachTag returns the bytes collected by readUnknownField. If a known tag repeats, the
        // last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deep_link = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeeplinkAction(
          deep_link = deep_link,
          name = name,
          unknownFields = unknownFields
        )
      }

      // The unknown bytes are dropped, name goes through the wrapper adapter's redact, and
      // deep_link is left unchanged.
      public override fun redact(`value`: DeeplinkAction): DeeplinkAction = value.copy(
        name = value.name?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
