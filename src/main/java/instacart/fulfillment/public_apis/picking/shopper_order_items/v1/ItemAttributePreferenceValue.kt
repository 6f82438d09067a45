/*
 * Models a protobuf oneof that holds at most one item attribute preference: a ripeness value for
 * one of two produce fields, or a slice-thickness value for one of five deli fields, along with
 * any wire bytes the reader did not recognise. Every instance goes through the constructor, so the
 * at-most-one rule is checked on direct construction, in copy and at the end of decode. The
 * companion ADAPTER converts instances to and from the protobuf wire format. Its size,
 * forward-encode and reverse-encode methods visit the same seven tags and the unknown bytes, so
 * they must stay in step with each other. equals, hashCode and toString all work from the seven
 * fields, and equals and hashCode also include unknownFields.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Value for an item attribute preference.
 *
 * This represents a OneOf of supported value types per item attribute type.
 *
 * The following value enums can be seen as associated with the following item attributes:
 * - RipenessValue: yellow bananas and avocados
 * - DeliSliceThicknessValue: deli turkey, ham, chicken, beef, and salami
 */
class ItemAttributePreferenceValue(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1" +
        ".RipenessValue#ADAPTER",
    jsonName = "yellowBananaRipeness",
    oneofName = "type",
    schemaIndex = 0,
  )
  val yellow_banana_ripeness: RipenessValue? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1" +
        ".RipenessValue#ADAPTER",
    jsonName = "avocadoRipeness",
    oneofName = "type",
    schemaIndex = 1,
  )
  val avocado_ripeness: RipenessValue? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1" +
        ".DeliSliceThicknessValue#ADAPTER",
    jsonName = "deliTurkeyThickness",
    oneofName = "type",
    schemaIndex = 2,
  )
  val deli_turkey_thickness: DeliSliceThicknessValue? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1" +
        ".DeliSliceThicknessValue#ADAPTER",
    jsonName = "deliHamThickness",
    oneofName = "type",
    schemaIndex = 3,
  )
  val deli_ham_thickness: DeliSliceThicknessValue? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1" +
        ".DeliSliceThicknessValue#ADAPTER",
    jsonName = "deliChickenThickness",
    oneofName = "type",
    schemaIndex = 4,
  )
  val deli_chicken_thickness: DeliSliceThicknessValue? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1" +
        ".DeliSliceThicknessValue#ADAPTER",
    jsonName = "deliBeefThickness",
    oneofName = "type",
    schemaIndex = 5,
  )
  val deli_beef_thickness: DeliSliceThicknessValue? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1" +
        ".DeliSliceThicknessValue#ADAPTER",
    jsonName = "deliSalamiThickness",
    oneofName = "type",
    schemaIndex = 6,
  )
  val deli_salami_thickness: DeliSliceThicknessValue? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemAttributePreferenceValue, Nothing>(ADAPTER, unknownFields) {
  // countNonNull counts how many of the seven arguments are non-null, and require throws
  // IllegalArgumentException if that count is two or more. For example, setting both
  // avocado_ripeness and deli_ham_thickness throws. Leaving every field null passes and means no
  // case of the oneof is set.
  init {
    require(countNonNull(
        yellow_banana_ripeness,
        avocado_ripeness,
        deli_turkey_thickness,
        deli_ham_thickness,
        deli_chicken_thickness,
        deli_beef_thickness,
        deli_salami_thickness
    ) <= 1) {
      "At most one of yellow_banana_ripeness, avocado_ripeness, deli_turkey_thickness," +
          " deli_ham_thickness, deli_chicken_thickness, deli_beef_thickness," +
          " deli_salami_thickness may be non-null"
    }
  }

  // The result is built through the constructor, so the oneof check runs again. To switch to
  // another case, pass null for the field that is currently set. For example, calling
  // copy(avocado_ripeness = x) on an instance whose yellow_banana_ripeness is set throws, because
  // both fields would be non-null.
  fun copy(
    yellow_banana_ripeness: RipenessValue? = this.yellow_banana_ripeness,
    avocado_ripeness: RipenessValue? = this.avocado_ripeness,
    deli_turkey_thickness: DeliSliceThicknessValue? = this.deli_turkey_thickness,
    deli_ham_thickness: DeliSliceThicknessValue? = this.deli_ham_thickness,
    deli_chicken_thickness: DeliSliceThicknessValue? = this.deli_chicken_thickness,
    deli_beef_thickness: DeliSliceThicknessValue? = this.deli_beef_thickness,
    deli_salami_thickness: DeliSliceThicknessValue? = this.deli_salami_thickness,
    unknownFields: ByteString = this.unknownFields
  ): ItemAttributePreferenceValue = ItemAttributePreferenceValue(
    yellow_banana_ripeness = yellow_banana_ripeness,
    avocado_ripeness = avocado_ripeness,
    deli_turkey_thickness = deli_turkey_thickness,
    deli_ham_thickness = deli_ham_thickness,
    deli_chicken_thickness = deli_chicken_thickness,
    deli_beef_thickness = deli_beef_thickness,
    deli_salami_thickness = deli_salami_thickness,
    unknownFields = unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemAttributePreferenceValue) return false
    // unknownFields is compared first, so two values with the same chosen field but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (yellow_banana_ripeness != other.yellow_banana_ripeness) return false
    if (avocado_ripeness != other.avocado_ripeness) return false
    if (deli_turkey_thickness != other.deli_turkey_thickness) return false
    if (deli_ham_thickness != other.deli_ham_thickness) return false
    if (deli_chicken_thickness != other.deli_chicken_thickness) return false
    if (deli_beef_thickness != other.deli_beef_thickness) return false
    if (deli_salami_thickness != other.deli_salami_thickness) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, and 0 means the hash has not been computed
    // yet. If the computed hash happens to be 0, it is recomputed on every call but gives the same
    // result. Caching is consistent because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running hash by 37 and adds the field's hash, or 0 when the field
      // is null. With only avocado_ripeness set, the terms for the other six fields add 0 but are
      // still multiplied through.
      result = result * 37 + (yellow_banana_ripeness?.hashCode() ?: 0)
      result = result * 37 + (avocado_ripeness?.hashCode() ?: 0)
      result = result * 37 + (deli_turkey_thickness?.hashCode() ?: 0)
      result = result * 37 + (deli_ham_thickness?.hashCode() ?: 0)
      result = result * 37 + (deli_chicken_thickness?.hashCode() ?: 0)
      result = result * 37 + (deli_beef_thickness?.hashCode() ?: 0)
      result = result * 37 + (deli_salami_thickness?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are printed, and unknownFields is never printed. An instance with nothing
  // set prints as "ItemAttributePreferenceValue{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (yellow_banana_ripeness != null) result += """yellow_banana_ripeness=$yellow_banana_ripeness"""
    if (avocado_ripeness != null) result += """avocado_ripeness=$avocado_ripeness"""
    if (deli_turkey_thickness != null) result += """deli_turkey_thickness=$deli_turkey_thickness"""
    if (deli_ham_thickness != null) result += """deli_ham_thickness=$deli_ham_thickness"""
    if (deli_chicken_thickness != null) result += """deli_chicken_thickness=$deli_chicken_thickness"""
    if (deli_beef_thickness != null) result += """deli_beef_thickness=$deli_beef_thickness"""
    if (deli_salami_thickness != null) result += """deli_salami_thickness=$deli_salami_thickness"""
    return result.joinToString(prefix = "ItemAttributePreferenceValue{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build;" +
        " see https://square.github.io/wire/wire_compiler/#kotlin")
  // This throws AssertionError on every call instead of returning a builder. Use copy to derive a
  // modified instance.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see" +
      " https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // The adapter uses LENGTH_DELIMITED encoding so the message can be embedded as a bytes field
    // in an enclosing message. It also carries its type URL, proto3 syntax and the source .proto
    // path.
    @JvmField
    val ADAPTER: ProtoAdapter<ItemAttributePreferenceValue> = object :
        ProtoAdapter<ItemAttributePreferenceValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemAttributePreferenceValue::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceValue", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Wire's encodedSizeWithTag contributes nothing for a null value, so only the set field, if
      // any, and the unknown bytes add to the size. The total must match what encode actually
      // writes, because enclosing messages use it as the length prefix.
      override fun encodedSize(value: ItemAttributePreferenceValue): Int {
        var size = value.unknownFields.size
        size += RipenessValue.ADAPTER.encodedSizeWithTag(1, value.yellow_banana_ripeness)
        size += RipenessValue.ADAPTER.encodedSizeWithTag(2, value.avocado_ripeness)
        size += DeliSliceThicknessValue.ADAPTER.encodedSizeWithTag(3, value.deli_turkey_thickness)
        size += DeliSliceThicknessValue.ADAPTER.encodedSizeWithTag(4, value.deli_ham_thickness)
        size += DeliSliceThicknessValue.ADAPTER.encodedSizeWithTag(5, value.deli_chicken_thickness)
        size += DeliSliceThicknessValue.ADAPTER.encodedSizeWithTag(6, value.deli_beef_thickness)
        size += DeliSliceThicknessValue.ADAPTER.encodedSizeWithTag(7, value.deli_salami_thickness)
        return size
      }

      // Fields are written in ascending tag order and the preserved unknown bytes are appended
      // last. This lets a decoded message with unrecognised content round-trip without losing that
      // content.
      override fun encode(writer: ProtoWriter, value: ItemAttributePreferenceValue) {
        RipenessValue.ADAPTER.encodeWithTag(writer, 1, value.yellow_banana_ripeness)
        RipenessValue.ADAPTER.encodeWithTag(writer, 2, value.avocado_ripeness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 3, value.deli_turkey_thickness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 4, value.deli_ham_thickness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 5, value.deli_chicken_thickness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 6, value.deli_beef_thickness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 7, value.deli_salami_thickness)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in exactly
      // the opposite order to the forward encode. Unknown bytes are written first and tag 1 last,
      // which makes the final bytes identical to those from the forward writer.
      override fun encode(writer: ReverseProtoWriter, value: ItemAttributePreferenceValue) {
        writer.writeBytes(value.unknownFields)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 7, value.deli_salami_thickness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 6, value.deli_beef_thickness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 5, value.deli_chicken_thickness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 4, value.deli_ham_thickness)
        DeliSliceThicknessValue.ADAPTER.encodeWithTag(writer, 3, value.deli_turkey_thickness)
        RipenessValue.ADAPTER.encodeWithTag(writer, 2, value.avocado_ripeness)
        RipenessValue.ADAPTER.encodeWithTag(writer, 1, value.yellow_banana_ripeness)
      }

      // Each field starts as null and is assigned when its tag is read. If the same tag appears
      // twice, the later value overwrites the earlier one. forEachTag returns the bytes of every
      // unrecognised tag, which become unknownFields. If the input carries two different oneof
      // tags, the constructor call at the end throws IllegalArgumentException.
      override fun decode(reader: ProtoReader): ItemAttributePreferenceValue {
        var yellow_banana_ripeness: RipenessValue? = null
        var avocado_ripeness: RipenessValue? = null
        var deli_turkey_thickness: DeliSliceThicknessValue? = null
        var deli_ham_thickness: DeliSliceThicknessValue? = null
        var deli_chicken_thickness: DeliSliceThicknessValue? = null
        var deli_beef_thickness: DeliSliceThicknessValue? = null
        var deli_salami_thickness: DeliSliceThicknessValue? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the wire holds a number that RipenessValue has no constant for, decoding that
            // field does not fail. Instead the raw number is kept as an unknown VARINT under the
            // same tag, so yellow_banana_ripeness stays null and the number is written back out on
            // re-encode through unknownFields.
            1 -> try {
              yellow_banana_ripeness = RipenessValue.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              avocado_ripeness = RipenessValue.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The same unknown-enum fallback applies here and to tags 4 to 7, checked against
            // DeliSliceThicknessValue. Any tag outside 1 to 7 is skipped into the unknown bytes by
            // readUnknownField.
            3 -> try {
              deli_turkey_thickness = DeliSliceThicknessValue.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              deli_ham_thickness = DeliSliceThicknessValue.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              deli_chicken_thickness = DeliSliceThicknessValue.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              deli_beef_thickness = DeliSliceThicknessValue.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              deli_salami_thickness = DeliSliceThicknessValue.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Building the result runs the init check, so malformed input with more than one case set
        // is rejected here and not silently accepted.
        return ItemAttributePreferenceValue(
          yellow_banana_ripeness = yellow_banana_ripeness,
          avocado_ripeness = avocado_ripeness,
          deli_turkey_thickness = deli_turkey_thickness,
          deli_ham_thickness = deli_ham_thickness,
          deli_chicken_thickness = deli_chicken_thickness,
          deli_beef_thickness = deli_beef_thickness,
          deli_salami_thickness = deli_salami_thickness,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. The chosen oneof value is kept unchanged, because none
      // of the fields is marked for redaction.
      override fun redact(value: ItemAttributePreferenceValue): ItemAttributePreferenceValue =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed version id for Java serialization of this message type.
    private const val serialVersionUID: Long = 0L
  }
}
