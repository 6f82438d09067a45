/*
 * Defines the WorkOffer protobuf message, its nested messages (Common with OrderDelivery,
 * BatchListCard with OverviewItem and Footer, BatchEvaluationSheet, DeclineConfirmation and Toast)
 * and the CancellableState enum, each as an immutable Kotlin class paired with a Wire ProtoAdapter
 * in its companion. Decoding runs top-down: WorkOffer.ADAPTER reads tags and hands each nested
 * payload to the matching child ADAPTER, which builds its instance through the constructor.
 * Encoding runs the same path, and encodedSize, the forward encode and the reverse encode of each
 * adapter all skip proto3 default values, so the three must agree field by field. Bytes under
 * unrecognised tags travel in unknownFields, are written back on encode and are dropped only by
 * redact.
 */
package instacart.fulfillment.public_apis.work_details.work_offer.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor.IDS_COLOR_UNKNOWN
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.batch_acceptance_primary_action.v1.BatchAcceptancePrimaryAction
import instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import instacart.fulfillment.public_apis.work_details.earnings_info.v1.EarningsInfo
import instacart.fulfillment.public_apis.work_details.eyebrow_milestone.v1.EyebrowMilestone
import instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarkers
import instacart.fulfillment.public_apis.work_details.toll.v1.Toll
import instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.CancellableState.CANCELLABLE_STATE_UNKNOWN

import okio.ByteString

import java.time.Instant

/**
 * Top-level message with three optional sections under tags 1 to 3. All three are nullable and
 * default to null, so a WorkOffer may carry any mix of them, including none. Each WireField
 * annotation names its adapter as a string of the form class#field; the ${'$'} is a Kotlin-escaped
 * dollar sign that joins nested class names in their JVM binary form, so renaming or moving a
 * nested class means updating these strings as well. schemaIndex follows declaration order in the
 * schema, and jsonName gives the camelCase key used for JSON.
 */
