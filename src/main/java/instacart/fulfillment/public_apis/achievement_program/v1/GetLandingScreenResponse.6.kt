package instacart.fulfillment.public_apis.achievement_program.v1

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
import okio.ByteString

/**
 * A response carrying at most one StatusComponent under tag 1. When it is null, nothing is encoded
 * for it.
 */
public class GetLandingScreenResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "statusComponent",
  )
  @JvmField
  public val status_component: StatusComponent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Holds the status texts, nested buttons, progress, announcement and eligibility list. The
   * string fields default to "", the message fields to null, and the list to empty.
   */
  public class StatusComponent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "pointsEarnedText",
      schemaIndex = 0,
    )
    public val points_earned_text: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "earningPeriodHeading",
      schemaIndex = 1,
    )
    public val earning_period_heading: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "earningPeriod",
      schemaIndex = 2,
    )
    public val earning_period: String = "",
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent${'$'}ViewProgramDetailsButton#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "viewProgramDetailsButton",
      schemaIndex = 3,
    )
    public val view_program_details_button: ViewProgramDetailsButton? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent${'$'}Progress#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val progress: Progress? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "contentHtml",
      schemaIndex = 5,
    )
    public val content_html: String = "",
    eligibility_requirements: List<EligibilityRequirement> = emptyList(),
    @field:WireField(
      tag = 8,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent${'$'}Announcement#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    public val announcement: Announcement? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<StatusComponent, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 7,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse${'$'}StatusComponent${'$'}EligibilityRequirement#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "eligibilityRequirements",
      schemaIndex = 6,
    )
    // The constructor's list is copied into an immutable list here, so later changes to the
    // caller's list (such as the mutable list built in decode) never show through the message. Tag
    // 7 sits at schemaIndex 6, between the other fields' indexes, to keep declaration order.
    public val eligibility_requirements: List<EligibilityRequirement> =
        immutableCopyOf("eligibility_requirements", eligibility_requirements)

    // Builders are not available. Use copy to derive a changed message.
    @Deprecated("Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is StatusComponent) return false
      // Unknown fields are part of equality. Two messages with the same known fields but different
      // unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (points_earned_text != other.points_earned_text) return false
      if (earning_period_heading != other.earning_period_heading) return false
      if (earning_period != other.earning_period) return false
      if (view_program_details_button != other.view_program_details_button) return false
      if (progress != other.progress) return false
      if (content_html != other.content_html) return false
      if (eligibility_requirements != other.eligibility_requirements) return false
      if (announcement != other.announcement) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the base class's hashCode field, and zero means "not computed yet".
      // A message whose real hash is zero is recomputed on every call. Multiplying by 37 may
      // overflow Int and wrap, which only changes the value.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + points_earned_text.hashCode()
        result = result * 37 + earning_period_heading.hashCode()
        result = result * 37 + earning_period.hashCode()
        result = result * 37 + (view_program_details_button?.hashCode() ?: 0)
        result = result * 37 + (progress?.hashCode() ?: 0)
        result = result * 37 + content_html.hashCode()
        result = result * 37 + eligibility_requirements.hashCode()
        result = result * 37 + (announcement?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // String fields are always printed, even when empty, and pass through sanitize. Null
      // messages and an empty list are left out.
      result += """points_earned_text=${sanitize(points_earned_text)}"""
      result += """earning_period_heading=${sanitize(earning_period_heading)}"""
      result += """earning_period=${sanitize(earning_period)}"""
      if (view_program_details_button != null) result +=
          """view_program_details_button=$view_program_details_button"""
      if (progress != null) result += """progress=$progress"""
      result += """content_html=${sanitize(content_html)}"""
      if (eligibility_requirements.isNotEmpty()) result +=
          """eligibility_requirements=$eligibility_requirements"""
      if (announcement != null) result += """announcement=$announcement"""
      return result.joinToString(prefix = "StatusComponent{", separator = ", ", postfix = "}")
    }

    // The list passed here goes back through the constructor and is copied again, so a mutable
    // argument cannot alter the result afterwards.
    public fun copy(
      points_earned_text: String = this.points_earned_text,
      earning_period_heading: String = this.earning_period_heading,
      earning_period: String = this.earning_period,
      view_program_details_button: ViewProgramDetailsButton? = this.view_program_details_button,
      progress: Progress? = this.progress,
      content_html: String = this.content_html,
      eligibility_requirements: List<EligibilityRequirement> = this.eligibility_requirements,
      announcement: Announcement? = this.announcement,
      unknownFields: ByteString = this.unknownFields,
    ): StatusComponent = StatusComponent(points_earned_text, earning_period_heading, earning_period,
        view_program_details_button, progress, content_html, eligibility_requirements, announcement,
        unknownFields)

    public companion object {
      // The type URL identifies this message when it is packed into a google.protobuf.Any.
      // LENGTH_DELIMITED means it is always embedded with a length prefix.
      @JvmField
      public val ADAPTER: ProtoAdapter<StatusComponent> = object : ProtoAdapter<StatusComponent>(
        FieldEncoding.LENGTH_DELIMITED, 
        StatusComponent::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        override fun encodedSize(value: StatusComponent): Int {
          // Unknown fields are counted first because both encoders write them back verbatim. This
          // size must match what encode writes for the same value, or the length prefix a parent
          // writes for this message will be wrong.
          var size = value.unknownFields.size
          // Proto3 identity values are skipped: an empty string or a null message adds no bytes.
          // Decode restores "" and null for missing tags, so absent and empty cannot be told apart
          // after a round trip.
          if (value.points_earned_text != "") size += STRING.encodedSizeWithTag(1,
              value.points_earned_text)
          if (value.earning_period_heading != "") size += STRING.encodedSizeWithTag(2,
              value.earning_period_heading)
          if (value.earning_period != "") size += STRING.encodedSizeWithTag(3, value.earning_period)
          if (value.view_program_details_button != null) size +=
              ViewProgramDetailsButton.ADAPTER.encodedSizeWithTag(4, value.view_program_details_button)
          if (value.progress != null) size += Progress.ADAPTER.encodedSizeWithTag(5, value.progress)
          if (value.content_html != "") size += STRING.encodedSizeWithTag(6, value.content_html)
          // The repeated field is always passed in, with no emptiness check. An empty list adds
          // nothing, and each element is written as its own tag-7 record.
          size += EligibilityRequirement.ADAPTER.asRepeated().encodedSizeWithTag(7,
              value.eligibility_requirements)
          if (value.announcement != null) size += Announcement.ADAPTER.encodedSizeWithTag(8, value.announcement)
          return size
        }

        override fun encode(writer: ProtoWriter, value: StatusComponent) {
          if (value.points_earned_text != "") STRING.encodeWithTag(writer, 1, value.points_earned_text)
          if (value.earning_period_heading != "") STRING.encodeWithTag(writer, 2,
              value.earning_period_heading)
          if (value.earning_period != "") STRING.encodeWithTag(writer, 3, value.earning_period)
          if (value.view_program_details_button != null) ViewProgramDetailsButton.ADAPTER.encodeWithTag(writer, 4,
              value.view_program_details_button)
          if (value.progress != null) Progress.ADAPTER.encodeWithTag(writer, 5, value.progress)
          if (value.content_html != "") STRING.encodeWithTag(writer, 6, value.content_html)
          EligibilityRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 7,
              value.eligibility_requirements)
          if (value.announcement != null) Announcement.ADAPTER.encodeWithTag(writer, 8, value.announcement)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so fields go in the opposite order
        // from the forward encode: unknown fields first, tag 1 last. The final bytes match the
        // forward writer's output: tags 1 through 8, then unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: StatusComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.announcement != null) Announcement.ADAPTER.encodeWithTag(writer, 8, value.announcement)
          EligibilityRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 7,
              value.eligibility_requirements)
          if (value.content_html != "") STRING.encodeWithTag(writer, 6, value.content_html)
          if (value.progress != null) Progress.ADAPTER.encodeWithTag(writer, 5, value.progress)
          if (value.view_program_details_button != null) ViewProgramDetailsButton.ADAPTER.encodeWithTag(writer, 4,
              value.view_program_details_button)
          if (value.earning_period != "") STRING.encodeWithTag(writer, 3, value.earning_period)
          if (value.earning_period_heading != "") STRING.encodeWithTag(writer, 2,
              value.earning_period_heading)
          if (value.points_earned_text != "") STRING.encodeWithTag(writer, 1, value.points_earned_text)
        }

        override fun decode(reader: ProtoReader): StatusComponent {
          var points_earned_text: String = ""
          var earning_period_heading: String = ""
          var earning_period: String = ""
          var view_program_details_button: ViewProgramDetailsButton? = null
          var progress: Progress? = null
          var content_html: String = ""
          val eligibility_requirements = mutableListOf<EligibilityRequirement>()
          var announcement: Announcement? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If a tag appears more than once, each later occurrence replaces the earlier value.
              // For tags 4, 5 and 8, the nested messages are replaced, not merged.
              1 -> points_earned_text = STRING.decode(reader)
              2 -> earning_period_heading = STRING.decode(reader)
              3 -> earning_period = STRING.decode(reader)
              4 -> view_program_details_button = ViewProgramDetailsButton.ADAPTER.decode(reader)
              5 -> progress = Progress.ADAPTER.decode(reader)
              6 -> content_html = STRING.decode(reader)
              // Tag-7 elements are appended in the order they arrive on the wire.
              7 -> eligibility_requirements.add(EligibilityRequirement.ADAPTER.decode(reader))
              8 -> announcement = Announcement.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return StatusComponent(
            points_earned_text = points_earned_text,
            earning_period_heading = earning_period_heading,
            earning_period = earning_period,
            view_program_details_button = view_program_details_button,
            progress = progress,
            content_html = content_html,
            eligibility_requirements = eligibility_requirements,
            announcement = announcement,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into nested messages and list elements and drops unknown fields. The
        // string fields are kept unchanged.
        override fun redact(value: StatusComponent): StatusComponent = value.copy(
          view_program_details_button = value.view_program_details_button?.let(ViewProgramDetailsButton.ADAPTER::redact),
          progress = value.progress?.let(Progress.ADAPTER::redact),
          eligibility_requirements = value.eligibility_requirements.redactElements(EligibilityRequirement.ADAPTER),
          announcement = value.announcement?.let(Announcement.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // This is a fixed serialization version for Java serialization of the message.
      private const val serialVersionUID: Long = 0L
    }
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status_component != null) result += """status_component=$status_component"""
    return result.joinToString(prefix = "GetLandingScreenResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    status_component: StatusComponent? = this.status_component,
    unknownFields: ByteString = this.unknownFields,
  ): GetLandingScreenResponse = GetLandingScreenResponse(status_component, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object :
        ProtoAdapter<GetLandingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLandingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // Only unknown fields and a non-null status_component contribute, so a default instance
      // encodes to zero bytes.
      override fun encodedSize(value: GetLandingScreenResponse): Int {
        var size = value.unknownFields.size
        if (value.status_component != null) size += StatusComponent.ADAPTER.encodedSizeWithTag(1,
            value.status_component)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetLandingScreenResponse) {
        if (value.status_component != null) StatusComponent.ADAPTER.encodeWithTag(writer, 1,
            value.status_component)
        writer.writeBytes(value.unknownFields)
      }

      // In reverse order: unknown fields are written first so that they end up after tag 1 in the
      // final output.
      override fun encode(writer: ReverseProtoWriter, value: GetLandingScreenResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.status_component != null) StatusComponent.ADAPTER.encodeWithTag(writer, 1,
            value.status_component)
      }

      // A missing tag 1 leaves status_component null. A repeated tag 1 keeps only the last
      // occurrence.
      override fun decode(reader: ProtoReader): GetLandingScreenResponse {
        var status_component: StatusComponent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status_component = StatusComponent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetLandingScreenResponse(
          status_component = status_component,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped because their contents cannot be inspected for redaction.
      override fun redact(value: GetLandingScreenResponse): GetLandingScreenResponse = value.copy(
        status_component = value.status_component?.let(StatusComponent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
