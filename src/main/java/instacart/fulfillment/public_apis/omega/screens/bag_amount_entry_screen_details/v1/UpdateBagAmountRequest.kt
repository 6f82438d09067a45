/*
 * Defines a proto3 request message that carries a list of per-delivery bag amounts, using the Wire
 * library. Each DeliveryBagAmount entry holds three Long values and a list of work unit ids. Each
 * message class pairs immutable properties with a companion ProtoAdapter that computes the encoded
 * size, encodes forward or in reverse, decodes, and redacts. The outer adapter hands every list
 * element to the nested DeliveryBagAmount adapter under tag 1. Bytes for tags the decoder does not
 * recognise are kept in unknownFields and written back on encode, so a decode and encode round
 * trip keeps them. There are no builders, so copy is the way to derive a changed instance.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1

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

/**
 * The constructor parameter and the property share a name: the property below stores the result of
 * immutableCopyOf rather than the list the caller passed in.
 */
class UpdateBagAmountRequest(
  delivery_bag_amounts: List<DeliveryBagAmount> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateBagAmountRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a repeated message field. Each element goes on the wire as its own length-delimited
   * tag 1 record, because message fields cannot be packed.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountRequest${'$'}DeliveryBagAmount#ADAPTER",
    jsonName = "deliveryBagAmounts",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val delivery_bag_amounts: List<DeliveryBagAmount> = immutableCopyOf("delivery_bag_amounts",
      delivery_bag_amounts)

  /**
   * Always throws, whatever the state of the instance. Use copy to change a value.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * One entry of the request. The three Long fields use OMIT_IDENTITY, so on the wire a value of 0
   * cannot be told apart from an absent field: zero is never written, and a missing field decodes
   * back to 0.
   */
  class DeliveryBagAmount(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "orderDeliveryId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val order_delivery_id: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "batchId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val batch_id: Long = 0L,
    ordered_work_unit_ids: List<Long> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "bagCount",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val bag_count: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DeliveryBagAmount, Nothing>(ADAPTER, unknownFields) {
    // The ids form a packed repeated int64 at tag 3: they are written as one length-delimited run
    // of varints, not one tag per id. Element order is kept through encode and decode.
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "orderedWorkUnitIds",
      label = WireField.Label.PACKED,
      schemaIndex = 2,
    )
    val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids",
        ordered_work_unit_ids)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Arguments that are left out keep the current values. For example, copy(bag_count = 3)
    // changes only bag_count. The new instance goes through the constructor, so the list passes
    // through immutableCopyOf again.
    public fun copy(
      order_delivery_id: Long = this.order_delivery_id,
      batch_id: Long = this.batch_id,
      ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
      bag_count: Long = this.bag_count,
      unknownFields: ByteString = this.unknownFields,
    ): DeliveryBagAmount = DeliveryBagAmount(order_delivery_id, batch_id, ordered_work_unit_ids,
        bag_count, unknownFields)

    // unknownFields take part in equality. Two entries with the same known fields but different
    // retained unknown bytes are not equal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeliveryBagAmount) return false
      if (unknownFields != other.unknownFields) return false
      if (order_delivery_id != other.order_delivery_id) return false
      if (batch_id != other.batch_id) return false
      if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
      if (bag_count != other.bag_count) return false
      return true
    }

    // The hash is cached in the Message base field, with 0 meaning not yet computed, so a hash
    // that really is 0 is recomputed on every call. Fields are mixed in declaration order with a
    // factor of 37, the same fields that equals compares.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + order_delivery_id.hashCode()
        result = result * 37 + batch_id.hashCode()
        result = result * 37 + ordered_work_unit_ids.hashCode()
        result = result * 37 + bag_count.hashCode()
        super.hashCode = result
      }
      return result
    }

    // The scalars are always listed, even when 0, while the id list is left out when empty and
    // unknownFields are never shown. For example, an entry with ids 5, 0 and 2 and no work units
    // prints DeliveryBagAmount{order_delivery_id=5, batch_id=0, bag_count=2}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """order_delivery_id=$order_delivery_id"""
      result += """batch_id=$batch_id"""
      if (ordered_work_unit_ids.isNotEmpty()) result +=
          """ordered_work_unit_ids=$ordered_work_unit_ids"""
      result += """bag_count=$bag_count"""
      return result.joinToString(prefix = "DeliveryBagAmount{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DeliveryBagAmount> = object :
          ProtoAdapter<DeliveryBagAmount>(
        FieldEncoding.LENGTH_DELIMITED, 
        DeliveryBagAmount::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountRequest.DeliveryBagAmount", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto"
      ) {
        // The result must match the bytes written by both encode methods, because length-delimited
        // framing relies on it. Zero scalars add nothing here, just as they are skipped when
        // encoding.
        public override fun encodedSize(value: DeliveryBagAmount): Int {
          var _size = value.unknownFields.size
          if (value.order_delivery_id != 0L) _size +=
              ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
          if (value.batch_id != 0L) _size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
          _size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
          if (value.bag_count != 0L) _size +=
              ProtoAdapter.INT64.encodedSizeWithTag(4, value.bag_count)
          return _size
        }

        // Known fields are written in ascending tag order, and the retained unknown bytes are
        // appended after them.
        public override fun encode(writer: ProtoWriter, value: DeliveryBagAmount) {
          if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.order_delivery_id)
          if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
          ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
          if (value.bag_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.bag_count)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end backwards. The steps therefore run in
        // the opposite order, unknown bytes first and then tags 4 down to 1, which yields the same
        // byte sequence as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, value: DeliveryBagAmount) {
          writer.writeBytes(value.unknownFields)
          if (value.bag_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.bag_count)
          ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
          if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
          if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.order_delivery_id)
        }

        // Each field starts at its proto3 default and is overwritten as its tag arrives. A scalar
        // tag that appears more than once keeps the last value. forEachTag gathers the
        // unrecognised tags into the returned unknown bytes.
        public override fun decode(reader: ProtoReader): DeliveryBagAmount {
          var order_delivery_id: Long = 0L
          var batch_id: Long = 0L
          var ordered_work_unit_ids: MutableList<Long>? = null
          var bag_count: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
              2 -> batch_id = ProtoAdapter.INT64.decode(reader)
              // Each occurrence of tag 3 appends one decoded value in arrival order. The list is
              // created lazily on the first occurrence.
              3 -> {
                if (ordered_work_unit_ids == null) {
                  // Pre-size from the minimum encoded length of the upcoming field.
                  val minimumByteSize = 1
                  // The capacity estimate divides the reported minimum length by the one-byte
                  // minimum varint size. It is capped at Int.MAX_VALUE before narrowing to Int, so
                  // a huge length cannot wrap negative. For example, if 12 bytes are reported, the
                  // list starts with room for 12 ids.
                  val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                  ordered_work_unit_ids = ArrayList(initialCapacity)
                }
                ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
              }
              4 -> bag_count = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A list that was never created means tag 3 never appeared, and it becomes an empty
          // list.
          return DeliveryBagAmount(
            order_delivery_id = order_delivery_id,
            batch_id = batch_id,
            ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
            bag_count = bag_count,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are cleared. No field here is marked as redacted, so every known
        // value survives.
        public override fun redact(value: DeliveryBagAmount): DeliveryBagAmount = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Arguments that are left out keep the current values. Like the constructor, it passes the list
   * through immutableCopyOf.
   */
  public fun copy(delivery_bag_amounts: List<DeliveryBagAmount> = this.delivery_bag_amounts,
      unknownFields: ByteString = this.unknownFields): UpdateBagAmountRequest =
      UpdateBagAmountRequest(delivery_bag_amounts, unknownFields)

  /**
   * Lists are compared element by element using DeliveryBagAmount.equals, so order matters, and
   * unknownFields at both levels count.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateBagAmountRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (delivery_bag_amounts != other.delivery_bag_amounts) return false
    return true
  }

  /**
   * The hash is cached the same way as in DeliveryBagAmount, so a computed value of 0 is
   * recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_bag_amounts.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list prints as UpdateBagAmountRequest{}. Otherwise each entry appears through its own
   * toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (delivery_bag_amounts.isNotEmpty()) result +=
        """delivery_bag_amounts=$delivery_bag_amounts"""
    return result.joinToString(prefix = "UpdateBagAmountRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateBagAmountRequest> = object :
        ProtoAdapter<UpdateBagAmountRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateBagAmountRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto"
    ) {
      // The size is the unknown byte count plus, for each entry, its tag, its length prefix and
      // its body size from the nested adapter.
      public override fun encodedSize(value: UpdateBagAmountRequest): Int {
        var _size = value.unknownFields.size
        _size += DeliveryBagAmount.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.delivery_bag_amounts)
        return _size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateBagAmountRequest) {
        // Entries are written in list order, then the retained unknown bytes.
        DeliveryBagAmount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.delivery_bag_amounts)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse, with the unknown bytes first, because the
      // reverse writer prepends.
      public override fun encode(writer: ReverseProtoWriter, value: UpdateBagAmountRequest) {
        writer.writeBytes(value.unknownFields)
        DeliveryBagAmount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.delivery_bag_amounts)
      }

      // Each tag 1 occurrence decodes one nested entry and appends it, so list order follows wire
      // order. Other tags are kept as unknown bytes.
      public override fun decode(reader: ProtoReader): UpdateBagAmountRequest {
        val delivery_bag_amounts = mutableListOf<DeliveryBagAmount>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delivery_bag_amounts.add(DeliveryBagAmount.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateBagAmountRequest(
          delivery_bag_amounts = delivery_bag_amounts,
          unknownFields = unknownFields
        )
      }

      // Each entry is redacted through the nested adapter, which clears that entry's unknown
      // bytes, and then this message's own unknown bytes are cleared.
      public override fun redact(value: UpdateBagAmountRequest): UpdateBagAmountRequest =
          value.copy(
        delivery_bag_amounts = value.delivery_bag_amounts.redactElements(DeliveryBagAmount.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
