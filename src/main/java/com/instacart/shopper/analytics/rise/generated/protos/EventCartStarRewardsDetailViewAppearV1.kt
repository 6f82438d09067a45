/*
 * Defines a Wire protobuf message with two optional wrapper fields: a string at tag 1 and a
 * boolean at tag 2. Fields this schema does not know are kept as raw bytes in unknownFields. The
 * companion ADAPTER does all the binary work. encodedSize and both encode overloads write only
 * non-null fields, decode rebuilds an instance from a reader, and redact strips unknown bytes.
 * equals, hashCode and toString all treat a null field as absent, and copy makes modified
 * instances.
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
 * Both fields are nullable, so an unset wrapper value (null) stays distinct from an empty string
 * or false, and null fields are left out of the encoding.
 */
public class EventCartStarRewardsDetailViewAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "rewardId",
    schemaIndex = 0
  )
  public val reward_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "isModal",
    schemaIndex = 1
  )
  public val is_modal: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventCartStarRewardsDetailViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Throws on every call, so instances must be made through the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments that are not passed keep their current values, e.g. copy(is_modal = true) keeps
   * reward_id and unknownFields unchanged.
   */
  public fun copy(
    reward_id: String? = this.reward_id,
    is_modal: Boolean? = this.is_modal,
    unknownFields: ByteString = this.unknownFields
  ): EventCartStarRewardsDetailViewAppearV1 =
      EventCartStarRewardsDetailViewAppearV1(reward_id, is_modal, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCartStarRewardsDetailViewAppearV1) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different preserved unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (reward_id != other.reward_id) return false
    if (is_modal != other.is_modal) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are mixed in with multiplier 37, and a null field adds 0.
      result = result * 37 + (reward_id?.hashCode() ?: 0)
      result = result * 37 + (is_modal?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an empty message prints
    // EventCartStarRewardsDetailViewAppearV1{}.
    if (reward_id != null) result += """reward_id=$reward_id"""
    if (is_modal != null) result += """is_modal=$is_modal"""
    return result.joinToString(prefix = "EventCartStarRewardsDetailViewAppearV1{", separator =
        ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCartStarRewardsDetailViewAppearV1> = object :
        ProtoAdapter<EventCartStarRewardsDetailViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCartStarRewardsDetailViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCartStarRewardsDetailViewAppearV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_cart_star_rewards_detail_dot_view_appear_v1.proto"
    ) {
      // This must equal the byte count the encode methods produce: the unknown bytes plus each
      // present field with its tag.
      public override fun encodedSize(value: EventCartStarRewardsDetailViewAppearV1): Int {
        var size = value.unknownFields.size
        if (value.reward_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.reward_id)
        if (value.is_modal != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(2, value.is_modal)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EventCartStarRewardsDetailViewAppearV1):
          Unit {
        if (value.reward_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reward_id)
        if (value.is_modal != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.is_modal)
        // Unknown bytes go after the known fields, so data from a newer schema survives a decode
        // and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: EventCartStarRewardsDetailViewAppearV1): Unit {
        // The reverse writer fills its buffer from the end, so writing in the opposite order gives
        // the same layout as the forward encode: tag 1, tag 2, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.is_modal != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.is_modal)
        if (value.reward_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reward_id)
      }

      public override fun decode(reader: ProtoReader): EventCartStarRewardsDetailViewAppearV1 {
        var reward_id: String? = null
        var is_modal: Boolean? = null
        // Reads tags until the message ends and returns the bytes of unmatched tags. If a tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reward_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> is_modal = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventCartStarRewardsDetailViewAppearV1(
          reward_id = reward_id,
          is_modal = is_modal,
          unknownFields = unknownFields
        )
      }

      // Each present value is passed through its wrapper adapter's redact, and unknown fields are
      // dropped entirely.
      public override fun redact(value: EventCartStarRewardsDetailViewAppearV1):
          EventCartStarRewardsDetailViewAppearV1 = value.copy(
        reward_id = value.reward_id?.let(ProtoAdapter.STRING_VALUE::redact),
        is_modal = value.is_modal?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
