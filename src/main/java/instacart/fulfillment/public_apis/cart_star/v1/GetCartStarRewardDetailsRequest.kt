/*
 * Models the request that names a reward by id and tier, both proto3 strings whose empty value
 * means unset. The companion ADAPTER converts it to and from the wire. Its decode collects tags 1
 * and 2 and keeps any other tag as unknown bytes, its two encode methods write the same output in
 * opposite orders, and encodedSize must agree with what they write. copy, equals, hashCode and
 * toString all work from the same two fields plus those unknown bytes.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

@Suppress("DEPRECATION")
class GetCartStarRewardDetailsRequest(
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "rewardId",
      schemaIndex = 0,
  )
  val reward_id: String = "",
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val tier: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCartStarRewardDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not available in Kotlin builds")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    reward_id: String = this.reward_id,
    tier: String = this.tier,
    unknownFields: ByteString = this.unknownFields,
  ): GetCartStarRewardDetailsRequest = GetCartStarRewardDetailsRequest(
    reward_id = reward_id,
    tier = tier,
    unknownFields = unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCartStarRewardDetailsRequest) return false
    // Unknown bytes take part in equality, so requests with the same reward_id and tier but
    // different unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (reward_id != other.reward_id) return false
    if (tier != other.tier) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a result
    // that is itself 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reward_id.hashCode()
      result = result * 37 + tier.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string goes through sanitize before it is placed in the braces and comma-separated
    // text.
    result += """reward_id=${sanitize(reward_id)}"""
    result += """tier=${sanitize(tier)}"""
    return result.joinToString(prefix = "GetCartStarRewardDetailsRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetCartStarRewardDetailsRequest> = object : ProtoAdapter<GetCartStarRewardDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCartStarRewardDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetCartStarRewardDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/cart_star_reward_details.proto"
    ) {
      override fun encodedSize(`value`: GetCartStarRewardDetailsRequest): Int {
        var size = value.unknownFields.size
        // For example, reward_id "" and tier "gold" give 1 tag byte, 1 length byte and 4 data
        // bytes, so the size is 6 plus any unknown bytes.
        if (value.reward_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reward_id)
        if (value.tier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tier)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetCartStarRewardDetailsRequest) {
        if (value.reward_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reward_id)
        if (value.tier != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tier)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetCartStarRewardDetailsRequest) {
        // The reverse writer fills its buffer from the end, so unknown bytes go first and tag 1
        // last. This gives the same order as the forward encode: tag 1, tag 2, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.tier != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tier)
        if (value.reward_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reward_id)
      }

      override fun decode(reader: ProtoReader): GetCartStarRewardDetailsRequest {
        var reward_id: String = ""
        var tier: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the later value replaces the earlier one.
            1 -> reward_id = ProtoAdapter.STRING.decode(reader)
            2 -> tier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCartStarRewardDetailsRequest(
          reward_id = reward_id,
          tier = tier,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; reward_id and tier are kept because neither is marked as
      // redacted.
      override fun redact(`value`: GetCartStarRewardDetailsRequest): GetCartStarRewardDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
