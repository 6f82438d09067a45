/*
 * Defines a request message carrying a numeric reward id, a Tier and a string reward id, with a
 * companion ADAPTER that converts it to and from protobuf bytes. Fields use proto3 rules: a field
 * equal to its default (0, TIER_UNKNOWN or the empty string) is left out by encodedSize and both
 * encode methods, and decode starts from those same defaults, so an omitted field reads back
 * unchanged. Unrecognised tags and unrecognised Tier numbers are kept in unknownFields and written
 * back after the declared fields, so re-encoding does not lose them.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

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

/**
 * A reward_id stored as a negative Long is written as uint64, so it takes the full ten varint
 * bytes and decodes back to the same Long.
 */
public class GetRewardsDetailScreenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rewardId",
    schemaIndex = 0
  )
  @JvmField
  public val reward_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Tier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  public val tier: Tier = Tier.TIER_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rewardIdV2",
    schemaIndex = 2
  )
  @JvmField
  public val reward_id_v2: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRewardsDetailScreenRequest, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRewardsDetailScreenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (reward_id != other.reward_id) return false
    if (tier != other.tier) return false
    if (reward_id_v2 != other.reward_id_v2) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode holds 0 until the first call stores the computed value; a result that is
    // itself 0 is simply recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37 in declaration order, so changing the field
      // order changes every hash.
      result = result * 37 + reward_id.hashCode()
      result = result * 37 + tier.hashCode()
      result = result * 37 + reward_id_v2.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """reward_id=$reward_id"""
    result += """tier=$tier"""
    // reward_id_v2 is passed through sanitize before it is joined into the text, while reward_id
    // and tier are printed as they are.
    result += """reward_id_v2=${sanitize(reward_id_v2)}"""
    return result.joinToString(prefix = "GetRewardsDetailScreenRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    reward_id: Long = this.reward_id,
    tier: Tier = this.tier,
    reward_id_v2: String = this.reward_id_v2,
    unknownFields: ByteString = this.unknownFields,
  ): GetRewardsDetailScreenRequest = GetRewardsDetailScreenRequest(reward_id, tier, reward_id_v2, unknownFields)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRewardsDetailScreenRequest> = object : ProtoAdapter<GetRewardsDetailScreenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRewardsDetailScreenRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // Example: reward_id = 5 with the other fields at their defaults gives one key byte for tag
      // 1 plus one varint byte for 5, so 2 bytes plus any unknown bytes.
      override fun encodedSize(`value`: GetRewardsDetailScreenRequest): Int {
        var size = value.unknownFields.size
        if (value.reward_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.reward_id)
        if (value.tier != Tier.TIER_UNKNOWN) size += Tier.ADAPTER.encodedSizeWithTag(2, value.tier)
        if (value.reward_id_v2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reward_id_v2)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetRewardsDetailScreenRequest) {
        if (value.reward_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.reward_id)
        if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 2, value.tier)
        if (value.reward_id_v2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reward_id_v2)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so writing unknownFields first and tags
      // 3, 2, 1 after gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetRewardsDetailScreenRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.reward_id_v2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reward_id_v2)
        if (value.tier != Tier.TIER_UNKNOWN) Tier.ADAPTER.encodeWithTag(writer, 2, value.tier)
        if (value.reward_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.reward_id)
      }

      // Locals start at the proto3 defaults so any field missing from the input keeps its default;
      // if a tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): GetRewardsDetailScreenRequest {
        var reward_id: Long = 0L
        var tier: Tier = Tier.TIER_UNKNOWN
        var reward_id_v2: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reward_id = ProtoAdapter.UINT64.decode(reader)
            // An unrecognised Tier number leaves tier at TIER_UNKNOWN and keeps the number as a
            // varint unknown field, so encoding the result writes it back.
            2 -> try {
              tier = Tier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised enum numbers are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> reward_id_v2 = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRewardsDetailScreenRequest(
          reward_id = reward_id,
          tier = tier,
          reward_id_v2 = reward_id_v2,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; reward_id, tier and reward_id_v2 are kept unchanged in the
      // redacted copy.
      override fun redact(`value`: GetRewardsDetailScreenRequest): GetRewardsDetailScreenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
