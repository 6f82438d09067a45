/*
 * Defines an immutable proto3 response message with nested Section and Item messages, each paired
 * with a ProtoAdapter in its companion object that sizes, encodes (forward and reverse), decodes
 * and redacts values of that type. Decoding runs top-down: the outer adapter hands each tag 3
 * record to Section.ADAPTER, which hands each of its tag 2 records to Item.ADAPTER. Tags a reader
 * does not recognise are kept as raw unknownFields bytes and written back on encode, so they
 * survive a decode/encode round trip. Scalar fields equal to their default ("" or null) are left
 * off the wire. Each class caches its hash in the inherited hashCode field after the first
 * computation.
 */
package instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.MetricNotAvailable
import okio.ByteString

/**
 * Instances are immutable, so changes go through copy. The sections constructor parameter is not
 * stored as given; it only feeds the sections property declared in the body.
 */
public class GetCustomerFeedbackStatsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val description: String = "",
  sections: List<Section> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lastUpdated",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val last_updated: String = "",
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.MetricNotAvailable#ADAPTER",
    jsonName = "metricNotAvailable",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val metric_not_available: MetricNotAvailable? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val action: DeeplinkAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCustomerFeedbackStatsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * A list of [Section] objects.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsResponse${'$'}Section#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * immutableCopyOf snapshots the caller's list into an unmodifiable list, so later changes to the
   * list that was passed in cannot alter this message.
   */
  public val sections: List<Section> = immutableCopyOf("sections", sections)

  /**
   * Returns a new instance with only the named arguments replaced. unknownFields carries over by
   * default, so a copy re-encodes the same preserved bytes. Sections pass through immutableCopyOf
   * again in the constructor.
   */
  public fun copy(
    title: String = this.title,
    description: String = this.description,
    sections: List<Section> = this.sections,
    last_updated: String = this.last_updated,
    metric_not_available: MetricNotAvailable? = this.metric_not_available,
    action: DeeplinkAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): GetCustomerFeedbackStatsResponse =
      GetCustomerFeedbackStatsResponse(title, description, sections, last_updated,
      metric_not_available, action, unknownFields)

  /**
   * unknownFields takes part in the comparison, so two responses with identical known fields but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCustomerFeedbackStatsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (sections != other.sections) return false
    if (last_updated != other.last_updated) return false
    if (metric_not_available != other.metric_not_available) return false
    if (action != other.action) return false
    return true
  }

  /**
   * A cached value of 0 means the hash has not been computed yet. The fields are folded in
   * declaration order with multiplier 37, so for parts u, t, d the running value is (u*37+t)*37+d
   * and so on. Null messages count as 0. A state whose hash really is 0 is recomputed on every
   * call but gives the same result each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + sections.hashCode()
      result = result * 37 + last_updated.hashCode()
      result = result * 37 + (metric_not_available?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * String fields always appear, even when empty, and pass through sanitize. Sections and the two
   * optional messages are shown only when non-empty or non-null. unknownFields is never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    if (sections.isNotEmpty()) result += """sections=$sections"""
    result += """last_updated=${sanitize(last_updated)}"""
    if (metric_not_available != null) result += """metric_not_available=$metric_not_available"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "GetCustomerFeedbackStatsResponse{", separator = ", ",
        postfix = "}")
  }

  /**
   * This always throws. Build a new instance through the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A titled group of Item entries, following the same immutable, unknown-field-preserving pattern
   * as the outer message.
   */
  public class Section(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    items: List<Item> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Section, Nothing>(ADAPTER, unknownFields) {
    /**
     * A list of [Item] objects.
     */
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsResponse${'$'}Section${'$'}Item#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    // Same defensive copy as for sections: mutating the list passed to the constructor leaves this
    // Section unchanged.
    public val items: List<Item> = immutableCopyOf("items", items)

    public fun copy(
      title: String = this.title,
      items: List<Item> = this.items,
      unknownFields: ByteString = this.unknownFields,
    ): Section = Section(title, items, unknownFields)

    // As in the outer class, differing unknown bytes make two otherwise equal sections unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Section) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (items != other.items) return false
      return true
    }

    // Lazily computed and cached like the outer hash: unknownFields, then title, then the items
    // list, combined with multiplier 37.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + items.hashCode()
        hashCode = result
      }
      return result
    }

    // The title is always printed. Items appear only when the list is non-empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      if (items.isNotEmpty()) result += """items=$items"""
      return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Three string fields. The property value_ is declared on the wire as "value" through
    // declaredName, so tag 3 carries it.
    public class Item(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "iconName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val icon_name: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val label: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val value_: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Item, Nothing>(ADAPTER, unknownFields) {
      // unknownFields is kept unless replaced, which is how redact below clears only that part.
      public fun copy(
        icon_name: String = this.icon_name,
        label: String = this.label,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields,
      ): Item = Item(icon_name, label, value_, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Item) return false
        if (unknownFields != other.unknownFields) return false
        if (icon_name != other.icon_name) return false
        if (label != other.label) return false
        if (value_ != other.value_) return false
        return true
      }

      // Cached after the first call. For an Item, the order is unknownFields, icon_name, label,
      // value_.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + icon_name.hashCode()
          result = result * 37 + label.hashCode()
          result = result * 37 + value_.hashCode()
          hashCode = result
        }
        return result
      }

      // All three strings are printed even when empty, each passed through sanitize.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """icon_name=${sanitize(icon_name)}"""
        result += """label=${sanitize(label)}"""
        result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
      }

      @Deprecated(message = "Builders are deprecated")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public companion object {
        // The adapter is built with length-delimited encoding, the type URL, proto3 syntax, a null
        // identity value and the source proto path. Section.ADAPTER refers to it for nested items.
        @JvmField
        public val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
          FieldEncoding.LENGTH_DELIMITED, 
          Item::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsResponse.Section.Item", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/shopper_metrics/customer_feedback_stats/v1/customer_feedback_stats.proto"
        ) {
          // Adds the preserved unknown bytes to the tagged size of each non-empty string. This
          // must match exactly what encode writes, because enclosing messages use it as the length
          // prefix. For example, label "ab" at tag 2 costs 1 tag byte plus 1 length byte plus 2
          // data bytes, which is 4.
          override fun encodedSize(`value`: Item): Int {
            var size = value.unknownFields.size
            if (value.icon_name != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon_name)
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
            if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value_)
            return size
          }

          // Writes fields in ascending tag order and appends the unknown bytes last, skipping
          // empty strings as proto3 defaults.
          override fun encode(writer: ProtoWriter, `value`: Item) {
            if (value.icon_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_name)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from the end backward, so the steps run in the
          // opposite order. The result is the same layout as the forward encoder: tag 1 first and
          // unknown bytes last.
          override fun encode(writer: ReverseProtoWriter, `value`: Item) {
            writer.writeBytes(value.unknownFields)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
            if (value.icon_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_name)
          }

          // Locals start at the proto3 defaults, so absent fields decode as "". If a tag occurs
          // more than once, the last value wins. forEachTag returns the bytes gathered by
          // readUnknownField for unrecognised tags.
          override fun decode(reader: ProtoReader): Item {
            var icon_name: String = ""
            var label: String = ""
            var value_: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> icon_name = ProtoAdapter.STRING.decode(reader)
                2 -> label = ProtoAdapter.STRING.decode(reader)
                3 -> value_ = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Item(
              icon_name = icon_name,
              label = label,
              value_ = value_,
              unknownFields = unknownFields
            )
          }

          // Only unknownFields is cleared. The three strings are kept unchanged.
          override fun redact(`value`: Item): Item = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
        FieldEncoding.LENGTH_DELIMITED, 
        Section::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsResponse.Section", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_metrics/customer_feedback_stats/v1/customer_feedback_stats.proto"
      ) {
        // The repeated adapter contributes nothing for an empty list and one tagged,
        // length-prefixed record per item otherwise, so no emptiness check is needed here.
        override fun encodedSize(`value`: Section): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          size += Item.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
          return size
        }

        // Each item is written as its own tag 2 record, in list order, before the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Section) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          Item.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
          writer.writeBytes(value.unknownFields)
        }

        // This mirrors the forward encoder in reverse: unknown bytes first into the buffer, then
        // items, then the title, giving the same final byte order.
        override fun encode(writer: ReverseProtoWriter, `value`: Section) {
          writer.writeBytes(value.unknownFields)
          Item.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Each tag 2 record is decoded through Item.ADAPTER and appended, so item order on the
        // wire is preserved. A repeated title tag keeps the last value.
        override fun decode(reader: ProtoReader): Section {
          var title: String = ""
          val items = mutableListOf<Item>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> items.add(Item.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Section(
            title = title,
            items = items,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into every item through Item.ADAPTER and drops this section's unknown
        // bytes. The title is untouched.
        override fun redact(`value`: Section): Section = value.copy(
          items = value.items.redactElements(Item.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCustomerFeedbackStatsResponse> = object :
        ProtoAdapter<GetCustomerFeedbackStatsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCustomerFeedbackStatsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/customer_feedback_stats/v1/customer_feedback_stats.proto"
    ) {
      // The two optional messages are counted only when non-null, mirroring the null checks in
      // both encoders. Sections are sized by the repeated Section adapter, which returns 0 for an
      // empty list.
      override fun encodedSize(`value`: GetCustomerFeedbackStatsResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        size += Section.ADAPTER.asRepeated().encodedSizeWithTag(3, value.sections)
        if (value.last_updated != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.last_updated)
        if (value.metric_not_available != null) size +=
            MetricNotAvailable.ADAPTER.encodedSizeWithTag(5, value.metric_not_available)
        if (value.action != null) size += DeeplinkAction.ADAPTER.encodedSizeWithTag(6, value.action)
        return size
      }

      // Fields are written in ascending tag order, with nested messages delegated to their own
      // adapters and unknown bytes appended last.
      override fun encode(writer: ProtoWriter, `value`: GetCustomerFeedbackStatsResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sections)
        if (value.last_updated != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_updated)
        if (value.metric_not_available != null)
            MetricNotAvailable.ADAPTER.encodeWithTag(writer, 5, value.metric_not_available)
        if (value.action != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // The exact reverse of the forward step order, so ReverseProtoWriter yields the same tag
      // sequence as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: GetCustomerFeedbackStatsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        if (value.metric_not_available != null)
            MetricNotAvailable.ADAPTER.encodeWithTag(writer, 5, value.metric_not_available)
        if (value.last_updated != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_updated)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sections)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Sections accumulate across all tag 3 records in order. For tags 5 and 6, a later
      // occurrence replaces the earlier decoded object in this code rather than merging with it.
      // Missing messages stay null.
      override fun decode(reader: ProtoReader): GetCustomerFeedbackStatsResponse {
        var title: String = ""
        var description: String = ""
        val sections = mutableListOf<Section>()
        var last_updated: String = ""
        var metric_not_available: MetricNotAvailable? = null
        var action: DeeplinkAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> sections.add(Section.ADAPTER.decode(reader))
            4 -> last_updated = ProtoAdapter.STRING.decode(reader)
            5 -> metric_not_available = MetricNotAvailable.ADAPTER.decode(reader)
            6 -> action = DeeplinkAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCustomerFeedbackStatsResponse(
          title = title,
          description = description,
          sections = sections,
          last_updated = last_updated,
          metric_not_available = metric_not_available,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each section and into the optional messages through their
      // adapters, leaves null as null, keeps the string fields, and clears this level's unknown
      // bytes.
      override fun redact(`value`: GetCustomerFeedbackStatsResponse): GetCustomerFeedbackStatsResponse = value.copy(
        sections = value.sections.redactElements(Section.ADAPTER),
        metric_not_available = value.metric_not_available?.let(MetricNotAvailable.ADAPTER::redact),
        action = value.action?.let(DeeplinkAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
