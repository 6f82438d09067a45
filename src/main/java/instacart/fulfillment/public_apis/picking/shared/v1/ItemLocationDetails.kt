/*
 * Defines a two-level protobuf (proto3) message for the Wire library: a header name plus an
 * ordered list of item locations, each carrying a name, two optional wrapped strings and an
 * optional image. Each class is an immutable value paired with a companion ProtoAdapter that
 * sizes, encodes (forward and reverse), decodes and redacts it. The outer adapter hands every tag
 * 2 entry to the nested ItemLocation adapter, so both message types flow through one read or write
 * pass. Tags neither adapter recognises are kept as unknownFields and written back out on encode,
 * and each hash is cached in the base Message after first use.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import okio.ByteString

/**
 * header_name is a plain proto3 string whose default is the empty string; OMIT_IDENTITY means an
 * empty value is not written, so empty and never-set cannot be told apart after a round trip.
 */
public class ItemLocationDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "headerName",
    schemaIndex = 0,
  )
  public val header_name: String = "",
  item_locations: List<ItemLocation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemLocationDetails, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ItemLocationDetails${'$'}ItemLocation#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "itemLocations",
    schemaIndex = 1,
  )
  /**
   * The exposed property holds the result of immutableCopyOf on the constructor argument rather
   * than the argument itself, such as the mutable list that decode builds.
   */
  public val item_locations: List<ItemLocation> = immutableCopyOf("item_locations", item_locations)

  /**
   * Builders are not offered: calling this always throws AssertionError, so callers change values
   * through copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only the named arguments change; everything else, including unknownFields, is carried over
   * from this instance.
   */
  public fun copy(
    header_name: String = this.header_name,
    item_locations: List<ItemLocation> = this.item_locations,
    unknownFields: ByteString = this.unknownFields
  ): ItemLocationDetails = ItemLocationDetails(header_name, item_locations, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemLocationDetails) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (header_name != other.header_name) return false
    if (item_locations != other.item_locations) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero marks the cached hash as not yet computed, so a message whose real hash is 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + header_name.hashCode()
      result = result * 37 + item_locations.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """header_name=${sanitize(header_name)}"""
    // header_name is always printed, while item_locations appears only when non-empty, e.g.
    // ItemLocationDetails{header_name=} for a default instance.
    if (item_locations.isNotEmpty()) result += """item_locations=$item_locations"""
    return result.joinToString(prefix = "ItemLocationDetails{", separator = ", ", postfix = "}")
  }

  /**
   * location_color and aisle_or_top_level_location_name use the STRING_VALUE wrapper adapter, so
   * null (absent) stays distinct from an empty string, unlike location_name where empty means
   * unset.
   */
  public class ItemLocation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "locationName",
      schemaIndex = 0,
    )
    public val location_name: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "locationColor",
      schemaIndex = 1,
    )
    public val location_color: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "aisleOrTopLevelLocationName",
      schemaIndex = 2,
    )
    public val aisle_or_top_level_location_name: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "itemLocationImage",
      schemaIndex = 3,
    )
    public val item_location_image: IDSImage? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ItemLocation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      location_name: String = this.location_name,
      location_color: String? = this.location_color,
      aisle_or_top_level_location_name: String? = this.aisle_or_top_level_location_name,
      item_location_image: IDSImage? = this.item_location_image,
      unknownFields: ByteString = this.unknownFields
    ): ItemLocation = ItemLocation(location_name, location_color, aisle_or_top_level_location_name,
        item_location_image, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ItemLocation) return false
      if (unknownFields != other.unknownFields) return false
      if (location_name != other.location_name) return false
      if (location_color != other.location_color) return false
      if (aisle_or_top_level_location_name != other.aisle_or_top_level_location_name) return false
      // item_location_image is compared with its own equals, so nested image fields and their
      // unknownFields also decide equality.
      if (item_location_image != other.item_location_image) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + location_name.hashCode()
        // Null optional fields contribute 0 before the next multiply by 37, keeping the hash
        // defined when fields are absent.
        result = result * 37 + (location_color?.hashCode() ?: 0)
        result = result * 37 + (aisle_or_top_level_location_name?.hashCode() ?: 0)
        result = result * 37 + (item_location_image?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """location_name=${sanitize(location_name)}"""
      // Null optional fields are left out of the text entirely, while location_name is always
      // shown.
      if (location_color != null) result += """location_color=$location_color"""
      if (aisle_or_top_level_location_name != null) result +=
          """aisle_or_top_level_location_name=$aisle_or_top_level_location_name"""
      if (item_location_image != null) result += """item_location_image=$item_location_image"""
      return result.joinToString(prefix = "ItemLocation{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ItemLocation> = object : ProtoAdapter<ItemLocation>(
        FieldEncoding.LENGTH_DELIMITED, 
        ItemLocation::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.ItemLocationDetails.ItemLocation", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shared/v1/item.proto"
      ) {
        // The size starts from the raw unknownFields length and adds each field under exactly the
        // same conditions encode uses, so the two must be changed together or the length prefix
        // will not match the bytes.
        public override fun encodedSize(`value`: ItemLocation): Int {
          var size = value.unknownFields.size
          if (value.location_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.location_name)
          if (value.location_color != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
              value.location_color)
          if (value.aisle_or_top_level_location_name != null)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
              value.aisle_or_top_level_location_name)
          if (value.item_location_image != null) size +=
              IDSImage.ADAPTER.encodedSizeWithTag(4, value.item_location_image)
          return size
        }

        // Fields go out in tag order 1 to 4, skipping empty location_name and null optionals, then
        // unknownFields are appended unchanged.
        public override fun encode(writer: ProtoWriter, `value`: ItemLocation) {
          if (value.location_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.location_name)
          if (value.location_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.location_color)
          if (value.aisle_or_top_level_location_name != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
              value.aisle_or_top_level_location_name)
          if (value.item_location_image != null) IDSImage.ADAPTER.encodeWithTag(writer, 4,
              value.item_location_image)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so steps run in the opposite order
        // (unknownFields first, tag 1 last) to yield the same byte order as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: ItemLocation) {
          writer.writeBytes(value.unknownFields)
          if (value.item_location_image != null) IDSImage.ADAPTER.encodeWithTag(writer, 4,
              value.item_location_image)
          if (value.aisle_or_top_level_location_name != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
              value.aisle_or_top_level_location_name)
          if (value.location_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.location_color)
          if (value.location_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.location_name)
        }

        // Locals start at the proto3 defaults, so any field missing from the input stays empty or
        // null; if a tag occurs more than once, the later value overwrites the earlier one.
        public override fun decode(reader: ProtoReader): ItemLocation {
          var location_name: String = ""
          var location_color: String? = null
          var aisle_or_top_level_location_name: String? = null
          var item_location_image: IDSImage? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> location_name = ProtoAdapter.STRING.decode(reader)
              2 -> location_color = ProtoAdapter.STRING_VALUE.decode(reader)
              3 -> aisle_or_top_level_location_name = ProtoAdapter.STRING_VALUE.decode(reader)
              4 -> item_location_image = IDSImage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ItemLocation(
            location_name = location_name,
            location_color = location_color,
            aisle_or_top_level_location_name = aisle_or_top_level_location_name,
            item_location_image = item_location_image,
            unknownFields = unknownFields
          )
        }

        // location_name is kept as is; each present optional is passed through its adapter's
        // redact, null stays null, and unknownFields are dropped.
        public override fun redact(`value`: ItemLocation): ItemLocation = value.copy(
          location_color = value.location_color?.let(ProtoAdapter.STRING_VALUE::redact),
          aisle_or_top_level_location_name =
              value.aisle_or_top_level_location_name?.let(ProtoAdapter.STRING_VALUE::redact),
          item_location_image = value.item_location_image?.let(IDSImage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemLocationDetails> = object :
        ProtoAdapter<ItemLocationDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemLocationDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.ItemLocationDetails", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shared/v1/item.proto"
    ) {
      public override fun encodedSize(`value`: ItemLocationDetails): Int {
        var size = value.unknownFields.size
        if (value.header_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.header_name)
        // Unlike header_name, the list is passed to the repeated adapter unconditionally, even
        // when empty; each element is sized with tag 2 through the nested adapter.
        size += ItemLocation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item_locations)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ItemLocationDetails) {
        if (value.header_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_name)
        // Every element is written with tag 2 in list order, and that order is what decode later
        // restores.
        ItemLocation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_locations)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ItemLocationDetails) {
        writer.writeBytes(value.unknownFields)
        // The repeated list comes before header_name here, which is again the reverse of the
        // forward encode so the final bytes match.
        ItemLocation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_locations)
        if (value.header_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_name)
      }

      // Each tag 2 occurrence is decoded through the nested adapter and appended, so list order
      // follows wire order and repeated entries are kept rather than overwritten.
      public override fun decode(reader: ProtoReader): ItemLocationDetails {
        var header_name: String = ""
        val item_locations = mutableListOf<ItemLocation>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header_name = ProtoAdapter.STRING.decode(reader)
            2 -> item_locations.add(ItemLocation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is handed to the constructor, which stores the immutableCopyOf result
        // as the exposed property.
        return ItemLocationDetails(
          header_name = header_name,
          item_locations = item_locations,
          unknownFields = unknownFields
        )
      }

      // header_name is kept; each list element goes through ItemLocation.ADAPTER's redact, and
      // unknownFields are cleared so unrecognised bytes do not survive redaction.
      public override fun redact(`value`: ItemLocationDetails): ItemLocationDetails =
          value.copy(
        item_locations = value.item_locations.redactElements(ItemLocation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
