/*
 * Defines an immutable proto3 message for checkout screen details, with a companion ProtoAdapter
 * that sizes, encodes, decodes and redacts it. Decoding reads each tag into a local variable, then
 * builds one instance through the constructor. Encoding writes only fields that differ from their
 * proto3 default. The forward and reverse writers produce the same tag order. Instances are
 * compared and hashed field by field, including unknownFields, and the hash is cached in the
 * Message base class so it is computed once per instance.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Tags 1 to 7, 9 and 10 are mapped. No field uses tag 8, so decode sends a tag 8 to
 * readUnknownField and keeps it in unknownFields. batch_id is OMIT_IDENTITY, so 0L is never
 * written. support_dap uses the STRING_VALUE wrapper adapter with no OMIT_IDENTITY label, so null
 * stays distinct from an empty string.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "supportDap",
    schemaIndex = 1,
  )
  public val support_dap: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.Warehouse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val warehouse: Warehouse? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.VirtualCard#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "virtualCard",
    schemaIndex = 3,
  )
  public val virtual_card: VirtualCard? = null,
  checkout_order_deliveries: List<CheckoutOrderDelivery> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.Announcement#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val announcement: Announcement? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeModal#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "checkoutTypeModal",
    schemaIndex = 6,
  )
  public val checkout_type_modal: CheckoutTypeModal? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeInstructionData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "selfCheckoutInstructions",
    schemaIndex = 7,
  )
  public val self_checkout_instructions: CheckoutTypeInstructionData? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeInstructionData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cashierCheckoutInstructions",
    schemaIndex = 8,
  )
  public val cashier_checkout_instructions: CheckoutTypeInstructionData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  // The repeated field is declared in the class body, not the constructor, so the constructor
  // argument can be passed through immutableCopyOf before it is stored.
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderDelivery#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "checkoutOrderDeliveries",
    schemaIndex = 4,
  )
  // Both decode, which hands in its own mutableListOf, and copy reach this initializer. This is
  // where whatever list they pass becomes the message's property.
  public val checkout_order_deliveries: List<CheckoutOrderDelivery> =
      immutableCopyOf("checkout_order_deliveries", checkout_order_deliveries)

  // newBuilder always throws AssertionError. To change a field, call copy with named arguments
  // instead.
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")


  // Every parameter defaults to the current value. For example, copy(batch_id = 42L) keeps every
  // other field, including unknownFields, and the list is passed through immutableCopyOf again by
  // the constructor.
  public fun copy(
    batch_id: Long = this.batch_id,
    support_dap: String? = this.support_dap,
    warehouse: Warehouse? = this.warehouse,
    virtual_card: VirtualCard? = this.virtual_card,
    checkout_order_deliveries: List<CheckoutOrderDelivery> = this.checkout_order_deliveries,
    announcement: Announcement? = this.announcement,
    checkout_type_modal: CheckoutTypeModal? = this.checkout_type_modal,
    self_checkout_instructions: CheckoutTypeInstructionData? = this.self_checkout_instructions,
    cashier_checkout_instructions: CheckoutTypeInstructionData? = this.cashier_checkout_instructions,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(batch_id, support_dap, warehouse,
      virtual_card, checkout_order_deliveries, announcement, checkout_type_modal,
      self_checkout_instructions, cashier_checkout_instructions, unknownFields)

  // unknownFields is compared before any declared field. Two messages whose declared fields match
  // but whose unknown bytes differ are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (support_dap != other.support_dap) return false
    if (warehouse != other.warehouse) return false
    if (virtual_card != other.virtual_card) return false
    if (checkout_order_deliveries != other.checkout_order_deliveries) return false
    if (announcement != other.announcement) return false
    if (checkout_type_modal != other.checkout_type_modal) return false
    if (self_checkout_instructions != other.self_checkout_instructions) return false
    if (cashier_checkout_instructions != other.cashier_checkout_instructions) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode holds the cached hash, and 0 means "not yet computed". If the combined value
    // itself comes out as 0, it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null fields counted as 0.
      // For example, a running value of 10 followed by batch_id 5 gives 10 * 37 + 5 = 375.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + (support_dap?.hashCode() ?: 0)
      result = result * 37 + (warehouse?.hashCode() ?: 0)
      result = result * 37 + (virtual_card?.hashCode() ?: 0)
      result = result * 37 + checkout_order_deliveries.hashCode()
      result = result * 37 + (announcement?.hashCode() ?: 0)
      result = result * 37 + (checkout_type_modal?.hashCode() ?: 0)
      result = result * 37 + (self_checkout_instructions?.hashCode() ?: 0)
      result = result * 37 + (cashier_checkout_instructions?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // batch_id is always printed, even when it is 0. Null fields and an empty list are left out, and
  // unknownFields is never printed. A message with only batch_id 5 prints as
  // GetScreenDetailsResponse{batch_id=5}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    if (support_dap != null) result += """support_dap=$support_dap"""
    if (warehouse != null) result += """warehouse=$warehouse"""
    if (virtual_card != null) result += """virtual_card=$virtual_card"""
    if (checkout_order_deliveries.isNotEmpty()) result +=
        """checkout_order_deliveries=$checkout_order_deliveries"""
    if (announcement != null) result += """announcement=$announcement"""
    if (checkout_type_modal != null) result += """checkout_type_modal=$checkout_type_modal"""
    if (self_checkout_instructions != null) result +=
        """self_checkout_instructions=$self_checkout_instructions"""
    if (cashier_checkout_instructions != null) result +=
        """cashier_checkout_instructions=$cashier_checkout_instructions"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      // This must apply exactly the same skip conditions as encode, or the length prefix written
      // for this message will not match its bytes. The count starts from the raw size of
      // unknownFields. The repeated field is added unconditionally, and an empty list adds
      // nothing.
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.support_dap != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
            value.support_dap)
        if (value.warehouse != null) size += Warehouse.ADAPTER.encodedSizeWithTag(3, value.warehouse)
        if (value.virtual_card != null) size += VirtualCard.ADAPTER.encodedSizeWithTag(4,
            value.virtual_card)
        size += CheckoutOrderDelivery.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.checkout_order_deliveries)
        if (value.announcement != null) size += Announcement.ADAPTER.encodedSizeWithTag(6,
            value.announcement)
        if (value.checkout_type_modal != null) size += CheckoutTypeModal.ADAPTER.encodedSizeWithTag(7,
            value.checkout_type_modal)
        if (value.self_checkout_instructions != null) size +=
            CheckoutTypeInstructionData.ADAPTER.encodedSizeWithTag(9,
            value.self_checkout_instructions)
        if (value.cashier_checkout_instructions != null) size +=
            CheckoutTypeInstructionData.ADAPTER.encodedSizeWithTag(10,
            value.cashier_checkout_instructions)
        return size
      }

      // Writes in ascending tag order and appends unknownFields last. The null and 0L checks
      // mirror the OMIT_IDENTITY labels, so default values take no bytes.
      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.support_dap != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.support_dap)
        if (value.warehouse != null) Warehouse.ADAPTER.encodeWithTag(writer, 3, value.warehouse)
        if (value.virtual_card != null) VirtualCard.ADAPTER.encodeWithTag(writer, 4,
            value.virtual_card)
        CheckoutOrderDelivery.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.checkout_order_deliveries)
        if (value.announcement != null) Announcement.ADAPTER.encodeWithTag(writer, 6,
            value.announcement)
        if (value.checkout_type_modal != null) CheckoutTypeModal.ADAPTER.encodeWithTag(writer, 7,
            value.checkout_type_modal)
        if (value.self_checkout_instructions != null) CheckoutTypeInstructionData.ADAPTER.encodeWithTag(writer,
            9, value.self_checkout_instructions)
        if (value.cashier_checkout_instructions != null) CheckoutTypeInstructionData.ADAPTER.encodeWithTag(writer,
            10, value.cashier_checkout_instructions)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the steps run in the opposite order.
      // unknownFields comes first, then tags 10 down to 1. The finished bytes match the forward
      // encode: batch_id first, unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.cashier_checkout_instructions != null) CheckoutTypeInstructionData.ADAPTER.encodeWithTag(writer,
            10, value.cashier_checkout_instructions)
        if (value.self_checkout_instructions != null) CheckoutTypeInstructionData.ADAPTER.encodeWithTag(writer,
            9, value.self_checkout_instructions)
        if (value.checkout_type_modal != null) CheckoutTypeModal.ADAPTER.encodeWithTag(writer, 7,
            value.checkout_type_modal)
        if (value.announcement != null) Announcement.ADAPTER.encodeWithTag(writer, 6,
            value.announcement)
        CheckoutOrderDelivery.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.checkout_order_deliveries)
        if (value.virtual_card != null) VirtualCard.ADAPTER.encodeWithTag(writer, 4,
            value.virtual_card)
        if (value.warehouse != null) Warehouse.ADAPTER.encodeWithTag(writer, 3, value.warehouse)
        if (value.support_dap != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.support_dap)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Each local starts at its proto3 default, so a field absent from the input stays 0L, null
      // or empty. forEachTag returns the bytes collected by readUnknownField for unrecognised
      // tags.
      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var batch_id: Long = 0L
        var support_dap: String? = null
        var warehouse: Warehouse? = null
        var virtual_card: VirtualCard? = null
        val checkout_order_deliveries = mutableListOf<CheckoutOrderDelivery>()
        var announcement: Announcement? = null
        var checkout_type_modal: CheckoutTypeModal? = null
        var self_checkout_instructions: CheckoutTypeInstructionData? = null
        var cashier_checkout_instructions: CheckoutTypeInstructionData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated singular tag overwrites the earlier value. For example, tag 1 read as 3
            // and then as 7 leaves batch_id at 7.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> support_dap = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> warehouse = Warehouse.ADAPTER.decode(reader)
            4 -> virtual_card = VirtualCard.ADAPTER.decode(reader)
            // Each occurrence of tag 5 appends one element, so the list keeps the order in which
            // deliveries appeared on the wire.
            5 -> checkout_order_deliveries.add(CheckoutOrderDelivery.ADAPTER.decode(reader))
            6 -> announcement = Announcement.ADAPTER.decode(reader)
            7 -> checkout_type_modal = CheckoutTypeModal.ADAPTER.decode(reader)
            9 -> self_checkout_instructions = CheckoutTypeInstructionData.ADAPTER.decode(reader)
            10 -> cashier_checkout_instructions = CheckoutTypeInstructionData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above is passed to the constructor, where it goes through
        // immutableCopyOf.
        return GetScreenDetailsResponse(
          batch_id = batch_id,
          support_dap = support_dap,
          warehouse = warehouse,
          virtual_card = virtual_card,
          checkout_order_deliveries = checkout_order_deliveries,
          announcement = announcement,
          checkout_type_modal = checkout_type_modal,
          self_checkout_instructions = self_checkout_instructions,
          cashier_checkout_instructions = cashier_checkout_instructions,
          unknownFields = unknownFields
        )
      }

      // Each nested message is replaced by its own adapter's redact result, and the list is
      // redacted element by element. support_dap goes through the STRING_VALUE adapter's redact.
      // batch_id is copied unchanged, and unknownFields is always dropped.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        support_dap = value.support_dap?.let(ProtoAdapter.STRING_VALUE::redact),
        warehouse = value.warehouse?.let(Warehouse.ADAPTER::redact),
        virtual_card = value.virtual_card?.let(VirtualCard.ADAPTER::redact),
        checkout_order_deliveries =
            value.checkout_order_deliveries.redactElements(CheckoutOrderDelivery.ADAPTER),
        announcement = value.announcement?.let(Announcement.ADAPTER::redact),
        checkout_type_modal = value.checkout_type_modal?.let(CheckoutTypeModal.ADAPTER::redact),
        self_checkout_instructions =
            value.self_checkout_instructions?.let(CheckoutTypeInstructionData.ADAPTER::redact),
        cashier_checkout_instructions =
            value.cashier_checkout_instructions?.let(CheckoutTypeInstructionData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0L as the class's Java serialization version.
     */
    private const val serialVersionUID: Long = 0L
  }
}
