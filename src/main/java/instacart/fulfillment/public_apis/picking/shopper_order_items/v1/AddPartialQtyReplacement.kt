/*
 * Holds an immutable proto3 message made of an int64 item id, an optional ItemInfo substitute, an
 * optional PickingSummary, a request_uuid string and an optional nested PartialQuantitySummary,
 * along with that nested message type. Each class has a ProtoAdapter in its companion object.
 * Decode reads tags into local defaults and then calls the constructor. Encoding skips any field
 * still at its proto3 default and appends the retained unknown bytes. equals, hashCode, copy and
 * redact all work from the same field list, so a new field must be added to every one of them and
 * to the adapter methods.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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
 * Fields left at their proto3 default (0, empty string, null) never reach the wire, so after
 * decoding, an explicit zero id or empty request_uuid cannot be told apart from an absent one.
 * unknownFields keeps the bytes of tags this class does not know, so they survive a
 * decode-then-encode round trip.
 */
class AddPartialQtyReplacement(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "shopperOrderItemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val shopper_order_item_id: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val substitute: ItemInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary#ADAPTER",
    jsonName = "pickingSummary",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val picking_summary: PickingSummary? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "requestUuid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val request_uuid: String = "",
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddPartialQtyReplacement${'$'}PartialQuantitySummary#ADAPTER",
    jsonName = "partialQuantitySummary",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val partial_quantity_summary: PartialQuantitySummary? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AddPartialQtyReplacement, Nothing>(ADAPTER, unknownFields) {
  /**
   * partial_qty treats zero as unset and is omitted when it is zero. partial_weight uses the
   * wrapped DOUBLE_VALUE adapter, so null means absent while a non-null 0.0 is still written.
   */
  class PartialQuantitySummary(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "partialQty",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val partial_qty: Long = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
      jsonName = "partialWeight",
      schemaIndex = 1
    )
    val partial_weight: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PartialQuantitySummary, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new values must come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, so two summaries with equal fields but different retained
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PartialQuantitySummary) return false
      if (unknownFields != other.unknownFields) return false
      if (partial_qty != other.partial_qty) return false
      if (partial_weight != other.partial_weight) return false
      return true
    }

    /**
     * The result is cached in super.hashCode, and zero means not yet computed, so a value whose
     * hash really is zero is recomputed on every call. Each step multiplies by 37 and adds the
     * next field's hash, and a null weight adds 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + partial_qty.hashCode()
        result = result * 37 + (partial_weight?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * partial_qty is always printed, even when it is 0, while partial_weight appears only when
     * non-null, giving for example PartialQuantitySummary{partial_qty=3, partial_weight=1.5}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """partial_qty=$partial_qty"""
      if (partial_weight != null) result += """partial_weight=$partial_weight"""
      return result.joinToString(prefix = "PartialQuantitySummary{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument that is not passed keeps the current value, including unknownFields, so copies
     * carry retained unknown bytes with them.
     */
    fun copy(
      partial_qty: Long = this.partial_qty,
      partial_weight: Double? = this.partial_weight,
      unknownFields: ByteString = this.unknownFields
    ): PartialQuantitySummary = PartialQuantitySummary(partial_qty, partial_weight, unknownFields)

    companion object {
      // LENGTH_DELIMITED means this message is written as a length-prefixed byte run when it is
      // nested at tag 5 of the outer message.
      @JvmField
      val ADAPTER: ProtoAdapter<PartialQuantitySummary> = object :
          ProtoAdapter<PartialQuantitySummary>(
        FieldEncoding.LENGTH_DELIMITED, 
        PartialQuantitySummary::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddPartialQtyReplacement.PartialQuantitySummary", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // This must apply exactly the same skip conditions as both encode methods, because the
        // outer message uses this size as the length prefix. A mismatch would corrupt every field
        // after it.
        override fun encodedSize(value: PartialQuantitySummary): Int {
          var size = value.unknownFields.size
          if (value.partial_qty != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(1, value.partial_qty)
          if (value.partial_weight != null) size +=
              ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.partial_weight)
          return size
        }

        // Writes tag 1 and then tag 2 in ascending order, with unknown bytes last.
        override fun encode(writer: ProtoWriter, value: PartialQuantitySummary) {
          if (value.partial_qty != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.partial_qty)
          if (value.partial_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2,
              value.partial_weight)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
        // bytes first, then tag 2, then tag 1. The final bytes come out in the same order as the
        // forward encode.
        override fun encode(writer: ReverseProtoWriter, value: PartialQuantitySummary) {
          writer.writeBytes(value.unknownFields)
          if (value.partial_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2,
              value.partial_weight)
          if (value.partial_qty != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.partial_qty)
        }

        // Fields start at their defaults, and each tag read overwrites the local, so if a tag
        // repeats, the last value wins. forEachTag returns the bytes of every tag sent to
        // readUnknownField.
        override fun decode(reader: ProtoReader): PartialQuantitySummary {
          var partial_qty: Long = 0
          var partial_weight: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> partial_qty = ProtoAdapter.INT64.decode(reader)
              2 -> partial_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PartialQuantitySummary(
            partial_qty = partial_qty,
            partial_weight = partial_weight,
            unknownFields = unknownFields
          )
        }

        // Clears the unknown bytes and passes the weight through DOUBLE_VALUE.redact, leaving
        // partial_qty unchanged.
        override fun redact(value: PartialQuantitySummary): PartialQuantitySummary = value.copy(
          partial_weight = value.partial_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested messages are compared through their own equals, so equality recurses into substitute,
   * picking_summary and partial_quantity_summary.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddPartialQtyReplacement) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (substitute != other.substitute) return false
    if (picking_summary != other.picking_summary) return false
    if (request_uuid != other.request_uuid) return false
    if (partial_quantity_summary != other.partial_quantity_summary) return false
    return true
  }

  /**
   * Uses the same caching scheme as the nested class. A null nested message contributes 0, and
   * non-null ones supply their own hashes, which are cached in their instances.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + (substitute?.hashCode() ?: 0)
      result = result * 37 + (picking_summary?.hashCode() ?: 0)
      result = result * 37 + request_uuid.hashCode()
      result = result * 37 + (partial_quantity_summary?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * request_uuid is always shown, passed through sanitize, and shopper_order_item_id is always
   * shown even when it is 0. The three message fields appear only when they are non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shopper_order_item_id=$shopper_order_item_id"""
    if (substitute != null) result += """substitute=$substitute"""
    if (picking_summary != null) result += """picking_summary=$picking_summary"""
    result += """request_uuid=${sanitize(request_uuid)}"""
    if (partial_quantity_summary != null) result +=
        """partial_quantity_summary=$partial_quantity_summary"""
    return result.joinToString(prefix = "AddPartialQtyReplacement{", separator = ", ", postfix =
        "}")
  }

  /**
   * Builds a new instance; arguments that are not passed keep this object's values, unknownFields
   * included.
   */
  fun copy(
    shopper_order_item_id: Long = this.shopper_order_item_id,
    substitute: ItemInfo? = this.substitute,
    picking_summary: PickingSummary? = this.picking_summary,
    request_uuid: String = this.request_uuid,
    partial_quantity_summary: PartialQuantitySummary? = this.partial_quantity_summary,
    unknownFields: ByteString = this.unknownFields
  ): AddPartialQtyReplacement = AddPartialQtyReplacement(shopper_order_item_id, substitute,
      picking_summary, request_uuid, partial_quantity_summary, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AddPartialQtyReplacement> = object :
        ProtoAdapter<AddPartialQtyReplacement>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddPartialQtyReplacement::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddPartialQtyReplacement",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // As an example, shopper_order_item_id = 5 adds 2 bytes (one key byte and one varint byte),
      // while a negative id adds 11 bytes because INT64 encodes negatives as 10-byte varints. An
      // empty request_uuid adds nothing.
      override fun encodedSize(value: AddPartialQtyReplacement): Int {
        var size = value.unknownFields.size
        if (value.shopper_order_item_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.shopper_order_item_id)
        if (value.substitute != null) size += ItemInfo.ADAPTER.encodedSizeWithTag(2,
            value.substitute)
        if (value.picking_summary != null) size +=
            PickingSummary.ADAPTER.encodedSizeWithTag(3, value.picking_summary)
        if (value.request_uuid != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_uuid)
        if (value.partial_quantity_summary != null) size +=
            PartialQuantitySummary.ADAPTER.encodedSizeWithTag(5, value.partial_quantity_summary)
        return size
      }

      // Writes tags in ascending order 1 to 5 and then the unknown bytes, using the same skip
      // tests as encodedSize.
      override fun encode(writer: ProtoWriter, value: AddPartialQtyReplacement) {
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
        if (value.substitute != null) ItemInfo.ADAPTER.encodeWithTag(writer, 2, value.substitute)
        if (value.picking_summary != null) PickingSummary.ADAPTER.encodeWithTag(writer, 3,
            value.picking_summary)
        if (value.request_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.request_uuid)
        if (value.partial_quantity_summary != null)
            PartialQuantitySummary.ADAPTER.encodeWithTag(writer, 5, value.partial_quantity_summary)
        writer.writeBytes(value.unknownFields)
      }

      // Same fields as the forward encode in mirrored order, starting with the unknown bytes and
      // ending with tag 1, so the resulting bytes match the forward writer.
      override fun encode(writer: ReverseProtoWriter, value: AddPartialQtyReplacement) {
        writer.writeBytes(value.unknownFields)
        if (value.partial_quantity_summary != null)
            PartialQuantitySummary.ADAPTER.encodeWithTag(writer, 5, value.partial_quantity_summary)
        if (value.request_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.request_uuid)
        if (value.picking_summary != null) PickingSummary.ADAPTER.encodeWithTag(writer, 3,
            value.picking_summary)
        if (value.substitute != null) ItemInfo.ADAPTER.encodeWithTag(writer, 2, value.substitute)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
      }

      // A field absent from the input keeps its default here: 0 for the id, an empty string for
      // request_uuid and null for each nested message. Repeated tags replace the earlier value.
      override fun decode(reader: ProtoReader): AddPartialQtyReplacement {
        var shopper_order_item_id: Long = 0
        var substitute: ItemInfo? = null
        var picking_summary: PickingSummary? = null
        var request_uuid: String = ""
        var partial_quantity_summary: PartialQuantitySummary? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            2 -> substitute = ItemInfo.ADAPTER.decode(reader)
            3 -> picking_summary = PickingSummary.ADAPTER.decode(reader)
            4 -> request_uuid = ProtoAdapter.STRING.decode(reader)
            5 -> partial_quantity_summary = PartialQuantitySummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddPartialQtyReplacement(
          shopper_order_item_id = shopper_order_item_id,
          substitute = substitute,
          picking_summary = picking_summary,
          request_uuid = request_uuid,
          partial_quantity_summary = partial_quantity_summary,
          unknownFields = unknownFields
        )
      }

      // Top-level scalars, including request_uuid, are kept. Each non-null nested message is
      // replaced by its own adapter's redact, and this message's unknownFields is emptied.
      override fun redact(value: AddPartialQtyReplacement): AddPartialQtyReplacement = value.copy(
        substitute = value.substitute?.let(ItemInfo.ADAPTER::redact),
        picking_summary = value.picking_summary?.let(PickingSummary.ADAPTER::redact),
        partial_quantity_summary = value.partial_quantity_summary?.let(PartialQuantitySummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
