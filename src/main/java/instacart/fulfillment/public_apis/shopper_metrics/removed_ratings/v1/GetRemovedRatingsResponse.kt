/*
 * Models a response that carries a list of removed ratings, a title, a last-updated string, an
 * optional description section and an optional not-available marker, as immutable protobuf
 * messages on the Wire runtime. Each of the three message classes pairs value behaviour (equals, a
 * cached hashCode, toString and copy) with a companion ADAPTER that measures, writes forward or in
 * reverse, decodes and redacts. The outer adapter hands its repeated field 2 and embedded field 4
 * to the nested RemovedRating and RatingRemovalDescription adapters, and field 5 to the shared
 * MetricNotAvailable adapter. Fields at their proto3 default are never written, and unrecognized
 * tags read while decoding are kept in unknownFields, so a later encode writes them out again.
 */
package instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.MetricNotAvailable
import okio.ByteString

/**
 * Every property has a default, so constructing with no arguments gives the same value as decoding
 * an empty payload: empty strings, an empty list, two nulls and no unknown bytes. The parameter
 * order is title, removed_ratings, last_updated_at, rating_removal_description,
 * metric_not_available, unknownFields, and copy passes its arguments in that order.
 */
public class GetRemovedRatingsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  removed_ratings: List<RemovedRating> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lastUpdatedAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val last_updated_at: String = "",
  @field:WireField(
    tag = 4,
    adapter =
        "instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsResponse${'$'}RatingRemovalDescription#ADAPTER",
    jsonName = "ratingRemovalDescription",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val rating_removal_description: RatingRemovalDescription? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.MetricNotAvailable#ADAPTER",
    jsonName = "metricNotAvailable",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val metric_not_available: MetricNotAvailable? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRemovedRatingsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is REPEATED, so each element travels as its own tag-2 entry, and the list order is the
   * order of those entries on the wire.
   */
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsResponse${'$'}RemovedRating#ADAPTER",
    jsonName = "removedRatings",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The constructor parameter is passed through immutableCopyOf rather than stored as it is, which
   * is why this property is declared in the body and not in the constructor; the string argument
   * is the field name handed to that call.
   */
  public val removed_ratings: List<RemovedRating> = immutableCopyOf("removed_ratings",
      removed_ratings)

  /**
   * Hidden from Kotlin callers, and the Nothing return type means a call can only end in the
   * AssertionError below; use copy to derive changed instances.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two responses are equal only when their unknown bytes and all five fields match. unknownFields
   * is checked first, so payloads that carry different unrecognized tags compare unequal even when
   * the known fields are identical.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRemovedRatingsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (removed_ratings != other.removed_ratings) return false
    if (last_updated_at != other.last_updated_at) return false
    if (rating_removal_description != other.rating_removal_description) return false
    if (metric_not_available != other.metric_not_available) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache field on the Message base, and zero means not yet computed. If the
    // combined value itself comes out as zero, it is recomputed on every call; the result is the
    // same each time, only the caching is lost.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, in declaration order, with Int
      // overflow wrapping silently; a null nested message adds 0. For example, a running value of
      // 2 and a field hash of 5 give 2 * 37 + 5 = 79.
      result = result * 37 + title.hashCode()
      result = result * 37 + removed_ratings.hashCode()
      result = result * 37 + last_updated_at.hashCode()
      result = result * 37 + (rating_removal_description?.hashCode() ?: 0)
      result = result * 37 + (metric_not_available?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The two strings are always listed, even when empty, while the list and the nullable messages
   * appear only when non-empty or non-null. A default instance therefore shows only title and
   * last_updated_at, and unknown bytes never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    if (removed_ratings.isNotEmpty()) result += """removed_ratings=$removed_ratings"""
    result += """last_updated_at=${sanitize(last_updated_at)}"""
    if (rating_removal_description != null) result +=
        """rating_removal_description=$rating_removal_description"""
    if (metric_not_available != null) result += """metric_not_available=$metric_not_available"""
    return result.joinToString(prefix = "GetRemovedRatingsResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument defaults to the current value, so callers name only what changes. The result is
   * built through the constructor again, so a list passed here also goes through immutableCopyOf.
   */
  public fun copy(
    title: String = this.title,
    removed_ratings: List<RemovedRating> = this.removed_ratings,
    last_updated_at: String = this.last_updated_at,
    rating_removal_description: RatingRemovalDescription? = this.rating_removal_description,
    metric_not_available: MetricNotAvailable? = this.metric_not_available,
    unknownFields: ByteString = this.unknownFields,
  ): GetRemovedRatingsResponse = GetRemovedRatingsResponse(title, removed_ratings, last_updated_at,
      rating_removal_description, metric_not_available, unknownFields)

  /**
   * Fields necessary to describe a section about a removed rating(s).
   */
  public class RatingRemovalDescription(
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
    reasons: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RatingRemovalDescription, Nothing>(ADAPTER, unknownFields) {
    // reasons is a repeated string field: each string is written under tag 3 in list order, and an
    // empty list writes nothing.
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    // Stored through immutableCopyOf, like removed_ratings in the outer class.
    public val reasons: List<String> = immutableCopyOf("reasons", reasons)

    // The same hidden builder stub; it always throws.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality requires matching unknown bytes, title, description and reasons list, checked in
    // that order.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RatingRemovalDescription) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (reasons != other.reasons) return false
      return true
    }

    // Cached like the outer hash: a zero in super.hashCode triggers a recomputation that folds in
    // unknownFields, title, description and reasons with the multiplier 37.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + reasons.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      // reasons is left out entirely when the list is empty, while the title and description
      // entries always appear.
      if (reasons.isNotEmpty()) result += """reasons=${sanitize(reasons)}"""
      return result.joinToString(prefix = "RatingRemovalDescription{", separator = ", ", postfix =
          "}")
    }

    // Returns a new instance that carries over every field not passed, including the unknown bytes
    // unless unknownFields is given explicitly.
    public fun copy(
      title: String = this.title,
      description: String = this.description,
      reasons: List<String> = this.reasons,
      unknownFields: ByteString = this.unknownFields,
    ): RatingRemovalDescription = RatingRemovalDescription(title, description, reasons,
        unknownFields)

    // Holds the adapter that every RatingRemovalDescription hands to the Message base class, plus
    // the serialization version constant.
    public companion object {
      // JvmField exposes ADAPTER to Java as a plain static field. The constructor arguments give
      // the length-delimited encoding used for embedded messages, the Kotlin class, the type URL,
      // proto3 syntax, no identity value and the schema file path.
      @JvmField
      public val ADAPTER: ProtoAdapter<RatingRemovalDescription> = object : ProtoAdapter<RatingRemovalDescription>(
        FieldEncoding.LENGTH_DELIMITED, 
        RatingRemovalDescription::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsResponse.RatingRemovalDescription", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_metrics/removed_ratings/v1/removed_ratings.proto"
      ) {
        // Must return exactly the number of bytes encode writes, because a parent writer uses it
        // as the length prefix of field 4. Known fields at their default add nothing, and unknown
        // bytes count at their raw size. For example, title "ab" alone costs one tag byte, one
        // length byte and two data bytes, 4 in total.
        override fun encodedSize(`value`: RatingRemovalDescription): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          // asRepeated adds the tag and length for every element; an empty list adds 0, so no
          // emptiness check is needed here.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.reasons)
          return size
        }

        // Writes the known fields in ascending tag order, skipping empty strings, then appends the
        // preserved unknown bytes last.
        override fun encode(writer: ProtoWriter, `value`: RatingRemovalDescription) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.reasons)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end backward, so the steps run in the
        // opposite order: unknown bytes first, then tags 3, 2 and 1. The finished bytes read
        // title, description, reasons, unknown fields, the same as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: RatingRemovalDescription) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.reasons)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Locals start at the proto3 defaults, so a tag that is absent leaves its field at the
        // constructor default.
        override fun decode(reader: ProtoReader): RatingRemovalDescription {
          var title: String = ""
          var description: String = ""
          val reasons = mutableListOf<String>()
          // forEachTag visits every tag in the message body and returns the bytes of each tag
          // routed to readUnknownField; those bytes become the new instance's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated singular tag overwrites: entries title "a" then title "b" decode to
              // title "b".
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              // Each tag-3 entry appends, so entries "x" then "y" give reasons [x, y] in wire
              // order.
              3 -> reasons.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return RatingRemovalDescription(
            title = title,
            description = description,
            reasons = reasons,
            unknownFields = unknownFields
          )
        }

        // Clears only the unknown bytes; title, description and reasons are kept, since none of
        // their annotations marks them for redaction.
        override fun redact(`value`: RatingRemovalDescription): RatingRemovalDescription = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Serialization version constant for this nested class, fixed at 0.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One removed-rating entry with four string fields, each defaulting to empty and left off the
   * wire when empty. It has no list field, so unlike the other two classes every property is
   * declared in the constructor.
   */
  public class RemovedRating(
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
    public val reason: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "iconName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val icon_name: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "iconTint",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val icon_tint: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RemovedRating, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden builder stub that always throws AssertionError.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when the unknown bytes and all four strings match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RemovedRating) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (reason != other.reason) return false
      if (icon_name != other.icon_name) return false
      if (icon_tint != other.icon_tint) return false
      return true
    }

    /**
     * The same caching scheme: compute only while super.hashCode is zero, folding in
     * unknownFields, then title, reason, icon_name and icon_tint, with the multiplier 37.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + reason.hashCode()
        result = result * 37 + icon_name.hashCode()
        result = result * 37 + icon_tint.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All four fields are always listed, even when empty; unknown bytes are never shown.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """reason=${sanitize(reason)}"""
      result += """icon_name=${sanitize(icon_name)}"""
      result += """icon_tint=${sanitize(icon_tint)}"""
      return result.joinToString(prefix = "RemovedRating{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments go to the constructor by position in the order title, reason, icon_name,
     * icon_tint, unknownFields. All four are String, so reordering the constructor parameters
     * would silently swap values here.
     */
    public fun copy(
      title: String = this.title,
      reason: String = this.reason,
      icon_name: String = this.icon_name,
      icon_tint: String = this.icon_tint,
      unknownFields: ByteString = this.unknownFields,
    ): RemovedRating = RemovedRating(title, reason, icon_name, icon_tint, unknownFields)

    /**
     * Holds the adapter that the outer adapter calls for every element of removed_ratings.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<RemovedRating> = object : ProtoAdapter<RemovedRating>(
        FieldEncoding.LENGTH_DELIMITED, 
        RemovedRating::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsResponse.RemovedRating", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_metrics/removed_ratings/v1/removed_ratings.proto"
      ) {
        // Sums the tag, length and data bytes of each non-empty string plus the raw unknown bytes.
        // It must match encode byte for byte, because it becomes the length prefix of each tag-2
        // entry in the outer message. For example, reason "ok" alone with no unknown bytes gives 1
        // + 1 + 2 = 4.
        override fun encodedSize(`value`: RemovedRating): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
          if (value.icon_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.icon_name)
          if (value.icon_tint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.icon_tint)
          return size
        }

        // Writes tags 1 through 4 in ascending order, skipping empty strings, then appends the
        // unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: RemovedRating) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
          if (value.icon_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_name)
          if (value.icon_tint != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon_tint)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode but runs back to front, last field first, so the finished
        // bytes are in the same order as the forward path.
        override fun encode(writer: ReverseProtoWriter, `value`: RemovedRating) {
          writer.writeBytes(value.unknownFields)
          if (value.icon_tint != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon_tint)
          if (value.icon_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_name)
          if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Every field starts empty: a tag that never appears keeps that default, and a tag that
        // appears more than once keeps its last value.
        override fun decode(reader: ProtoReader): RemovedRating {
          var title: String = ""
          var reason: String = ""
          var icon_name: String = ""
          var icon_tint: String = ""
          // Any tag other than 1 to 4 is read into the returned unknown bytes instead of being
          // dropped, so a later encode writes it out again.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> reason = ProtoAdapter.STRING.decode(reader)
              3 -> icon_name = ProtoAdapter.STRING.decode(reader)
              4 -> icon_tint = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RemovedRating(
            title = title,
            reason = reason,
            icon_name = icon_name,
            icon_tint = icon_tint,
            unknownFields = unknownFields
          )
        }

        // Returns a copy with the unknown bytes cleared and the four strings unchanged.
        override fun redact(`value`: RemovedRating): RemovedRating = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds the adapter that encodes and decodes the whole response and hands the nested parts to
   * the other adapters.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRemovedRatingsResponse> = object : ProtoAdapter<GetRemovedRatingsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRemovedRatingsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/removed_ratings/v1/removed_ratings.proto"
    ) {
      // Adds up the tag 1 and tag 3 strings when non-empty, every removed-rating entry, each
      // nested message that is present, and the raw unknown bytes; it must agree with both encode
      // functions.
      override fun encodedSize(`value`: GetRemovedRatingsResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        // Each element contributes its tag, a length prefix taken from RemovedRating's
        // encodedSize, and that many bytes; an empty list contributes 0.
        size += RemovedRating.ADAPTER.asRepeated().encodedSizeWithTag(2, value.removed_ratings)
        if (value.last_updated_at != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_updated_at)
        // A null nested message adds nothing. A present one counts even when all its own fields
        // are defaults, as one tag byte plus a zero-length byte, so present-but-empty stays
        // distinct from absent on the wire.
        if (value.rating_removal_description != null) size +=
            RatingRemovalDescription.ADAPTER.encodedSizeWithTag(4,
            value.rating_removal_description)
        if (value.metric_not_available != null) size += MetricNotAvailable.ADAPTER.encodedSizeWithTag(5,
            value.metric_not_available)
        return size
      }

      // Writes in ascending tag order: title, every removed rating, last_updated_at, the two
      // optional messages, then the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: GetRemovedRatingsResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        // Writes one tag-2 entry per element, each a length-delimited RemovedRating, in list
        // order.
        RemovedRating.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.removed_ratings)
        if (value.last_updated_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.last_updated_at)
        if (value.rating_removal_description != null) RatingRemovalDescription.ADAPTER.encodeWithTag(writer, 4, value.rating_removal_description)
        if (value.metric_not_available != null) MetricNotAvailable.ADAPTER.encodeWithTag(writer, 5, value.metric_not_available)
        // Unknown bytes go last, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      // Back-to-front counterpart of the forward encode: the steps run from the unknown bytes down
      // to tag 1, so the buffer ends up in the same field order the forward writer produces.
      override fun encode(writer: ReverseProtoWriter, `value`: GetRemovedRatingsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.metric_not_available != null) MetricNotAvailable.ADAPTER.encodeWithTag(writer, 5, value.metric_not_available)
        if (value.rating_removal_description != null) RatingRemovalDescription.ADAPTER.encodeWithTag(writer, 4, value.rating_removal_description)
        if (value.last_updated_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.last_updated_at)
        RemovedRating.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.removed_ratings)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Starts from the defaults (empty strings, an empty mutable list and null messages), so a
      // missing tag decodes to the value the constructor would have defaulted to.
      override fun decode(reader: ProtoReader): GetRemovedRatingsResponse {
        var title: String = ""
        val removed_ratings = mutableListOf<RemovedRating>()
        var last_updated_at: String = ""
        var rating_removal_description: RatingRemovalDescription? = null
        var metric_not_available: MetricNotAvailable? = null
        // Walks every tag of the body; recognized tags fill the locals, and forEachTag returns the
        // captured bytes of the rest.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 entry is decoded by the nested adapter and appended, keeping wire order.
            2 -> removed_ratings.add(RemovedRating.ADAPTER.decode(reader))
            3 -> last_updated_at = ProtoAdapter.STRING.decode(reader)
            // A second tag-4 or tag-5 entry replaces the earlier decoded value rather than
            // combining with it.
            4 -> rating_removal_description = RatingRemovalDescription.ADAPTER.decode(reader)
            5 -> metric_not_available = MetricNotAvailable.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor runs the mutable list collected above through immutableCopyOf.
        return GetRemovedRatingsResponse(
          title = title,
          removed_ratings = removed_ratings,
          last_updated_at = last_updated_at,
          rating_removal_description = rating_removal_description,
          metric_not_available = metric_not_available,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: every removed rating and each present nested message goes through its
      // own adapter's redact, nulls stay null and unknown bytes are dropped, while title and
      // last_updated_at are kept.
      override fun redact(`value`: GetRemovedRatingsResponse): GetRemovedRatingsResponse = value.copy(
        removed_ratings = value.removed_ratings.redactElements(RemovedRating.ADAPTER),
        rating_removal_description = value.rating_removal_description?.let(RatingRemovalDescription.ADAPTER::redact),
        metric_not_available = value.metric_not_available?.let(MetricNotAvailable.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version constant for the outer message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
