/*
 * Holds one item's return instruction as an immutable protobuf message, and the ADAPTER in its
 * companion object does the encoding and decoding for it. The five fields map to tags 1 to 5. The
 * four nullable fields are written only when they are non-null, and the enum field is left out
 * when it equals its UNKNOWN default, so encodedSize, both encode methods and decode must apply
 * the same presence rules. Bytes under tags the decoder does not recognize are kept in
 * unknownFields and written out again on encode, so a decode-then-encode round trip keeps them.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.instacart.shopper.analytics.rise.generated.protos.PropReturnItemInstructionType.PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN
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
 * Property to describe an item's return instruction
 */
class PropReturnItemInstruction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 0
  )
  val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.events.emission.fulfillment.v1.PropReturnItemInstructionType#ADAPTER",
    jsonName = "returnItemInstructionType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val return_item_instruction_type: PropReturnItemInstructionType = PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 2
  )
  val gmv: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    schemaIndex = 3
  )
  val perishable: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "restrictedItemType",
    schemaIndex = 4
  )
  val restricted_item_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PropReturnItemInstruction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws AssertionError, and the HIDDEN deprecation keeps Kotlin callers
   * from seeing it; use copy to derive a changed instance instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so callers name only the fields they change;
   * unknownFields carries over unless it is replaced.
   */
  fun copy(
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    return_item_instruction_type: PropReturnItemInstructionType = this.return_item_instruction_type,
    gmv: Double? = this.gmv,
    perishable: Boolean? = this.perishable,
    restricted_item_type: String? = this.restricted_item_type,
    unknownFields: ByteString = this.unknownFields
  ): PropReturnItemInstruction = PropReturnItemInstruction(shopper_order_item_id,
      return_item_instruction_type, gmv, perishable, restricted_item_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropReturnItemInstruction) return false
    // unknownFields is part of equality, so two messages with the same known fields but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (return_item_instruction_type != other.return_item_instruction_type) return false
    if (gmv != other.gmv) return false
    if (perishable != other.perishable) return false
    if (restricted_item_type != other.restricted_item_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means it has not been computed
    // yet; a hash that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // changes the result; a null field adds 0.
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + return_item_instruction_type.hashCode()
      result = result * 37 + (gmv?.hashCode() ?: 0)
      result = result * 37 + (perishable?.hashCode() ?: 0)
      result = result * 37 + (restricted_item_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Nullable fields appear only when set, but the enum field always appears; with only gmv = 2.5
   * set, the output is
   * PropReturnItemInstruction{return_item_instruction_type=PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN,
   * gmv=2.5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    result += """return_item_instruction_type=$return_item_instruction_type"""
    if (gmv != null) result += """gmv=$gmv"""
    if (perishable != null) result += """perishable=$perishable"""
    if (restricted_item_type != null) result +=
        """restricted_item_type=$restricted_item_type"""
    return result.joinToString(prefix = "PropReturnItemInstruction{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropReturnItemInstruction> = object :
        ProtoAdapter<PropReturnItemInstruction>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropReturnItemInstruction::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropReturnItemInstruction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_return_item_instruction.proto"
    ) {
      // Adds the size of the retained unknown bytes to the tagged size of each field that encode
      // would write; the checks here must match encode exactly, or a length prefix computed from
      // this size would not match the bytes written.
      override fun encodedSize(value: PropReturnItemInstruction): Int {
        var size = value.unknownFields.size
        if (value.shopper_order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.shopper_order_item_id)
        // UNKNOWN has wire number 0, the proto3 default, so it is never written; decode gets it
        // back from its starting value instead.
        if (value.return_item_instruction_type != PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN) size +=
            PropReturnItemInstructionType.ADAPTER.encodedSizeWithTag(2,
            value.return_item_instruction_type)
        if (value.gmv != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(3, value.gmv)
        if (value.perishable != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(4, value.perishable)
        if (value.restricted_item_type != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.restricted_item_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PropReturnItemInstruction) {
        if (value.shopper_order_item_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.shopper_order_item_id)
        if (value.return_item_instruction_type != PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN)
            PropReturnItemInstructionType.ADAPTER.encodeWithTag(writer, 2,
            value.return_item_instruction_type)
        if (value.gmv != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3, value.gmv)
        if (value.perishable != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4,
            value.perishable)
        if (value.restricted_item_type != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.restricted_item_type)
        // Unknown bytes go after every known field, so the output keeps the known fields in tag
        // order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backwards, so this method emits the same
      // parts as the forward encode in the opposite order, unknown bytes first and tag 1 last, and
      // the final byte layout comes out the same.
      override fun encode(writer: ReverseProtoWriter, value: PropReturnItemInstruction) {
        writer.writeBytes(value.unknownFields)
        if (value.restricted_item_type != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.restricted_item_type)
        if (value.perishable != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4,
            value.perishable)
        if (value.gmv != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3, value.gmv)
        if (value.return_item_instruction_type != PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN)
            PropReturnItemInstructionType.ADAPTER.encodeWithTag(writer, 2,
            value.return_item_instruction_type)
        if (value.shopper_order_item_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.shopper_order_item_id)
      }

      override fun decode(reader: ProtoReader): PropReturnItemInstruction {
        // Each local starts at the field's default, so a tag that never appears leaves null, or
        // UNKNOWN for the enum; if a tag appears more than once, the later value overwrites the
        // earlier one.
        var shopper_order_item_id: Long? = null
        var return_item_instruction_type: PropReturnItemInstructionType =
            PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN
        var gmv: Double? = null
        var perishable: Boolean? = null
        var restricted_item_type: String? = null
        // forEachTag runs the block once per tag and returns the bytes gathered by
        // readUnknownField and addUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> try {
              return_item_instruction_type =
                  PropReturnItemInstructionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number with no matching constant, such as 7, throws
              // EnumConstantNotFoundException; it is kept as a varint unknown field under tag 2 so
              // it survives re-encoding, while the typed field keeps its current value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> gmv = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            4 -> perishable = ProtoAdapter.BOOL_VALUE.decode(reader)
            5 -> restricted_item_type = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropReturnItemInstruction(
          shopper_order_item_id = shopper_order_item_id,
          return_item_instruction_type = return_item_instruction_type,
          gmv = gmv,
          perishable = perishable,
          restricted_item_type = restricted_item_type,
          unknownFields = unknownFields
        )
      }

      // Each nullable field goes through its adapter's redact only when it is set; the enum field
      // is copied unchanged, and retained unknown bytes are dropped, because nothing is known
      // about what they hold.
      override fun redact(value: PropReturnItemInstruction): PropReturnItemInstruction = value.copy(
        shopper_order_item_id = value.shopper_order_item_id?.let{
            ProtoAdapter.INT64_VALUE.redact(it) },
        gmv = value.gmv?.let{ ProtoAdapter.DOUBLE_VALUE.redact(it) },
        perishable = value.perishable?.let{ ProtoAdapter.BOOL_VALUE.redact(it) },
        restricted_item_type = value.restricted_item_type?.let{
            ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
