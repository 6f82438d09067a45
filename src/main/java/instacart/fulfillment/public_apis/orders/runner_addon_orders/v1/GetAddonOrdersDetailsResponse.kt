/*
 * Holds the reply to the add-on order details call as an immutable proto3 message with one
 * optional field, addon_orders_sheet, plus any unrecognised bytes kept in unknownFields. The
 * companion ADAPTER turns wire bytes into an instance and back. decode reads tags into locals and
 * then builds the object. encodedSize and both encode methods walk the same single field, so the
 * computed size matches the bytes written. Equality, hashing and redaction all treat unknownFields
 * as part of the value.
 */
package instacart.fulfillment.public_apis.orders.runner_addon_orders.v1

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
 * A null addon_orders_sheet means tag 1 was absent. unknownFields carries tags this message does
 * not know, so they survive a decode followed by a re-encode.
 */
public class GetAddonOrdersDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.AddonOrdersSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "addonOrdersSheet",
    schemaIndex = 0,
  )
  public val addon_orders_sheet: AddonOrdersSheet? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAddonOrdersDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    addon_orders_sheet: AddonOrdersSheet? = this.addon_orders_sheet,
    unknownFields: ByteString = this.unknownFields,
  ): GetAddonOrdersDetailsResponse = GetAddonOrdersDetailsResponse(addon_orders_sheet,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAddonOrdersDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (addon_orders_sheet != other.addon_orders_sheet) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed, so a value whose
   * real hash is 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (addon_orders_sheet?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null sheet is left out entirely, so an empty response prints as
    // GetAddonOrdersDetailsResponse{}.
    if (addon_orders_sheet != null) result += """addon_orders_sheet=$addon_orders_sheet"""
    return result.joinToString(prefix = "GetAddonOrdersDetailsResponse{", separator = ", ", postfix
        = "}")
  }

  /**
   * Always throws AssertionError, so changed instances must be made with copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAddonOrdersDetailsResponse> = object :
        ProtoAdapter<GetAddonOrdersDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAddonOrdersDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.GetAddonOrdersDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
    ) {
      public override fun encodedSize(value: GetAddonOrdersDetailsResponse): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null sheet, so an absent field adds nothing beyond
        // the unknown bytes.
        size += AddonOrdersSheet.ADAPTER.encodedSizeWithTag(1, value.addon_orders_sheet)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetAddonOrdersDetailsResponse) {
        AddonOrdersSheet.ADAPTER.encodeWithTag(writer, 1, value.addon_orders_sheet)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode to yield the same byte layout, with unknown fields last.
      public override fun encode(writer: ReverseProtoWriter, value: GetAddonOrdersDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        AddonOrdersSheet.ADAPTER.encodeWithTag(writer, 1, value.addon_orders_sheet)
      }

      public override fun decode(reader: ProtoReader): GetAddonOrdersDetailsResponse {
        var addon_orders_sheet: AddonOrdersSheet? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tags other than 1 are captured by readUnknownField into the ByteString that
            // forEachTag returns.
            1 -> addon_orders_sheet = AddonOrdersSheet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAddonOrdersDetailsResponse(
          addon_orders_sheet = addon_orders_sheet,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and hands the sheet to its own redact, leaving a null sheet null.
      public override fun redact(value: GetAddonOrdersDetailsResponse): GetAddonOrdersDetailsResponse = value.copy(
        addon_orders_sheet = value.addon_orders_sheet?.let(AddonOrdersSheet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
