/*
 * Holds one response message and the nested message types it is built from, each immutable and
 * each paired with a Wire ProtoAdapter in its companion object that measures, writes, reads and
 * redacts it. Encoding starts at the top-level ADAPTER and hands each nested field to that field
 * type's own ADAPTER, so one call walks down through WeekSection, DaySection, ChartSection, Chart,
 * ChartValue and its leaf messages. Decoding runs the other way: each decode collects tag values
 * into locals and builds a new instance, and tags it does not recognise are kept as raw bytes in
 * unknownFields so that re-encoding writes them back. Fields left at their proto3 default are
 * never written, so a default and an absent field read back the same. The only mutable state is
 * the hash code each instance caches in its Message base class.
 */
package instacart.fulfillment.public_apis.lfw.opportunities.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSServiceMessageStyle
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Top-level response. Every field is optional on the wire: title, subtitle and zone_id are plain
 * values that are skipped when they equal "", "" or 0L, and the six section fields are nullable
 * messages that are skipped when null. header_ carries declaredName "header", so the schema and
 * JSON name stay header even though the property has a trailing underscore. The jsonName values
 * give the camel-case keys, such as zoneId, used in JSON form.
 */
class GetOpportunitiesOverviewResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val subtitle: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "zoneId",
    schemaIndex = 2,
  )
  val zone_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Header#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "header",
    schemaIndex = 3,
  )
  val header_: Header? = null,
  @Deprecated(message = "chart is deprecated")
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Chart#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val chart: Chart? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Banner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val banner: Banner? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}ExperimentConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "experimentConfig",
    schemaIndex = 6,
  )
  val experiment_config: ExperimentConfig? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}WeekSection#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "weekSection",
    schemaIndex = 7,
  )
  val week_section: WeekSection? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}DaySection#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "daySection",
    schemaIndex = 8,
  )
  val day_section: DaySection? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOpportunitiesOverviewResponse, Nothing>(ADAPTER, unknownFields) {
  // The builder type parameter is Nothing and this override is hidden from Kotlin, so Kotlin
  // callers cannot reach it and must use copy to derive modified instances.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError, whatever the instance holds, because no builder exists for this
  // class.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Builds a new instance from the current one. Each parameter defaults to the current property,
  // so callers name only the fields they change, for example copy(zone_id = 5L). unknownFields is
  // carried over too, so unrecognised bytes survive a copy unless ByteString.EMPTY is passed
  // explicitly, which is exactly what redact does.
  fun copy(
    title: String = this.title,
    subtitle: String = this.subtitle,
    zone_id: Long = this.zone_id,
    header_: Header? = this.header_,
    chart: Chart? = this.chart,
    banner: Banner? = this.banner,
    experiment_config: ExperimentConfig? = this.experiment_config,
    week_section: WeekSection? = this.week_section,
    day_section: DaySection? = this.day_section,
    unknownFields: ByteString = this.unknownFields,
  ): GetOpportunitiesOverviewResponse = GetOpportunitiesOverviewResponse(title, subtitle, zone_id,
      header_, chart, banner, experiment_config, week_section, day_section, unknownFields)

  // Structural equality. The identity check returns true at once, and any other type returns
  // false. unknownFields is compared before the declared fields, so two responses whose known
  // fields match but which arrived with different unrecognised bytes are not equal. Nested
  // sections are compared through their own equals methods, so the comparison runs down the whole
  // tree.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOpportunitiesOverviewResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (zone_id != other.zone_id) return false
    if (header_ != other.header_) return false
    if (chart != other.chart) return false
    if (banner != other.banner) return false
    if (experiment_config != other.experiment_config) return false
    if (week_section != other.week_section) return false
    if (day_section != other.day_section) return false
    return true
  }

  // Lazily computed and cached in the base class's hashCode slot. The seed is the hash of
  // unknownFields, and each field is folded in as result * 37 + fieldHash, with null sections
  // adding 0. The fields are folded in the same order equals checks them. Worked with small
  // made-up hashes: if unknownFields hashes to 1 and title to 2, the first two steps give 1 * 37 +
  // 2 = 39. Int overflow simply wraps.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks "not yet computed". A response whose folded hash really is 0 therefore finds the
    // slot empty and recomputes on every call. The result is still correct, only not cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + zone_id.hashCode()
      result = result * 37 + (header_?.hashCode() ?: 0)
      result = result * 37 + (chart?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + (experiment_config?.hashCode() ?: 0)
      result = result * 37 + (week_section?.hashCode() ?: 0)
      result = result * 37 + (day_section?.hashCode() ?: 0)
      // The value is stored only after the full fold, so a caller on another thread can at worst
      // see 0 and recompute the same result.
      super.hashCode = result
    }
    return result
  }

  // Renders a readable form for logs. The string fields go through sanitize, zone_id is always
  // shown, and each nested section appears only when it is non-null. A response with title "a" and
  // everything else at its default renders as GetOpportunitiesOverviewResponse{title=a, subtitle=,
  // zone_id=0}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Wire's sanitize escapes characters such as commas and braces inside the text, so a title
    // containing ", x=" cannot be mistaken for a separate field in the output.
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    result += """zone_id=$zone_id"""
    if (header_ != null) result += """header_=$header_"""
    if (chart != null) result += """chart=$chart"""
    if (banner != null) result += """banner=$banner"""
    if (experiment_config != null) result += """experiment_config=$experiment_config"""
    if (week_section != null) result += """week_section=$week_section"""
    if (day_section != null) result += """day_section=$day_section"""
    return result.joinToString(prefix = "GetOpportunitiesOverviewResponse{", separator = ", ",
        postfix = "}")
  }

  // Three text fields that are each written only when non-empty. Because proto3 drops empty
  // strings, a header with all three set to "" encodes to zero bytes of its own, and it decodes
  // back with every field "".
  class Header(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val subtitle: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "actionText",
      schemaIndex = 2,
    )
    val action_text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Header, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new Header in which any argument that is not named keeps the current value,
     * unknownFields included.
     */
    fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      action_text: String = this.action_text,
      unknownFields: ByteString = this.unknownFields,
    ): Header = Header(title, subtitle, action_text, unknownFields)

    /**
     * Compares unknownFields and then title, subtitle and action_text in order. It returns false
     * at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Header) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (action_text != other.action_text) return false
      return true
    }

    /**
     * Uses the same 37-multiplier fold as the outer message. Worked with made-up hashes
     * unknownFields = 1, title = 2, subtitle = 3, action_text = 4: 1 * 37 + 2 = 39, then 39 * 37 +
     * 3 = 1446, then 1446 * 37 + 4 = 53506, which is cached.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + action_text.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All three strings are always listed, even when empty. For example, an empty header prints
     * Header{title=, subtitle=, action_text=}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      result += """action_text=${sanitize(action_text)}"""
      return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * The adapter declares LENGTH_DELIMITED encoding, which is how a parent embeds this message:
       * a tag, then a byte length, then the body. The type URL string names the message, for
       * example when it is packed into an Any. PROTO_3 selects proto3 default rules, and the last
       * argument names the schema file the type comes from.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
        FieldEncoding.LENGTH_DELIMITED, 
        Header::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.Header", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // Must agree byte for byte with both encode methods, because a parent uses this number as
        // the length prefix it writes before the body. Worked example: title "abc" costs 1 tag
        // byte ((1 << 3) | 2 = 10), 1 length byte and 3 data bytes, so 5 bytes. Empty strings add
        // nothing, and unknownFields counts at its raw size.
        override fun encodedSize(value: Header): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          if (value.action_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.action_text)
          return size
        }

        // Forward writer: fields go out in ascending tag order, each only when non-empty, and the
        // preserved unknown bytes go last. Changing a condition here without changing encodedSize
        // would leave the parent's length prefix wrong.
        override fun encode(writer: ProtoWriter, value: Header) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.action_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.action_text)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end backward, so the steps here run in the
        // mirror order: unknown bytes first, then tags 3, 2, 1. The resulting bytes are the same
        // as from the forward writer.
        override fun encode(writer: ReverseProtoWriter, value: Header) {
          writer.writeBytes(value.unknownFields)
          if (value.action_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.action_text)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Each local starts at its proto3 default, so a tag that is missing from the input leaves
        // "". If a tag appears more than once, the later value overwrites the earlier one.
        override fun decode(reader: ProtoReader): Header {
          var title: String = ""
          var subtitle: String = ""
          var action_text: String = ""
          // forEachTag steps through every field of this message's body and returns the bytes of
          // the fields that were passed to readUnknownField. Those bytes become the new instance's
          // unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              3 -> action_text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Header(
            title = title,
            subtitle = subtitle,
            action_text = action_text,
            unknownFields = unknownFields
          )
        }

        // Keeps title, subtitle and action_text exactly as they are and drops only the
        // unrecognised bytes, since none of the three fields is marked for redaction.
        override fun redact(value: Header): Header = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Message instances can go through Java serialization. This fixes the stream version so it
       * does not depend on the class shape.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // A list of bars plus an optional update stamp. The values parameter is not annotated here. Its
  // wire metadata sits on the body property below, where the list is stored.
  class Chart(
    values: List<ChartValue> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Chart${'$'}UpdateTime#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "updateTime",
      schemaIndex = 1,
    )
    val update_time: UpdateTime? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Chart, Nothing>(ADAPTER, unknownFields) {
    /**
     * REPEATED means each element is written as its own tag-1 field. There is no OMIT_IDENTITY
     * label, because an empty list simply writes nothing.
     */
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Chart${'$'}ChartValue#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    /**
     * Stores the argument through Wire's immutableCopyOf, so the property exposes a read-only
     * list. The "values" string is only the name used to identify the field.
     */
    val values: List<ChartValue> = immutableCopyOf("values", values)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Passing a new values list routes it through the constructor again, so it ends up in
     * immutableCopyOf as well.
     */
    fun copy(
      values: List<ChartValue> = this.values,
      update_time: UpdateTime? = this.update_time,
      unknownFields: ByteString = this.unknownFields,
    ): Chart = Chart(values, update_time, unknownFields)

    /**
     * List equality is element by element and depends on order, so the same bars in a different
     * order make two charts unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Chart) return false
      if (unknownFields != other.unknownFields) return false
      if (values != other.values) return false
      if (update_time != other.update_time) return false
      return true
    }

    /**
     * The list's own hashCode already depends on element order, which matches the order-sensitive
     * equals.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + values.hashCode()
        result = result * 37 + (update_time?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * values is shown only when it is non-empty and update_time only when it is non-null, so a
     * default chart prints as Chart{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (values.isNotEmpty()) result += """values=$values"""
      if (update_time != null) result += """update_time=$update_time"""
      return result.joinToString(prefix = "Chart{", separator = ", ", postfix = "}")
    }

    /**
     * This update stamp is scoped inside Chart and is a different type from the UpdateTime
     * declared directly under the response, even though the fields match. Inside Chart, the name
     * UpdateTime resolves to this class. ChartSection refers to the outer one, so instances cannot
     * be swapped between the two.
     */
    class UpdateTime(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val icon: IDSIcon? = null,
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val text: IDSText? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<UpdateTime, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Both icon and text may be passed as null to clear them. A cleared field then disappears
       * from the encoding.
       */
      fun copy(
        icon: IDSIcon? = this.icon,
        text: IDSText? = this.text,
        unknownFields: ByteString = this.unknownFields,
      ): UpdateTime = UpdateTime(icon, text, unknownFields)

      /**
       * Compares unknownFields first, then icon, then text. A null is equal only to another null.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateTime) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (text != other.text) return false
        return true
      }

      /**
       * A null icon or text adds 0 at its step. An UpdateTime with empty unknownFields and both
       * fields null therefore hashes to 0 and, by the sentinel rule, is recomputed on each call.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (icon?.hashCode() ?: 0)
          result = result * 37 + (text?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * If both fields are null, the output is UpdateTime{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += """icon=$icon"""
        if (text != null) result += """text=$text"""
        return result.joinToString(prefix = "UpdateTime{", separator = ", ", postfix = "}")
      }

      companion object {
        /**
         * The type URL here includes the Chart path segment, which separates it on the wire from
         * the outer UpdateTime.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateTime> = object : ProtoAdapter<UpdateTime>(
          FieldEncoding.LENGTH_DELIMITED, 
          UpdateTime::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.Chart.UpdateTime", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
        ) {
          // Each nested message costs its tag, a length varint and the size that IDSIcon.ADAPTER
          // or IDSText.ADAPTER reports for it. Null fields add nothing.
          override fun encodedSize(value: UpdateTime): Int {
            var size = value.unknownFields.size
            if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
            if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
            return size
          }

          // The icon is written before the text, and unknown bytes follow last.
          override fun encode(writer: ProtoWriter, value: UpdateTime) {
            if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
            if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
            writer.writeBytes(value.unknownFields)
          }

          // The mirror order for the back-to-front writer: unknown bytes, then text (tag 2), then
          // icon (tag 1).
          override fun encode(writer: ReverseProtoWriter, value: UpdateTime) {
            writer.writeBytes(value.unknownFields)
            if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
            if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
          }

          // Each nested field is decoded by its own adapter from the length-delimited slice the
          // reader is positioned on. A field that does not appear stays null.
          override fun decode(reader: ProtoReader): UpdateTime {
            var icon: IDSIcon? = null
            var text: IDSText? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> icon = IDSIcon.ADAPTER.decode(reader)
                2 -> text = IDSText.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return UpdateTime(
              icon = icon,
              text = text,
              unknownFields = unknownFields
            )
          }

          // Unlike Header, this recurses: each non-null nested value is replaced by what its
          // adapter's redact returns, and unknownFields is cleared. Null fields stay null.
          override fun redact(value: UpdateTime): UpdateTime = value.copy(
            icon = value.icon?.let(IDSIcon.ADAPTER::redact),
            text = value.text?.let(IDSText.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * One entry of a chart: an optional label, bar and tag, each its own message type declared
     * below. Any combination of them may be absent.
     */
    class ChartValue(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Chart${'$'}ChartValue${'$'}ChartLabel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val label: ChartLabel? = null,
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Chart${'$'}ChartValue${'$'}ChartBar#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val bar: ChartBar? = null,
      @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Chart${'$'}ChartValue${'$'}ChartTag#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val tag: ChartTag? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ChartValue, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Returns a ChartValue with any subset of label, bar and tag replaced. The unnamed ones keep
       * their current objects.
       */
      fun copy(
        label: ChartLabel? = this.label,
        bar: ChartBar? = this.bar,
        tag: ChartTag? = this.tag,
        unknownFields: ByteString = this.unknownFields,
      ): ChartValue = ChartValue(label, bar, tag, unknownFields)

      /**
       * The nested comparisons call ChartLabel, ChartBar and ChartTag equals, so the test reaches
       * the innermost strings and numbers.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChartValue) return false
        if (unknownFields != other.unknownFields) return false
        if (label != other.label) return false
        if (bar != other.bar) return false
        if (tag != other.tag) return false
        return true
      }

      /**
       * Folds in label, bar and tag in declaration order, and each null contributes 0.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (label?.hashCode() ?: 0)
          result = result * 37 + (bar?.hashCode() ?: 0)
          result = result * 37 + (tag?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Only non-null parts are listed, so an entry holding just a bar prints as
       * ChartValue{bar=ChartBar{...}}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (label != null) result += """label=$label"""
        if (bar != null) result += """bar=$bar"""
        if (tag != null) result += """tag=$tag"""
        return result.joinToString(prefix = "ChartValue{", separator = ", ", postfix = "}")
      }

      /**
       * A bar holds a scaled_value number and a colour name string. scaled_value is kept as a
       * Double, and the code places no bound on its range.
       */
      class ChartBar(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "scaledValue",
          schemaIndex = 0,
        )
        val scaled_value: Double = 0.0,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "idsSemanticColor",
          schemaIndex = 1,
        )
        val ids_semantic_color: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ChartBar, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a new ChartBar, for example copy(scaled_value = 0.5) to change only the height
         * value.
         */
        fun copy(
          scaled_value: Double = this.scaled_value,
          ids_semantic_color: String = this.ids_semantic_color,
          unknownFields: ByteString = this.unknownFields,
        ): ChartBar = ChartBar(scaled_value, ids_semantic_color, unknownFields)

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ChartBar) return false
          if (unknownFields != other.unknownFields) return false
          if (scaled_value != other.scaled_value) return false
          if (ids_semantic_color != other.ids_semantic_color) return false
          return true
        }

        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scaled_value.hashCode()
            result = result * 37 + ids_semantic_color.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * The number is printed with Kotlin's default Double formatting, so 0.5 appears as 0.5 and
         * 1.0 as 1.0. The colour string goes through sanitize.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """scaled_value=$scaled_value"""
          result += """ids_semantic_color=${sanitize(ids_semantic_color)}"""
          return result.joinToString(prefix = "ChartBar{", separator = ", ", postfix = "}")
        }

        companion object {
          /**
           * The type URL carries the full Chart.ChartValue.ChartBar nesting path.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<ChartBar> = object : ProtoAdapter<ChartBar>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChartBar::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.Chart.ChartValue.ChartBar", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
          ) {
            // DOUBLE is a fixed 64-bit field, so a non-default value always costs 1 tag byte plus
            // 8 bytes, 9 in total. The test uses equals on the boxed value rather than ==. That
            // compares bit patterns, so -0.0 counts as non-default and is written, while 0.0 is
            // skipped.
            override fun encodedSize(value: ChartBar): Int {
              var size = value.unknownFields.size
              if (!value.scaled_value.equals(0.0))
                  size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.scaled_value)
              if (value.ids_semantic_color != "")
                  size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ids_semantic_color)
              return size
            }

            // Uses the same equals(0.0) test as encodedSize. The two must stay identical, or the
            // parent's length prefix stops matching the bytes written.
            override fun encode(writer: ProtoWriter, value: ChartBar) {
              if (!value.scaled_value.equals(0.0))
                  ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.scaled_value)
              if (value.ids_semantic_color != "")
                  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ids_semantic_color)
              writer.writeBytes(value.unknownFields)
            }

            // The colour is written before the number here because the reverse writer fills from
            // the back, which leaves the number first in the final bytes.
            override fun encode(writer: ReverseProtoWriter, value: ChartBar) {
              writer.writeBytes(value.unknownFields)
              if (value.ids_semantic_color != "")
                  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ids_semantic_color)
              if (!value.scaled_value.equals(0.0))
                  ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.scaled_value)
            }

            // A bar whose encoding left out tag 1 decodes with scaled_value 0.0, the same as one
            // that was explicitly set to 0.0.
            override fun decode(reader: ProtoReader): ChartBar {
              var scaled_value: Double = 0.0
              var ids_semantic_color: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> scaled_value = ProtoAdapter.DOUBLE.decode(reader)
                  2 -> ids_semantic_color = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ChartBar(
                scaled_value = scaled_value,
                ids_semantic_color = ids_semantic_color,
                unknownFields = unknownFields
              )
            }

            // Returns the bar with its number and colour kept and only the unrecognised bytes
            // dropped.
            override fun redact(value: ChartBar): ChartBar = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * A text caption plus a colour name, both plain strings that are each skipped on the wire
       * when empty.
       */
      class ChartLabel(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val text: String = "",
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "idsSemanticColor",
          schemaIndex = 1,
        )
        val ids_semantic_color: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ChartLabel, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a new ChartLabel. Omitted arguments keep the current text, colour and unknown
         * bytes.
         */
        fun copy(
          text: String = this.text,
          ids_semantic_color: String = this.ids_semantic_color,
          unknownFields: ByteString = this.unknownFields,
        ): ChartLabel = ChartLabel(text, ids_semantic_color, unknownFields)

        /**
         * Returns false at the first difference, checking unknownFields, then text, then
         * ids_semantic_color.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ChartLabel) return false
          if (unknownFields != other.unknownFields) return false
          if (text != other.text) return false
          if (ids_semantic_color != other.ids_semantic_color) return false
          return true
        }

        /**
         * Uses the same fold as ChartBar, with text in place of the number.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + ids_semantic_color.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * Both strings are always shown and sanitized, even when empty, so a default label prints
         * ChartLabel{text=, ids_semantic_color=}.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """text=${sanitize(text)}"""
          result += """ids_semantic_color=${sanitize(ids_semantic_color)}"""
          return result.joinToString(prefix = "ChartLabel{", separator = ", ", postfix = "}")
        }

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ChartLabel> = object : ProtoAdapter<ChartLabel>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChartLabel::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.Chart.ChartValue.ChartLabel", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
          ) {
            // Worked example: text "Mon" costs 1 tag byte, 1 length byte and 3 bytes, so 5. An
            // empty colour adds 0, for a total of 5 plus any unknown bytes.
            override fun encodedSize(value: ChartLabel): Int {
              var size = value.unknownFields.size
              if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
              if (value.ids_semantic_color != "") size +=
                  ProtoAdapter.STRING.encodedSizeWithTag(2, value.ids_semantic_color)
              return size
            }

            // Tag 1 is written before tag 2, and the preserved unrecognised bytes come after both.
            override fun encode(writer: ProtoWriter, value: ChartLabel) {
              if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
              if (value.ids_semantic_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                  value.ids_semantic_color)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse order for the back-to-front writer: unknown bytes, then tag 2, then tag 1.
            override fun encode(writer: ReverseProtoWriter, value: ChartLabel) {
              writer.writeBytes(value.unknownFields)
              if (value.ids_semantic_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                  value.ids_semantic_color)
              if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            }

            // Unrecognised tags are kept instead of raising an error, so input from a newer schema
            // with extra label fields still decodes.
            override fun decode(reader: ProtoReader): ChartLabel {
              var text: String = ""
              var ids_semantic_color: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> text = ProtoAdapter.STRING.decode(reader)
                  2 -> ids_semantic_color = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ChartLabel(
                text = text,
                ids_semantic_color = ids_semantic_color,
                unknownFields = unknownFields
              )
            }

            // Text and colour are kept as they are, and only the unknown bytes are removed.
            override fun redact(value: ChartLabel): ChartLabel = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * A small tag drawn on a chart entry: its text plus separate background and text colour
       * names. All three are strings that are skipped when empty.
       */
      class ChartTag(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val text: String = "",
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "backgroundIdsSemanticColor",
          schemaIndex = 1,
        )
        val background_ids_semantic_color: String = "",
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "textIdsSemanticColor",
          schemaIndex = 2,
        )
        val text_ids_semantic_color: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ChartTag, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Returns a new ChartTag, for example copy(text = "") to clear only the caption.
         */
        fun copy(
          text: String = this.text,
          background_ids_semantic_color: String = this.background_ids_semantic_color,
          text_ids_semantic_color: String = this.text_ids_semantic_color,
          unknownFields: ByteString = this.unknownFields,
        ): ChartTag = ChartTag(text, background_ids_semantic_color, text_ids_semantic_color,
            unknownFields)

        /**
         * All three strings must match, together with the unrecognised bytes, for two tags to be
         * equal.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ChartTag) return false
          if (unknownFields != other.unknownFields) return false
          if (text != other.text) return false
          if (background_ids_semantic_color != other.background_ids_semantic_color) return false
          if (text_ids_semantic_color != other.text_ids_semantic_color) return false
          return true
        }

        /**
         * The three strings are folded in the order text, background colour, text colour. Swapping
         * the two colours therefore usually changes the hash.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + background_ids_semantic_color.hashCode()
            result = result * 37 + text_ids_semantic_color.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * Every string is listed, even when empty, and each one is sanitized.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """text=${sanitize(text)}"""
          result += """background_ids_semantic_color=${sanitize(background_ids_semantic_color)}"""
          result += """text_ids_semantic_color=${sanitize(text_ids_semantic_color)}"""
          return result.joinToString(prefix = "ChartTag{", separator = ", ", postfix = "}")
        }

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ChartTag> = object : ProtoAdapter<ChartTag>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChartTag::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.Chart.ChartValue.ChartTag", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
          ) {
            // Each non-empty string adds a tag byte, a length varint and its UTF-8 bytes. For text
            // "New", that is 1 + 1 + 3 = 5.
            override fun encodedSize(value: ChartTag): Int {
              var size = value.unknownFields.size
              if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
              if (value.background_ids_semantic_color != "") size +=
                  ProtoAdapter.STRING.encodedSizeWithTag(2, value.background_ids_semantic_color)
              if (value.text_ids_semantic_color != "") size +=
                  ProtoAdapter.STRING.encodedSizeWithTag(3, value.text_ids_semantic_color)
              return size
            }

            // The strings are written in tag order 1, 2, 3, and the unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, value: ChartTag) {
              if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
              if (value.background_ids_semantic_color != "")
                  ProtoAdapter.STRING.encodeWithTag(writer, 2,
                  value.background_ids_semantic_color)
              if (value.text_ids_semantic_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                  value.text_ids_semantic_color)
              writer.writeBytes(value.unknownFields)
            }

            // The back-to-front writer receives tag 3 before 2 and 1, after the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ChartTag) {
              writer.writeBytes(value.unknownFields)
              if (value.text_ids_semantic_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                  value.text_ids_semantic_color)
              if (value.background_ids_semantic_color != "")
                  ProtoAdapter.STRING.encodeWithTag(writer, 2,
                  value.background_ids_semantic_color)
              if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            }

            // The three locals start as "" and are filled from whichever of tags 1 to 3 appear, in
            // any order.
            override fun decode(reader: ProtoReader): ChartTag {
              var text: String = ""
              var background_ids_semantic_color: String = ""
              var text_ids_semantic_color: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> text = ProtoAdapter.STRING.decode(reader)
                  2 -> background_ids_semantic_color = ProtoAdapter.STRING.decode(reader)
                  3 -> text_ids_semantic_color = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ChartTag(
                text = text,
                background_ids_semantic_color = background_ids_semantic_color,
                text_ids_semantic_color = text_ids_semantic_color,
                unknownFields = unknownFields
              )
            }

            // Keeps all three strings and drops only the unrecognised bytes.
            override fun redact(value: ChartTag): ChartTag = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      companion object {
        /**
         * Handles one chart entry by delegating each part to ChartLabel.ADAPTER, ChartBar.ADAPTER
         * or ChartTag.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ChartValue> = object : ProtoAdapter<ChartValue>(
          FieldEncoding.LENGTH_DELIMITED, 
          ChartValue::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.Chart.ChartValue", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
        ) {
          // The entry's size is the sum of each present part's tagged, length-prefixed size. An
          // entry with no parts and no unknown bytes is 0 bytes long, though the parent still
          // writes its tag and a 0 length.
          override fun encodedSize(value: ChartValue): Int {
            var size = value.unknownFields.size
            if (value.label != null) size += ChartLabel.ADAPTER.encodedSizeWithTag(1, value.label)
            if (value.bar != null) size += ChartBar.ADAPTER.encodedSizeWithTag(2, value.bar)
            if (value.tag != null) size += ChartTag.ADAPTER.encodedSizeWithTag(3, value.tag)
            return size
          }

          // Writes label, bar and tag in tag order 1, 2, 3, and only the ones that are non-null.
          override fun encode(writer: ProtoWriter, value: ChartValue) {
            if (value.label != null) ChartLabel.ADAPTER.encodeWithTag(writer, 1, value.label)
            if (value.bar != null) ChartBar.ADAPTER.encodeWithTag(writer, 2, value.bar)
            if (value.tag != null) ChartTag.ADAPTER.encodeWithTag(writer, 3, value.tag)
            writer.writeBytes(value.unknownFields)
          }

          // The back-to-front order puts the tag message first into the buffer and the label last.
          override fun encode(writer: ReverseProtoWriter, value: ChartValue) {
            writer.writeBytes(value.unknownFields)
            if (value.tag != null) ChartTag.ADAPTER.encodeWithTag(writer, 3, value.tag)
            if (value.bar != null) ChartBar.ADAPTER.encodeWithTag(writer, 2, value.bar)
            if (value.label != null) ChartLabel.ADAPTER.encodeWithTag(writer, 1, value.label)
          }

          // The local for field 3 is named tag, which is why the loop variable below takes a
          // different name.
          override fun decode(reader: ProtoReader): ChartValue {
            var label: ChartLabel? = null
            var bar: ChartBar? = null
            var tag: ChartTag? = null
            // The loop variable is tag1 so that it does not shadow the local tag, which holds the
            // decoded ChartTag. Using tag here would assign the decoded message to the wrong name.
            val unknownFields = reader.forEachTag { tag1 ->
              when (tag1) {
                1 -> label = ChartLabel.ADAPTER.decode(reader)
                2 -> bar = ChartBar.ADAPTER.decode(reader)
                3 -> tag = ChartTag.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag1)
              }
            }
            return ChartValue(
              label = label,
              bar = bar,
              tag = tag,
              unknownFields = unknownFields
            )
          }

          // Each present part is passed through its own adapter's redact. With the adapters shown,
          // that strips the nested unknown bytes at every level while keeping the texts, colours
          // and numbers.
          override fun redact(value: ChartValue): ChartValue = value.copy(
            label = value.label?.let(ChartLabel.ADAPTER::redact),
            bar = value.bar?.let(ChartBar.ADAPTER::redact),
            tag = value.tag?.let(ChartTag.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      /**
       * The adapter for Chart, which delegates each element of values to ChartValue.ADAPTER and
       * the stamp to Chart.UpdateTime.ADAPTER.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Chart> = object : ProtoAdapter<Chart>(
        FieldEncoding.LENGTH_DELIMITED, 
        Chart::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.Chart", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // asRepeated sizes every element as its own tag-1 field. Three entries of 7 bytes each
        // cost 3 × (1 tag + 1 length + 7) = 27 bytes. An empty list costs 0, so no emptiness check
        // is needed.
        override fun encodedSize(value: Chart): Int {
          var size = value.unknownFields.size
          size += ChartValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values)
          if (value.update_time != null) size += UpdateTime.ADAPTER.encodedSizeWithTag(2,
              value.update_time)
          return size
        }

        // All elements are written first, in list order, and then the optional stamp. Element
        // order on the wire is the list's order.
        override fun encode(writer: ProtoWriter, value: Chart) {
          ChartValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
          if (value.update_time != null) UpdateTime.ADAPTER.encodeWithTag(writer, 2,
              value.update_time)
          writer.writeBytes(value.unknownFields)
        }

        // For the back-to-front writer, the stamp goes in before the list, so the list still ends
        // up first in the final bytes.
        override fun encode(writer: ReverseProtoWriter, value: Chart) {
          writer.writeBytes(value.unknownFields)
          if (value.update_time != null) UpdateTime.ADAPTER.encodeWithTag(writer, 2,
              value.update_time)
          ChartValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
        }

        // Each tag-1 field appends one entry to the list, so entries keep their order of arrival
        // even when tag-2 fields come between them.
        override fun decode(reader: ProtoReader): Chart {
          val values = mutableListOf<ChartValue>()
          var update_time: UpdateTime? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> values.add(ChartValue.ADAPTER.decode(reader))
              2 -> update_time = UpdateTime.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Chart(
            values = values,
            update_time = update_time,
            unknownFields = unknownFields
          )
        }

        // redactElements applies ChartValue.ADAPTER.redact to every entry and gives back a new
        // list. The stamp is redacted through Chart.UpdateTime's adapter.
        override fun redact(value: Chart): Chart = value.copy(
          values = value.values.redactElements(ChartValue.ADAPTER),
          update_time = value.update_time?.let(UpdateTime.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // A message box with a title, a subtitle and a style enum whose default is
  // IDS_SERVICE_MESSAGE_STYLE_UNKNOWN. The same type is used for the response's top-level banner
  // and for the banner inside each ChartSection.
  class Banner(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val subtitle: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSServiceMessageStyle#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val style: IDSServiceMessageStyle = IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Banner, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new Banner, for example copy(style = someStyle) to restyle it and keep the texts.
     */
    fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      style: IDSServiceMessageStyle = this.style,
      unknownFields: ByteString = this.unknownFields,
    ): Banner = Banner(title, subtitle, style, unknownFields)

    /**
     * Enum constants are compared by identity. A style number that was not recognised on decode
     * leaves style at its default, so such a banner equals one sent with no style, unless the kept
     * unknown bytes differ.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Banner) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (style != other.style) return false
      return true
    }

    /**
     * The enum's hashCode is the JVM identity hash, so this cached value can differ between
     * processes. It is consistent within one process, which is all equals and hash-based
     * collections rely on.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + style.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The style is printed by its constant name, while the texts are sanitized.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      result += """style=$style"""
      return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * The adapter for Banner. It delegates the style field to IDSServiceMessageStyle.ADAPTER.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
        FieldEncoding.LENGTH_DELIMITED, 
        Banner::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.Banner", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // A style equal to the default constant is treated as absent and costs nothing. Any other
        // style costs a tag byte plus its number as a varint, which is 1 byte for numbers up to
        // 127.
        override fun encodedSize(value: Banner): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          if (value.style != IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN) size +=
              IDSServiceMessageStyle.ADAPTER.encodedSizeWithTag(3, value.style)
          return size
        }

        // The default-style check must match the one in encodedSize so that the declared length
        // and the written bytes agree.
        override fun encode(writer: ProtoWriter, value: Banner) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.style != IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN)
              IDSServiceMessageStyle.ADAPTER.encodeWithTag(writer, 3, value.style)
          writer.writeBytes(value.unknownFields)
        }

        // Back-to-front order: unknown bytes, style, subtitle, then title.
        override fun encode(writer: ReverseProtoWriter, value: Banner) {
          writer.writeBytes(value.unknownFields)
          if (value.style != IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN)
              IDSServiceMessageStyle.ADAPTER.encodeWithTag(writer, 3, value.style)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // style starts at the UNKNOWN constant, so an input without tag 3 yields that default.
        override fun decode(reader: ProtoReader): Banner {
          var title: String = ""
          var subtitle: String = ""
          var style: IDSServiceMessageStyle = IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              // A style number this build has no constant for makes the enum adapter throw. The
              // exception is caught so that decoding continues past it.
              3 -> try {
                style = IDSServiceMessageStyle.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // The raw number is stored as a varint unknown field under the same tag 3, and
                // style stays at its default. Re-encoding therefore writes the original number
                // back from unknownFields, for example 42 goes out as 42.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Banner(
            title = title,
            subtitle = subtitle,
            style = style,
            unknownFields = unknownFields
          )
        }

        // Keeps the texts and the style, and clears only the unrecognised bytes, including any
        // style number kept there.
        override fun redact(value: Banner): Banner = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // A single feature flag, m2_change_zone_enabled, that is false unless set. It is read and
  // written under tag 1 with JSON key m2ChangeZoneEnabled.
  class ExperimentConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "m2ChangeZoneEnabled",
      schemaIndex = 0,
    )
    val m2_change_zone_enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ExperimentConfig, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new ExperimentConfig with the flag and the unknown bytes replaced or kept.
     */
    fun copy(m2_change_zone_enabled: Boolean = this.m2_change_zone_enabled, unknownFields: ByteString
        = this.unknownFields): ExperimentConfig = ExperimentConfig(m2_change_zone_enabled, unknownFields)

    /**
     * Two configs are equal when the flag and the unrecognised bytes match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExperimentConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (m2_change_zone_enabled != other.m2_change_zone_enabled) return false
      return true
    }

    /**
     * Folds the flag's Boolean hash onto the unknown-field hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + m2_change_zone_enabled.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The flag is always printed, for example ExperimentConfig{m2_change_zone_enabled=false}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """m2_change_zone_enabled=$m2_change_zone_enabled"""
      return result.joinToString(prefix = "ExperimentConfig{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ExperimentConfig> = object : ProtoAdapter<ExperimentConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        ExperimentConfig::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.ExperimentConfig", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // Only true is ever written. It costs 1 tag byte plus 1 varint byte, so 2 bytes, and false
        // costs 0.
        override fun encodedSize(value: ExperimentConfig): Int {
          var size = value.unknownFields.size
          if (value.m2_change_zone_enabled != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(1, value.m2_change_zone_enabled)
          return size
        }

        // A config with the flag false and no unknown bytes writes an empty body. The parent still
        // writes the tag and a 0 length, so the decoded config is non-null.
        override fun encode(writer: ProtoWriter, value: ExperimentConfig) {
          if (value.m2_change_zone_enabled != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.m2_change_zone_enabled)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer path has only one field, so the order concern reduces to putting the
        // unknown bytes in first.
        override fun encode(writer: ReverseProtoWriter, value: ExperimentConfig) {
          writer.writeBytes(value.unknownFields)
          if (value.m2_change_zone_enabled != false)
              ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.m2_change_zone_enabled)
        }

        // BOOL reads a varint, and any non-zero value decodes as true.
        override fun decode(reader: ProtoReader): ExperimentConfig {
          var m2_change_zone_enabled: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> m2_change_zone_enabled = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExperimentConfig(
            m2_change_zone_enabled = m2_change_zone_enabled,
            unknownFields = unknownFields
          )
        }

        // Keeps the flag and drops only the unrecognised bytes.
        override fun redact(value: ExperimentConfig): ExperimentConfig = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // The response-level update stamp, with an optional icon and text. ChartSection uses this type,
  // while Chart uses its own nested UpdateTime, and the two have different type URLs.
  class UpdateTime(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val icon: IDSIcon? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val text: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UpdateTime, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new stamp in which either part can be replaced or cleared by passing null.
     */
    fun copy(
      icon: IDSIcon? = this.icon,
      text: IDSText? = this.text,
      unknownFields: ByteString = this.unknownFields,
    ): UpdateTime = UpdateTime(icon, text, unknownFields)

    /**
     * Null icon or text counts as equal only to null in the same position.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UpdateTime) return false
      if (unknownFields != other.unknownFields) return false
      if (icon != other.icon) return false
      if (text != other.text) return false
      return true
    }

    /**
     * Folds in the icon and then the text, and null parts add 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (icon?.hashCode() ?: 0)
        result = result * 37 + (text?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Lists only the parts that are present, so an empty stamp prints UpdateTime{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (icon != null) result += """icon=$icon"""
      if (text != null) result += """text=$text"""
      return result.joinToString(prefix = "UpdateTime{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UpdateTime> = object : ProtoAdapter<UpdateTime>(
        FieldEncoding.LENGTH_DELIMITED, 
        UpdateTime::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.UpdateTime", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // Adds each present part's tagged, length-prefixed size to the size of the unknown bytes.
        override fun encodedSize(value: UpdateTime): Int {
          var size = value.unknownFields.size
          if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
          if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
          return size
        }

        // Icon under tag 1, text under tag 2, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: UpdateTime) {
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
          if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror order for the back-to-front writer: unknown bytes, text, icon.
        override fun encode(writer: ReverseProtoWriter, value: UpdateTime) {
          writer.writeBytes(value.unknownFields)
          if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        }

        // Both parts start as null and are set only when their tag appears.
        override fun decode(reader: ProtoReader): UpdateTime {
          var icon: IDSIcon? = null
          var text: IDSText? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> icon = IDSIcon.ADAPTER.decode(reader)
              2 -> text = IDSText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UpdateTime(
            icon = icon,
            text = text,
            unknownFields = unknownFields
          )
        }

        // Recurses into IDSIcon and IDSText redaction for the parts that are present, and clears
        // this level's unknown bytes.
        override fun redact(value: UpdateTime): UpdateTime = value.copy(
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          text = value.text?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // A wrapper that holds at most one ChartSection. When chart_section is null and there are no
  // unknown bytes, its body is empty.
  class WeekSection(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}ChartSection#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "chartSection",
      schemaIndex = 0,
    )
    val chart_section: ChartSection? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<WeekSection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a WeekSection with its section or unknown bytes replaced.
     */
    fun copy(chart_section: ChartSection? = this.chart_section, unknownFields: ByteString =
        this.unknownFields): WeekSection = WeekSection(chart_section, unknownFields)

    /**
     * Delegates to ChartSection equals after comparing the unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is WeekSection) return false
      if (unknownFields != other.unknownFields) return false
      if (chart_section != other.chart_section) return false
      return true
    }

    /**
     * Folds in the inner section's hash, or 0 when there is none.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (chart_section?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints WeekSection{} when the inner section is null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (chart_section != null) result += """chart_section=$chart_section"""
      return result.joinToString(prefix = "WeekSection{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * The adapter for WeekSection. It delegates its only field to ChartSection.ADAPTER.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<WeekSection> = object : ProtoAdapter<WeekSection>(
        FieldEncoding.LENGTH_DELIMITED, 
        WeekSection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.WeekSection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // The size is the unknown bytes plus, when present, the section's tag, length varint and
        // body.
        override fun encodedSize(value: WeekSection): Int {
          var size = value.unknownFields.size
          if (value.chart_section != null) size +=
              ChartSection.ADAPTER.encodedSizeWithTag(1, value.chart_section)
          return size
        }

        // Writes the section under tag 1 and then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: WeekSection) {
          if (value.chart_section != null) ChartSection.ADAPTER.encodeWithTag(writer, 1,
              value.chart_section)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order: unknown bytes first, then the section.
        override fun encode(writer: ReverseProtoWriter, value: WeekSection) {
          writer.writeBytes(value.unknownFields)
          if (value.chart_section != null) ChartSection.ADAPTER.encodeWithTag(writer, 1,
              value.chart_section)
        }

        // If tag 1 arrives twice, the second section replaces the first rather than being merged
        // with it.
        override fun decode(reader: ProtoReader): WeekSection {
          var chart_section: ChartSection? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> chart_section = ChartSection.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return WeekSection(
            chart_section = chart_section,
            unknownFields = unknownFields
          )
        }

        // Redacts the inner section, which recurses into its banner, chart and stamp, and clears
        // unknownFields.
        override fun redact(value: WeekSection): WeekSection = value.copy(
          chart_section = value.chart_section?.let(ChartSection.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // One titled block made of an optional banner, chart and stamp. title uses the STRING_VALUE
  // wrapper and has no OMIT_IDENTITY label, so null means "no title" while "" is a real title that
  // is still written.
  class ChartSection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
    )
    val title: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Banner#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val banner: Banner? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}Chart#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val chart: Chart? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}UpdateTime#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "updateTime",
      schemaIndex = 3,
    )
    val update_time: UpdateTime? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ChartSection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Passing title = null removes the title from the encoding, while title = "" keeps an empty
     * wrapper.
     */
    fun copy(
      title: String? = this.title,
      banner: Banner? = this.banner,
      chart: Chart? = this.chart,
      update_time: UpdateTime? = this.update_time,
      unknownFields: ByteString = this.unknownFields,
    ): ChartSection = ChartSection(title, banner, chart, update_time, unknownFields)

    /**
     * A null title and an empty title are unequal, unlike the plain string fields elsewhere in
     * this response.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ChartSection) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (banner != other.banner) return false
      if (chart != other.chart) return false
      if (update_time != other.update_time) return false
      return true
    }

    /**
     * A null title contributes 0. An empty title contributes its String hash, which is also 0 for
     * "", so the two hash alike while equals still separates them.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (banner?.hashCode() ?: 0)
        result = result * 37 + (chart?.hashCode() ?: 0)
        result = result * 37 + (update_time?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * The title is printed without sanitize, and each part is listed only when present.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      if (banner != null) result += """banner=$banner"""
      if (chart != null) result += """chart=$chart"""
      if (update_time != null) result += """update_time=$update_time"""
      return result.joinToString(prefix = "ChartSection{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * The adapter for ChartSection. It combines a wrapped string with three nested message
       * adapters.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ChartSection> = object : ProtoAdapter<ChartSection>(
        FieldEncoding.LENGTH_DELIMITED, 
        ChartSection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.ChartSection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // Even an empty title costs bytes: tag 1, a 0 length and an empty wrapper body, so 2
        // bytes. Only null is skipped.
        override fun encodedSize(value: ChartSection): Int {
          var size = value.unknownFields.size
          if (value.title != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
          if (value.banner != null) size += Banner.ADAPTER.encodedSizeWithTag(2, value.banner)
          if (value.chart != null) size += Chart.ADAPTER.encodedSizeWithTag(3, value.chart)
          if (value.update_time != null) size += UpdateTime.ADAPTER.encodedSizeWithTag(4,
              value.update_time)
          return size
        }

        // Writes title, banner, chart and stamp in tag order, each only when non-null, followed by
        // the unknown bytes.
        override fun encode(writer: ProtoWriter, value: ChartSection) {
          if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
          if (value.banner != null) Banner.ADAPTER.encodeWithTag(writer, 2, value.banner)
          if (value.chart != null) Chart.ADAPTER.encodeWithTag(writer, 3, value.chart)
          if (value.update_time != null) UpdateTime.ADAPTER.encodeWithTag(writer, 4, value.update_time)
          writer.writeBytes(value.unknownFields)
        }

        // The back-to-front writer gets tags 4, 3, 2, 1 after the unknown bytes, which leaves them
        // in ascending order in the final output.
        override fun encode(writer: ReverseProtoWriter, value: ChartSection) {
          writer.writeBytes(value.unknownFields)
          if (value.update_time != null) UpdateTime.ADAPTER.encodeWithTag(writer, 4, value.update_time)
          if (value.chart != null) Chart.ADAPTER.encodeWithTag(writer, 3, value.chart)
          if (value.banner != null) Banner.ADAPTER.encodeWithTag(writer, 2, value.banner)
          if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        }

        // All four fields start as null, so a section that arrives empty decodes with everything
        // absent.
        override fun decode(reader: ProtoReader): ChartSection {
          var title: String? = null
          var banner: Banner? = null
          var chart: Chart? = null
          var update_time: UpdateTime? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // STRING_VALUE unwraps the nested wrapper message into a plain Kotlin String. An
              // empty wrapper yields "", not null.
              1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> banner = Banner.ADAPTER.decode(reader)
              3 -> chart = Chart.ADAPTER.decode(reader)
              4 -> update_time = UpdateTime.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ChartSection(
            title = title,
            banner = banner,
            chart = chart,
            update_time = update_time,
            unknownFields = unknownFields
          )
        }

        // The title passes through STRING_VALUE's redact, while the banner, chart and stamp pass
        // through their own adapters' redact. This level's unknown bytes are cleared.
        override fun redact(value: ChartSection): ChartSection = value.copy(
          title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
          banner = value.banner?.let(Banner.ADAPTER::redact),
          chart = value.chart?.let(Chart.ADAPTER::redact),
          update_time = value.update_time?.let(UpdateTime.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // A day view made of a list of chart sections, a list of selectors and an index,
  // default_selector_index. The index is stored and encoded as any Int, independent of the size of
  // the selectors list.
  class DaySection(
    chart_sections: List<ChartSection> = emptyList(),
    selectors: List<Selector> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "defaultSelectorIndex",
      schemaIndex = 2,
    )
    val default_selector_index: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DaySection, Nothing>(ADAPTER, unknownFields) {
    /**
     * REPEATED with jsonName chartSections: each section is written as a separate tag-1 field.
     */
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}ChartSection#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "chartSections",
      schemaIndex = 0,
    )
    /**
     * The list parameter is stored through immutableCopyOf, with "chart_sections" as the field
     * name it is known by.
     */
    val chart_sections: List<ChartSection> = immutableCopyOf("chart_sections", chart_sections)

    /**
     * REPEATED under tag 2, with one field per selector in list order.
     */
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse${'$'}DaySection${'$'}Selector#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    /**
     * The selectors parameter is stored the same way, under the name "selectors".
     */
    val selectors: List<Selector> = immutableCopyOf("selectors", selectors)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Both lists are passed back into the constructor, so they are stored through immutableCopyOf
     * again.
     */
    fun copy(
      chart_sections: List<ChartSection> = this.chart_sections,
      selectors: List<Selector> = this.selectors,
      default_selector_index: Int = this.default_selector_index,
      unknownFields: ByteString = this.unknownFields,
    ): DaySection = DaySection(chart_sections, selectors, default_selector_index, unknownFields)

    /**
     * Both lists are compared element by element in order, then the index is compared.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DaySection) return false
      if (unknownFields != other.unknownFields) return false
      if (chart_sections != other.chart_sections) return false
      if (selectors != other.selectors) return false
      if (default_selector_index != other.default_selector_index) return false
      return true
    }

    /**
     * Folds in the two lists' order-sensitive hashes, then the Int index.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + chart_sections.hashCode()
        result = result * 37 + selectors.hashCode()
        result = result * 37 + default_selector_index.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Empty lists are left out, but the index is always shown, so a default day prints
     * DaySection{default_selector_index=0}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (chart_sections.isNotEmpty()) result += """chart_sections=$chart_sections"""
      if (selectors.isNotEmpty()) result += """selectors=$selectors"""
      result += """default_selector_index=$default_selector_index"""
      return result.joinToString(prefix = "DaySection{", separator = ", ", postfix = "}")
    }

    /**
     * One selectable option with a label text and an IDSColor that defaults to IDS_COLOR_UNKNOWN.
     */
    class Selector(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val text: String = "",
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Selector, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Returns a new Selector with its text, colour or unknown bytes replaced.
       */
      fun copy(
        text: String = this.text,
        color: IDSColor = this.color,
        unknownFields: ByteString = this.unknownFields,
      ): Selector = Selector(text, color, unknownFields)

      /**
       * Colours are compared as enum constants. An unrecognised colour number decodes to the
       * default, so it only differs through unknownFields.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Selector) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (color != other.color) return false
        return true
      }

      /**
       * The colour's enum hash is an identity hash that varies between processes. It is stable
       * within one process.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + color.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Prints the sanitized text and the colour's constant name.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        result += """color=$color"""
        return result.joinToString(prefix = "Selector{", separator = ", ", postfix = "}")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Selector> = object : ProtoAdapter<Selector>(
          FieldEncoding.LENGTH_DELIMITED, 
          Selector::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.DaySection.Selector", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
        ) {
          // The default colour is treated as absent. For example, text "Today" costs 1 + 1 + 5 = 7
          // bytes, and a non-default colour adds a tag byte plus its varint number.
          override fun encodedSize(value: Selector): Int {
            var size = value.unknownFields.size
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            if (value.color != IDSColor.IDS_COLOR_UNKNOWN) size +=
                IDSColor.ADAPTER.encodedSizeWithTag(2, value.color)
            return size
          }

          // Text first, then colour, then the unknown bytes, and each field only when it differs
          // from its default.
          override fun encode(writer: ProtoWriter, value: Selector) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (value.color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
                value.color)
            writer.writeBytes(value.unknownFields)
          }

          // Back-to-front order: unknown bytes, colour, then text.
          override fun encode(writer: ReverseProtoWriter, value: Selector) {
            writer.writeBytes(value.unknownFields)
            if (value.color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
                value.color)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          }

          // colour starts at the UNKNOWN constant, so an input without tag 2 yields it.
          override fun decode(reader: ProtoReader): Selector {
            var text: String = ""
            var color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> text = ProtoAdapter.STRING.decode(reader)
                // Catches an unrecognised colour number instead of failing the whole decode.
                2 -> try {
                  color = IDSColor.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // The number is kept as a varint unknown field under tag 2, so writing the
                  // selector out again reproduces the original colour number.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return Selector(
              text = text,
              color = color,
              unknownFields = unknownFields
            )
          }

          // Keeps the text and colour, and drops only the unrecognised bytes, including any colour
          // number kept there.
          override fun redact(value: Selector): Selector = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      /**
       * The adapter for DaySection. It combines two list adapters and one INT32 field.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DaySection> = object : ProtoAdapter<DaySection>(
        FieldEncoding.LENGTH_DELIMITED, 
        DaySection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse.DaySection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // Both lists are sized through asRepeated, which gives 0 for an empty list. The index
        // costs nothing when it is 0. Index 2 costs 1 tag byte plus 1 varint byte, so 2 bytes. A
        // negative index becomes a 10-byte varint, so -1 costs 11 bytes.
        override fun encodedSize(value: DaySection): Int {
          var size = value.unknownFields.size
          size += ChartSection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.chart_sections)
          size += Selector.ADAPTER.asRepeated().encodedSizeWithTag(2, value.selectors)
          if (value.default_selector_index != 0) size +=
              ProtoAdapter.INT32.encodedSizeWithTag(3, value.default_selector_index)
          return size
        }

        // All sections are written, then all selectors, then the index, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: DaySection) {
          ChartSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.chart_sections)
          Selector.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.selectors)
          if (value.default_selector_index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
              value.default_selector_index)
          writer.writeBytes(value.unknownFields)
        }

        // Reversed for the back-to-front writer so that the final bytes match the forward order.
        override fun encode(writer: ReverseProtoWriter, value: DaySection) {
          writer.writeBytes(value.unknownFields)
          if (value.default_selector_index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
              value.default_selector_index)
          Selector.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.selectors)
          ChartSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.chart_sections)
        }

        // Sections and selectors may arrive interleaved. Each list keeps the order its own tags
        // arrived in.
        override fun decode(reader: ProtoReader): DaySection {
          val chart_sections = mutableListOf<ChartSection>()
          val selectors = mutableListOf<Selector>()
          var default_selector_index: Int = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> chart_sections.add(ChartSection.ADAPTER.decode(reader))
              2 -> selectors.add(Selector.ADAPTER.decode(reader))
              3 -> default_selector_index = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DaySection(
            chart_sections = chart_sections,
            selectors = selectors,
            default_selector_index = default_selector_index,
            unknownFields = unknownFields
          )
        }

        // Every section and selector is redacted element by element through redactElements. The
        // index is kept, and unknownFields is cleared.
        override fun redact(value: DaySection): DaySection = value.copy(
          chart_sections = value.chart_sections.redactElements(ChartSection.ADAPTER),
          selectors = value.selectors.redactElements(Selector.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The adapter that callers use to encode or decode a whole response. Each section field it
     * meets is handed to that section type's ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetOpportunitiesOverviewResponse> = object :
        ProtoAdapter<GetOpportunitiesOverviewResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOpportunitiesOverviewResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
    ) {
      // Worked example: title "abc" (1 + 1 + 3 = 5 bytes) and zone_id 300 (tag byte 24, then a
      // 2-byte varint, so 3 bytes) give 8 bytes plus any unknown bytes. A negative zone_id is a
      // 10-byte varint, so 11 bytes with its tag.
      override fun encodedSize(value: GetOpportunitiesOverviewResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        if (value.zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.zone_id)
        if (value.header_ != null) size += Header.ADAPTER.encodedSizeWithTag(4, value.header_)
        if (value.chart != null) size += Chart.ADAPTER.encodedSizeWithTag(5, value.chart)
        if (value.banner != null) size += Banner.ADAPTER.encodedSizeWithTag(6, value.banner)
        if (value.experiment_config != null) size +=
            ExperimentConfig.ADAPTER.encodedSizeWithTag(7, value.experiment_config)
        if (value.week_section != null) size +=
            WeekSection.ADAPTER.encodedSizeWithTag(8, value.week_section)
        if (value.day_section != null) size += DaySection.ADAPTER.encodedSizeWithTag(9,
            value.day_section)
        return size
      }

      // Writes the nine fields in tag order 1 to 9, each only when non-default or non-null, then
      // appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetOpportunitiesOverviewResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.zone_id)
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 4, value.header_)
        if (value.chart != null) Chart.ADAPTER.encodeWithTag(writer, 5, value.chart)
        if (value.banner != null) Banner.ADAPTER.encodeWithTag(writer, 6, value.banner)
        if (value.experiment_config != null) ExperimentConfig.ADAPTER.encodeWithTag(writer, 7,
            value.experiment_config)
        if (value.week_section != null) WeekSection.ADAPTER.encodeWithTag(writer, 8,
            value.week_section)
        if (value.day_section != null) DaySection.ADAPTER.encodeWithTag(writer, 9,
            value.day_section)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse path: unknown bytes first, then tags 9 down to 1, so the final bytes match the
      // forward writer's order.
      override fun encode(writer: ReverseProtoWriter, value: GetOpportunitiesOverviewResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.day_section != null) DaySection.ADAPTER.encodeWithTag(writer, 9,
            value.day_section)
        if (value.week_section != null) WeekSection.ADAPTER.encodeWithTag(writer, 8,
            value.week_section)
        if (value.experiment_config != null) ExperimentConfig.ADAPTER.encodeWithTag(writer, 7,
            value.experiment_config)
        if (value.banner != null) Banner.ADAPTER.encodeWithTag(writer, 6, value.banner)
        if (value.chart != null) Chart.ADAPTER.encodeWithTag(writer, 5, value.chart)
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 4, value.header_)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.zone_id)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // The locals start at the proto3 defaults and null. A tag that appears more than once keeps
      // only its last value, and the order of tags in the input does not matter.
      override fun decode(reader: ProtoReader): GetOpportunitiesOverviewResponse {
        var title: String = ""
        var subtitle: String = ""
        var zone_id: Long = 0L
        var header_: Header? = null
        var chart: Chart? = null
        var banner: Banner? = null
        var experiment_config: ExperimentConfig? = null
        var week_section: WeekSection? = null
        var day_section: DaySection? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> zone_id = ProtoAdapter.INT64.decode(reader)
            4 -> header_ = Header.ADAPTER.decode(reader)
            // The deprecated chart field is still read when it is present, so older payloads keep
            // their chart.
            5 -> chart = Chart.ADAPTER.decode(reader)
            6 -> banner = Banner.ADAPTER.decode(reader)
            7 -> experiment_config = ExperimentConfig.ADAPTER.decode(reader)
            8 -> week_section = WeekSection.ADAPTER.decode(reader)
            9 -> day_section = DaySection.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOpportunitiesOverviewResponse(
          title = title,
          subtitle = subtitle,
          zone_id = zone_id,
          header_ = header_,
          chart = chart,
          banner = banner,
          experiment_config = experiment_config,
          week_section = week_section,
          day_section = day_section,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields at this level and redacts every non-null section. title, subtitle and
      // zone_id are returned unchanged, since none is marked for redaction.
      override
          fun redact(value: GetOpportunitiesOverviewResponse): GetOpportunitiesOverviewResponse =
          value.copy(
        header_ = value.header_?.let(Header.ADAPTER::redact),
        chart = value.chart?.let(Chart.ADAPTER::redact),
        banner = value.banner?.let(Banner.ADAPTER::redact),
        experiment_config = value.experiment_config?.let(ExperimentConfig.ADAPTER::redact),
        week_section = value.week_section?.let(WeekSection.ADAPTER::redact),
        day_section = value.day_section?.let(DaySection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the response class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
