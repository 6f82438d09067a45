/*
 * Models one proto3 event carrying an optional 64-bit report id, an optional reference string and
 * a selfie action enum, together with the Wire ProtoAdapter that converts it to and from bytes.
 * Instances are immutable. decode gathers tag values into locals and builds one instance at the
 * end. encodedSize and both encode methods skip exactly the same absent or default fields, so the
 * computed size matches the bytes written. Bytes for unrecognised tags are carried in
 * unknownFields and written back out; redact drops them.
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
 * The two ids use nullable wrapper types, so null means not sent and is distinct from 0 or an
 * empty string. selfie_action is never null, and its unknown constant counts as absent on the
 * wire.
 */
class EventDynamicSelfieSdkFlowV1(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "reportId",
    schemaIndex = 0,
  )
  val report_id: Long? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "referenceId",
    schemaIndex = 1,
  )
  val reference_id: String? = null,
  @WireField(
    tag = 3,
    adapter = "instacart.events.emission.fulfillment.v1.PropSelfieAction#ADAPTER",
    jsonName = "selfieAction",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val selfie_action: PropSelfieAction = PropSelfieAction.PROP_SELFIE_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventDynamicSelfieSdkFlowV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to build changed instances.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality includes the preserved unknown bytes, so two messages with equal fields but different
   * unknownFields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDynamicSelfieSdkFlowV1) return false
    if (unknownFields != other.unknownFields) return false
    if (report_id != other.report_id) return false
    if (reference_id != other.reference_id) return false
    if (selfie_action != other.selfie_action) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the hashCode field inherited from Message. A hash that works out to
    // exactly 0 looks uncached, so it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (report_id?.hashCode() ?: 0)
      result = result * 37 + (reference_id?.hashCode() ?: 0)
      result = result * 37 + selfie_action.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (report_id != null) result += """report_id=$report_id"""
    if (reference_id != null) result += """reference_id=$reference_id"""
    // selfie_action is always printed, even at its unknown default, while null ids are left out.
    result += """selfie_action=$selfie_action"""
    return result.joinToString(", ", prefix = "EventDynamicSelfieSdkFlowV1{", postfix = "}")
  }

  fun copy(
    report_id: Long? = this.report_id,
    reference_id: String? = this.reference_id,
    selfie_action: PropSelfieAction = this.selfie_action,
    unknownFields: ByteString = this.unknownFields,
  ): EventDynamicSelfieSdkFlowV1 = EventDynamicSelfieSdkFlowV1(report_id, reference_id,
      selfie_action, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EventDynamicSelfieSdkFlowV1> = object :
        ProtoAdapter<EventDynamicSelfieSdkFlowV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventDynamicSelfieSdkFlowV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventDynamicSelfieSdkFlowV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_dynamic_selfie_dot_sdk_flow_v1.proto"
    ) {
      // Total equals the preserved unknown bytes plus the tag, length and payload of each present
      // field. This must agree with encode, which skips the same cases.
      override fun encodedSize(value: EventDynamicSelfieSdkFlowV1): Int {
        var size = value.unknownFields.size
        if (value.report_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.report_id)
        if (value.reference_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.reference_id)
        // The unknown enum constant is the proto3 default, so it is neither counted nor written. A
        // decoder that sees no tag 3 ends up with that same default.
        if (value.selfie_action != PropSelfieAction.PROP_SELFIE_ACTION_UNKNOWN) size +=
            PropSelfieAction.ADAPTER.encodedSizeWithTag(3, value.selfie_action)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventDynamicSelfieSdkFlowV1) {
        if (value.report_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.report_id)
        if (value.reference_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.reference_id)
        if (value.selfie_action != PropSelfieAction.PROP_SELFIE_ACTION_UNKNOWN)
            PropSelfieAction.ADAPTER.encodeWithTag(writer, 3, value.selfie_action)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order: unknown
      // bytes, then tag 3, 2 and 1. This yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: EventDynamicSelfieSdkFlowV1) {
        writer.writeBytes(value.unknownFields)
        if (value.selfie_action != PropSelfieAction.PROP_SELFIE_ACTION_UNKNOWN)
            PropSelfieAction.ADAPTER.encodeWithTag(writer, 3, value.selfie_action)
        if (value.reference_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.reference_id)
        if (value.report_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.report_id)
      }

      override fun decode(reader: ProtoReader): EventDynamicSelfieSdkFlowV1 {
        var report_id: Long? = null
        var reference_id: String? = null
        var selfie_action: PropSelfieAction = PropSelfieAction.PROP_SELFIE_ACTION_UNKNOWN
        // forEachTag runs the block once per field read and returns the bytes saved by
        // readUnknownField or addUnknownField. If a tag appears twice, the later value overwrites
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> report_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> reference_id = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> try {
              selfie_action = PropSelfieAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant is kept as an unknown varint field, so it
              // survives re-encoding while selfie_action stays at its unknown default. For
              // example, a value of 99 is re-emitted as tag 3 from unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventDynamicSelfieSdkFlowV1(
          report_id = report_id,
          reference_id = reference_id,
          selfie_action = selfie_action,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with both ids passed through their adapters' redact and all unknown bytes
      // dropped; selfie_action is kept as is.
      override fun redact(value: EventDynamicSelfieSdkFlowV1): EventDynamicSelfieSdkFlowV1 =
          value.copy(
        report_id = value.report_id?.let(ProtoAdapter.INT64_VALUE::redact),
        reference_id = value.reference_id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
