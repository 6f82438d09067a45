/*
 * Holds up to six numeric category IDs and six category name strings, levels 1 through 6, as an
 * immutable protobuf message in which any field may be absent. Values enter through the
 * constructor or decode and leave through encode, all driven by the single ADAPTER in the
 * companion. encodedSize must agree byte for byte with both encode overloads, because writers use
 * it to size length-delimited fields. Tags the decoder does not recognise are kept in
 * unknownFields and written back out, so a decode-encode round trip preserves them, while redact
 * drops them. The hash code is cached on the shared Message base after its first computation.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each field uses a protobuf wrapper adapter (Int64Value or StringValue), so null means absent and
 * is kept apart from 0 or an empty string, which are still written when set. Tags 1–6 hold the IDs
 * and 7–12 the names, and a level's ID and name are independent, so either may be set without the
 * other.
 */
public class ProductCategory(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "l1CategoryId",
    schemaIndex = 0,
  )
  public val l1_category_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "l2CategoryId",
    schemaIndex = 1,
  )
  public val l2_category_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "l3CategoryId",
    schemaIndex = 2,
  )
  public val l3_category_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "l4CategoryId",
    schemaIndex = 3,
  )
  public val l4_category_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "l5CategoryId",
    schemaIndex = 4,
  )
  public val l5_category_id: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "l6CategoryId",
    schemaIndex = 5,
  )
  public val l6_category_id: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "l1Category",
    schemaIndex = 6,
  )
  public val l1_category: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "l2Category",
    schemaIndex = 7,
  )
  public val l2_category: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "l3Category",
    schemaIndex = 8,
  )
  public val l3_category: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "l4Category",
    schemaIndex = 9,
  )
  public val l4_category: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "l5Category",
    schemaIndex = 10,
  )
  public val l5_category: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "l6Category",
    schemaIndex = 11,
  )
  public val l6_category: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProductCategory, Nothing>(ADAPTER, unknownFields) {
  // Builds a new instance because every property is a val. Omitted arguments keep the current
  // value, passing null explicitly clears a field, and unknownFields carries over unless replaced.
  public fun copy(
    l1_category_id: Long? = this.l1_category_id,
    l2_category_id: Long? = this.l2_category_id,
    l3_category_id: Long? = this.l3_category_id,
    l4_category_id: Long? = this.l4_category_id,
    l5_category_id: Long? = this.l5_category_id,
    l6_category_id: Long? = this.l6_category_id,
    l1_category: String? = this.l1_category,
    l2_category: String? = this.l2_category,
    l3_category: String? = this.l3_category,
    l4_category: String? = this.l4_category,
    l5_category: String? = this.l5_category,
    l6_category: String? = this.l6_category,
    unknownFields: ByteString = this.unknownFields,
  ): ProductCategory = ProductCategory(l1_category_id, l2_category_id, l3_category_id,
      l4_category_id, l5_category_id, l6_category_id, l1_category, l2_category, l3_category,
      l4_category, l5_category, l6_category, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProductCategory) return false
    // Unknown fields take part in equality, so two messages with equal known fields still differ
    // if one carried extra unrecognised tags from the wire.
    if (unknownFields != other.unknownFields) return false
    if (l1_category_id != other.l1_category_id) return false
    if (l2_category_id != other.l2_category_id) return false
    if (l3_category_id != other.l3_category_id) return false
    if (l4_category_id != other.l4_category_id) return false
    if (l5_category_id != other.l5_category_id) return false
    if (l6_category_id != other.l6_category_id) return false
    if (l1_category != other.l1_category) return false
    if (l2_category != other.l2_category) return false
    if (l3_category != other.l3_category) return false
    if (l4_category != other.l4_category) return false
    if (l5_category != other.l5_category) return false
    if (l6_category != other.l6_category) return false
    return true
  }

  // Mixes the unknown-field hash and each field's hash (0 for null) with multiplier 37 in Int
  // arithmetic that wraps on overflow. For example, if only l6_category is set to s and the
  // unknown-field hash is h, the result is h*37^12 + s.hashCode().
  override fun hashCode(): Int {
    // The cached value on the Message base stays 0 until first computed, so a message whose true
    // hash is 0 is recomputed on every call. The result is the same each time because the message
    // is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (l1_category_id?.hashCode() ?: 0)
      result = result * 37 + (l2_category_id?.hashCode() ?: 0)
      result = result * 37 + (l3_category_id?.hashCode() ?: 0)
      result = result * 37 + (l4_category_id?.hashCode() ?: 0)
      result = result * 37 + (l5_category_id?.hashCode() ?: 0)
      result = result * 37 + (l6_category_id?.hashCode() ?: 0)
      result = result * 37 + (l1_category?.hashCode() ?: 0)
      result = result * 37 + (l2_category?.hashCode() ?: 0)
      result = result * 37 + (l3_category?.hashCode() ?: 0)
      result = result * 37 + (l4_category?.hashCode() ?: 0)
      result = result * 37 + (l5_category?.hashCode() ?: 0)
      result = result * 37 + (l6_category?.hashCode() ?: 0)
      // Stores the result so later calls skip all twelve field hashes.
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields, IDs before names and in tag order, so a message with every field
  // null prints as ProductCategory{}. Values appear as stored, not passed through redact, and
  // unknownFields never appear.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (l1_category_id != null) result += """l1_category_id=$l1_category_id"""
    if (l2_category_id != null) result += """l2_category_id=$l2_category_id"""
    if (l3_category_id != null) result += """l3_category_id=$l3_category_id"""
    if (l4_category_id != null) result += """l4_category_id=$l4_category_id"""
    if (l5_category_id != null) result += """l5_category_id=$l5_category_id"""
    if (l6_category_id != null) result += """l6_category_id=$l6_category_id"""
    if (l1_category != null) result += """l1_category=$l1_category"""
    if (l2_category != null) result += """l2_category=$l2_category"""
    if (l3_category != null) result += """l3_category=$l3_category"""
    if (l4_category != null) result += """l4_category=$l4_category"""
    if (l5_category != null) result += """l5_category=$l5_category"""
    if (l6_category != null) result += """l6_category=$l6_category"""
    return result.joinToString(prefix = "ProductCategory{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers; any call that still reaches it throws AssertionError because this
  // class has no builder, so instances come from the constructor, copy or decode.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Fixed at 0 so Java serialization does not derive a version from the class shape.
    private const val serialVersionUID: Long = 0L

    // The one adapter handed to the Message base. It reads and writes the proto3 wire format as a
    // length-delimited message identified by the given type URL and source proto path.
    @JvmField
    public val ADAPTER: ProtoAdapter<ProductCategory> = object :
        ProtoAdapter<ProductCategory>(
          FieldEncoding.LENGTH_DELIMITED, 
          ProductCategory::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.ProductCategory", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/picking/shared/v1/item.proto"
        ) {
      // Must return exactly the number of bytes encode writes. That is the bytes of unknownFields
      // plus, for each non-null field, its tag, its length prefix and its wrapper body. A null
      // field adds nothing, so an all-null message with no unknown fields sizes to 0.
      public override fun encodedSize(value: ProductCategory): Int {
        // Unknown fields count at their raw length because they are re-emitted byte for byte.
        var size = value.unknownFields.size
        if (value.l1_category_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.l1_category_id)
        if (value.l2_category_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.l2_category_id)
        if (value.l3_category_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.l3_category_id)
        if (value.l4_category_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.l4_category_id)
        if (value.l5_category_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.l5_category_id)
        if (value.l6_category_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.l6_category_id)
        if (value.l1_category != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.l1_category)
        if (value.l2_category != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.l2_category)
        if (value.l3_category != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.l3_category)
        if (value.l4_category != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.l4_category)
        if (value.l5_category != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.l5_category)
        if (value.l6_category != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12, value.l6_category)
        return size
      }

      // Writes the set fields in ascending tag order, skipping nulls, then appends the retained
      // unknown bytes verbatim.
      public override fun encode(writer: ProtoWriter, value: ProductCategory) {
        if (value.l1_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.l1_category_id)
        if (value.l2_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.l2_category_id)
        if (value.l3_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.l3_category_id)
        if (value.l4_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.l4_category_id)
        if (value.l5_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.l5_category_id)
        if (value.l6_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.l6_category_id)
        if (value.l1_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.l1_category)
        if (value.l2_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.l2_category)
        if (value.l3_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.l3_category)
        if (value.l4_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.l4_category)
        if (value.l5_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.l5_category)
        if (value.l6_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.l6_category)
        // Unknown fields go last, after every known tag, which is the same layout the reverse
        // encoder produces.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run in the
      // opposite order: unknown bytes first, then tags 12 down to 1. The finished bytes therefore
      // match the forward encode, with tag 1 first and unknown fields last; reordering these steps
      // would change the byte layout.
      public override fun encode(writer: ReverseProtoWriter, value: ProductCategory) {
        writer.writeBytes(value.unknownFields)
        if (value.l6_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.l6_category)
        if (value.l5_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.l5_category)
        if (value.l4_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.l4_category)
        if (value.l3_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.l3_category)
        if (value.l2_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.l2_category)
        if (value.l1_category != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.l1_category)
        if (value.l6_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.l6_category_id)
        if (value.l5_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.l5_category_id)
        if (value.l4_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.l4_category_id)
        if (value.l3_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.l3_category_id)
        if (value.l2_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.l2_category_id)
        if (value.l1_category_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.l1_category_id)
      }

      // Every field starts as null, so any tag missing from the input leaves that field absent.
      public override fun decode(reader: ProtoReader): ProductCategory {
        var l1_category_id: Long? = null
        var l2_category_id: Long? = null
        var l3_category_id: Long? = null
        var l4_category_id: Long? = null
        var l5_category_id: Long? = null
        var l6_category_id: Long? = null
        var l1_category: String? = null
        var l2_category: String? = null
        var l3_category: String? = null
        var l4_category: String? = null
        var l5_category: String? = null
        var l6_category: String? = null
        // forEachTag reads tags until the message ends and returns the bytes of every tag routed
        // to readUnknownField, which become unknownFields. If a tag appears more than once, the
        // last value read wins, since each branch simply reassigns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tags 1–6 decode Int64Value wrappers into the level 1–6 IDs.
            1 -> l1_category_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> l2_category_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> l3_category_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> l4_category_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> l5_category_id = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> l6_category_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // Tags 7–12 decode StringValue wrappers into the level 1–6 names, each six above its
            // level's ID tag.
            7 -> l1_category = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> l2_category = ProtoAdapter.STRING_VALUE.decode(reader)
            9 -> l3_category = ProtoAdapter.STRING_VALUE.decode(reader)
            10 -> l4_category = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> l5_category = ProtoAdapter.STRING_VALUE.decode(reader)
            12 -> l6_category = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction happens only after all tags are read, so an exception from the reader
        // leaves no partly filled message.
        return ProductCategory(
          l1_category_id = l1_category_id,
          l2_category_id = l2_category_id,
          l3_category_id = l3_category_id,
          l4_category_id = l4_category_id,
          l5_category_id = l5_category_id,
          l6_category_id = l6_category_id,
          l1_category = l1_category,
          l2_category = l2_category,
          l3_category = l3_category,
          l4_category = l4_category,
          l5_category = l5_category,
          l6_category = l6_category,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null field has gone through its wrapper adapter's redact
      // and null fields stay null. unknownFields is emptied, so unrecognised bytes never survive
      // redaction. The original message is left unchanged.
      public override fun redact(value: ProductCategory): ProductCategory = value.copy(
        l1_category_id = value.l1_category_id?.let(ProtoAdapter.INT64_VALUE::redact),
        l2_category_id = value.l2_category_id?.let(ProtoAdapter.INT64_VALUE::redact),
        l3_category_id = value.l3_category_id?.let(ProtoAdapter.INT64_VALUE::redact),
        l4_category_id = value.l4_category_id?.let(ProtoAdapter.INT64_VALUE::redact),
        l5_category_id = value.l5_category_id?.let(ProtoAdapter.INT64_VALUE::redact),
        l6_category_id = value.l6_category_id?.let(ProtoAdapter.INT64_VALUE::redact),
        l1_category = value.l1_category?.let(ProtoAdapter.STRING_VALUE::redact),
        l2_category = value.l2_category?.let(ProtoAdapter.STRING_VALUE::redact),
        l3_category = value.l3_category?.let(ProtoAdapter.STRING_VALUE::redact),
        l4_category = value.l4_category?.let(ProtoAdapter.STRING_VALUE::redact),
        l5_category = value.l5_category?.let(ProtoAdapter.STRING_VALUE::redact),
        l6_category = value.l6_category?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