class WorkOffer(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}Common#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val common: Common? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}BatchListCard#ADAPTER",
    jsonName = "batchListCard",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val batch_list_card: BatchListCard? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}BatchEvaluationSheet#ADAPTER",
    jsonName = "batchEvaluationSheet",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val batch_evaluation_sheet: BatchEvaluationSheet? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WorkOffer, Nothing>(ADAPTER, unknownFields) {
  /**
   * HIDDEN removes newBuilder from Kotlin callers entirely while keeping the override in place for
   * the Message base type; from Kotlin, derive a changed message with copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Return type Nothing means any call ends in the thrown AssertionError and never returns a
   * builder; this class supports construction and copy only.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Value equality over unknownFields and every declared field, with unknownFields compared first.
   * Two offers with identical known fields but different unrecognised bytes are therefore not
   * equal, and a message redacted by ADAPTER.redact (which empties unknownFields) can differ from
   * its source even when all known fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WorkOffer) return false
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (batch_list_card != other.batch_list_card) return false
    if (batch_evaluation_sheet != other.batch_evaluation_sheet) return false
    return true
  }

  /**
   * The hash is memoised in the hashCode field inherited from Message, where 0 means not yet
   * computed. Each step multiplies the running value by 37 and adds the next field's hash, in
   * declaration order; a null field contributes 0 through Kotlin's nullable hashCode. If the true
   * result happens to be 0 it is never cached and is recomputed on each call, which costs time but
   * gives the same value. Keep this field list in step with equals.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + common.hashCode()
      result = result * 37 + batch_list_card.hashCode()
      result = result * 37 + batch_evaluation_sheet.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null sections appear, so an empty WorkOffer prints as WorkOffer{}; nested messages
   * print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (batch_list_card != null) result += """batch_list_card=$batch_list_card"""
    if (batch_evaluation_sheet != null) result +=
        """batch_evaluation_sheet=$batch_evaluation_sheet"""
    return result.joinToString(prefix = "WorkOffer{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(batch_list_card = null) changes one
   * section and keeps the rest, including unknownFields. Passing unknownFields = ByteString.EMPTY
   * is how redact discards unrecognised bytes.
   */
  fun copy(
    common: Common? = this.common,
    batch_list_card: BatchListCard? = this.batch_list_card,
    batch_evaluation_sheet: BatchEvaluationSheet? = this.batch_evaluation_sheet,
    unknownFields: ByteString = this.unknownFields,
  ): WorkOffer = WorkOffer(common, batch_list_card, batch_evaluation_sheet, unknownFields)


  /**
   * Data shared by the offer views: identifiers, display text, zone and flags. Scalars default to
   * proto3 identity values (0L, empty string, false) and are omitted from the wire at those
   * values, so a decoded Common cannot tell an explicit 0 or "" from an absent field.
   * order_deliveries is a plain constructor parameter placed fifth so positional calls such as the
   * one in copy line up with the field order; its annotated property is declared in the class
   * body.
   */
  class Common(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "virtualBatchId",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val virtual_batch_id: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "batchId",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val batch_id: Long = 0L,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val uuid: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val metadata: String = "",
    order_deliveries: List<OrderDelivery> = emptyList(),
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val title: IDSText? = null,
    @field:WireField(
      tag = 7,
      adapter =
          "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      jsonName = "workAndCountDescription",
      label = OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val work_and_count_description: CompositeText? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "zoneId",
      label = OMIT_IDENTITY,
      schemaIndex = 7,
    )
    val zone_id: Long = 0L,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isGuaranteeEligible",
      label = OMIT_IDENTITY,
      schemaIndex = 8,
    )
    val is_guarantee_eligible: Boolean = false,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isLockable",
      label = OMIT_IDENTITY,
      schemaIndex = 9,
    )
    val is_lockable: Boolean = false,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "shouldFetchBatchInfo",
      label = OMIT_IDENTITY,
      schemaIndex = 10,
    )
    val should_fetch_batch_info: Boolean = false,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 11,
    )
    val earnings: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Common, Nothing>(ADAPTER, unknownFields) {
    // Repeated field under tag 5: every occurrence on the wire becomes one OrderDelivery element,
    // in arrival order. schemaIndex 4 keeps it in declaration position even though the property
    // sits in the body.
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}Common${'$'}OrderDelivery#ADAPTER",
      jsonName = "orderDeliveries",
      label = REPEATED,
      schemaIndex = 4,
    )
    // The stored list comes from immutableCopyOf rather than from the constructor argument
    // directly; the first argument is the field name, passed along with the list. Declaring it in
    // the body is what allows this call, since a constructor val would store the argument as
    // given.
    val order_deliveries: List<OrderDelivery> = immutableCopyOf("order_deliveries", order_deliveries)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks unknownFields and then each of the twelve declared fields, returning false at the
    // first difference; order_deliveries compares by List equality, so element order matters.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Common) return false
      if (unknownFields != other.unknownFields) return false
      if (virtual_batch_id != other.virtual_batch_id) return false
      if (batch_id != other.batch_id) return false
      if (uuid != other.uuid) return false
      if (metadata != other.metadata) return false
      if (order_deliveries != other.order_deliveries) return false
      if (title != other.title) return false
      if (work_and_count_description != other.work_and_count_description) return false
      if (zone_id != other.zone_id) return false
      if (is_guarantee_eligible != other.is_guarantee_eligible) return false
      if (is_lockable != other.is_lockable) return false
      if (should_fetch_batch_info != other.should_fetch_batch_info) return false
      if (earnings != other.earnings) return false
      return true
    }

    // Same memoised 37-multiplier scheme as WorkOffer. Example: with every other field at its
    // default, changing zone_id from 0 to 1 adds 1 at the zone_id step, and that 1 is multiplied
    // by 37 once for each of the four later fields, so the final hashes differ.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + virtual_batch_id.hashCode()
        result = result * 37 + batch_id.hashCode()
        result = result * 37 + uuid.hashCode()
        result = result * 37 + metadata.hashCode()
        result = result * 37 + order_deliveries.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + work_and_count_description.hashCode()
        result = result * 37 + zone_id.hashCode()
        result = result * 37 + is_guarantee_eligible.hashCode()
        result = result * 37 + is_lockable.hashCode()
        result = result * 37 + should_fetch_batch_info.hashCode()
        result = result * 37 + earnings.hashCode()
        hashCode = result
      }
      return result
    }

    // Unlike WorkOffer, scalar fields are printed even at their defaults, so the output always
    // lists virtual_batch_id, batch_id, zone_id and the three flags. String fields go through
    // sanitize before printing; the list and the nullable messages appear only when non-empty or
    // non-null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """virtual_batch_id=$virtual_batch_id"""
      result += """batch_id=$batch_id"""
      result += """uuid=${sanitize(uuid)}"""
      result += """metadata=${sanitize(metadata)}"""
      if (order_deliveries.isNotEmpty()) result += """order_deliveries=$order_deliveries"""
      if (title != null) result += """title=$title"""
      if (work_and_count_description != null) result +=
          """work_and_count_description=$work_and_count_description"""
      result += """zone_id=$zone_id"""
      result += """is_guarantee_eligible=$is_guarantee_eligible"""
      result += """is_lockable=$is_lockable"""
      result += """should_fetch_batch_info=$should_fetch_batch_info"""
      result += """earnings=${sanitize(earnings)}"""
      return result.joinToString(prefix = "Common{", separator = ", ", postfix = "}")
    }

    // Copy with every field defaulting to the current value. A list passed here goes back through
    // the constructor and so through immutableCopyOf again.
    fun copy(
      virtual_batch_id: Long = this.virtual_batch_id,
      batch_id: Long = this.batch_id,
      uuid: String = this.uuid,
      metadata: String = this.metadata,
      order_deliveries: List<OrderDelivery> = this.order_deliveries,
      title: IDSText? = this.title,
      work_and_count_description: CompositeText? = this.work_and_count_description,
      zone_id: Long = this.zone_id,
      is_guarantee_eligible: Boolean = this.is_guarantee_eligible,
      is_lockable: Boolean = this.is_lockable,
      should_fetch_batch_info: Boolean = this.should_fetch_batch_info,
      earnings: String = this.earnings,
      unknownFields: ByteString = this.unknownFields,
    ): Common = Common(virtual_batch_id, batch_id, uuid, metadata, order_deliveries, title,
        work_and_count_description, zone_id, is_guarantee_eligible, is_lockable,
        should_fetch_batch_info, earnings, unknownFields)


    // The companion holds the adapter used by Message for encoding and by the parent
    // WorkOffer.ADAPTER for tag 1.
    companion object {
      // @JvmField exposes ADAPTER as a static field, which is what the Common#ADAPTER string in
      // WorkOffer's WireField annotation names. The constructor arguments declare a
      // length-delimited message, the Kotlin class, the type URL in the type.googleapis.com form
      // used for protobuf Any, proto3 syntax, no identity value, and the schema file path.
      @JvmField
      val ADAPTER: ProtoAdapter<Common> = object : ProtoAdapter<Common>(
        FieldEncoding.LENGTH_DELIMITED, 
        Common::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.Common",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
      ) {
        // Must return exactly the byte count that encode writes, since a parent writes this number
        // as the length prefix before the bytes. Each present field costs a key plus its payload;
        // all tags here are below 16, so every key is one byte. Example: batch_id = 300 alone
        // gives 1 key byte + 2 varint bytes = 3. Any rule change here must be mirrored in both
        // encode overrides.
        override fun encodedSize(value: Common): Int {
          var size = value.unknownFields.size
          if (value.virtual_batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
              value.virtual_batch_id)
          if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
          if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uuid)
          if (value.metadata != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.metadata)
          // No emptiness check is needed because the repeated adapter sums one tagged entry per
          // element and an empty list contributes 0. Each OrderDelivery element costs a key, a
          // length prefix and its own encodedSize.
          size += OrderDelivery.ADAPTER.asRepeated().encodedSizeWithTag(5, value.order_deliveries)
          if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(6, value.title)
          if (value.work_and_count_description != null) size +=
              CompositeText.ADAPTER.encodedSizeWithTag(7, value.work_and_count_description)
          if (value.zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.zone_id)
          if (value.is_guarantee_eligible) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
              value.is_guarantee_eligible)
          if (value.is_lockable) size += ProtoAdapter.BOOL.encodedSizeWithTag(10,
              value.is_lockable)
          if (value.should_fetch_batch_info) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(11, value.should_fetch_batch_info)
          if (value.earnings != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12,
              value.earnings)
          return size
        }

        // Writes fields in ascending tag order, skipping any equal to its proto3 default, then
        // appends the unrecognised bytes unchanged. The skip conditions match encodedSize field
        // for field.
        override fun encode(writer: ProtoWriter, value: Common) {
          if (value.virtual_batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.virtual_batch_id)
          if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
          if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uuid)
          if (value.metadata != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.metadata)
          OrderDelivery.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.order_deliveries)
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 6, value.title)
          if (value.work_and_count_description != null) CompositeText.ADAPTER.encodeWithTag(writer,
              7, value.work_and_count_description)
          if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.zone_id)
          if (value.is_guarantee_eligible) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
              value.is_guarantee_eligible)
          if (value.is_lockable) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_lockable)
          if (value.should_fetch_batch_info) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
              value.should_fetch_batch_info)
          if (value.earnings != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.earnings)
          // Unknown fields go last so the known fields keep tag order; unknownFields holds the raw
          // tagged bytes gathered by decode, so no further framing is added.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end toward the start, so this override
        // issues the same writes as the forward encode in reverse order: unknownFields first, then
        // tag 12 down to tag 1. The resulting byte order matches the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: Common) {
          writer.writeBytes(value.unknownFields)
          if (value.earnings != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.earnings)
          if (value.should_fetch_batch_info) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
              value.should_fetch_batch_info)
          if (value.is_lockable) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_lockable)
          if (value.is_guarantee_eligible) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
              value.is_guarantee_eligible)
          if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.zone_id)
          if (value.work_and_count_description != null) CompositeText.ADAPTER.encodeWithTag(writer,
              7, value.work_and_count_description)
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 6, value.title)
          OrderDelivery.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.order_deliveries)
          if (value.metadata != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.metadata)
          if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uuid)
          if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
          if (value.virtual_batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.virtual_batch_id)
        }

        // Starts every field at its proto3 default, then overwrites it for each tag found. For a
        // singular field seen twice, the later value replaces the earlier one; for nested messages
        // (title, work_and_count_description) that means replacement, not merging. Unrecognised
        // tags are kept in unknownFields.
        override fun decode(reader: ProtoReader): Common {
          var virtual_batch_id: Long = 0L
          var batch_id: Long = 0L
          var uuid: String = ""
          var metadata: String = ""
          // Repeated fields are gathered in a mutable list and handed to the constructor, where
          // immutableCopyOf produces the stored property.
          val order_deliveries = mutableListOf<OrderDelivery>()
          var title: IDSText? = null
          var work_and_count_description: CompositeText? = null
          var zone_id: Long = 0L
          var is_guarantee_eligible: Boolean = false
          var is_lockable: Boolean = false
          var should_fetch_batch_info: Boolean = false
          var earnings: String = ""
          // forEachTag reads tag after tag until the end of this message's bytes and returns the
          // unrecognised fields collected along the way as a ByteString. Each branch must consume
          // exactly its field's value, or the following tags would be misread.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> virtual_batch_id = ProtoAdapter.INT64.decode(reader)
              2 -> batch_id = ProtoAdapter.INT64.decode(reader)
              3 -> uuid = ProtoAdapter.STRING.decode(reader)
              4 -> metadata = ProtoAdapter.STRING.decode(reader)
              // Each tag-5 occurrence is decoded as a whole OrderDelivery and appended, so three
              // tag-5 entries give a three-element list in wire order.
              5 -> order_deliveries.add(OrderDelivery.ADAPTER.decode(reader))
              6 -> title = IDSText.ADAPTER.decode(reader)
              7 -> work_and_count_description = CompositeText.ADAPTER.decode(reader)
              8 -> zone_id = ProtoAdapter.INT64.decode(reader)
              9 -> is_guarantee_eligible = ProtoAdapter.BOOL.decode(reader)
              10 -> is_lockable = ProtoAdapter.BOOL.decode(reader)
              11 -> should_fetch_batch_info = ProtoAdapter.BOOL.decode(reader)
              12 -> earnings = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep this call correct regardless of constructor parameter order.
          return Common(
            virtual_batch_id = virtual_batch_id,
            batch_id = batch_id,
            uuid = uuid,
            metadata = metadata,
            order_deliveries = order_deliveries,
            title = title,
            work_and_count_description = work_and_count_description,
            zone_id = zone_id,
            is_guarantee_eligible = is_guarantee_eligible,
            is_lockable = is_lockable,
            should_fetch_batch_info = should_fetch_batch_info,
            earnings = earnings,
            unknownFields = unknownFields
          )
        }

        // Returns a copy whose nested messages are redacted by their own adapters, each list
        // element one by one, and whose unknownFields is emptied. Scalar and string fields such as
        // uuid, metadata and earnings are carried over unchanged.
        override fun redact(value: Common): Common = value.copy(
          order_deliveries = value.order_deliveries.redactElements(OrderDelivery.ADAPTER),
          title = value.title?.let(IDSText.ADAPTER::redact),
          work_and_count_description =
              value.work_and_count_description?.let(CompositeText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Message is serializable through its base type; this constant sets the serial version to 0.
      private const val serialVersionUID: Long = 0L
    }


    // One entry in Common.order_deliveries, holding only an int64 id. An id of 0 is not written,
    // so it decodes back as 0 just as an absent field does.
    class OrderDelivery(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val id: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OrderDelivery, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      /**
       * Builders are hidden from Kotlin; derive a changed OrderDelivery with copy.
       */
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderDelivery) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
      }

      /**
       * Example of the memoised hash: with unknownFields hashing to u and id = 5, Long.hashCode(5)
       * is 5, so the result is u * 37 + 5, computed once and stored unless it comes out 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Always prints id, including 0, and never prints unknownFields.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        return result.joinToString(prefix = "OrderDelivery{", separator = ", ", postfix = "}")
      }

      fun copy(
        id: Long = this.id,
        unknownFields: ByteString = this.unknownFields,
      ): OrderDelivery = OrderDelivery(id, unknownFields)


      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OrderDelivery> = object : ProtoAdapter<OrderDelivery>(
          FieldEncoding.LENGTH_DELIMITED, 
          OrderDelivery::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.Common.OrderDelivery",
          PROTO_3,
          null,
          "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
        ) {
          // Example: id = 5 costs 1 key byte + 1 varint byte = 2; id = 300 costs 1 + 2 = 3. A
          // negative id is sign-extended as an int64 varint and always takes 10 payload bytes, so
          // 11 in all.
          override fun encodedSize(value: OrderDelivery): Int {
            var size = value.unknownFields.size
            if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
            return size
          }

          // Forward order: the id field, then any unrecognised bytes.
          override fun encode(writer: ProtoWriter, value: OrderDelivery) {
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse writer: unrecognised bytes are written first so that, once the buffer is read
          // front to back, they follow the id exactly as in the forward encode.
          override fun encode(writer: ReverseProtoWriter, value: OrderDelivery) {
            writer.writeBytes(value.unknownFields)
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
          }

          // Reads until the end of the message; a repeated tag 1 keeps the last value, and any
          // other tag goes into unknownFields.
          override fun decode(reader: ProtoReader): OrderDelivery {
            var id: Long = 0L
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return OrderDelivery(
              id = id,
              unknownFields = unknownFields
            )
          }

          // With no nested messages, redaction only empties unknownFields; id is kept.
          override fun redact(value: OrderDelivery): OrderDelivery = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  /**
   * Card shown in a batch list: tag icons, logo URLs, two overview slots, address lines, a footer
   * and several flags. Three list parameters (batch_tags_preview, warehouse_logo_urls, addresses)
   * have their annotated properties in the class body; the rest are constructor properties.
   * cancellable_state defaults to CANCELLABLE_STATE_UNKNOWN, the enum's 0 value, which is never
   * written to the wire.
   */
  class BatchListCard(
    batch_tags_preview: List<IDSIcon> = emptyList(),
    warehouse_logo_urls: List<String> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}BatchListCard${'$'}OverviewItem#ADAPTER",
      jsonName = "leadingOverviewItem",
      label = OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val leading_overview_item: OverviewItem? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}BatchListCard${'$'}OverviewItem#ADAPTER",
      jsonName = "trailingOverviewItem",
      label = OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val trailing_overview_item: OverviewItem? = null,
    addresses: List<CompositeText> = emptyList(),
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}BatchListCard${'$'}Footer#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val footer: Footer? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isHideable",
      label = OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val is_hideable: Boolean = false,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "timesHidden",
      label = OMIT_IDENTITY,
      schemaIndex = 7,
    )
    val times_hidden: Int = 0,
    @field:WireField(
      tag = 9,
      adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}CancellableState#ADAPTER",
      jsonName = "cancellableState",
      label = OMIT_IDENTITY,
      schemaIndex = 8,
    )
    val cancellable_state: CancellableState = CANCELLABLE_STATE_UNKNOWN,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "requiresPhysicalCard",
      label = OMIT_IDENTITY,
      schemaIndex = 9,
    )
    val requires_physical_card: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BatchListCard, Nothing>(ADAPTER, unknownFields) {
    // Tag 1, repeated IDSIcon messages, one wire entry per element.
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      jsonName = "batchTagsPreview",
      label = REPEATED,
      schemaIndex = 0,
    )
    // Stored through immutableCopyOf under the name batch_tags_preview.
    val batch_tags_preview: List<IDSIcon> = immutableCopyOf("batch_tags_preview",
        batch_tags_preview)

    // Tag 2, repeated strings. Each URL is a separate length-delimited entry; strings are never
    // packed.
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "warehouseLogoUrls",
      label = REPEATED,
      schemaIndex = 1,
    )
    // Stored through immutableCopyOf under the name warehouse_logo_urls.
    val warehouse_logo_urls: List<String> = immutableCopyOf("warehouse_logo_urls",
        warehouse_logo_urls)

    // Tag 5, repeated CompositeText entries, with no jsonName since the field name has no
    // underscore.
    @field:WireField(
      tag = 5,
      adapter =
          "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = REPEATED,
      schemaIndex = 4,
    )
    // Stored through immutableCopyOf under the name addresses.
    val addresses: List<CompositeText> = immutableCopyOf("addresses", addresses)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    // Builders are hidden from Kotlin; use copy.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Lists compare element by element and in order, and cancellable_state compares by enum
    // identity, so an unrecognised enum number held in unknownFields still affects equality
    // through the unknownFields check.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BatchListCard) return false
      if (unknownFields != other.unknownFields) return false
      if (batch_tags_preview != other.batch_tags_preview) return false
      if (warehouse_logo_urls != other.warehouse_logo_urls) return false
      if (leading_overview_item != other.leading_overview_item) return false
      if (trailing_overview_item != other.trailing_overview_item) return false
      if (addresses != other.addresses) return false
      if (footer != other.footer) return false
      if (is_hideable != other.is_hideable) return false
      if (times_hidden != other.times_hidden) return false
      if (cancellable_state != other.cancellable_state) return false
      if (requires_physical_card != other.requires_physical_card) return false
      return true
    }

    // Memoised 37-multiplier hash over unknownFields and the ten declared fields, in the same
    // order as equals.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + batch_tags_preview.hashCode()
        result = result * 37 + warehouse_logo_urls.hashCode()
        result = result * 37 + leading_overview_item.hashCode()
        result = result * 37 + trailing_overview_item.hashCode()
        result = result * 37 + addresses.hashCode()
        result = result * 37 + footer.hashCode()
        result = result * 37 + is_hideable.hashCode()
        result = result * 37 + times_hidden.hashCode()
        result = result * 37 + cancellable_state.hashCode()
        result = result * 37 + requires_physical_card.hashCode()
        hashCode = result
      }
      return result
    }

    // Lists and nullable messages print only when non-empty or non-null; the URL list goes through
    // sanitize, while the four scalar and enum fields always print.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (batch_tags_preview.isNotEmpty()) result += """batch_tags_preview=$batch_tags_preview"""
      if (warehouse_logo_urls.isNotEmpty()) result += """warehouse_logo_urls=${sanitize(warehouse_logo_urls)}"""
      if (leading_overview_item != null) result += """leading_overview_item=$leading_overview_item"""
      if (trailing_overview_item != null) result +=
          """trailing_overview_item=$trailing_overview_item"""
      if (addresses.isNotEmpty()) result += """addresses=$addresses"""
      if (footer != null) result += """footer=$footer"""
      result += """is_hideable=$is_hideable"""
      result += """times_hidden=$times_hidden"""
      result += """cancellable_state=$cancellable_state"""
      result += """requires_physical_card=$requires_physical_card"""
      return result.joinToString(prefix = "BatchListCard{", separator = ", ", postfix = "}")
    }

    // Copy with every field defaulting to the current value, passed positionally in constructor
    // order.
    fun copy(
      batch_tags_preview: List<IDSIcon> = this.batch_tags_preview,
      warehouse_logo_urls: List<String> = this.warehouse_logo_urls,
      leading_overview_item: OverviewItem? = this.leading_overview_item,
      trailing_overview_item: OverviewItem? = this.trailing_overview_item,
      addresses: List<CompositeText> = this.addresses,
      footer: Footer? = this.footer,
      is_hideable: Boolean = this.is_hideable,
      times_hidden: Int = this.times_hidden,
      cancellable_state: CancellableState = this.cancellable_state,
      requires_physical_card: Boolean = this.requires_physical_card,
      unknownFields: ByteString = this.unknownFields,
    ): BatchListCard = BatchListCard(batch_tags_preview, warehouse_logo_urls, leading_overview_item,
        trailing_overview_item, addresses, footer, is_hideable, times_hidden, cancellable_state,
        requires_physical_card, unknownFields)


    // Icon-and-text pair used for the leading and trailing overview slots of a BatchListCard; both
    // parts are optional and either may be null.
    class OverviewItem(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val icon: IDSIcon? = null,
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val text: IDSText? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OverviewItem, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      // Builders are hidden from Kotlin; use copy.
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OverviewItem) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (text != other.text) return false
        return true
      }

      // Null parts contribute 0 through Kotlin's nullable hashCode, so an OverviewItem with
      // neither part hashes as unknownFields' hash times 37 times 37.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + icon.hashCode()
          result = result * 37 + text.hashCode()
          hashCode = result
        }
        return result
      }

      // An empty item prints as OverviewItem{}.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += """icon=$icon"""
        if (text != null) result += """text=$text"""
        return result.joinToString(prefix = "OverviewItem{", separator = ", ", postfix = "}")
      }

      fun copy(
        icon: IDSIcon? = this.icon,
        text: IDSText? = this.text,
        unknownFields: ByteString = this.unknownFields,
      ): OverviewItem = OverviewItem(icon, text, unknownFields)


      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OverviewItem> = object : ProtoAdapter<OverviewItem>(
          FieldEncoding.LENGTH_DELIMITED, 
          OverviewItem::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.BatchListCard.OverviewItem",
          PROTO_3,
          null,
          "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
        ) {
          // Size of the present parts plus unknownFields; a null part costs nothing, so an empty
          // OverviewItem encodes to 0 bytes and still occupies a key and a 0 length prefix inside
          // its parent.
          override fun encodedSize(value: OverviewItem): Int {
            var size = value.unknownFields.size
            if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
            if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
            return size
          }

          // Icon under tag 1, then text under tag 2, then unrecognised bytes.
          override fun encode(writer: ProtoWriter, value: OverviewItem) {
            if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
            if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse-writer mirror of the forward encode: unknownFields, then tag 2, then tag 1.
          override fun encode(writer: ReverseProtoWriter, value: OverviewItem) {
            writer.writeBytes(value.unknownFields)
            if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
            if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
          }

          // Each part defaults to null; a repeated tag replaces the earlier value.
          override fun decode(reader: ProtoReader): OverviewItem {
            var icon: IDSIcon? = null
            var text: IDSText? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> icon = IDSIcon.ADAPTER.decode(reader)
                2 -> text = IDSText.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return OverviewItem(
              icon = icon,
              text = text,
              unknownFields = unknownFields
            )
          }

          // Both parts are redacted by their own adapters when present; unknownFields is emptied.
          override fun redact(value: OverviewItem): OverviewItem = value.copy(
            icon = value.icon?.let(IDSIcon.ADAPTER::redact),
            text = value.text?.let(IDSText.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Footer of a BatchListCard: optional icon and text plus a background colour. background is an
    // enum whose default IDS_COLOR_UNKNOWN is treated as unset and left off the wire.
    class Footer(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val icon: IDSIcon? = null,
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val text: IDSText? = null,
      @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val background: IDSColor = IDS_COLOR_UNKNOWN,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Footer, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      /**
       * Builders are hidden from Kotlin; use copy.
       */
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Footer) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (text != other.text) return false
        if (background != other.background) return false
        return true
      }

      /**
       * Memoised hash over unknownFields, icon, text and background, in that order.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + icon.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + background.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * background always prints, even at IDS_COLOR_UNKNOWN; icon and text print only when
       * present.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += """icon=$icon"""
        if (text != null) result += """text=$text"""
        result += """background=$background"""
        return result.joinToString(prefix = "Footer{", separator = ", ", postfix = "}")
      }

      fun copy(
        icon: IDSIcon? = this.icon,
        text: IDSText? = this.text,
        background: IDSColor = this.background,
        unknownFields: ByteString = this.unknownFields,
      ): Footer = Footer(icon, text, background, unknownFields)


      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Footer> = object : ProtoAdapter<Footer>(
          FieldEncoding.LENGTH_DELIMITED, 
          Footer::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.BatchListCard.Footer",
          PROTO_3,
          null,
          "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
        ) {
          // The background check compares with IDS_COLOR_UNKNOWN rather than null because the
          // field is a non-null enum; only a colour other than that default adds a key and its
          // varint.
          override fun encodedSize(value: Footer): Int {
            var size = value.unknownFields.size
            if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
            if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
            if (value.background != IDS_COLOR_UNKNOWN) size +=
                IDSColor.ADAPTER.encodedSizeWithTag(3, value.background)
            return size
          }

          // Same skip rules as encodedSize, written in ascending tag order before unrecognised
          // bytes.
          override fun encode(writer: ProtoWriter, value: Footer) {
            if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
            if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
            if (value.background != IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3,
                value.background)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse mirror: unknownFields, then background, text and icon.
          override fun encode(writer: ReverseProtoWriter, value: Footer) {
            writer.writeBytes(value.unknownFields)
            if (value.background != IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3,
                value.background)
            if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
            if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
          }

          // background starts at IDS_COLOR_UNKNOWN, so a footer without tag 3 decodes with that
          // colour.
          override fun decode(reader: ProtoReader): Footer {
            var icon: IDSIcon? = null
            var text: IDSText? = null
            var background: IDSColor = IDS_COLOR_UNKNOWN
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> icon = IDSIcon.ADAPTER.decode(reader)
                2 -> text = IDSText.ADAPTER.decode(reader)
                // The enum adapter throws EnumConstantNotFoundException for a number it does not
                // map, so tag 3 needs this guard where the message tags do not.
                3 -> try {
                  background = IDSColor.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  // The unmapped number is stored as a varint unknown field under tag 3, and
                  // background keeps its default. Example: a colour number this enum lacks decodes
                  // to background = IDS_COLOR_UNKNOWN; encode then skips tag 3 as a default but
                  // rewrites the saved number from unknownFields, so the value survives a round
                  // trip.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return Footer(
              icon = icon,
              text = text,
              background = background,
              unknownFields = unknownFields
            )
          }

          // icon and text are redacted by their adapters; background is an enum and is kept;
          // unknownFields, including any unmapped colour number, is emptied.
          override fun redact(value: Footer): Footer = value.copy(
            icon = value.icon?.let(IDSIcon.ADAPTER::redact),
            text = value.text?.let(IDSText.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Companion for BatchListCard; ADAPTER is the object that WorkOffer.ADAPTER uses for tag 2.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BatchListCard> = object : ProtoAdapter<BatchListCard>(
        FieldEncoding.LENGTH_DELIMITED, 
        BatchListCard::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.BatchListCard",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
      ) {
        // Repeated fields add their per-element sizes without a guard because an empty list
        // contributes 0; singular fields are added only when they differ from their defaults. This
        // must match both encode overrides.
        override fun encodedSize(value: BatchListCard): Int {
          var size = value.unknownFields.size
          // Each IDSIcon element costs a key, a length prefix and the icon's own encoded size.
          size += IDSIcon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.batch_tags_preview)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.warehouse_logo_urls)
          if (value.leading_overview_item != null) size +=
              OverviewItem.ADAPTER.encodedSizeWithTag(3, value.leading_overview_item)
          if (value.trailing_overview_item != null) size +=
              OverviewItem.ADAPTER.encodedSizeWithTag(4, value.trailing_overview_item)
          size += CompositeText.ADAPTER.asRepeated().encodedSizeWithTag(5, value.addresses)
          if (value.footer != null) size += Footer.ADAPTER.encodedSizeWithTag(6, value.footer)
          if (value.is_hideable) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_hideable)
          // times_hidden is an int32 varint: values 1 to 127 take 1 payload byte plus the 1-byte
          // key, and a negative value is sign-extended to 10 payload bytes.
          if (value.times_hidden != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8,
              value.times_hidden)
          // Only a state other than CANCELLABLE_STATE_UNKNOWN is sized, matching the encode skip.
          if (value.cancellable_state != CANCELLABLE_STATE_UNKNOWN) size +=
              CancellableState.ADAPTER.encodedSizeWithTag(9, value.cancellable_state)
          if (value.requires_physical_card) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(10, value.requires_physical_card)
          return size
        }

        // Forward encode in ascending tag order 1 to 10, then unrecognised bytes.
        override fun encode(writer: ProtoWriter, value: BatchListCard) {
          IDSIcon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.batch_tags_preview)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.warehouse_logo_urls)
          if (value.leading_overview_item != null) OverviewItem.ADAPTER.encodeWithTag(writer, 3,
              value.leading_overview_item)
          if (value.trailing_overview_item != null) OverviewItem.ADAPTER.encodeWithTag(writer, 4,
              value.trailing_overview_item)
          CompositeText.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.addresses)
          if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 6, value.footer)
          if (value.is_hideable) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_hideable)
          if (value.times_hidden != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8,
              value.times_hidden)
          // A state other than CANCELLABLE_STATE_UNKNOWN is written as its numeric value under tag
          // 9.
          if (value.cancellable_state != CANCELLABLE_STATE_UNKNOWN) CancellableState.ADAPTER.encodeWithTag(writer,
              9, value.cancellable_state)
          if (value.requires_physical_card) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
              value.requires_physical_card)
          // Unrecognised bytes follow the known fields unchanged.
          writer.writeBytes(value.unknownFields)
        }

        // Reverse-writer mirror: unknownFields first, then tags 10 down to 1; the lists are
        // written through their repeated adapters in the same position.
        override fun encode(writer: ReverseProtoWriter, value: BatchListCard) {
          writer.writeBytes(value.unknownFields)
          if (value.requires_physical_card) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
              value.requires_physical_card)
          if (value.cancellable_state != CANCELLABLE_STATE_UNKNOWN) CancellableState.ADAPTER.encodeWithTag(writer,
              9, value.cancellable_state)
          if (value.times_hidden != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8,
              value.times_hidden)
          if (value.is_hideable) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_hideable)
          if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 6, value.footer)
          CompositeText.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.addresses)
          if (value.trailing_overview_item != null) OverviewItem.ADAPTER.encodeWithTag(writer, 4,
              value.trailing_overview_item)
          if (value.leading_overview_item != null) OverviewItem.ADAPTER.encodeWithTag(writer, 3,
              value.leading_overview_item)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.warehouse_logo_urls)
          IDSIcon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.batch_tags_preview)
        }

        // Lists start empty, singular fields at their proto3 defaults; the lists collect one
        // element per occurrence of their tag and singular fields keep the last value seen.
        override fun decode(reader: ProtoReader): BatchListCard {
          val batch_tags_preview = mutableListOf<IDSIcon>()
          val warehouse_logo_urls = mutableListOf<String>()
          var leading_overview_item: OverviewItem? = null
          var trailing_overview_item: OverviewItem? = null
          val addresses = mutableListOf<CompositeText>()
          var footer: Footer? = null
          var is_hideable: Boolean = false
          var times_hidden: Int = 0
          var cancellable_state: CancellableState = CANCELLABLE_STATE_UNKNOWN
          var requires_physical_card: Boolean = false
          // forEachTag walks this card's bytes and returns the unknown fields collected, including
          // any unmapped cancellable_state number.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> batch_tags_preview.add(IDSIcon.ADAPTER.decode(reader))
              2 -> warehouse_logo_urls.add(ProtoAdapter.STRING.decode(reader))
              3 -> leading_overview_item = OverviewItem.ADAPTER.decode(reader)
              4 -> trailing_overview_item = OverviewItem.ADAPTER.decode(reader)
              5 -> addresses.add(CompositeText.ADAPTER.decode(reader))
              6 -> footer = Footer.ADAPTER.decode(reader)
              7 -> is_hideable = ProtoAdapter.BOOL.decode(reader)
              8 -> times_hidden = ProtoAdapter.INT32.decode(reader)
              // The enum adapter throws for a number fromValue does not map, so tag 9 needs this
              // guard.
              9 -> try {
                cancellable_state = CancellableState.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                // Example: a wire value of 7 has no constant, so cancellable_state stays
                // CANCELLABLE_STATE_UNKNOWN and (9, varint 7) goes into unknownFields; a later
                // encode skips tag 9 as a default and rewrites 7 from unknownFields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              10 -> requires_physical_card = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep this call correct regardless of constructor parameter order.
          return BatchListCard(
            batch_tags_preview = batch_tags_preview,
            warehouse_logo_urls = warehouse_logo_urls,
            leading_overview_item = leading_overview_item,
            trailing_overview_item = trailing_overview_item,
            addresses = addresses,
            footer = footer,
            is_hideable = is_hideable,
            times_hidden = times_hidden,
            cancellable_state = cancellable_state,
            requires_physical_card = requires_physical_card,
            unknownFields = unknownFields
          )
        }

        // Redacts the icon list, both overview items, the address list and the footer through
        // their own adapters. warehouse_logo_urls, the flags, times_hidden and cancellable_state
        // are kept unchanged, and unknownFields is emptied.
        override fun redact(value: BatchListCard): BatchListCard = value.copy(
          batch_tags_preview = value.batch_tags_preview.redactElements(IDSIcon.ADAPTER),
          leading_overview_item =
              value.leading_overview_item?.let(OverviewItem.ADAPTER::redact),
          trailing_overview_item =
              value.trailing_overview_item?.let(OverviewItem.ADAPTER::redact),
          addresses = value.addresses.redactElements(CompositeText.ADAPTER),
          footer = value.footer?.let(Footer.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Detail sheet for evaluating a batch: earnings, map markers, toll, eyebrow, text parts, tags,
   * item count, accept action, expiry time, decline confirmation and decline toast. Most fields
   * are nullable messages; expires_at is an Instant carried by Wire's INSTANT adapter.
   * first_time_expiry_orientation_id uses the STRING_VALUE wrapper and has no OMIT_IDENTITY label,
   * so null means absent while an empty string is still written and read back as "", unlike the
   * plain proto3 strings elsewhere in this file.
   */
  class BatchEvaluationSheet(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.earnings_info.v1.EarningsInfo#ADAPTER",
      jsonName = "earningsInfo",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val earnings_info: EarningsInfo? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarkers#ADAPTER",
      jsonName = "mapMarkers",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val map_markers: MapMarkers? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.work_details.toll.v1.Toll#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val toll: Toll? = null,
    @field:WireField(
      tag = 4,
      adapter =
          "instacart.fulfillment.public_apis.work_details.eyebrow_milestone.v1.EyebrowMilestone#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val eyebrow: EyebrowMilestone? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val subtitle: IDSText? = null,
    @field:WireField(
      tag = 6,
      adapter =
          "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      jsonName = "descriptionBreakdown",
      label = OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val description_breakdown: CompositeText? = null,
    tags: List<BatchTag> = emptyList(),
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "batchItemCount",
      label = OMIT_IDENTITY,
      schemaIndex = 7,
    )
    val batch_item_count: Int = 0,
    @field:WireField(
      tag = 9,
      adapter =
          "instacart.fulfillment.public_apis.work_details.batch_acceptance_primary_action.v1.BatchAcceptancePrimaryAction#ADAPTER",
      jsonName = "acceptAction",
      label = OMIT_IDENTITY,
      schemaIndex = 8,
    )
    val accept_action: BatchAcceptancePrimaryAction? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      jsonName = "expiresAt",
      label = OMIT_IDENTITY,
      schemaIndex = 9,
    )
    val expires_at: Instant? = null,
    @field:WireField(
      tag = 11,
      adapter =
          "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}DeclineConfirmation#ADAPTER",
      jsonName = "declineConfirmation",
      label = OMIT_IDENTITY,
      schemaIndex = 10,
    )
    val decline_confirmation: DeclineConfirmation? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "firstTimeExpiryOrientationId",
      schemaIndex = 11,
    )
    val first_time_expiry_orientation_id: String? = null,
    @field:WireField(
      tag = 13,
      adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer${'$'}Toast#ADAPTER",
      jsonName = "declineToast",
      label = OMIT_IDENTITY,
      schemaIndex = 12,
    )
    val decline_toast: Toast? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BatchEvaluationSheet, Nothing>(ADAPTER, unknownFields) {
    // Tag 7, repeated BatchTag messages, one wire entry per tag.
    @field:WireField(
      tag = 7,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag#ADAPTER",
      label = REPEATED,
      schemaIndex = 6,
    )
    // Stored through immutableCopyOf under the name tags.
    val tags: List<BatchTag> = immutableCopyOf("tags", tags)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    // Builders are hidden from Kotlin; use copy.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Value equality over unknownFields and all thirteen fields; expires_at compares Instants by
    // value.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BatchEvaluationSheet) return false
      if (unknownFields != other.unknownFields) return false
      if (earnings_info != other.earnings_info) return false
      if (map_markers != other.map_markers) return false
      if (toll != other.toll) return false
      if (eyebrow != other.eyebrow) return false
      if (subtitle != other.subtitle) return false
      if (description_breakdown != other.description_breakdown) return false
      if (tags != other.tags) return false
      if (batch_item_count != other.batch_item_count) return false
      if (accept_action != other.accept_action) return false
      if (expires_at != other.expires_at) return false
      if (decline_confirmation != other.decline_confirmation) return false
      if (first_time_expiry_orientation_id != other.first_time_expiry_orientation_id) return false
      if (decline_toast != other.decline_toast) return false
      return true
    }

    // Memoised 37-multiplier hash over unknownFields and the thirteen fields, in the same order as
    // equals; null fields add 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + earnings_info.hashCode()
        result = result * 37 + map_markers.hashCode()
        result = result * 37 + toll.hashCode()
        result = result * 37 + eyebrow.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + description_breakdown.hashCode()
        result = result * 37 + tags.hashCode()
        result = result * 37 + batch_item_count.hashCode()
        result = result * 37 + accept_action.hashCode()
        result = result * 37 + expires_at.hashCode()
        result = result * 37 + decline_confirmation.hashCode()
        result = result * 37 + first_time_expiry_orientation_id.hashCode()
        result = result * 37 + decline_toast.hashCode()
        hashCode = result
      }
      return result
    }

    // batch_item_count always prints; every other field prints only when non-null or non-empty.
    // The wrapped id string is printed as is, without sanitize.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (earnings_info != null) result += """earnings_info=$earnings_info"""
      if (map_markers != null) result += """map_markers=$map_markers"""
      if (toll != null) result += """toll=$toll"""
      if (eyebrow != null) result += """eyebrow=$eyebrow"""
      if (subtitle != null) result += """subtitle=$subtitle"""
      if (description_breakdown != null) result += """description_breakdown=$description_breakdown"""
      if (tags.isNotEmpty()) result += """tags=$tags"""
      result += """batch_item_count=$batch_item_count"""
      if (accept_action != null) result += """accept_action=$accept_action"""
      if (expires_at != null) result += """expires_at=$expires_at"""
      if (decline_confirmation != null) result += """decline_confirmation=$decline_confirmation"""
      if (first_time_expiry_orientation_id != null) result +=
          """first_time_expiry_orientation_id=$first_time_expiry_orientation_id"""
      if (decline_toast != null) result += """decline_toast=$decline_toast"""
      return result.joinToString(prefix = "BatchEvaluationSheet{", separator = ", ", postfix = "}")
    }

    // Copy with every field defaulting to the current value, passed positionally in constructor
    // order.
    fun copy(
      earnings_info: EarningsInfo? = this.earnings_info,
      map_markers: MapMarkers? = this.map_markers,
      toll: Toll? = this.toll,
      eyebrow: EyebrowMilestone? = this.eyebrow,
      subtitle: IDSText? = this.subtitle,
      description_breakdown: CompositeText? = this.description_breakdown,
      tags: List<BatchTag> = this.tags,
      batch_item_count: Int = this.batch_item_count,
      accept_action: BatchAcceptancePrimaryAction? = this.accept_action,
      expires_at: Instant? = this.expires_at,
      decline_confirmation: DeclineConfirmation? = this.decline_confirmation,
      first_time_expiry_orientation_id: String? = this.first_time_expiry_orientation_id,
      decline_toast: Toast? = this.decline_toast,
      unknownFields: ByteString = this.unknownFields,
    ): BatchEvaluationSheet = BatchEvaluationSheet(earnings_info, map_markers, toll, eyebrow,
        subtitle, description_breakdown, tags, batch_item_count, accept_action, expires_at,
        decline_confirmation, first_time_expiry_orientation_id, decline_toast, unknownFields)


    // Companion for BatchEvaluationSheet; ADAPTER is what WorkOffer.ADAPTER uses for tag 3.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BatchEvaluationSheet> = object : ProtoAdapter<BatchEvaluationSheet>(
        FieldEncoding.LENGTH_DELIMITED, 
        BatchEvaluationSheet::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.BatchEvaluationSheet",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
      ) {
        // Sum of present fields plus unknownFields; nested messages count a key, a length prefix
        // and their own size. Must agree with both encode overrides.
        override fun encodedSize(value: BatchEvaluationSheet): Int {
          var size = value.unknownFields.size
          if (value.earnings_info != null) size += EarningsInfo.ADAPTER.encodedSizeWithTag(1,
              value.earnings_info)
          if (value.map_markers != null) size += MapMarkers.ADAPTER.encodedSizeWithTag(2,
              value.map_markers)
          if (value.toll != null) size += Toll.ADAPTER.encodedSizeWithTag(3, value.toll)
          if (value.eyebrow != null) size += EyebrowMilestone.ADAPTER.encodedSizeWithTag(4,
              value.eyebrow)
          if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(5, value.subtitle)
          if (value.description_breakdown != null) size +=
              CompositeText.ADAPTER.encodedSizeWithTag(6, value.description_breakdown)
          // The repeated tags list contributes 0 when empty, so it needs no guard.
          size += BatchTag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.tags)
          // Example: batch_item_count = 3 costs 1 key byte + 1 varint byte = 2; 0 costs nothing.
          if (value.batch_item_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8,
              value.batch_item_count)
          if (value.accept_action != null) size +=
              BatchAcceptancePrimaryAction.ADAPTER.encodedSizeWithTag(9, value.accept_action)
          // INSTANT sizes the Instant as a nested timestamp message, so even the epoch instant
          // adds a key and a length prefix when non-null.
          if (value.expires_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(10,
              value.expires_at)
          if (value.decline_confirmation != null) size +=
              DeclineConfirmation.ADAPTER.encodedSizeWithTag(11, value.decline_confirmation)
          // The only null check on a string here: null skips the field, while "" still costs a
          // key, a length prefix and an empty wrapper message.
          if (value.first_time_expiry_orientation_id != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12, value.first_time_expiry_orientation_id)
          if (value.decline_toast != null) size += Toast.ADAPTER.encodedSizeWithTag(13,
              value.decline_toast)
          return size
        }

        // Forward encode in ascending tag order 1 to 13 with the same skip rules as encodedSize,
        // then unrecognised bytes.
        override fun encode(writer: ProtoWriter, value: BatchEvaluationSheet) {
          if (value.earnings_info != null) EarningsInfo.ADAPTER.encodeWithTag(writer, 1,
              value.earnings_info)
          if (value.map_markers != null) MapMarkers.ADAPTER.encodeWithTag(writer, 2,
              value.map_markers)
          if (value.toll != null) Toll.ADAPTER.encodeWithTag(writer, 3, value.toll)
          if (value.eyebrow != null) EyebrowMilestone.ADAPTER.encodeWithTag(writer, 4, value.eyebrow)
          if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 5, value.subtitle)
          if (value.description_breakdown != null) CompositeText.ADAPTER.encodeWithTag(writer, 6,
              value.description_breakdown)
          BatchTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.tags)
          if (value.batch_item_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8,
              value.batch_item_count)
          if (value.accept_action != null) BatchAcceptancePrimaryAction.ADAPTER.encodeWithTag(writer,
              9, value.accept_action)
          if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 10,
              value.expires_at)
          if (value.decline_confirmation != null) DeclineConfirmation.ADAPTER.encodeWithTag(writer,
              11, value.decline_confirmation)
          // Written as a wrapper message whenever non-null, including for "".
          if (value.first_time_expiry_orientation_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
              12, value.first_time_expiry_orientation_id)
          if (value.decline_toast != null) Toast.ADAPTER.encodeWithTag(writer, 13,
              value.decline_toast)
          // Unrecognised bytes go after the known fields.
          writer.writeBytes(value.unknownFields)
        }

        // Reverse-writer mirror: unknownFields first, then tags 13 down to 1.
        override fun encode(writer: ReverseProtoWriter, value: BatchEvaluationSheet) {
          writer.writeBytes(value.unknownFields)
          if (value.decline_toast != null) Toast.ADAPTER.encodeWithTag(writer, 13,
              value.decline_toast)
          if (value.first_time_expiry_orientation_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
              12, value.first_time_expiry_orientation_id)
          if (value.decline_confirmation != null) DeclineConfirmation.ADAPTER.encodeWithTag(writer,
              11, value.decline_confirmation)
          if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 10,
              value.expires_at)
          if (value.accept_action != null) BatchAcceptancePrimaryAction.ADAPTER.encodeWithTag(writer,
              9, value.accept_action)
          if (value.batch_item_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8,
              value.batch_item_count)
          BatchTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.tags)
          if (value.description_breakdown != null) CompositeText.ADAPTER.encodeWithTag(writer, 6,
              value.description_breakdown)
          if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 5, value.subtitle)
          if (value.eyebrow != null) EyebrowMilestone.ADAPTER.encodeWithTag(writer, 4, value.eyebrow)
          if (value.toll != null) Toll.ADAPTER.encodeWithTag(writer, 3, value.toll)
          if (value.map_markers != null) MapMarkers.ADAPTER.encodeWithTag(writer, 2,
              value.map_markers)
          if (value.earnings_info != null) EarningsInfo.ADAPTER.encodeWithTag(writer, 1,
              value.earnings_info)
        }

        // Every singular field starts null or 0 and keeps the last occurrence seen; tags collects
        // one BatchTag per tag-7 entry.
        override fun decode(reader: ProtoReader): BatchEvaluationSheet {
          var earnings_info: EarningsInfo? = null
          var map_markers: MapMarkers? = null
          var toll: Toll? = null
          var eyebrow: EyebrowMilestone? = null
          var subtitle: IDSText? = null
          var description_breakdown: CompositeText? = null
          val tags = mutableListOf<BatchTag>()
          var batch_item_count: Int = 0
          var accept_action: BatchAcceptancePrimaryAction? = null
          var expires_at: Instant? = null
          var decline_confirmation: DeclineConfirmation? = null
          var first_time_expiry_orientation_id: String? = null
          var decline_toast: Toast? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> earnings_info = EarningsInfo.ADAPTER.decode(reader)
              2 -> map_markers = MapMarkers.ADAPTER.decode(reader)
              3 -> toll = Toll.ADAPTER.decode(reader)
              4 -> eyebrow = EyebrowMilestone.ADAPTER.decode(reader)
              5 -> subtitle = IDSText.ADAPTER.decode(reader)
              6 -> description_breakdown = CompositeText.ADAPTER.decode(reader)
              7 -> tags.add(BatchTag.ADAPTER.decode(reader))
              8 -> batch_item_count = ProtoAdapter.INT32.decode(reader)
              9 -> accept_action = BatchAcceptancePrimaryAction.ADAPTER.decode(reader)
              // The INSTANT adapter turns the nested timestamp message into an Instant.
              10 -> expires_at = ProtoAdapter.INSTANT.decode(reader)
              11 -> decline_confirmation = DeclineConfirmation.ADAPTER.decode(reader)
              // Decodes the wrapper; absence leaves null, and a present wrapper with no value
              // gives "".
              12 -> first_time_expiry_orientation_id = ProtoAdapter.STRING_VALUE.decode(reader)
              13 -> decline_toast = Toast.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep this call correct regardless of constructor parameter order.
          return BatchEvaluationSheet(
            earnings_info = earnings_info,
            map_markers = map_markers,
            toll = toll,
            eyebrow = eyebrow,
            subtitle = subtitle,
            description_breakdown = description_breakdown,
            tags = tags,
            batch_item_count = batch_item_count,
            accept_action = accept_action,
            expires_at = expires_at,
            decline_confirmation = decline_confirmation,
            first_time_expiry_orientation_id = first_time_expiry_orientation_id,
            decline_toast = decline_toast,
            unknownFields = unknownFields
          )
        }

        // Redacts every nested message, the tag list, expires_at and the wrapped string through
        // their own adapters, keeps batch_item_count, and empties unknownFields.
        override fun redact(value: BatchEvaluationSheet): BatchEvaluationSheet =
            value.copy(
          earnings_info = value.earnings_info?.let(EarningsInfo.ADAPTER::redact),
          map_markers = value.map_markers?.let(MapMarkers.ADAPTER::redact),
          toll = value.toll?.let(Toll.ADAPTER::redact),
          eyebrow = value.eyebrow?.let(EyebrowMilestone.ADAPTER::redact),
          subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
          description_breakdown =
              value.description_breakdown?.let(CompositeText.ADAPTER::redact),
          tags = value.tags.redactElements(BatchTag.ADAPTER),
          accept_action = value.accept_action?.let(BatchAcceptancePrimaryAction.ADAPTER::redact),
          expires_at = value.expires_at?.let(ProtoAdapter.INSTANT::redact),
          decline_confirmation =
              value.decline_confirmation?.let(DeclineConfirmation.ADAPTER::redact),
          first_time_expiry_orientation_id =
              value.first_time_expiry_orientation_id?.let(ProtoAdapter.STRING_VALUE::redact),
          decline_toast = value.decline_toast?.let(Toast.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Confirmation shown before a decline: title and subtitle text plus a button to keep evaluating
   * and a button to confirm the decline, all optional.
   */
  class DeclineConfirmation(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val subtitle: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      jsonName = "continueEvaluationButton",
      label = OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val continue_evaluation_button: IDSButton? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      jsonName = "confirmDeclineButton",
      label = OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val confirm_decline_button: IDSButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DeclineConfirmation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are hidden from Kotlin; use copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Both buttons share the IDSButton type, so swapping continue and confirm gives an unequal
     * message.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeclineConfirmation) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (continue_evaluation_button != other.continue_evaluation_button) return false
      if (confirm_decline_button != other.confirm_decline_button) return false
      return true
    }

    /**
     * Memoised hash over unknownFields and the four parts, in declaration order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + continue_evaluation_button.hashCode()
        result = result * 37 + confirm_decline_button.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Only non-null parts print; an empty confirmation prints as DeclineConfirmation{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      if (subtitle != null) result += """subtitle=$subtitle"""
      if (continue_evaluation_button != null) result +=
          """continue_evaluation_button=$continue_evaluation_button"""
      if (confirm_decline_button != null) result +=
          """confirm_decline_button=$confirm_decline_button"""
      return result.joinToString(prefix = "DeclineConfirmation{", separator = ", ", postfix = "}")
    }

    /**
     * Copy with every part defaulting to the current value.
     */
    fun copy(
      title: IDSText? = this.title,
      subtitle: IDSText? = this.subtitle,
      continue_evaluation_button: IDSButton? = this.continue_evaluation_button,
      confirm_decline_button: IDSButton? = this.confirm_decline_button,
      unknownFields: ByteString = this.unknownFields,
    ): DeclineConfirmation = DeclineConfirmation(title, subtitle, continue_evaluation_button,
        confirm_decline_button, unknownFields)


    /**
     * Companion for DeclineConfirmation; ADAPTER is used by BatchEvaluationSheet.ADAPTER for tag
     * 11.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeclineConfirmation> = object :
          ProtoAdapter<DeclineConfirmation>(
        FieldEncoding.LENGTH_DELIMITED, 
        DeclineConfirmation::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.DeclineConfirmation",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
      ) {
        // Present parts each add a key, a length prefix and their own size; title and subtitle
        // both use the IDSText adapter, under tags 1 and 2.
        override fun encodedSize(value: DeclineConfirmation): Int {
          var size = value.unknownFields.size
          if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
          if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtitle)
          if (value.continue_evaluation_button != null) size +=
              IDSButton.ADAPTER.encodedSizeWithTag(3, value.continue_evaluation_button)
          if (value.confirm_decline_button != null) size +=
              IDSButton.ADAPTER.encodedSizeWithTag(4, value.confirm_decline_button)
          return size
        }

        // Forward encode in tag order 1 to 4, then unrecognised bytes.
        override fun encode(writer: ProtoWriter, value: DeclineConfirmation) {
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          if (value.continue_evaluation_button != null)
              IDSButton.ADAPTER.encodeWithTag(writer, 3, value.continue_evaluation_button)
          if (value.confirm_decline_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4,
              value.confirm_decline_button)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse-writer mirror: unknownFields, then buttons under tags 4 and 3, then subtitle and
        // title.
        override fun encode(writer: ReverseProtoWriter, value: DeclineConfirmation) {
          writer.writeBytes(value.unknownFields)
          if (value.confirm_decline_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4,
              value.confirm_decline_button)
          if (value.continue_evaluation_button != null)
              IDSButton.ADAPTER.encodeWithTag(writer, 3, value.continue_evaluation_button)
          if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        // Parts start null and keep the last occurrence seen; other tags go to unknownFields.
        override fun decode(reader: ProtoReader): DeclineConfirmation {
          var title: IDSText? = null
          var subtitle: IDSText? = null
          var continue_evaluation_button: IDSButton? = null
          var confirm_decline_button: IDSButton? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = IDSText.ADAPTER.decode(reader)
              2 -> subtitle = IDSText.ADAPTER.decode(reader)
              3 -> continue_evaluation_button = IDSButton.ADAPTER.decode(reader)
              4 -> confirm_decline_button = IDSButton.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeclineConfirmation(
            title = title,
            subtitle = subtitle,
            continue_evaluation_button = continue_evaluation_button,
            confirm_decline_button = confirm_decline_button,
            unknownFields = unknownFields
          )
        }

        // Every part is redacted through its adapter when present; unknownFields is emptied.
        override fun redact(value: DeclineConfirmation): DeclineConfirmation = value.copy(
          title = value.title?.let(IDSText.ADAPTER::redact),
          subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
          continue_evaluation_button =
              value.continue_evaluation_button?.let(IDSButton.ADAPTER::redact),
          confirm_decline_button =
              value.confirm_decline_button?.let(IDSButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Toast shown on decline, carrying a single plain proto3 string. An empty text is not written,
   * so a Toast with "" and one with no field decode alike.
   */
  class Toast(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Toast, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are hidden from Kotlin; use copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Toast) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      return true
    }

    /**
     * Memoised hash: unknownFields' hash times 37 plus the text's hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + text.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // text always prints, passed through sanitize, even when empty.
      result += """text=${sanitize(text)}"""
      return result.joinToString(prefix = "Toast{", separator = ", ", postfix = "}")
    }

    /**
     * Copy with text and unknownFields defaulting to the current values.
     */
    fun copy(
      text: String = this.text,
      unknownFields: ByteString = this.unknownFields,
    ): Toast = Toast(text, unknownFields)


    /**
     * Companion for Toast; ADAPTER is used by BatchEvaluationSheet.ADAPTER for tag 13.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Toast> = object : ProtoAdapter<Toast>(
        FieldEncoding.LENGTH_DELIMITED, 
        Toast::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer.Toast",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
      ) {
        // Example: text "ok" costs 1 key byte + 1 length byte + 2 UTF-8 bytes = 4; "" costs 0
        // because it is skipped.
        override fun encodedSize(value: Toast): Int {
          var size = value.unknownFields.size
          if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          return size
        }

        // Forward encode: text if non-empty, then unrecognised bytes.
        override fun encode(writer: ProtoWriter, value: Toast) {
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse-writer mirror: unknownFields first, then text.
        override fun encode(writer: ReverseProtoWriter, value: Toast) {
          writer.writeBytes(value.unknownFields)
          if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }

        // text starts as "" and takes the last tag-1 value seen.
        override fun decode(reader: ProtoReader): Toast {
          var text: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Toast(
            text = text,
            unknownFields = unknownFields
          )
        }

        // No nested messages, so only unknownFields is emptied; text is kept.
        override fun redact(value: Toast): Toast = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Cancellation state of a batch card. Each constant's value is the number written on the wire;
   * decoding maps numbers back through fromValue.
   */
  enum class CancellableState(
    override val value: Int,
  ) : WireEnum {
    /**
     * Value 0 is the proto3 default, so BatchListCard never writes it and an absent field decodes
     * to this constant.
     */
    CANCELLABLE_STATE_UNKNOWN(0),
    CANCELLABLE_STATE_NOT_ALLOWED_ITEMS(1),
    CANCELLABLE_STATE_NOT_ALLOWED_TIME(2),
    CANCELLABLE_STATE_TRUE(3),
    ;

    companion object {
      /**
       * EnumAdapter reads and writes the constant's value as a varint, with
       * CANCELLABLE_STATE_UNKNOWN as its identity value. When fromValue returns null, the adapter
       * throws EnumConstantNotFoundException, which BatchListCard.ADAPTER catches for tag 9.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CancellableState> = object : EnumAdapter<CancellableState>(
        CancellableState::class, 
        PROTO_3, 
        CANCELLABLE_STATE_UNKNOWN
      ) {
        // Delegates to the companion's fromValue so the adapter and Java callers share one
        // mapping.
        override fun fromValue(value: Int): CancellableState? = CancellableState.fromValue(value)
      }

      /**
       * Maps 0 to 3 to their constants and any other number, including negatives, to null. Adding
       * a constant means adding its branch here too, or values for it will be kept only as unknown
       * fields.
       */
      @JvmStatic
      fun fromValue(value: Int): CancellableState? = when (value) {
        0 -> CANCELLABLE_STATE_UNKNOWN
        1 -> CANCELLABLE_STATE_NOT_ALLOWED_ITEMS
        2 -> CANCELLABLE_STATE_NOT_ALLOWED_TIME
        3 -> CANCELLABLE_STATE_TRUE
        else -> null
      }
    }
  }

  /**
   * Companion for WorkOffer; its ADAPTER is also what Message uses for encode and toByteArray on
   * any WorkOffer.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WorkOffer> = object : ProtoAdapter<WorkOffer>(
      FieldEncoding.LENGTH_DELIMITED, 
      WorkOffer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/work_details/work_offer/v1/work_offer.proto"
    ) {
      // Size is unknownFields plus each present section as a key, a length prefix and the
      // section's own encodedSize; an empty WorkOffer encodes to 0 bytes.
      override fun encodedSize(value: WorkOffer): Int {
        var size = value.unknownFields.size
        if (value.common != null) size += Common.ADAPTER.encodedSizeWithTag(1, value.common)
        if (value.batch_list_card != null) size +=
            BatchListCard.ADAPTER.encodedSizeWithTag(2, value.batch_list_card)
        if (value.batch_evaluation_sheet != null) size +=
            BatchEvaluationSheet.ADAPTER.encodedSizeWithTag(3, value.batch_evaluation_sheet)
        return size
      }

      // Forward encode: sections in tag order 1, 2, 3, each only when non-null, then unrecognised
      // bytes.
      override fun encode(writer: ProtoWriter, value: WorkOffer) {
        if (value.common != null) Common.ADAPTER.encodeWithTag(writer, 1, value.common)
        if (value.batch_list_card != null) BatchListCard.ADAPTER.encodeWithTag(writer, 2,
            value.batch_list_card)
        if (value.batch_evaluation_sheet != null) BatchEvaluationSheet.ADAPTER.encodeWithTag(writer,
            3, value.batch_evaluation_sheet)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse-writer mirror: unknownFields, then tags 3, 2 and 1, giving the same byte order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: WorkOffer) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_evaluation_sheet != null) BatchEvaluationSheet.ADAPTER.encodeWithTag(writer,
            3, value.batch_evaluation_sheet)
        if (value.batch_list_card != null) BatchListCard.ADAPTER.encodeWithTag(writer, 2,
            value.batch_list_card)
        if (value.common != null) Common.ADAPTER.encodeWithTag(writer, 1, value.common)
      }

      // Each section starts null and is filled by its own adapter; a section whose tag appears
      // twice keeps the later one whole rather than merging the two.
      override fun decode(reader: ProtoReader): WorkOffer {
        var common: Common? = null
        var batch_list_card: BatchListCard? = null
        var batch_evaluation_sheet: BatchEvaluationSheet? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> common = Common.ADAPTER.decode(reader)
            2 -> batch_list_card = BatchListCard.ADAPTER.decode(reader)
            3 -> batch_evaluation_sheet = BatchEvaluationSheet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this call correct regardless of constructor parameter order.
        return WorkOffer(
          common = common,
          batch_list_card = batch_list_card,
          batch_evaluation_sheet = batch_evaluation_sheet,
          unknownFields = unknownFields
        )
      }

      // Redacts each present section through its adapter, which in turn redacts its nested
      // messages and clears their unknownFields, and empties this level's unknownFields.
      override fun redact(value: WorkOffer): WorkOffer = value.copy(
        common = value.common?.let(Common.ADAPTER::redact),
        batch_list_card = value.batch_list_card?.let(BatchListCard.ADAPTER::redact),
        batch_evaluation_sheet =
            value.batch_evaluation_sheet?.let(BatchEvaluationSheet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serial version 0 for the serializable WorkOffer.
     */
    private const val serialVersionUID: Long = 0L
  }
}
