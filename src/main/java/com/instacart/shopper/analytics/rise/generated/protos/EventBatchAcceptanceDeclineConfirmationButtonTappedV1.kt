/*
 * Holds one event recording a tap on a batch's decline confirmation button, as an immutable proto3
 * message with a nullable batch id, an action enum and any unknown fields carried over from
 * decoding. The companion ADAPTER does all the wire work. encodedSize and both encode methods skip
 * the same absent values, so the reported size matches the bytes written. decode rebuilds an
 * instance tag by tag. copy and redact return new instances, and equals and hashCode take the
 * unknown bytes into account.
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
 * batch_id goes through the Int64Value wrapper adapter, so a missing id (null) stays distinct from
 * an id of 0. The action field is OMIT_IDENTITY, so its UNKNOWN default is never written and reads
 * back as UNKNOWN.
 */
class EventBatchAcceptanceDeclineConfirmationButtonTappedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 0,
    jsonName = "batchId"
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.events.emission.fulfillment.v1.PropBatchDeclineConfirmationAction#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchDeclineConfirmationAction"
  )
  val batch_decline_confirmation_action: PropBatchDeclineConfirmationAction =
      PropBatchDeclineConfirmationAction.PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBatchAcceptanceDeclineConfirmationButtonTappedV1,
    Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Shouldn't be used in Kotlin, use fields instead, see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * The ERROR-level deprecation makes any Kotlin call fail to compile, and a call from elsewhere
   * throws AssertionError. Build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchAcceptanceDeclineConfirmationButtonTappedV1) return false
    // Unknown fields count toward equality, so two messages with the same known values but
    // different carried-over bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (batch_decline_confirmation_action != other.batch_decline_confirmation_action) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed. A result that
    // happens to be 0 is recomputed on every call, which gives the same answer because the message
    // is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + batch_decline_confirmation_action.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null batch_id is left out of the text, while the action always appears, even when UNKNOWN.
    batch_id?.let { result += """batch_id=$it""" }
    result += """batch_decline_confirmation_action=$batch_decline_confirmation_action"""
    return result.joinToString(prefix = "EventBatchAcceptanceDeclineConfirmationButtonTappedV1{",
        separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long? = this.batch_id,
    batch_decline_confirmation_action: PropBatchDeclineConfirmationAction =
        this.batch_decline_confirmation_action,
    unknownFields: ByteString = this.unknownFields
  ): EventBatchAcceptanceDeclineConfirmationButtonTappedV1 =
      EventBatchAcceptanceDeclineConfirmationButtonTappedV1(batch_id,
      batch_decline_confirmation_action, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventBatchAcceptanceDeclineConfirmationButtonTappedV1> = object :
        ProtoAdapter<EventBatchAcceptanceDeclineConfirmationButtonTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchAcceptanceDeclineConfirmationButtonTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchAcceptanceDeclineConfirmationButtonTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_acceptance_decline_confirmation_dot_button_tapped_v1.proto"
    ) {
      // Must test the same conditions as both encode methods, or the length prefix written when
      // this message is nested would disagree with its bytes. For example, batch_id = 5 with
      // action UNKNOWN and no unknown fields gives 4: a key and length byte for tag 1 plus a
      // 2-byte wrapped varint.
      override fun encodedSize(value: EventBatchAcceptanceDeclineConfirmationButtonTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.batch_decline_confirmation_action !=
            PropBatchDeclineConfirmationAction.PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN)
            size += PropBatchDeclineConfirmationAction.ADAPTER.encodedSizeWithTag(2,
                value.batch_decline_confirmation_action)
        return size
      }

      override fun encode(writer: ProtoWriter,
          value: EventBatchAcceptanceDeclineConfirmationButtonTappedV1) {
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.batch_decline_confirmation_action !=
            PropBatchDeclineConfirmationAction.PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN)
            PropBatchDeclineConfirmationAction.ADAPTER.encodeWithTag(writer, 2,
                value.batch_decline_confirmation_action)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: EventBatchAcceptanceDeclineConfirmationButtonTappedV1) {
        // ReverseProtoWriter fills its output from the back, so the steps run backwards: unknown
        // fields, then tag 2, then tag 1. The final bytes end up in the same order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.batch_decline_confirmation_action !=
            PropBatchDeclineConfirmationAction.PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN)
            PropBatchDeclineConfirmationAction.ADAPTER.encodeWithTag(writer, 2,
                value.batch_decline_confirmation_action)
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchAcceptanceDeclineConfirmationButtonTappedV1 {
        var batch_id: Long? = null
        var batch_decline_confirmation_action: PropBatchDeclineConfirmationAction =
            PropBatchDeclineConfirmationAction.PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN
        // forEachTag returns the bytes of every field handed to readUnknownField or
        // addUnknownField. If a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 ->
              try {
                batch_decline_confirmation_action = PropBatchDeclineConfirmationAction.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An enum number this enum lacks leaves the field at UNKNOWN, but the raw number
                // is kept as an unknown varint field so a later encode still writes it.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchAcceptanceDeclineConfirmationButtonTappedV1(
          batch_id = batch_id,
          batch_decline_confirmation_action = batch_decline_confirmation_action,
          unknownFields = unknownFields
        )
      }

      // The id passes through the wrapper adapter's redact and the unknown fields are dropped. The
      // action enum is copied unchanged.
      override fun redact(value: EventBatchAcceptanceDeclineConfirmationButtonTappedV1):
          EventBatchAcceptanceDeclineConfirmationButtonTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
