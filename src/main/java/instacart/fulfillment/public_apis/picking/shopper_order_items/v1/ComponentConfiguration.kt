/*
 * Holds one priced item inside a named option of a component item, as an immutable proto3 message
 * that Wire converts to and from bytes. The values live on the instance, and the companion ADAPTER
 * reads and writes them by tag number. It skips any field still at its default, so a zero id, an
 * empty name or a null price add no bytes. Bytes for tags this class does not know are kept in
 * unknownFields on decode and written back on encode, so they survive a round trip. equals,
 * hashCode and copy include those bytes, while redact drops them.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.google.type.Money
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Defines the available options for a component item in the pick list.
 *
 * The data hierarchy of this config would be organized as below:
 *
 * ```
 * +- config_option_name
 *      +- config_option_item_name/config_option_item_price
 *      +- config_option_item_name/config_option_item_price
 *      +- config_option_item_name/config_option_item_price
 * ```
 */
class ComponentConfiguration(
  /**
   * id of the component item that this config describes
   */
  id: Long = 0L,
  /**
   * the name of the config option, e.g. Add-ons
   */
  config_option_name: String = "",
  /**
   * name of the single item in the config option, e.g. cheese
   */
  config_option_item_name: String = "",
  /**
   * price of the single item in the config option, e.g. $1.00 for cheese
   */
  config_option_item_price: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ComponentConfiguration, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tags used are 1, 3, 4 and 5. Nothing here decodes tag 2, so any tag-2 bytes in the input end
   * up in unknownFields.
   */
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1
  )
  val id: Long = id

  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "configOptionName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 3
  )
  val config_option_name: String = config_option_name

  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "configOptionItemName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 4
  )
  val config_option_item_name: String = config_option_item_name

  /**
   * Unlike the other fields, the price marks absence with null rather than a zero value, so a
   * non-null Money holding a zero amount is still written.
   */
  @field:WireField(
    adapter = "com.google.type.Money#ADAPTER",
    jsonName = "configOptionItemPrice",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    tag = 5
  )
  val config_option_item_price: Money? = config_option_item_price

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and throws when called; use copy with named arguments to derive a
   * changed message instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in the comparison, so two messages with identical known fields but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ComponentConfiguration) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (config_option_name != other.config_option_name) return false
    if (config_option_item_name != other.config_option_item_name) return false
    if (config_option_item_price != other.config_option_item_price) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash really works out to 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + config_option_name.hashCode()
      result = result * 37 + config_option_item_name.hashCode()
      result = result * 37 + (config_option_item_price?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id and both names are listed even at their defaults, and the price only when non-null. For
    // example, id 7, option "Add-ons" and item "cheese" give ComponentConfiguration{id=7,
    // config_option_name=Add-ons, config_option_item_name=cheese}.
    result += """id=$id"""
    result += """config_option_name=${sanitize(config_option_name)}"""
    result += """config_option_item_name=${sanitize(config_option_item_name)}"""
    if (config_option_item_price != null) {
      result += """config_option_item_price=$config_option_item_price"""
    }
    return result.joinToString(prefix = "ComponentConfiguration{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so unknownFields carry over to the new message
   * unless replaced explicitly.
   */
  fun copy(
    id: Long = this.id,
    config_option_name: String = this.config_option_name,
    config_option_item_name: String = this.config_option_item_name,
    config_option_item_price: Money? = this.config_option_item_price,
    unknownFields: ByteString = this.unknownFields
  ): ComponentConfiguration = ComponentConfiguration(id, config_option_name, config_option_item_name,
      config_option_item_price, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ComponentConfiguration> = object : ProtoAdapter<ComponentConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      ComponentConfiguration::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ComponentConfiguration", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Must use exactly the same skip conditions as encode, or the declared length would not
      // match the bytes written. Worked example: id 7 costs 1 key byte plus 1 varint byte, and
      // "cheese" at tag 4 costs 1 key byte, 1 length byte and 6 content bytes, for 10 bytes plus
      // any unknown bytes.
      override fun encodedSize(value: ComponentConfiguration): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.config_option_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.config_option_name)
        if (value.config_option_item_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.config_option_item_name)
        if (value.config_option_item_price != null) size += Money.ADAPTER.encodedSizeWithTag(5, value.config_option_item_price)
        return size
      }

      // Writes known fields in ascending tag order, then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: ComponentConfiguration) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.config_option_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.config_option_name)
        if (value.config_option_item_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.config_option_item_name)
        if (value.config_option_item_price != null) Money.ADAPTER.encodeWithTag(writer, 5, value.config_option_item_price)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end backwards, so the steps run in the
      // opposite order to the forward encode. The resulting bytes are the same: known fields
      // ascending, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: ComponentConfiguration) {
        writer.writeBytes(value.unknownFields)
        if (value.config_option_item_price != null) Money.ADAPTER.encodeWithTag(writer, 5, value.config_option_item_price)
        if (value.config_option_item_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.config_option_item_name)
        if (value.config_option_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.config_option_name)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Each local starts at its proto3 default, so any tag absent from the input leaves that
      // default in place. If a tag appears more than once, the last value read replaces the
      // earlier one, the price included.
      override fun decode(reader: ProtoReader): ComponentConfiguration {
        var id: Long = 0L
        var config_option_name: String = ""
        var config_option_item_name: String = ""
        var config_option_item_price: Money? = null
        // forEachTag collects whatever readUnknownField consumes and returns those bytes as the
        // new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            3 -> config_option_name = ProtoAdapter.STRING.decode(reader)
            4 -> config_option_item_name = ProtoAdapter.STRING.decode(reader)
            5 -> config_option_item_price = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ComponentConfiguration(
          id = id,
          config_option_name = config_option_name,
          config_option_item_name = config_option_item_name,
          config_option_item_price = config_option_item_price,
          unknownFields = unknownFields
        )
      }

      // Keeps id and both names as they are, replaces the price with Money's own redacted form
      // (null stays null), and discards the unknown bytes.
      override fun redact(value: ComponentConfiguration): ComponentConfiguration = value.copy(
        config_option_item_price = value.config_option_item_price?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version used when the message is serialized through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
