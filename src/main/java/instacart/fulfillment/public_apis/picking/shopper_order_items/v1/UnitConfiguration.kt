/*
 * Describes a unit by a numeric id and an ordered list of component configurations, as an
 * immutable Wire protobuf message. The list argument passes through immutableCopyOf before it is
 * stored, so the decoder can collect elements in a mutable list and hand it over. The companion
 * ADAPTER writes id as tag 1 only when nonzero and each list element as its own tag 2 entry. It
 * keeps other tags as unknownFields and redacts by recursing into the elements. equals, hashCode
 * and copy all work over id, the list and unknownFields.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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

class UnitConfiguration(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  component_configurations: List<ComponentConfiguration> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnitConfiguration, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ComponentConfiguration#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "componentConfigurations",
    schemaIndex = 1,
  )
  /**
   * The stored property shadows the constructor parameter of the same name, and its List type
   * exposes read access only.
   */
  val component_configurations: List<ComponentConfiguration> =
      immutableCopyOf("component_configurations", component_configurations)

  /**
   * Calling this always throws AssertionError; use copy instead.
   */
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    id: Long = this.id,
    component_configurations: List<ComponentConfiguration> =
        this.component_configurations,
    unknownFields: ByteString = this.unknownFields,
  ): UnitConfiguration =
      UnitConfiguration(id, component_configurations, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnitConfiguration) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (component_configurations != other.component_configurations) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the hash as not computed. For example, id 5 with an empty list gives (u*37 +
    // 5)*37 + 1, where u is the unknown bytes' hash and 1 is an empty list's hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + component_configurations.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id is always printed, even when 0, while an empty list is left out: UnitConfiguration(7)
    // prints UnitConfiguration{id=7}.
    result += """id=$id"""
    if (component_configurations.isNotEmpty())
        result += """component_configurations=$component_configurations"""
    return result.joinToString(prefix = "UnitConfiguration{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnitConfiguration> = object :
        ProtoAdapter<UnitConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnitConfiguration::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnitConfiguration", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: UnitConfiguration): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        // The repeated adapter adds one tagged, length-delimited entry per element, so an empty
        // list adds 0 bytes.
        size += ComponentConfiguration.ADAPTER.asRepeated().encodedSizeWithTag(2, value.component_configurations)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnitConfiguration) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ComponentConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.component_configurations)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UnitConfiguration) {
        // Reverse order here (unknown bytes, list, id) makes the final bytes match the forward
        // encode: id, then the list, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        ComponentConfiguration.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.component_configurations)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): UnitConfiguration {
        var id: Long = 0L
        val component_configurations = mutableListOf<ComponentConfiguration>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            // Each tag 2 occurrence appends one element in wire order, while a repeated tag 1
            // keeps only the last id.
            2 -> component_configurations.add(ComponentConfiguration.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields missing from the stream keep their defaults here: id 0 and an empty list.
        return UnitConfiguration(
          id = id,
          component_configurations = component_configurations,
          unknownFields = unknownFields
        )
      }

      // The id is kept as it is; only the nested configurations are redacted.
      override fun redact(value: UnitConfiguration): UnitConfiguration = value.copy(
        component_configurations =
            value.component_configurations.redactElements(ComponentConfiguration.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
