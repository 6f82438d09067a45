/*
 * Holds QueuedOffer, an immutable proto3 message for a queued batch offer, and its nested
 * AnalyticsData message, which carries one optional zone id. Both classes keep their fields as
 * constructor properties and keep the bytes of any tag they do not recognise in unknownFields, so
 * those bytes survive a decode and re-encode. Each companion ADAPTER does all the wire work:
 * encodedSize and both encode overloads walk the fields and write only values that differ from
 * their defaults, decode rebuilds an instance tag by tag, and redact returns a copy with nested
 * values redacted and unknown bytes dropped. equals, hashCode and toString cover every field plus
 * unknownFields, and hashCode caches its result after the first computation. Instances change only
 * through copy, because newBuilder always throws.
 */
package instacart.fulfillment.public_apis.work_details.batch_offer.v1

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
import instacart.fulfillment.public_apis.batches.shared.v1.BatchType
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.batch_acceptance_primary_action.v1.BatchAcceptancePrimaryAction
import instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart
import instacart.fulfillment.public_apis.work_details.earnings_info.v1.EarningsInfo
import instacart.fulfillment.public_apis.work_details.eyebrow_milestone.v1.EyebrowMilestone
import instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarkers
import okio.ByteString
import java.time.Duration
import java.time.Instant

/**
 * Constructor parameters run in tag order (1 to 19), with the three list parameters (tags,
 * description_breakdown, work_and_count_description) placed at their tag positions, so positional
 * calls depend on this order. The list parameters are plain parameters here and become properties
 * further down. Every OMIT_IDENTITY field is left off the wire when it equals its default: 0L,
 * BATCH_TYPE_UNKNOWN, false or null. The second type argument of Message is Nothing, so the class
 * has no builder type.
 */
