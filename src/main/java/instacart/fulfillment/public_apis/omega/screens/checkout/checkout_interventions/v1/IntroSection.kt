/*
 * Holds an optional ListSection as the only member of the "type" oneof, and converts it to and
 * from proto3 bytes through the companion ADAPTER. Decoding reads tag 1 into item_list. Every
 * other tag is kept as raw unknownFields bytes, which encoding writes back after the known field,
 * so they survive a round trip. Equality, hashing and copy all treat unknownFields as part of the
 * value.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class IntroSection(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ListSection#ADAPTER",
    jsonName = "itemList",
    oneofName = "type",
    schemaIndex = 0
  )
  public val item_list: ListSection? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntroSection, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntroSection) return false
    return unknownFields == other.unknownFields
        && item_list == other.item_list
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means it has not been computed yet. A
    // value whose hash really works out to 0 is therefore recomputed on every call. With an
    // unknownFields hash of h and no item_list, the result is h * 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (item_list?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (item_list != null) result += """item_list=$item_list"""
    return result.joinToString(prefix = "IntroSection{", separator = ", ", postfix = "}")
  }

  public fun copy(
    item_list: ListSection? = this.item_list,
    unknownFields: ByteString = this.unknownFields
  ): IntroSection = IntroSection(item_list, unknownFields)

  /**
   * Always throws, so changed values must be built with copy instead.
   */
  @Deprecated("Builders are not available")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntroSection> = object : ProtoAdapter<IntroSection>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntroSection::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.IntroSection", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      override fun encodedSize(value: IntroSection): Int {
        var size = value.unknownFields.size
        // A null item_list adds 0 here, and encodeWithTag below writes nothing for it, so no
        // explicit null check is needed.
        size += ListSection.ADAPTER.encodedSizeWithTag(1, value.item_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IntroSection) {
        ListSection.ADAPTER.encodeWithTag(writer, 1, value.item_list)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: IntroSection) {
        // The reverse writer fills its buffer from the end. Writing unknownFields first puts them
        // last in the output, giving the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        ListSection.ADAPTER.encodeWithTag(writer, 1, value.item_list)
      }

      override fun decode(reader: ProtoReader): IntroSection {
        var item_list: ListSection? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later ListSection replaces the earlier one
            // instead of merging with it.
            1 -> item_list = ListSection.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntroSection(
          item_list = item_list,
          unknownFields = unknownFields
        )
      }

      // The nested list is redacted through ListSection's own adapter, and the unknown bytes are
      // dropped entirely.
      override fun redact(value: IntroSection): IntroSection = value.copy(
        item_list = value.item_list?.let(ListSection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
