/*
 * Models a proto3 message for a redeem-now button: an optional button description and an optional
 * nested RedeemNowAction holding reward_id and tier strings plus an optional tracking event. Each
 * class's companion ADAPTER converts between instances and wire bytes by sizing, encoding forward
 * or in reverse, decoding and redacting, and the two classes nest because the outer adapter hands
 * field 2 to the inner adapter. Both types are immutable, so changes go through copy(). Tags the
 * decoder does not recognise are kept in unknownFields and written back out after the known
 * fields.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.analytics.v1.Tracking
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import okio.ByteString

/**
 * A null field means absent; with OMIT_IDENTITY the adapter writes nothing for it, so null and a
 * field never sent decode the same way.
 */
class RedeemNowButton(
  @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      label = OMIT_IDENTITY,
      jsonName = "idsButton",
      schemaIndex = 0,
  )
  public val ids_button: IDSButton? = null,
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.RedeemNowButton${'$'}RedeemNowAction#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val action: RedeemNowAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedeemNowButton, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers must use copy() or the constructor; the HIDDEN deprecation keeps
   * this method out of reach from Kotlin source.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance; omitted arguments keep the current values, including the retained
   * unknown bytes.
   */
  public fun copy(
    ids_button: IDSButton? = this.ids_button,
    action: RedeemNowAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): RedeemNowButton = RedeemNowButton(ids_button, action, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedeemNowButton) return false
    // Unknown bytes take part in equality, so two messages with identical known fields but
    // different unrecognised tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (ids_button != other.ids_button) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 stands for "not yet computed"; a value whose
    // hash really is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ids_button?.hashCode() ?: 0)
      // With both fields null, the result is unknownFields.hashCode() * 37 * 37.
      result = result * 37 + (action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped and unknown bytes are never printed, so a default instance prints as
   * RedeemNowButton{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (ids_button != null) result += """ids_button=$ids_button"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "RedeemNowButton{", separator = ", ", postfix = "}")
  }

  /**
   * Strings default to "" rather than null; the adapter treats "" as absent and writes no tag for
   * it.
   */
  public class RedeemNowAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "rewardId",
        schemaIndex = 0,
    )
    public val reward_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val tier: String = "",
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.analytics.v1.Tracking#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "trackingEvent",
        schemaIndex = 2,
    )
    public val tracking_event: Tracking? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RedeemNowAction, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      reward_id: String = this.reward_id,
      tier: String = this.tier,
      tracking_event: Tracking? = this.tracking_event,
      unknownFields: ByteString = this.unknownFields,
    ): RedeemNowAction = RedeemNowAction(reward_id, tier, tracking_event, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RedeemNowAction) return false
      if (unknownFields != other.unknownFields) return false
      if (reward_id != other.reward_id) return false
      if (tier != other.tier) return false
      if (tracking_event != other.tracking_event) return false
      return true
    }

    /**
     * Same caching scheme as the outer hashCode, with the two strings hashed directly because they
     * cannot be null.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + reward_id.hashCode()
        result = result * 37 + tier.hashCode()
        result = result * 37 + (tracking_event?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Both strings are always listed, even when empty, and each value passes through sanitize
      // before it is embedded.
      result += """reward_id=${sanitize(reward_id)}"""
      result += """tier=${sanitize(tier)}"""
      if (tracking_event != null) result += """tracking_event=$tracking_event"""
      return result.joinToString(prefix = "RedeemNowAction{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<RedeemNowAction> = object : ProtoAdapter<RedeemNowAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        RedeemNowAction::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.RedeemNowButton.RedeemNowAction", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/button.proto"
      ) {
        // Must agree byte for byte with encode, so it applies the same skip conditions; for
        // example, reward_id "abc" adds 1 key byte + 1 length byte + 3 data bytes = 5.
        public override fun encodedSize(`value`: RedeemNowAction): Int {
          var size = value.unknownFields.size
          if (value.reward_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reward_id)
          if (value.tier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tier)
          if (value.tracking_event != null) size += Tracking.ADAPTER.encodedSizeWithTag(3,
              value.tracking_event)
          return size
        }

        // Writes known fields in ascending tag order, then appends the retained unknown bytes
        // unchanged.
        public override fun encode(writer: ProtoWriter, `value`: RedeemNowAction) {
          if (value.reward_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reward_id)
          if (value.tier != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tier)
          if (value.tracking_event != null) Tracking.ADAPTER.encodeWithTag(writer, 3,
              value.tracking_event)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer fills its buffer from the end, so fields go in the opposite order
        // (unknown bytes, then 3, 2, 1) to produce the same layout as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: RedeemNowAction) {
          writer.writeBytes(value.unknownFields)
          if (value.tracking_event != null) Tracking.ADAPTER.encodeWithTag(writer, 3,
              value.tracking_event)
          if (value.tier != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tier)
          if (value.reward_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reward_id)
        }

        // Locals start at the proto3 defaults, so any tag missing from the input leaves "" or null
        // in the result.
        public override fun decode(reader: ProtoReader): RedeemNowAction {
          var reward_id: String = ""
          var tier: String = ""
          var tracking_event: Tracking? = null
          // forEachTag loops over every field in this message's bytes and returns whatever
          // readUnknownField collected; if a tag repeats, the later value overwrites the earlier
          // one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> reward_id = ProtoAdapter.STRING.decode(reader)
              2 -> tier = ProtoAdapter.STRING.decode(reader)
              3 -> tracking_event = Tracking.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RedeemNowAction(
            reward_id = reward_id,
            tier = tier,
            tracking_event = tracking_event,
            unknownFields = unknownFields
          )
        }

        // The two strings are kept as they are, the tracking event is redacted by its own adapter,
        // and unknown bytes are dropped because their contents cannot be inspected.
        public override fun redact(`value`: RedeemNowAction): RedeemNowAction = value.copy(
          tracking_event = value.tracking_event?.let(Tracking.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Shared adapter referenced from the Message constructor and from the WireField annotations of
   * fields that hold this type; the type URL and button.proto path identify the schema for Any
   * packing and reflection.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RedeemNowButton> = object :
        ProtoAdapter<RedeemNowButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      RedeemNowButton::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.RedeemNowButton", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/button.proto"
    ) {
      // The nested action's size includes its own key and length prefix, computed by
      // RedeemNowAction.ADAPTER.encodedSizeWithTag.
      public override fun encodedSize(`value`: RedeemNowButton): Int {
        var size = value.unknownFields.size
        if (value.ids_button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(1,
            value.ids_button)
        if (value.action != null) size += RedeemNowAction.ADAPTER.encodedSizeWithTag(2, value.action)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RedeemNowButton) {
        if (value.ids_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 1, value.ids_button)
        if (value.action != null) RedeemNowAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encode: unknown bytes, then action (tag 2), then ids_button
      // (tag 1).
      public override fun encode(writer: ReverseProtoWriter, `value`: RedeemNowButton) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) RedeemNowAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.ids_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 1, value.ids_button)
      }

      // A field 2 payload is decoded in full by the inner adapter, unknown tags within it
      // included, before the loop moves on to the next outer tag.
      public override fun decode(reader: ProtoReader): RedeemNowButton {
        var ids_button: IDSButton? = null
        var action: RedeemNowAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ids_button = IDSButton.ADAPTER.decode(reader)
            2 -> action = RedeemNowAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedeemNowButton(
          ids_button = ids_button,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both sub-messages through their adapters and clears the outer
      // unknown bytes, so nothing unrecognised survives at either level.
      public override fun redact(`value`: RedeemNowButton): RedeemNowButton = value.copy(
        ids_button = value.ids_button?.let(IDSButton.ADAPTER::redact),
        action = value.action?.let(RedeemNowAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