class QueuedOffer(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "batchId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val batch_id: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.batches.shared.v1.BatchType#ADAPTER",
      jsonName = "batchType",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val batch_type: BatchType = BatchType.BATCH_TYPE_UNKNOWN,
    /**
     * The amount of time the Shopper has to accept.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DURATION",
      jsonName = "secondsToAccept",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val seconds_to_accept: Duration? = null,
    /**
     * The time that the offer is expiring
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      jsonName = "expiresAt",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val expires_at: Instant? = null,
    /**
     * A nested message that contains analytics data
     */
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer${'$'}AnalyticsData#ADAPTER",
      jsonName = "clientAnalytics",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val client_analytics: AnalyticsData? = null,
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.work_details.earnings_info.v1.EarningsInfo#ADAPTER",
      jsonName = "earningInfo",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    public val earning_info: EarningsInfo? = null,
    @field:WireField(
      tag = 7,
      adapter = "instacart.fulfillment.public_apis.work_details.eyebrow_milestone.v1.EyebrowMilestone#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    public val eyebrow: EyebrowMilestone? = null,
    /**
     * Title text on the offer card
     */
    @field:WireField(
      tag = 8,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    public val title: IDSText? = null,
    /**
     * Subtitle text on the offer card
     */
    @field:WireField(
      tag = 9,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
    )
    public val subtitle: IDSText? = null,
    @field:WireField(
      tag = 10,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9,
    )
    public val description: IDSText? = null,
    tags: List<BatchTag> = emptyList(),
    @field:WireField(
      tag = 12,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_acceptance_primary_action.v1.BatchAcceptancePrimaryAction#ADAPTER",
      jsonName = "acceptAction",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 11,
    )
    public val accept_action: BatchAcceptancePrimaryAction? = null,
    @field:WireField(
      tag = 13,
      adapter = "instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarkers#ADAPTER",
      jsonName = "mapMarkers",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 12,
    )
    public val map_markers: MapMarkers? = null,
    @field:WireField(
      tag = 14,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_acceptance_primary_action.v1.BatchAcceptancePrimaryAction#ADAPTER",
      jsonName = "declineAction",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 13,
    )
    public val decline_action: BatchAcceptancePrimaryAction? = null,
    @field:WireField(
      tag = 15,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "workDescription",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 14,
    )
    @Deprecated(
      message = "work_description is deprecated",
    )
    public val work_description: IDSText? = null,
    description_breakdown: List<CompositeTextPart> = emptyList(),
    /**
     * The number of items on the order batch
     */
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "batchItemCount",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 16,
    )
    public val batch_item_count: Long = 0L,
    work_and_count_description: List<CompositeTextPart> = emptyList(),
    @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "shouldFetchBatchInfo",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 18,
    )
    public val should_fetch_batch_info: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<QueuedOffer, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 10,
  )
  // Tag 11 is repeated, so it has no OMIT_IDENTITY label: an empty list writes nothing. The
  // property holds what immutableCopyOf returns for the constructor argument, and the field name
  // is passed along with it. Every constructor call, including the ones made by copy and decode,
  // goes through this step.
  public val tags: List<BatchTag> = immutableCopyOf("tags", tags)

  /**
   * Description of an offer, made of components
   */
  @field:WireField(
    tag = 16,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart#ADAPTER",
    jsonName = "descriptionBreakdown",
    label = WireField.Label.REPEATED,
    schemaIndex = 15,
  )
  // Tag 16 uses the same immutableCopyOf step as tags. Each decoded occurrence of tag 16 becomes
  // one element, in wire order.
  public val description_breakdown: List<CompositeTextPart> =
      immutableCopyOf("description_breakdown", description_breakdown)

  @field:WireField(
    tag = 18,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart#ADAPTER",
    jsonName = "workAndCountDescription",
    label = WireField.Label.REPEATED,
    schemaIndex = 17,
  )
  // Tag 18 shares the element type of description_breakdown but is a separate field with its own
  // tag. A maintainer must not merge the two lists when reading or writing them.
  public val work_and_count_description: List<CompositeTextPart> =
      immutableCopyOf("work_and_count_description", work_and_count_description)

  // Nested message with a single field. zone_id uses INT64_VALUE, a wrapper type, instead of plain
  // INT64, so the field has no OMIT_IDENTITY label. The encoder checks only for null, which means
  // a zone_id of 0L is still written and stays distinct from an absent one after a round trip.
  public class AnalyticsData(
    /**
     * The zone ID of the store
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "zoneId",
      schemaIndex = 0,
    )
    public val zone_id: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AnalyticsData, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
    )
    // Calling this always throws AssertionError. Build instances with the constructor or change
    // them through copy.
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two AnalyticsData values are equal only if their zone_id values and their retained unknown
    // bytes both match. An instance decoded from bytes that carried an extra tag therefore differs
    // from one built directly with the same zone_id.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AnalyticsData) return false
      if (unknownFields != other.unknownFields) return false
      if (zone_id != other.zone_id) return false
      return true
    }

    // The hash is computed once and stored in the hashCode slot inherited from Message, where 0
    // means not computed yet. If the computed hash happens to be 0, it is recomputed on every
    // call. Worked example: if unknownFields hashes to u and zone_id is 5L, the result is u * 37 +
    // 5. A null zone_id contributes 0.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (zone_id?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // A null zone_id is left out of the output entirely, so AnalyticsData() prints as
      // AnalyticsData{}, and zone_id = 7L prints as AnalyticsData{zone_id=7}.
      zone_id?.let { result += """zone_id=$it""" }
      return result.joinToString(prefix = "AnalyticsData{", separator = ", ", postfix = "}")
    }

    // Omitted arguments keep the current values. copy() with no arguments gives an instance equal
    // to this one, and the unknown bytes are carried over unless replaced.
    public fun copy(zone_id: Long? = this.zone_id, unknownFields: ByteString = this.unknownFields):
        AnalyticsData = AnalyticsData(zone_id, unknownFields)

    // ADAPTER is exposed as a static field to Java through @JvmField, and QueuedOffer's adapter
    // calls it for tag 5. LENGTH_DELIMITED is the wire encoding used when this message is embedded
    // in another. The type URL string identifies the message, and PROTO_3 sets its syntax.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AnalyticsData> = object : ProtoAdapter<AnalyticsData>(
        FieldEncoding.LENGTH_DELIMITED, 
        
        AnalyticsData::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer.AnalyticsData",
        PROTO_3, 
         
        null,
        "instacart/fulfillment/public_apis/work_details/batch_offer/v1/queued_offer.proto"
      ) {
        // The result must match exactly what encode writes, because a length prefix computed from
        // it goes in front of the embedded message. Worked example: a present zone_id adds its key
        // byte plus the size of the wrapper message. A null zone_id adds nothing, so an instance
        // with no unknown bytes has size 0.
        public override fun encodedSize(`value`: AnalyticsData): Int {
          var size = value.unknownFields.size
          if (value.zone_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.zone_id)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: AnalyticsData) {
          if (value.zone_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.zone_id)
          // Unknown bytes go after the known field, so re-encoding a decoded message puts
          // preserved tags at the end.
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: AnalyticsData) {
          // ReverseProtoWriter builds its output from the end backwards, so the steps here run in
          // the opposite order to the forward encode. The bytes that result are the same: the
          // zone_id field first, then the unknown bytes.
          writer.writeBytes(value.unknownFields)
          if (value.zone_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.zone_id)
        }

        public override fun decode(reader: ProtoReader): AnalyticsData {
          var zone_id: Long? = null
          // forEachTag reads the length-delimited body, calls the block once per field and returns
          // the bytes collected for tags the block hands to readUnknownField. If tag 1 appears
          // more than once, the last value wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> zone_id = ProtoAdapter.INT64_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A body with no tag 1 yields a null zone_id, not 0L. That is how absence is told apart
          // from an explicit zero.
          return AnalyticsData(
            zone_id = zone_id,
            unknownFields = unknownFields
          )
        }

        // zone_id goes through INT64_VALUE's own redact whenever it is present, and the unknown
        // bytes are always dropped. The result therefore carries none of the bytes this adapter
        // could not read.
        public override fun redact(`value`: AnalyticsData): AnalyticsData = value.copy(
          zone_id = value.zone_id?.let(ProtoAdapter.INT64_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @Deprecated(
    message = "Builders are not available in Kotlin",
  )
  // Calling this always throws AssertionError. Build instances with the constructor or change them
  // through copy.
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Fields are compared in tag order, after a first check on the retained unknown bytes. Lists
  // compare element by element in order, so the same tags in a different order make two offers
  // unequal. Nested messages compare through their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QueuedOffer) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (batch_type != other.batch_type) return false
    if (seconds_to_accept != other.seconds_to_accept) return false
    if (expires_at != other.expires_at) return false
    if (client_analytics != other.client_analytics) return false
    if (earning_info != other.earning_info) return false
    if (eyebrow != other.eyebrow) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (description != other.description) return false
    if (tags != other.tags) return false
    if (accept_action != other.accept_action) return false
    if (map_markers != other.map_markers) return false
    if (decline_action != other.decline_action) return false
    if (work_description != other.work_description) return false
    if (description_breakdown != other.description_breakdown) return false
    if (batch_item_count != other.batch_item_count) return false
    if (work_and_count_description != other.work_and_count_description) return false
    if (should_fetch_batch_info != other.should_fetch_batch_info) return false
    return true
  }

  // The caching works as in AnalyticsData: the value 0 in the inherited slot means not computed
  // yet. Each step multiplies the running value by 37 and adds one field's hash, in tag order. A
  // null nullable field adds 0, and an empty list adds that list's hash. Reordering these steps
  // changes every hash value, but it does not change the outcome of equals.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + batch_type.hashCode()
      result = result * 37 + (seconds_to_accept?.hashCode() ?: 0)
      result = result * 37 + (expires_at?.hashCode() ?: 0)
      result = result * 37 + (client_analytics?.hashCode() ?: 0)
      result = result * 37 + (earning_info?.hashCode() ?: 0)
      result = result * 37 + (eyebrow?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + tags.hashCode()
      result = result * 37 + (accept_action?.hashCode() ?: 0)
      result = result * 37 + (map_markers?.hashCode() ?: 0)
      result = result * 37 + (decline_action?.hashCode() ?: 0)
      result = result * 37 + (work_description?.hashCode() ?: 0)
      result = result * 37 + description_breakdown.hashCode()
      result = result * 37 + batch_item_count.hashCode()
      result = result * 37 + work_and_count_description.hashCode()
      result = result * 37 + should_fetch_batch_info.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // batch_id, batch_type, batch_item_count and should_fetch_batch_info are always printed, even
    // at their defaults. Nullable fields are printed only when non-null, and lists only when
    // non-empty. Worked example: QueuedOffer() prints batch_id=0, batch_type, batch_item_count=0
    // and should_fetch_batch_info=false, and nothing else.
    result += """batch_id=$batch_id"""
    result += """batch_type=$batch_type"""
    seconds_to_accept?.let { result += """seconds_to_accept=$it""" }
    expires_at?.let { result += """expires_at=$it""" }
    client_analytics?.let { result += """client_analytics=$it""" }
    earning_info?.let { result += """earning_info=$it""" }
    eyebrow?.let { result += """eyebrow=$it""" }
    title?.let { result += """title=$it""" }
    subtitle?.let { result += """subtitle=$it""" }
    description?.let { result += """description=$it""" }
    // An empty tags list is left out of the output. A non-empty list prints with the list's own
    // formatting, which in turn calls each BatchTag's toString.
    if (tags.isNotEmpty()) result += """tags=$tags"""
    accept_action?.let { result += """accept_action=$it""" }
    map_markers?.let { result += """map_markers=$it""" }
    decline_action?.let { result += """decline_action=$it""" }
    work_description?.let { result += """work_description=$it""" }
    if (description_breakdown.isNotEmpty()) result += """description_breakdown=$description_breakdown"""
    result += """batch_item_count=$batch_item_count"""
    if (work_and_count_description.isNotEmpty()) result += """work_and_count_description=$work_and_count_description"""
    result += """should_fetch_batch_info=$should_fetch_batch_info"""
    return result.joinToString(prefix = "QueuedOffer{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current property, so callers name only the fields they want to
  // change. The call goes back through the constructor, so the list arguments pass through
  // immutableCopyOf again, and the unknown bytes carry over unless a new ByteString is passed.
  public fun copy(
    batch_id: Long = this.batch_id,
    batch_type: BatchType = this.batch_type,
    seconds_to_accept: Duration? = this.seconds_to_accept,
    expires_at: Instant? = this.expires_at,
    client_analytics: AnalyticsData? = this.client_analytics,
    earning_info: EarningsInfo? = this.earning_info,
    eyebrow: EyebrowMilestone? = this.eyebrow,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    description: IDSText? = this.description,
    tags: List<BatchTag> = this.tags,
    accept_action: BatchAcceptancePrimaryAction? = this.accept_action,
    map_markers: MapMarkers? = this.map_markers,
    decline_action: BatchAcceptancePrimaryAction? = this.decline_action,
    work_description: IDSText? = this.work_description,
    description_breakdown: List<CompositeTextPart> = this.description_breakdown,
    batch_item_count: Long = this.batch_item_count,
    work_and_count_description: List<CompositeTextPart> = this.work_and_count_description,
    should_fetch_batch_info: Boolean = this.should_fetch_batch_info,
    unknownFields: ByteString = this.unknownFields
  ): QueuedOffer = QueuedOffer(
    batch_id = batch_id,
    batch_type = batch_type,
    seconds_to_accept = seconds_to_accept,
    expires_at = expires_at,
    client_analytics = client_analytics,
    earning_info = earning_info,
    eyebrow = eyebrow,
    title = title,
    subtitle = subtitle,
    description = description,
    tags = tags,
    accept_action = accept_action,
    map_markers = map_markers,
    decline_action = decline_action,
    work_description = work_description,
    description_breakdown = description_breakdown,
    batch_item_count = batch_item_count,
    work_and_count_description = work_and_count_description,
    should_fetch_batch_info = should_fetch_batch_info,
    unknownFields = unknownFields
  )

  // ADAPTER is the codec for the whole message. It reaches nested types through their own ADAPTER
  // objects: AnalyticsData for tag 5, BatchTag for tag 11 and CompositeTextPart for tags 16 and
  // 18, among others.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QueuedOffer> = object : ProtoAdapter<QueuedOffer>(
      FieldEncoding.LENGTH_DELIMITED, 
      
      QueuedOffer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer",
      PROTO_3, 
       
      null,
      "instacart/fulfillment/public_apis/work_details/batch_offer/v1/queued_offer.proto"
    ) {
      // This must agree field by field with both encode overloads, because a parent message writes
      // this size as the length prefix. Each skip condition here appears again in encode. Worked
      // example: batch_id = 300 adds 3 bytes, one key byte and two varint bytes, while batch_id =
      // 0 adds nothing. A negative batch_id takes the full ten-byte varint.
      public override fun encodedSize(`value`: QueuedOffer): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // The identity check (!==) matches the enum constant itself, so only BATCH_TYPE_UNKNOWN is
        // skipped. Every other constant is sized and written.
        if (value.batch_type !== BatchType.BATCH_TYPE_UNKNOWN) size += BatchType.ADAPTER.encodedSizeWithTag(2, value.batch_type)
        if (value.seconds_to_accept != null) size += ProtoAdapter.DURATION.encodedSizeWithTag(3, value.seconds_to_accept)
        if (value.expires_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.expires_at)
        if (value.client_analytics != null) size += AnalyticsData.ADAPTER.encodedSizeWithTag(5, value.client_analytics)
        if (value.earning_info != null) size += EarningsInfo.ADAPTER.encodedSizeWithTag(6, value.earning_info)
        if (value.eyebrow != null) size += EyebrowMilestone.ADAPTER.encodedSizeWithTag(7, value.eyebrow)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(8, value.title)
        if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(9, value.subtitle)
        if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(10, value.description)
        // asRepeated sizes each element as its own tagged entry, so an empty list adds 0 bytes. No
        // null check is needed because the list property is never null.
        size += BatchTag.ADAPTER.asRepeated().encodedSizeWithTag(11, value.tags)
        if (value.accept_action != null) size += BatchAcceptancePrimaryAction.ADAPTER.encodedSizeWithTag(12, value.accept_action)
        if (value.map_markers != null) size += MapMarkers.ADAPTER.encodedSizeWithTag(13, value.map_markers)
        if (value.decline_action != null) size += BatchAcceptancePrimaryAction.ADAPTER.encodedSizeWithTag(14, value.decline_action)
        if (value.work_description != null) size += IDSText.ADAPTER.encodedSizeWithTag(15, value.work_description)
        size += CompositeTextPart.ADAPTER.asRepeated().encodedSizeWithTag(16, value.description_breakdown)
        if (value.batch_item_count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.batch_item_count)
        size += CompositeTextPart.ADAPTER.asRepeated().encodedSizeWithTag(18, value.work_and_count_description)
        // Tags 16 and up need a two-byte key. Worked example: should_fetch_batch_info = true adds
        // 3 bytes, made of key 19 << 3 = 152, which takes two varint bytes, plus one value byte.
        // false adds nothing.
        if (value.should_fetch_batch_info != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.should_fetch_batch_info)
        return size
      }

      // The forward writer emits fields in ascending tag order and then appends the preserved
      // unknown bytes. decode accepts fields in any order, but keeping this order makes the output
      // match the reverse overload byte for byte.
      public override fun encode(writer: ProtoWriter, `value`: QueuedOffer) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.batch_type !== BatchType.BATCH_TYPE_UNKNOWN) BatchType.ADAPTER.encodeWithTag(writer, 2, value.batch_type)
        if (value.seconds_to_accept != null) ProtoAdapter.DURATION.encodeWithTag(writer, 3, value.seconds_to_accept)
        if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.expires_at)
        if (value.client_analytics != null) AnalyticsData.ADAPTER.encodeWithTag(writer, 5, value.client_analytics)
        if (value.earning_info != null) EarningsInfo.ADAPTER.encodeWithTag(writer, 6, value.earning_info)
        if (value.eyebrow != null) EyebrowMilestone.ADAPTER.encodeWithTag(writer, 7, value.eyebrow)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 8, value.title)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 9, value.subtitle)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 10, value.description)
        // Each BatchTag is written as a separate tag-11 entry, in list order. decode appends
        // entries in the order it reads them, so the list order survives a round trip.
        BatchTag.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.tags)
        if (value.accept_action != null) BatchAcceptancePrimaryAction.ADAPTER.encodeWithTag(writer, 12, value.accept_action)
        if (value.map_markers != null) MapMarkers.ADAPTER.encodeWithTag(writer, 13, value.map_markers)
        if (value.decline_action != null) BatchAcceptancePrimaryAction.ADAPTER.encodeWithTag(writer, 14, value.decline_action)
        if (value.work_description != null) IDSText.ADAPTER.encodeWithTag(writer, 15, value.work_description)
        CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.description_breakdown)
        if (value.batch_item_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.batch_item_count)
        CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.work_and_count_description)
        if (value.should_fetch_batch_info != false) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.should_fetch_batch_info)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: QueuedOffer) {
        // Because ReverseProtoWriter builds from the end, the unknown bytes are written first here
        // so that they land last. The fields then follow from tag 19 down to tag 1. Any new field
        // has to be added in mirrored positions here and in the forward overload.
        writer.writeBytes(value.unknownFields)
        if (value.should_fetch_batch_info != false) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.should_fetch_batch_info)
        CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.work_and_count_description)
        if (value.batch_item_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.batch_item_count)
        CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.description_breakdown)
        if (value.work_description != null) IDSText.ADAPTER.encodeWithTag(writer, 15, value.work_description)
        if (value.decline_action != null) BatchAcceptancePrimaryAction.ADAPTER.encodeWithTag(writer, 14, value.decline_action)
        if (value.map_markers != null) MapMarkers.ADAPTER.encodeWithTag(writer, 13, value.map_markers)
        if (value.accept_action != null) BatchAcceptancePrimaryAction.ADAPTER.encodeWithTag(writer, 12, value.accept_action)
        BatchTag.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.tags)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 10, value.description)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 9, value.subtitle)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 8, value.title)
        if (value.eyebrow != null) EyebrowMilestone.ADAPTER.encodeWithTag(writer, 7, value.eyebrow)
        if (value.earning_info != null) EarningsInfo.ADAPTER.encodeWithTag(writer, 6, value.earning_info)
        if (value.client_analytics != null) AnalyticsData.ADAPTER.encodeWithTag(writer, 5, value.client_analytics)
        if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.expires_at)
        if (value.seconds_to_accept != null) ProtoAdapter.DURATION.encodeWithTag(writer, 3, value.seconds_to_accept)
        if (value.batch_type !== BatchType.BATCH_TYPE_UNKNOWN) BatchType.ADAPTER.encodeWithTag(writer, 2, value.batch_type)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every local starts at the same default the constructor uses. A tag that is absent from the
      // input therefore gives the same value as an omitted one: 0L, BATCH_TYPE_UNKNOWN, false,
      // null or an empty list.
      public override fun decode(reader: ProtoReader): QueuedOffer {
        var batch_id: Long = 0L
        var batch_type: BatchType = BatchType.BATCH_TYPE_UNKNOWN
        var seconds_to_accept: Duration? = null
        var expires_at: Instant? = null
        var client_analytics: AnalyticsData? = null
        var earning_info: EarningsInfo? = null
        var eyebrow: EyebrowMilestone? = null
        var title: IDSText? = null
        var subtitle: IDSText? = null
        var description: IDSText? = null
        // The repeated fields are collected in mutable lists while reading. The constructor then
        // passes them through immutableCopyOf, so no mutable list is exposed.
        val tags = mutableListOf<BatchTag>()
        var accept_action: BatchAcceptancePrimaryAction? = null
        var map_markers: MapMarkers? = null
        var decline_action: BatchAcceptancePrimaryAction? = null
        var work_description: IDSText? = null
        val description_breakdown = mutableListOf<CompositeTextPart>()
        var batch_item_count: Long = 0L
        val work_and_count_description = mutableListOf<CompositeTextPart>()
        var should_fetch_batch_info: Boolean = false
        // For the singular fields, a later occurrence of a tag replaces the value from an earlier
        // one, including nested messages. For tags 11, 16 and 18, each occurrence appends one
        // element.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            // A batch_type number with no matching BatchType constant raises
            // EnumConstantNotFoundException. This catch keeps decoding going.
            2 -> try {
              batch_type = BatchType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is kept as an unknown VARINT field under tag 2, and batch_type
              // keeps its previous value, BATCH_TYPE_UNKNOWN unless an earlier tag 2 set it.
              // Re-encoding writes the saved number back out through unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> seconds_to_accept = ProtoAdapter.DURATION.decode(reader)
            4 -> expires_at = ProtoAdapter.INSTANT.decode(reader)
            5 -> client_analytics = AnalyticsData.ADAPTER.decode(reader)
            6 -> earning_info = EarningsInfo.ADAPTER.decode(reader)
            7 -> eyebrow = EyebrowMilestone.ADAPTER.decode(reader)
            8 -> title = IDSText.ADAPTER.decode(reader)
            9 -> subtitle = IDSText.ADAPTER.decode(reader)
            10 -> description = IDSText.ADAPTER.decode(reader)
            11 -> tags.add(BatchTag.ADAPTER.decode(reader))
            12 -> accept_action = BatchAcceptancePrimaryAction.ADAPTER.decode(reader)
            13 -> map_markers = MapMarkers.ADAPTER.decode(reader)
            14 -> decline_action = BatchAcceptancePrimaryAction.ADAPTER.decode(reader)
            15 -> work_description = IDSText.ADAPTER.decode(reader)
            16 -> description_breakdown.add(CompositeTextPart.ADAPTER.decode(reader))
            17 -> batch_item_count = ProtoAdapter.INT64.decode(reader)
            18 -> work_and_count_description.add(CompositeTextPart.ADAPTER.decode(reader))
            19 -> should_fetch_batch_info = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields holds the bytes of every tag routed to readUnknownField or
        // addUnknownField, so they are written back out at the end of the message on encode.
        return QueuedOffer(
          batch_id = batch_id,
          batch_type = batch_type,
          seconds_to_accept = seconds_to_accept,
          expires_at = expires_at,
          client_analytics = client_analytics,
          earning_info = earning_info,
          eyebrow = eyebrow,
          title = title,
          subtitle = subtitle,
          description = description,
          tags = tags,
          accept_action = accept_action,
          map_markers = map_markers,
          decline_action = decline_action,
          work_description = work_description,
          description_breakdown = description_breakdown,
          batch_item_count = batch_item_count,
          work_and_count_description = work_and_count_description,
          should_fetch_batch_info = should_fetch_batch_info,
          unknownFields = unknownFields
        )
      }

      // The scalars batch_id, batch_type, batch_item_count and should_fetch_batch_info are kept as
      // they are. The duration and instant values and every nested message or list element go
      // through their own adapter's redact, and the unknown bytes are always dropped.
      public override fun redact(`value`: QueuedOffer): QueuedOffer = value.copy(
        seconds_to_accept = value.seconds_to_accept?.let(ProtoAdapter.DURATION::redact),
        expires_at = value.expires_at?.let(ProtoAdapter.INSTANT::redact),
        client_analytics = value.client_analytics?.let(AnalyticsData.ADAPTER::redact),
        earning_info = value.earning_info?.let(EarningsInfo.ADAPTER::redact),
        eyebrow = value.eyebrow?.let(EyebrowMilestone.ADAPTER::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(IDSText.ADAPTER::redact),
        tags = value.tags.redactElements(BatchTag.ADAPTER),
        accept_action = value.accept_action?.let(BatchAcceptancePrimaryAction.ADAPTER::redact),
        map_markers = value.map_markers?.let(MapMarkers.ADAPTER::redact),
        decline_action = value.decline_action?.let(BatchAcceptancePrimaryAction.ADAPTER::redact),
        work_description = value.work_description?.let(IDSText.ADAPTER::redact),
        description_breakdown = value.description_breakdown.redactElements(CompositeTextPart.ADAPTER),
        work_and_count_description = value.work_and_count_description.redactElements(CompositeTextPart.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
