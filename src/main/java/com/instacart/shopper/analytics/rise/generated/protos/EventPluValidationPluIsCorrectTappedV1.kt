/*
 * Holds one event record of three optional 64-bit ids and an optional PLU code, and converts it to
 * and from protobuf bytes. The companion ADAPTER is passed to the Message base class and does all
 * the wire work: encodedSize sizes a value, the two encode overloads write it, decode rebuilds it
 * and redact scrubs it. Tags 1 to 4 must agree across the WireField annotations and every adapter
 * method, because decode maps tags back to fields. Bytes under tags the class does not know are
 * kept in unknownFields and written back out on encode.
 */
package com.instacart.shopper.analytics.rise.generated.protos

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
 * The ids use the Int64Value wrapper and the code uses the StringValue wrapper, so null (absent)
 * stays distinct from 0 or an empty string. Null fields are left out of the encoding.
 */
public class EventPluValidationPluIsCorrectTappedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 2
  )
  public val item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "pluCode",
    schemaIndex = 3
  )
  public val plu_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventPluValidationPluIsCorrectTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so use copy to get a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count too, so two messages with equal known fields but different unknownFields
   * compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventPluValidationPluIsCorrectTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (item_id != other.item_id) return false
    if (plu_code != other.plu_code) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where 0 means not yet computed, so a
   * hash that really is 0 is recomputed on every call. A null field adds 0 after the running total
   * is multiplied by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      result = result * 37 + (plu_code?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Shows only non-null fields and omits unknownFields. For example, batch_id = 7 and plu_code =
   * "123" with the rest null give EventPluValidationPluIsCorrectTappedV1{batch_id=7,
   * plu_code=123}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (item_id != null) result += """item_id=$item_id"""
    if (plu_code != null) result += """plu_code=$plu_code"""
    return result.joinToString(prefix = "EventPluValidationPluIsCorrectTappedV1{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    item_id: Long? = this.item_id,
    plu_code: String? = this.plu_code,
    unknownFields: ByteString = this.unknownFields
  ): EventPluValidationPluIsCorrectTappedV1 = EventPluValidationPluIsCorrectTappedV1(batch_id,
      order_delivery_id, item_id, plu_code, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventPluValidationPluIsCorrectTappedV1> = object :
        ProtoAdapter<EventPluValidationPluIsCorrectTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventPluValidationPluIsCorrectTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventPluValidationPluIsCorrectTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_plu_validation_dot_plu_is_correct_tapped_v1.proto"
    ) {
      // Must match the bytes that encode writes: the raw unknown bytes plus the tag and wrapped
      // value of each non-null field. An all-null message with no unknown bytes therefore sizes to
      // 0.
      public override fun encodedSize(value: EventPluValidationPluIsCorrectTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.item_id)
        if (value.plu_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.plu_code)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EventPluValidationPluIsCorrectTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.item_id)
        if (value.plu_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.plu_code)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backward, so the steps run mirrored:
      // unknownFields first, then tags 4 down to 1. This gives the same layout as the forward
      // encode, with tags 1 to 4 followed by the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter,
          value: EventPluValidationPluIsCorrectTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.plu_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.plu_code)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // A missing tag leaves its field null, and a repeated tag overwrites the earlier value. Any
      // other tag goes into the buffer that forEachTag returns as unknownFields.
      public override fun decode(reader: ProtoReader): EventPluValidationPluIsCorrectTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var item_id: Long? = null
        var plu_code: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> plu_code = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventPluValidationPluIsCorrectTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          item_id = item_id,
          plu_code = plu_code,
          unknownFields = unknownFields
        )
      }

      // Non-null fields pass through their adapter's redact and nulls stay null. All unknown bytes
      // are dropped, so none survive redaction.
      public override fun redact(value: EventPluValidationPluIsCorrectTappedV1): EventPluValidationPluIsCorrectTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        plu_code = value.plu_code?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
