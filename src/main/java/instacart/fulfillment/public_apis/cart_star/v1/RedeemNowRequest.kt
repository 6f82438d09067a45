/*
 * Holds an immutable proto3 message with two string fields, reward_id under tag 1 and tier under
 * tag 2, plus any unknown fields it was decoded with. The ADAPTER skips empty strings on encode
 * and falls back to "" for absent tags on decode, so an empty string and a missing field cannot be
 * told apart. hashCode is computed lazily and cached in the base Message.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RedeemNowRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rewardId",
    schemaIndex = 0
  )
  val reward_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val tier: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedeemNowRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    reward_id: String = this.reward_id,
    tier: String = this.tier,
    unknownFields: ByteString = this.unknownFields,
  ): RedeemNowRequest = RedeemNowRequest(reward_id, tier, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedeemNowRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (reward_id != other.reward_id) return false
    if (tier != other.tier) return false
    return true
  }

  /**
   * Zero marks the cache as unset, so a message whose hash comes out as 0 is recomputed on every
   * call; otherwise the result is ((unknown * 37) + reward_id) * 37 + tier.
   */
  override fun hashCode(): Int {
    // Computed once and cached in the message's hashCode field
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = (result * 37) + reward_id.hashCode()
      result = (result * 37) + tier.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied to each value before it goes into the text.
    result += """reward_id=${sanitize(reward_id)}"""
    result += """tier=${sanitize(tier)}"""
    return result.joinToString(prefix = "RedeemNowRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RedeemNowRequest> = object : ProtoAdapter<RedeemNowRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RedeemNowRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.RedeemNowRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/cart_star_reward_details.proto"
    ) {
      override fun encodedSize(`value`: RedeemNowRequest): Int {
        var size = value.unknownFields.size
        // An empty string adds nothing. For example, reward_id "" and tier "gold" give 6 bytes:
        // one key byte, one length byte and four bytes of text, plus any unknown bytes.
        if (value.reward_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reward_id)
        if (value.tier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tier)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RedeemNowRequest) {
        if (value.reward_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reward_id)
        if (value.tier != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tier)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so the steps run opposite to the forward
      // encode to give the same order: field 1, field 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: RedeemNowRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.tier != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tier)
        if (value.reward_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reward_id)
      }

      override fun decode(reader: ProtoReader): RedeemNowRequest {
        var reward_id: String = ""
        var tier: String = ""
        // If a tag repeats, the later value overwrites the earlier one. Unmatched tags are
        // collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reward_id = ProtoAdapter.STRING.decode(reader)
            2 -> tier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedeemNowRequest(
          reward_id = reward_id,
          tier = tier,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared, and reward_id and tier are kept as they are.
      override fun redact(`value`: RedeemNowRequest): RedeemNowRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
