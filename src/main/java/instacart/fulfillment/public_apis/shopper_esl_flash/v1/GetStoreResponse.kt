/*
 * Defines the store response message, which holds two Automation enum values and an optional
 * timestamp, and the Wire ProtoAdapter that converts it to and from protobuf bytes. Both enums
 * default to AUTOMATION_UNKNOWN and the timestamp to null, and encodedSize and both encode paths
 * skip exactly those defaults, so all three must keep the same conditions. Decoding starts from
 * the same defaults and fills fields tag by tag. Anything it cannot place, including enum numbers
 * it does not recognize, goes into unknownFields, so re-encoding does not lose it.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.time.Instant

/**
 * Field tags 1, 2 and 3 set in the annotations must match the tags the adapter uses below.
 * enabled_at is nullable, so its absence is shown by null rather than by a default value as with
 * the enums.
 */
public class GetStoreResponse(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_esl_flash.v1.Automation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fullServiceAutomation",
    schemaIndex = 0,
  )
  public val full_service_automation: Automation = Automation.AUTOMATION_UNKNOWN,
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_esl_flash.v1.Automation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partnerPickerAutomation",
    schemaIndex = 1,
  )
  public val partner_picker_automation: Automation = Automation.AUTOMATION_UNKNOWN,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enabledAt",
    schemaIndex = 2,
  )
  public val enabled_at: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStoreResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStoreResponse) return false
    // Unknown bytes are compared too, so two responses with equal fields but different preserved
    // unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (full_service_automation != other.full_service_automation) return false
    if (partner_picker_automation != other.partner_picker_automation) return false
    if (enabled_at != other.enabled_at) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + full_service_automation.hashCode()
      result = result * 37 + partner_picker_automation.hashCode()
      // A null enabled_at adds 0 here through Kotlin's nullable hashCode, and the final result is
      // cached in the inherited field.
      result = result * 37 + enabled_at.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """full_service_automation=$full_service_automation"""
    result += """partner_picker_automation=$partner_picker_automation"""
    // The enums are always printed, even at AUTOMATION_UNKNOWN, while the timestamp appears only
    // when set.
    if (enabled_at != null) result += """enabled_at=$enabled_at"""
    return result.joinToString(prefix = "GetStoreResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    full_service_automation: Automation = this.full_service_automation,
    partner_picker_automation: Automation = this.partner_picker_automation,
    enabled_at: Instant? = this.enabled_at,
    unknownFields: ByteString = this.unknownFields,
  ): GetStoreResponse = GetStoreResponse(full_service_automation, partner_picker_automation, enabled_at, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStoreResponse> = object : ProtoAdapter<GetStoreResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStoreResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetStoreResponse"
        ,
      Syntax.PROTO_3
        ,
      null, 
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      override fun encodedSize(`value`: GetStoreResponse): Int {
        var size = value.unknownFields.size
        if (value.full_service_automation != Automation.AUTOMATION_UNKNOWN) size +=
            Automation.ADAPTER.encodedSizeWithTag(1, value.full_service_automation)
        if (value.partner_picker_automation != Automation.AUTOMATION_UNKNOWN) size +=
            Automation.ADAPTER.encodedSizeWithTag(2, value.partner_picker_automation)
        // The timestamp is checked against null, not against a default, so an Instant at the epoch
        // is still counted and written.
        if (value.enabled_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
            value.enabled_at)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetStoreResponse) {
        if (value.full_service_automation != Automation.AUTOMATION_UNKNOWN)
            Automation.ADAPTER.encodeWithTag(writer, 1, value.full_service_automation)
        if (value.partner_picker_automation != Automation.AUTOMATION_UNKNOWN)
            Automation.ADAPTER.encodeWithTag(writer, 2, value.partner_picker_automation)
        if (value.enabled_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.enabled_at)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetStoreResponse) {
        // Because the reverse writer prepends, this path writes the unknown bytes and then fields
        // 3, 2 and 1. The finished buffer reads 1, 2, 3, unknown, which matches the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.enabled_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.enabled_at)
        if (value.partner_picker_automation != Automation.AUTOMATION_UNKNOWN)
            Automation.ADAPTER.encodeWithTag(writer, 2, value.partner_picker_automation)
        if (value.full_service_automation != Automation.AUTOMATION_UNKNOWN)
            Automation.ADAPTER.encodeWithTag(writer, 1, value.full_service_automation)
      }

      override fun decode(reader: ProtoReader): GetStoreResponse {
        var full_service_automation: Automation = Automation.AUTOMATION_UNKNOWN
        var partner_picker_automation: Automation = Automation.AUTOMATION_UNKNOWN
        var enabled_at: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the wire carries a number Automation.ADAPTER cannot map, the field keeps
            // AUTOMATION_UNKNOWN and the raw number is stored as a varint unknown field under the
            // same tag. For example, an unmapped 42 on tag 1 is kept and written back through
            // writeBytes on re-encode.
            1 -> try {
              full_service_automation = Automation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              partner_picker_automation = Automation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The timestamp is read through the INSTANT adapter, and if tag 3 appears more than
            // once the last one wins.
            3 -> enabled_at = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStoreResponse(
          full_service_automation = full_service_automation,
          partner_picker_automation = partner_picker_automation,
          enabled_at = enabled_at,
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes and passes a present enabled_at through the INSTANT
      // adapter's redact, leaving null as null. The enum fields are copied unchanged.
      override fun redact(`value`: GetStoreResponse): GetStoreResponse = value.copy(
        enabled_at = value.enabled_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
