/*
 * Holds one order item summary as an immutable proto3 message and converts it to and from protobuf
 * bytes through the companion ADAPTER. The adapter's encodedSize, both encode methods and decode
 * share one rule: a field equal to its default (0, 0.0, empty string, null or the UNKNOWN type) is
 * left out, and decode puts that default back when the tag is absent. Bytes under tags this class
 * does not know are kept in unknownFields, written after the known fields, and counted in equals
 * and hashCode. The nested enum's adapter maps type numbers 0 to 4 and sends any other number to
 * unknownFields during decode.
 */
package instacart.fulfillment.public_apis.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tags 1 to 8 fix the wire layout. Only display_size is nullable: it is carried as a string
 * wrapper message, so it is marked present by being non-null rather than by being non-empty.
 */
class ShopperOrderItemSummary(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderedQuantity",
    schemaIndex = 2
  )
  val ordered_quantity: Double = 0.0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveredQuantity",
    schemaIndex = 3
  )
  val delivered_quantity: Double = 0.0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "primaryImageUrl",
    schemaIndex = 4
  )
  val primary_image_url: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "largeImageUrl",
    schemaIndex = 5
  )
  val large_image_url: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "displaySize",
    schemaIndex = 6
  )
  val display_size: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.shopper_order_items.v1.ShopperOrderItemSummary${'$'}ShopperOrderItemType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val type: ShopperOrderItemType = ShopperOrderItemType.SHOPPER_ORDER_ITEM_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ShopperOrderItemSummary, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so callers change a value with copy instead.
  @Deprecated(message = "Builders are not supported in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Builds a new instance with the given fields replaced. unknownFields carry over unless passed,
  // so a copied message still re-encodes tags this class does not know.
  public fun copy(
    id: Long = this.id,
    name: String = this.name,
    ordered_quantity: Double = this.ordered_quantity,
    delivered_quantity: Double = this.delivered_quantity,
    primary_image_url: String = this.primary_image_url,
    large_image_url: String = this.large_image_url,
    display_size: String? = this.display_size,
    type: ShopperOrderItemType = this.type,
    unknownFields: ByteString = this.unknownFields
  ): ShopperOrderItemSummary = ShopperOrderItemSummary(id, name, ordered_quantity,
      delivered_quantity, primary_image_url, large_image_url, display_size, type, unknownFields)

  // Compares unknownFields and then every field. The quantities use Kotlin's primitive Double
  // comparison, so two messages that both hold NaN in a quantity are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperOrderItemSummary) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (ordered_quantity != other.ordered_quantity) return false
    if (delivered_quantity != other.delivered_quantity) return false
    if (primary_image_url != other.primary_image_url) return false
    if (large_image_url != other.large_image_url) return false
    if (display_size != other.display_size) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 means not yet computed, so a value whose hash works
    // out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 before adding the next field, so the field
      // order affects the hash. A null display_size adds 0.
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + ordered_quantity.hashCode()
      result = result * 37 + delivered_quantity.hashCode()
      result = result * 37 + primary_image_url.hashCode()
      result = result * 37 + large_image_url.hashCode()
      result = result * 37 + (display_size?.hashCode() ?: 0)
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=$id"
    result += """name=${sanitize(name)}"""
    result += """ordered_quantity=$ordered_quantity"""
    result += """delivered_quantity=$delivered_quantity"""
    result += """primary_image_url=${sanitize(primary_image_url)}"""
    result += """large_image_url=${sanitize(large_image_url)}"""
    // display_size is printed only when set, so an absent value and an empty string print
    // differently.
    if (display_size != null) result += """display_size=$display_size"""
    result += """type=$type"""
    return result.joinToString(prefix = "ShopperOrderItemSummary{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShopperOrderItemSummary> = object :
        ProtoAdapter<ShopperOrderItemSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      ShopperOrderItemSummary::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_order_items.v1.ShopperOrderItemSummary",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      public override fun encodedSize(`value`: ShopperOrderItemSummary): Int {
        var size = value.unknownFields.size
        // Must skip exactly the fields that encode skips, or a length prefix computed from this
        // size would not match the bytes written. Example: with id = 5 and every other field at
        // its default, this gives 1 key byte plus 1 varint byte, so 2 bytes plus the unknownFields
        // size.
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        // Double.equals treats -0.0 as different from 0.0, so a negative zero is still sized and
        // written. A set double costs 1 key byte plus 8 data bytes.
        if (!value.ordered_quantity.equals(0.0)) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.ordered_quantity)
        if (!value.delivered_quantity.equals(0.0)) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.delivered_quantity)
        if (value.primary_image_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.primary_image_url)
        if (value.large_image_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.large_image_url)
        // The wrapper is counted whenever display_size is non-null, so an empty display_size still
        // takes space, unlike an empty name.
        if (value.display_size != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.display_size)
        if (value.type != ShopperOrderItemType.SHOPPER_ORDER_ITEM_TYPE_UNKNOWN) size +=
            ShopperOrderItemType.ADAPTER.encodedSizeWithTag(8, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ShopperOrderItemSummary) {
        // Writes fields in ascending tag order and appends unknownFields last, so a message that
        // is decoded and then re-encoded keeps its unrecognized bytes.
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (!value.ordered_quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
            value.ordered_quantity)
        if (!value.delivered_quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
            value.delivered_quantity)
        if (value.primary_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.primary_image_url)
        if (value.large_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.large_image_url)
        if (value.display_size != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.display_size)
        if (value.type != ShopperOrderItemType.SHOPPER_ORDER_ITEM_TYPE_UNKNOWN)
            ShopperOrderItemType.ADAPTER.encodeWithTag(writer, 8, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // Makes the forward encode's calls in exact reverse so the finished bytes come out in the
      // same order, with unknownFields at the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: ShopperOrderItemSummary) {
        // The reverse writer emits fields from last to first.
        writer.writeBytes(value.unknownFields)
        if (value.type != ShopperOrderItemType.SHOPPER_ORDER_ITEM_TYPE_UNKNOWN)
            ShopperOrderItemType.ADAPTER.encodeWithTag(writer, 8, value.type)
        if (value.display_size != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.display_size)
        if (value.large_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.large_image_url)
        if (value.primary_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.primary_image_url)
        if (!value.delivered_quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
            value.delivered_quantity)
        if (!value.ordered_quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
            value.ordered_quantity)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): ShopperOrderItemSummary {
        // Each local starts at its default, so any tag missing from the input leaves the proto3
        // default in the result.
        var id: Long = 0L
        var name: String = ""
        var ordered_quantity: Double = 0.0
        var delivered_quantity: Double = 0.0
        var primary_image_url: String = ""
        var large_image_url: String = ""
        var display_size: String? = null
        var type: ShopperOrderItemType = ShopperOrderItemType.SHOPPER_ORDER_ITEM_TYPE_UNKNOWN
        val token = reader.beginMessage()
        // Each tag read overwrites its local, so when a tag appears more than once, the last value
        // wins.
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 once this message's bytes are used up.
          if (tag == -1) break
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> ordered_quantity = ProtoAdapter.DOUBLE.decode(reader)
            4 -> delivered_quantity = ProtoAdapter.DOUBLE.decode(reader)
            5 -> primary_image_url = ProtoAdapter.STRING.decode(reader)
            6 -> large_image_url = ProtoAdapter.STRING.decode(reader)
            7 -> display_size = ProtoAdapter.STRING_VALUE.decode(reader)
            // On a type number the enum does not know, type stays SHOPPER_ORDER_ITEM_TYPE_UNKNOWN.
            // For example, 7 is stored as a varint unknown field under tag 8 and written out again
            // on encode.
            8 -> try {
              type = ShopperOrderItemType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep values this version does not know as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Must come after the loop. It closes the message opened by beginMessage and returns the
        // unknown bytes collected under token.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ShopperOrderItemSummary(
          id = id,
          name = name,
          ordered_quantity = ordered_quantity,
          delivered_quantity = delivered_quantity,
          primary_image_url = primary_image_url,
          large_image_url = large_image_url,
          display_size = display_size,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Drops all unknown fields and passes display_size through the wrapper adapter's redact.
      // Every other field is returned unchanged.
      public override fun redact(`value`: ShopperOrderItemSummary): ShopperOrderItemSummary =
          value.copy(
        display_size = value.display_size?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  // Each constant's value is its number on the wire. 0 is the proto3 default, so encode never
  // writes it.
  public enum class ShopperOrderItemType(
    override val `value`: Int
  ) : WireEnum {
    SHOPPER_ORDER_ITEM_TYPE_UNKNOWN(0),
    SHOPPER_ORDER_ITEM_TYPE_NORMAL(1),
    SHOPPER_ORDER_ITEM_TYPE_ALCOHOLIC(2),
    SHOPPER_ORDER_ITEM_TYPE_RX(3),
    SHOPPER_ORDER_ITEM_TYPE_OTC(4);

    public companion object {
      /**
       * Reads and writes the numbers as varints. When fromValue returns null, the adapter throws
       * EnumConstantNotFoundException, which decode above catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ShopperOrderItemType> = object :
          EnumAdapter<ShopperOrderItemType>(
          ShopperOrderItemType::class,
          Syntax.PROTO_3,
          SHOPPER_ORDER_ITEM_TYPE_UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): ShopperOrderItemType? =
            ShopperOrderItemType.fromValue(value)
      }

      /**
       * Maps 0 to 4 onto constants and returns null for any other number, negatives included.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ShopperOrderItemType? = when (value) {
        0 -> SHOPPER_ORDER_ITEM_TYPE_UNKNOWN
        1 -> SHOPPER_ORDER_ITEM_TYPE_NORMAL
        2 -> SHOPPER_ORDER_ITEM_TYPE_ALCOHOLIC
        3 -> SHOPPER_ORDER_ITEM_TYPE_RX
        4 -> SHOPPER_ORDER_ITEM_TYPE_OTC
        else -> null
      }
    }
  }
}
