/*
 * Models the reply to an item image-match status query as immutable proto3 messages for the Wire
 * runtime. The reply holds an item id, a status enum and optional screen details, and the screen
 * details hold a repeated list of decision tags. Each class pairs value behaviour (equals, a
 * cached hashCode, toString, copy) with a companion ProtoAdapter that sizes, encodes, decodes and
 * redacts it. The outer adapters call the nested adapters, and the enum and IDSButton adapters,
 * for their sub-fields. A field left at its proto3 default (0, empty string, the UNKNOWN enum,
 * null) is skipped on the wire and restored on decode. Unrecognised tags and unknown enum numbers
 * are kept in unknownFields and written back after the known fields.
 */
package instacart.fulfillment.public_apis.picking.item_image_match.v1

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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import okio.ByteString

/**
 * Top-level reply with three fields: the shopper order item id as INT64 tag 1, the status enum as
 * tag 2, and the optional ScreenDetails as tag 3. The OMIT_IDENTITY label marks fields whose
 * default value is not written. unknownFields holds the raw bytes of any fields the decoder did
 * not recognise.
 */
class GetStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "shopperOrderItemId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val shopper_order_item_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.ImageMatchStatus#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val status: ImageMatchStatus = ImageMatchStatus.IMAGE_MATCH_STATUS_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusResponse${'$'}ScreenDetails#ADAPTER",
    jsonName = "screenDetails",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val screen_details: ScreenDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStatusResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * HIDDEN deprecation keeps newBuilder out of reach of Kotlin callers. To change a value, build a
   * new instance with copy.
   */
  @Deprecated(
    message = "Builders are only available in a javaInterop build",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Any call fails with an AssertionError, so nothing may depend on a builder in this build.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too. Two replies with the same known fields but different
   * unrecognised bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (status != other.status) return false
    if (screen_details != other.screen_details) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
   * message whose hash really works out to 0 recomputes it on every call. Each field folds in as
   * result * 37 + fieldHash. For example, with shopper_order_item_id 5, that step adds 5, because
   * a small positive Long hashes to itself.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + (screen_details?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The id and status are always listed. screen_details appears only when it is non-null, so an
   * absent value and a printed "null" cannot be confused.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result.add("shopper_order_item_id=$shopper_order_item_id")
    result.add("status=$status")
    if (screen_details != null) result.add("screen_details=$screen_details")
    return result.joinToString(prefix = "GetStatusResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each omitted argument keeps the current value, including unknownFields. The adapters' redact
   * relies on this to clear only the fields it names.
   */
  public fun copy(
    shopper_order_item_id: Long = this.shopper_order_item_id,
    status: ImageMatchStatus = this.status,
    screen_details: ScreenDetails? = this.screen_details,
    unknownFields: ByteString = this.unknownFields,
  ): GetStatusResponse = GetStatusResponse(shopper_order_item_id, status, screen_details,
      unknownFields)

  /**
   * The screen content attached to a reply: four text fields, a repeated list of decision tags,
   * and two optional buttons. decision_tags is a plain constructor parameter and not a property;
   * the stored field is declared separately in the body.
   */
  public class ScreenDetails(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val description: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "forcemarkCtaText",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val forcemark_cta_text: String = "",
    decision_tags: List<DecisionTag> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val title: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val subtitle: String = "",
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      jsonName = "primaryButton",
      schemaIndex = 5,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val primary_button: IDSButton? = null,
    @field:WireField(
      tag = 7,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      jsonName = "secondaryButton",
      schemaIndex = 6,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val secondary_button: IDSButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ScreenDetails, Nothing>(ADAPTER, unknownFields) {
    // Tag 3 is REPEATED, so each list element becomes its own tag-3 entry on the wire. An empty
    // list writes no bytes at all.
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusResponse${'$'}ScreenDetails${'$'}DecisionTag#ADAPTER",
      jsonName = "decisionTags",
      schemaIndex = 2,
      label = WireField.Label.REPEATED,
    )
    // The list passed in is stored through Wire's immutableCopyOf rather than used as given, with
    // the field name passed along.
    public val decision_tags: List<DecisionTag> = immutableCopyOf("decision_tags", decision_tags)

    @Deprecated(
      message = "Builders are only available in a javaInterop build",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // The list is compared with List equality, so the same tags in a different order make two
    // ScreenDetails unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScreenDetails) return false
      if (unknownFields != other.unknownFields) return false
      if (description != other.description) return false
      if (forcemark_cta_text != other.forcemark_cta_text) return false
      if (decision_tags != other.decision_tags) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (primary_button != other.primary_button) return false
      if (secondary_button != other.secondary_button) return false
      return true
    }

    // decision_tags.hashCode combines the elements' hashes, so computing this hash also computes
    // and caches the hash of each nested DecisionTag.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + forcemark_cta_text.hashCode()
        result = result * 37 + decision_tags.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + (primary_button?.hashCode() ?: 0)
        result = result * 37 + (secondary_button?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Strings go through sanitize and are listed even when empty. The tag list is shown only when
    // it is non-empty, and each button only when it is non-null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result.add("description=${sanitize(description)}")
      result.add("forcemark_cta_text=${sanitize(forcemark_cta_text)}")
      if (decision_tags.isNotEmpty()) result.add("decision_tags=$decision_tags")
      result.add("title=${sanitize(title)}")
      result.add("subtitle=${sanitize(subtitle)}")
      if (primary_button != null) result.add("primary_button=$primary_button")
      if (secondary_button != null) result.add("secondary_button=$secondary_button")
      return result.joinToString(prefix = "ScreenDetails{", separator = ", ", postfix = "}")
    }

    // The decision_tags argument goes back through the constructor and is stored the same way as
    // on first construction.
    public fun copy(
      description: String = this.description,
      forcemark_cta_text: String = this.forcemark_cta_text,
      decision_tags: List<DecisionTag> = this.decision_tags,
      title: String = this.title,
      subtitle: String = this.subtitle,
      primary_button: IDSButton? = this.primary_button,
      secondary_button: IDSButton? = this.secondary_button,
      unknownFields: ByteString = this.unknownFields,
    ): ScreenDetails = ScreenDetails(description, forcemark_cta_text, decision_tags, title,
        subtitle, primary_button, secondary_button, unknownFields)

    // A single tag shown on the screen. It pairs a DecisionReason enum (tag 1) with a display name
    // (tag 2).
    public class DecisionTag(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.DecisionReason#ADAPTER",
        jsonName = "decisionReason",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
      )
      public val decision_reason: DecisionReason = DecisionReason.DECISION_REASON_UNKNOWN,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
      )
      public val name: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<DecisionTag, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Builders are only available in a javaInterop build",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // unknownFields is part of equality here too.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DecisionTag) return false
        if (unknownFields != other.unknownFields) return false
        if (decision_reason != other.decision_reason) return false
        if (name != other.name) return false
        return true
      }

      // Same lazy caching as the outer message, using the same 0 sentinel.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + decision_reason.hashCode()
          result = result * 37 + name.hashCode()
          hashCode = result
        }
        return result
      }

      // name passes through sanitize; decision_reason is printed through the enum's own toString.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("decision_reason=$decision_reason")
        result.add("name=${sanitize(name)}")
        return result.joinToString(prefix = "DecisionTag{", separator = ", ", postfix = "}")
      }

      public fun copy(
        decision_reason: DecisionReason = this.decision_reason,
        name: String = this.name,
        unknownFields: ByteString = this.unknownFields,
      ): DecisionTag = DecisionTag(decision_reason, name, unknownFields)

      // LENGTH_DELIMITED is used because a message is embedded in its parent as a length-prefixed
      // byte run. The type URL and the .proto path identify the schema, and PROTO_3 selects proto3
      // default handling.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DecisionTag> = object : ProtoAdapter<DecisionTag>(
          FieldEncoding.LENGTH_DELIMITED, 
          DecisionTag::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusResponse.ScreenDetails.DecisionTag", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
        ) {
          // The size starts with the raw unknown bytes and adds only the fields that encode will
          // write. These conditions must match encode exactly, or the length prefix the parent
          // writes before this message will be wrong. For example, name "ab" with the UNKNOWN
          // reason gives 1 key byte + 1 length byte + 2 data bytes = 4.
          override fun encodedSize(value: DecisionTag): Int {
            var size = value.unknownFields.size
            if (value.decision_reason != DecisionReason.DECISION_REASON_UNKNOWN) size +=
                DecisionReason.ADAPTER.encodedSizeWithTag(1, value.decision_reason)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            return size
          }

          // Fields are written in ascending tag order, then the preserved unknown bytes are
          // appended unchanged.
          override fun encode(writer: ProtoWriter, value: DecisionTag) {
            if (value.decision_reason != DecisionReason.DECISION_REASON_UNKNOWN)
                DecisionReason.ADAPTER.encodeWithTag(writer, 1, value.decision_reason)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds its output from the end backwards. Writing unknownFields
          // first and the tags in descending order therefore produces the same byte order as the
          // forward encoder.
          override fun encode(writer: ReverseProtoWriter, value: DecisionTag) {
            writer.writeBytes(value.unknownFields)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.decision_reason != DecisionReason.DECISION_REASON_UNKNOWN)
                DecisionReason.ADAPTER.encodeWithTag(writer, 1, value.decision_reason)
          }

          // Locals start at proto3 defaults, so a field missing from the input decodes to its
          // default. If a tag appears twice, the last value read wins.
          override fun decode(reader: ProtoReader): DecisionTag {
            var decision_reason: DecisionReason = DecisionReason.DECISION_REASON_UNKNOWN
            var name: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An enum number DecisionReason does not define raises
                // EnumConstantNotFoundException. That number is kept as a varint unknown field, so
                // re-encoding writes it back, and decision_reason keeps its previous value.
                1 -> try {
                  decision_reason = DecisionReason.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Any other tag is routed to readUnknownField, and forEachTag returns the
                // collected bytes as unknownFields.
                2 -> name = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return DecisionTag(
              decision_reason = decision_reason,
              name = name,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are dropped. The reason and the name are kept as they are.
          override fun redact(value: DecisionTag): DecisionTag = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Adapter for the screen details. It delegates tag 3 to DecisionTag.ADAPTER and tags 6 and 7
    // to IDSButton.ADAPTER.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ScreenDetails> = object : ProtoAdapter<ScreenDetails>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScreenDetails::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusResponse.ScreenDetails", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
      ) {
        // asRepeated sizes each element as a separate tagged, length-prefixed entry. For example,
        // two tags that each encode to 4 bytes cost (1 key + 1 length + 4) × 2 = 12 bytes, and an
        // empty list costs 0. Buttons count only when they are non-null.
        override fun encodedSize(value: ScreenDetails): Int {
          var size = value.unknownFields.size
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.description)
          if (value.forcemark_cta_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.forcemark_cta_text)
          size += DecisionTag.ADAPTER.asRepeated().encodedSizeWithTag(3, value.decision_tags)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
              value.subtitle)
          if (value.primary_button != null) size +=
              IDSButton.ADAPTER.encodedSizeWithTag(6, value.primary_button)
          if (value.secondary_button != null) size +=
              IDSButton.ADAPTER.encodedSizeWithTag(7, value.secondary_button)
          return size
        }

        // Tag 3 has no emptiness check because the repeated adapter writes nothing for an empty
        // list. The other fields are skipped at their defaults, as encodedSize assumes.
        override fun encode(writer: ProtoWriter, value: ScreenDetails) {
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
          if (value.forcemark_cta_text != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.forcemark_cta_text)
          DecisionTag.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.decision_tags)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.subtitle)
          if (value.primary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 6,
              value.primary_button)
          if (value.secondary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 7,
              value.secondary_button)
          writer.writeBytes(value.unknownFields)
        }

        // This mirrors the forward encoder in reverse: unknown bytes first, then tags 7 down to 1.
        override fun encode(writer: ReverseProtoWriter, value: ScreenDetails) {
          writer.writeBytes(value.unknownFields)
          if (value.secondary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 7,
              value.secondary_button)
          if (value.primary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 6,
              value.primary_button)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
          DecisionTag.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.decision_tags)
          if (value.forcemark_cta_text != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.forcemark_cta_text)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.description)
        }

        // Every tag-3 entry is appended in the order read, so repeated entries build up the list
        // rather than replace one another. For the string fields, the last value read wins.
        override fun decode(reader: ProtoReader): ScreenDetails {
          var description: String = ""
          var forcemark_cta_text: String = ""
          val decision_tags = mutableListOf<DecisionTag>()
          var title: String = ""
          var subtitle: String = ""
          var primary_button: IDSButton? = null
          var secondary_button: IDSButton? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> description = ProtoAdapter.STRING.decode(reader)
              2 -> forcemark_cta_text = ProtoAdapter.STRING.decode(reader)
              3 -> decision_tags.add(DecisionTag.ADAPTER.decode(reader))
              4 -> title = ProtoAdapter.STRING.decode(reader)
              5 -> subtitle = ProtoAdapter.STRING.decode(reader)
              6 -> primary_button = IDSButton.ADAPTER.decode(reader)
              7 -> secondary_button = IDSButton.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ScreenDetails(
            description = description,
            forcemark_cta_text = forcemark_cta_text,
            decision_tags = decision_tags,
            title = title,
            subtitle = subtitle,
            primary_button = primary_button,
            secondary_button = secondary_button,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into the nested messages: each decision tag is redacted through
        // DecisionTag.ADAPTER, and each button through IDSButton.ADAPTER when present. The four
        // strings are kept, and this message's unknown bytes are cleared.
        override fun redact(value: ScreenDetails): ScreenDetails = value.copy(
          decision_tags = value.decision_tags.redactElements(DecisionTag.ADAPTER),
          primary_button = value.primary_button?.let(IDSButton.ADAPTER::redact),
          secondary_button = value.secondary_button?.let(IDSButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Entry point for encoding and decoding a whole reply. It delegates tag 3 to
   * ScreenDetails.ADAPTER and tag 2 to ImageMatchStatus.ADAPTER.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStatusResponse> = object : ProtoAdapter<GetStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStatusResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
    ) {
      // The INT64 id is a varint, so its size depends on its value. For example, id 300 costs 1
      // key byte + 2 varint bytes = 3, and a negative id takes a 10-byte varint, for 11 in total.
      override fun encodedSize(value: GetStatusResponse): Int {
        var size = value.unknownFields.size
        if (value.shopper_order_item_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.shopper_order_item_id)
        if (value.status != ImageMatchStatus.IMAGE_MATCH_STATUS_UNKNOWN) size +=
            ImageMatchStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        // A non-null ScreenDetails is counted even when all its fields are defaults. It then costs
        // 2 bytes (key plus a zero length), which keeps its presence on the wire.
        if (value.screen_details != null) size +=
            ScreenDetails.ADAPTER.encodedSizeWithTag(3, value.screen_details)
        return size
      }

      // Fields are written in ascending tag order, skipping id 0, the UNKNOWN status and null
      // details, with the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: GetStatusResponse) {
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
        if (value.status != ImageMatchStatus.IMAGE_MATCH_STATUS_UNKNOWN)
            ImageMatchStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.screen_details != null) ScreenDetails.ADAPTER.encodeWithTag(writer, 3,
            value.screen_details)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse-writer counterpart of the encoder above. The tags are visited 3, 2, 1 after the
      // unknown bytes, so the final output matches the forward order.
      override fun encode(writer: ReverseProtoWriter, value: GetStatusResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.screen_details != null) ScreenDetails.ADAPTER.encodeWithTag(writer, 3,
            value.screen_details)
        if (value.status != ImageMatchStatus.IMAGE_MATCH_STATUS_UNKNOWN)
            ImageMatchStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
      }

      // A reply with no tag 3 decodes with screen_details null. Any tag-3 entry, even an empty
      // one, yields a non-null ScreenDetails.
      override fun decode(reader: ProtoReader): GetStatusResponse {
        var shopper_order_item_id: Long = 0L
        var status: ImageMatchStatus = ImageMatchStatus.IMAGE_MATCH_STATUS_UNKNOWN
        var screen_details: ScreenDetails? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            // An undefined status number is kept as a varint unknown field, and status keeps its
            // previous value (UNKNOWN unless set by an earlier tag 2).
            2 -> try {
              status = ImageMatchStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> screen_details = ScreenDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStatusResponse(
          shopper_order_item_id = shopper_order_item_id,
          status = status,
          screen_details = screen_details,
          unknownFields = unknownFields
        )
      }

      // Redaction clears the reply's unknown bytes and redacts the nested ScreenDetails when it is
      // present. The id and status are kept.
      override fun redact(value: GetStatusResponse): GetStatusResponse = value.copy(
        screen_details = value.screen_details?.let(ScreenDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
