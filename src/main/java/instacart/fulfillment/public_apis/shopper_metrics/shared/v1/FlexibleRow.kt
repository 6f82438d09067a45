/*
 * Defines an immutable proto3 message for a row with an optional leading and trailing RowContent
 * and an optional Action. The nested RowContent message holds up to three IDSText labels, an
 * IDSImage and an OrientationCoachmark. Each message's companion ADAPTER handles size calculation,
 * encoding, decoding and redaction by handing each set field to that field type's own ADAPTER, so
 * a FlexibleRow write recurses into RowContent and then into IDSText and IDSImage. Tags the
 * decoder does not recognize are kept in unknownFields and written back on encode, so they survive
 * a round trip.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * All three fields default to null, and a null field is left off the wire entirely, so after a
 * decode a field that was never set looks the same as one that was absent.
 */
public class FlexibleRow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow${'$'}RowContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val leading: RowContent? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow${'$'}RowContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val trailing: RowContent? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FlexibleRow, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; build new values with the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance that takes any named arguments and passes through the current values for
   * the rest, including unknownFields.
   */
  public fun copy(
    leading: RowContent? = this.leading,
    trailing: RowContent? = this.trailing,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): FlexibleRow = FlexibleRow(leading, trailing, action, unknownFields)

  /**
   * Checks unknownFields before the declared fields, so two rows with equal fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FlexibleRow) return false
    if (unknownFields != other.unknownFields) return false
    if (leading != other.leading) return false
    if (trailing != other.trailing) return false
    if (action != other.action) return false
    return true
  }

  /**
   * Caches the hash in the hashCode field inherited from Message, where 0 means not yet computed.
   * With all three fields null, the result is the unknownFields hash times 37 three times, which
   * is h*50653 with Int overflow wrapping. A row whose true hash is 0 is simply recomputed on each
   * call, which gives the same value because the fields never change.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (leading?.hashCode() ?: 0)
      result = result * 37 + (trailing?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, so an empty row prints as FlexibleRow{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (leading != null) result += """leading=$leading"""
    if (trailing != null) result += """trailing=$trailing"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "FlexibleRow{", separator = ", ", postfix = "}")
  }

  /**
   * One side of a row. Its tags 1 to 5 follow declaration order, and image_orientation_coachmark
   * uses the JSON name imageOrientationCoachmark.
   */
  public class RowContent(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val label1: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val label2: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val label3: IDSText? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val image: IDSImage? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.OrientationCoachmark#ADAPTER",
      jsonName = "imageOrientationCoachmark",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val image_orientation_coachmark: OrientationCoachmark? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RowContent, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, in the same way as FlexibleRow.newBuilder.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Same pass-through pattern as FlexibleRow.copy, covering all five parts plus unknownFields.
     */
    public fun copy(
      label1: IDSText? = this.label1,
      label2: IDSText? = this.label2,
      label3: IDSText? = this.label3,
      image: IDSImage? = this.image,
      image_orientation_coachmark: OrientationCoachmark? = this.image_orientation_coachmark,
      unknownFields: ByteString = this.unknownFields,
    ): RowContent = RowContent(label1, label2, label3, image, image_orientation_coachmark,
        unknownFields)

    /**
     * Compares unknownFields first and then each of the five parts through its own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RowContent) return false
      if (unknownFields != other.unknownFields) return false
      if (label1 != other.label1) return false
      if (label2 != other.label2) return false
      if (label3 != other.label3) return false
      if (image != other.image) return false
      if (image_orientation_coachmark != other.image_orientation_coachmark) return false
      return true
    }

    /**
     * Uses the same cached scheme as FlexibleRow.hashCode. Each step multiplies the running value
     * by 37, so order matters: swapping the values of label1 and label2 gives a different hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (label1?.hashCode() ?: 0)
        result = result * 37 + (label2?.hashCode() ?: 0)
        result = result * 37 + (label3?.hashCode() ?: 0)
        result = result * 37 + (image?.hashCode() ?: 0)
        result = result * 37 + (image_orientation_coachmark?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the parts that are set, in tag order.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (label1 != null) result += """label1=$label1"""
      if (label2 != null) result += """label2=$label2"""
      if (label3 != null) result += """label3=$label3"""
      if (image != null) result += """image=$image"""
      if (image_orientation_coachmark != null) result +=
          """image_orientation_coachmark=$image_orientation_coachmark"""
      return result.joinToString(prefix = "RowContent{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * A length-delimited adapter, so a RowContent nested in FlexibleRow is written as a key, a
       * byte length and then its payload. The type URL names the message for packing into Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<RowContent> = object : ProtoAdapter<RowContent>(
        FieldEncoding.LENGTH_DELIMITED,
        RowContent::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow.RowContent",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
      ) {
        // Sums the unknownFields byte count and, for each present part, the key, length prefix and
        // payload. This must match exactly what encode writes, because a parent uses it to write
        // the length prefix ahead of the payload.
        override fun encodedSize(`value`: RowContent): Int {
          var size = value.unknownFields.size
          if (value.label1 != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.label1)
          if (value.label2 != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.label2)
          if (value.label3 != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.label3)
          if (value.image != null) size += IDSImage.ADAPTER.encodedSizeWithTag(4, value.image)
          if (value.image_orientation_coachmark != null) size +=
              OrientationCoachmark.ADAPTER.encodedSizeWithTag(5,
              value.image_orientation_coachmark)
          return size
        }

        // Writes the present parts in ascending tag order and appends the unrecognized bytes last.
        override fun encode(writer: ProtoWriter, `value`: RowContent) {
          if (value.label1 != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.label1)
          if (value.label2 != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.label2)
          if (value.label3 != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.label3)
          if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 4, value.image)
          if (value.image_orientation_coachmark != null)
              OrientationCoachmark.ADAPTER.encodeWithTag(writer, 5, value.image_orientation_coachmark)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so these steps run in the opposite
        // order to the forward encode. The result has the same layout: tag 1 first and unknown
        // bytes last.
        override fun encode(writer: ReverseProtoWriter, `value`: RowContent) {
          writer.writeBytes(value.unknownFields)
          if (value.image_orientation_coachmark != null)
              OrientationCoachmark.ADAPTER.encodeWithTag(writer, 5, value.image_orientation_coachmark)
          if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 4, value.image)
          if (value.label3 != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.label3)
          if (value.label2 != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.label2)
          if (value.label1 != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.label1)
        }

        // Visits each field on the wire. For a tag that appears more than once, the later
        // assignment replaces the earlier value. forEachTag collects the unmatched tags, read
        // through readUnknownField, and returns them as the unknownFields bytes.
        override fun decode(reader: ProtoReader): RowContent {
          var label1: IDSText? = null
          var label2: IDSText? = null
          var label3: IDSText? = null
          var image: IDSImage? = null
          var image_orientation_coachmark: OrientationCoachmark? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> label1 = IDSText.ADAPTER.decode(reader)
              2 -> label2 = IDSText.ADAPTER.decode(reader)
              3 -> label3 = IDSText.ADAPTER.decode(reader)
              4 -> image = IDSImage.ADAPTER.decode(reader)
              5 -> image_orientation_coachmark = OrientationCoachmark.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RowContent(
            label1 = label1,
            label2 = label2,
            label3 = label3,
            image = image,
            image_orientation_coachmark = image_orientation_coachmark,
            unknownFields = unknownFields
          )
        }

        // Redacts each present part through its own adapter and drops unknownFields, since this
        // adapter cannot inspect what those bytes contain.
        override fun redact(`value`: RowContent): RowContent = value.copy(
          label1 = value.label1?.let(IDSText.ADAPTER::redact),
          label2 = value.label2?.let(IDSText.ADAPTER::redact),
          label3 = value.label3?.let(IDSText.ADAPTER::redact),
          image = value.image?.let(IDSImage.ADAPTER::redact),
          image_orientation_coachmark =
              value.image_orientation_coachmark?.let(OrientationCoachmark.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for the RowContent message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Adapter for the outer row. It is length-delimited and carries the type URL used when a
     * FlexibleRow is packed into Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FlexibleRow> = object : ProtoAdapter<FlexibleRow>(
      FieldEncoding.LENGTH_DELIMITED,
      FlexibleRow::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      // Example: a leading RowContent whose payload is 10 bytes adds 1 key byte, 1 length byte and
      // the 10 payload bytes, giving 12. A row with only that field and no unknown bytes is 12
      // bytes long.
      override fun encodedSize(`value`: FlexibleRow): Int {
        var size = value.unknownFields.size
        if (value.leading != null) size += RowContent.ADAPTER.encodedSizeWithTag(1, value.leading)
        if (value.trailing != null) size += RowContent.ADAPTER.encodedSizeWithTag(2, value.trailing)
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(3, value.action)
        return size
      }

      // Writes leading, trailing and action in tag order, then the preserved unrecognized bytes.
      override fun encode(writer: ProtoWriter, `value`: FlexibleRow) {
        if (value.leading != null) RowContent.ADAPTER.encodeWithTag(writer, 1, value.leading)
        if (value.trailing != null) RowContent.ADAPTER.encodeWithTag(writer, 2, value.trailing)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 3, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse step order so the finished bytes come out identical.
      override fun encode(writer: ReverseProtoWriter, `value`: FlexibleRow) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 3, value.action)
        if (value.trailing != null) RowContent.ADAPTER.encodeWithTag(writer, 2, value.trailing)
        if (value.leading != null) RowContent.ADAPTER.encodeWithTag(writer, 1, value.leading)
      }

      // A tag 1 or tag 2 field that appears more than once keeps only the later RowContent,
      // because each one is assigned rather than merged. Tags other than 1 to 3 end up in
      // unknownFields.
      override fun decode(reader: ProtoReader): FlexibleRow {
        var leading: RowContent? = null
        var trailing: RowContent? = null
        var action: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leading = RowContent.ADAPTER.decode(reader)
            2 -> trailing = RowContent.ADAPTER.decode(reader)
            3 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FlexibleRow(
          leading = leading,
          trailing = trailing,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested contents and the action recursively and clears unknownFields. Null
      // fields stay null.
      override fun redact(`value`: FlexibleRow): FlexibleRow = value.copy(
        leading = value.leading?.let(RowContent.ADAPTER::redact),
        trailing = value.trailing?.let(RowContent.ADAPTER::redact),
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the FlexibleRow message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
