/*
 * Models a reimbursement-form response as an immutable proto3 message made of optional nested
 * section messages, and gives each message a ProtoAdapter that sizes, writes, reads and redacts
 * it. Decoding the top-level message walks its tags and hands each section tag to that section's
 * adapter, which reads its own fields and may descend further, for instance into the amount
 * section's edit section. Encoding follows the same tree, and encodedSize must count exactly the
 * bytes encode writes, because a nested message is written as a length prefix followed by its
 * body. Every message keeps tags it does not know as unknownFields and writes them back, and it
 * caches its hash in the base class after first use.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Top-level response. Each section property is null when its tag was absent. The two string
 * properties fall back to the empty string, which proto3 also treats as absent. Fields labelled
 * OMIT_IDENTITY are left off the wire while they hold their default, so an empty title and a
 * missing title decode identically. Every property is a val, which is what makes the cached hash
 * below valid.
 */
class GetReimbursementFormResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse${'$'}HeaderInfoSection#ADAPTER",
    jsonName = "headerInfoSection",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val header_info_section: HeaderInfoSection? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse${'$'}OrderSection#ADAPTER",
    jsonName = "orderSection",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val order_section: OrderSection? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse${'$'}AmountSection#ADAPTER",
    jsonName = "amountSection",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val amount_section: AmountSection? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse${'$'}PhotosSection#ADAPTER",
    jsonName = "photosSection",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val photos_section: PhotosSection? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse${'$'}DescriptionSection#ADAPTER",
    jsonName = "descriptionSection",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val description_section: DescriptionSection? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "ctaText",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val cta_text: String = "",
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.Alert#ADAPTER",
    jsonName = "maxPhotosAlert",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val max_photos_alert: Alert? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReimbursementFormResponse, Nothing>(ADAPTER, unknownFields) {
  // Hidden at compile time, so Kotlin code cannot call it at all. A Java caller that reaches it
  // gets the AssertionError below, because this type has no builder.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Returns Nothing, so the only possible outcome is a throw. Use copy to derive a changed
  // instance.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first. Two responses with the same known fields but different preserved
  // unknown tags are therefore unequal. Sections are compared through their own equals, which
  // recurses down the whole tree.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReimbursementFormResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (header_info_section != other.header_info_section) return false
    if (order_section != other.order_section) return false
    if (amount_section != other.amount_section) return false
    if (photos_section != other.photos_section) return false
    if (description_section != other.description_section) return false
    if (cta_text != other.cta_text) return false
    if (max_photos_alert != other.max_photos_alert) return false
    return true
  }

  // Computed once and stored in the base class's hashCode slot, where 0 means not yet computed. A
  // response whose hash really works out to 0 is recomputed on every call, with the same result.
  // Each step multiplies the running value by 37 and adds the next field's hash, and Int overflow
  // simply wraps.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      // A null section adds 0, so the hash alone cannot tell a null section from one whose own
      // hash is 0. Equals still tells them apart.
      result = result * 37 + (header_info_section?.hashCode() ?: 0)
      result = result * 37 + (order_section?.hashCode() ?: 0)
      result = result * 37 + (amount_section?.hashCode() ?: 0)
      result = result * 37 + (photos_section?.hashCode() ?: 0)
      result = result * 37 + (description_section?.hashCode() ?: 0)
      result = result * 37 + cta_text.hashCode()
      result = result * 37 + (max_photos_alert?.hashCode() ?: 0)
      // Caching is safe only because nothing in the instance can change after construction.
      super.hashCode = result
    }
    return result
  }

  // Always lists title and cta_text, even when empty. A section appears only when it is non-null,
  // so an absent section disappears from the output rather than printing as null. Strings pass
  // through sanitize, and nested sections print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    if (header_info_section != null) result += """header_info_section=$header_info_section"""
    if (order_section != null) result += """order_section=$order_section"""
    if (amount_section != null) result += """amount_section=$amount_section"""
    if (photos_section != null) result += """photos_section=$photos_section"""
    if (description_section != null) result += """description_section=$description_section"""
    result += """cta_text=${sanitize(cta_text)}"""
    if (max_photos_alert != null) result += """max_photos_alert=$max_photos_alert"""
    return result.joinToString(prefix = "GetReimbursementFormResponse{", separator = ", ",
        postfix = "}")
  }

  // Builds a new response from the named arguments and carries every other field over, including
  // unknownFields. Sections that are not replaced are passed by reference, not rebuilt.
  fun copy(
    title: String = this.title,
    header_info_section: HeaderInfoSection? = this.header_info_section,
    order_section: OrderSection? = this.order_section,
    amount_section: AmountSection? = this.amount_section,
    photos_section: PhotosSection? = this.photos_section,
    description_section: DescriptionSection? = this.description_section,
    cta_text: String = this.cta_text,
    max_photos_alert: Alert? = this.max_photos_alert,
    unknownFields: ByteString = this.unknownFields,
  ): GetReimbursementFormResponse = GetReimbursementFormResponse(title, header_info_section,
      order_section, amount_section, photos_section, description_section, cta_text,
      max_photos_alert, unknownFields)

  // Header block with two texts and a review state. State defaults to STATE_UNKNOWN, whose number
  // 0 is exactly the value the adapter never writes.
  class HeaderInfoSection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val subtitle: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse${'$'}HeaderInfoSection${'$'}State#ADAPTER",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val state: State = State.STATE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HeaderInfoSection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // State is compared as an enum constant. A wire number the decoder could not map leaves state
    // at STATE_UNKNOWN, so such an instance differs from a plain unknown-state instance only
    // through unknownFields.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HeaderInfoSection) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (state != other.state) return false
      return true
    }

    // Uses the same cached scheme as the response. State contributes its enum hashCode, which on
    // the JVM is an identity hash rather than its wire number. This hash is therefore stable
    // within one process but not across runs.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + state.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Prints all three fields unconditionally, with the state shown by its constant name rather
    // than its number.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      result += """state=$state"""
      return result.joinToString(prefix = "HeaderInfoSection{", separator = ", ", postfix = "}")
    }

    // Returns a new section with only the named arguments replaced.
    fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      state: State = this.state,
      unknownFields: ByteString = this.unknownFields,
    ): HeaderInfoSection = HeaderInfoSection(title, subtitle, state, unknownFields)

    // Review state carried in tag 3. Each constant's value is its wire number, and 0 is the proto3
    // default that encoders omit.
    enum class State(
      override val `value`: Int,
    ) : WireEnum {
      STATE_UNKNOWN(0),
      STATE_REJECTED(1),
      STATE_IN_REVIEW(2),
      ;

      companion object {
        /**
         * Reads and writes State as a varint, with STATE_UNKNOWN as the identity value. Number
         * lookup goes through fromValue below. A number outside 0 to 2 therefore makes decode
         * throw EnumConstantNotFoundException, which the section decoder catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
          State::class,
          Syntax.PROTO_3,
          STATE_UNKNOWN
        ) {
          override fun fromValue(`value`: Int): State? = State.fromValue(value)
        }

        /**
         * Maps a wire number to its constant and returns null rather than throwing for anything
         * else. For example, 2 gives STATE_IN_REVIEW and 3 gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): State? = when (value) {
          0 -> STATE_UNKNOWN
          1 -> STATE_REJECTED
          2 -> STATE_IN_REVIEW
          else -> null
        }
      }
    }

    companion object {
      /**
       * Length-delimited adapter for the header section. The long string argument is the type URL
       * naming this nested message, and the last argument names the schema file it belongs to.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<HeaderInfoSection> = object : ProtoAdapter<HeaderInfoSection>(
        FieldEncoding.LENGTH_DELIMITED, 
        HeaderInfoSection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse.HeaderInfoSection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
      ) {
        // Starts from the size of the preserved unknown bytes and adds a field only when encode
        // would write it. For title "Hi" alone, with nothing else set, the total is 4: one tag
        // byte, one length byte and two UTF-8 bytes.
        override fun encodedSize(`value`: HeaderInfoSection): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          // An enum field is a varint. STATE_IN_REVIEW under tag 3 costs 2 bytes: one for the tag
          // and one for the value 2.
          if (value.state != HeaderInfoSection.State.STATE_UNKNOWN) size +=
              HeaderInfoSection.State.ADAPTER.encodedSizeWithTag(3, value.state)
          return size
        }

        // Writes the set fields in ascending tag order and appends the unknown bytes last. The
        // skip conditions must stay identical to those in encodedSize, or the enclosing length
        // prefix will disagree with the body.
        override fun encode(writer: ProtoWriter, `value`: HeaderInfoSection) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.state != HeaderInfoSection.State.STATE_UNKNOWN) HeaderInfoSection.State.ADAPTER.encodeWithTag(writer, 3, value.state)
          writer.writeBytes(value.unknownFields)
        }

        // Fills its buffer from the end, so the calls run in the opposite order: unknown bytes
        // first, then tags 3 down to 1. The finished bytes come out in the same order as the
        // forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: HeaderInfoSection) {
          writer.writeBytes(value.unknownFields)
          if (value.state != HeaderInfoSection.State.STATE_UNKNOWN)
              HeaderInfoSection.State.ADAPTER.encodeWithTag(writer, 3, value.state)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Starts every field at its default and overwrites it as tags arrive. An absent tag leaves
        // the default, and a tag that appears twice keeps its last value.
        override fun decode(reader: ProtoReader): HeaderInfoSection {
          var title: String = ""
          var subtitle: String = ""
          var state: HeaderInfoSection.State = HeaderInfoSection.State.STATE_UNKNOWN
          // Loops over tags until the section's length is used up. It returns the bytes of every
          // tag routed to readUnknownField or addUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              // An unrecognised state number is not dropped. It is recorded as an unknown varint
              // under tag 3 and state keeps its previous value. For example, a wire value 7 leaves
              // state at STATE_UNKNOWN and keeps tag 3 with 7 in unknownFields, which encode later
              // writes back after the known fields.
              3 -> try {
                state = HeaderInfoSection.State.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return HeaderInfoSection(
            title = title,
            subtitle = subtitle,
            state = state,
            unknownFields = unknownFields
          )
        }

        // Only clears unknownFields. The texts and state stay, because none of these fields is
        // marked for redaction.
        override fun redact(`value`: HeaderInfoSection): HeaderInfoSection = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Version id for Java serialization of this section class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Order block pairing a title with a single OrderRow. Order is null when tag 2 was absent.
  class OrderSection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.OrderRow#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val order: OrderRow? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OrderSection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Order is compared through OrderRow's own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OrderSection) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (order != other.order) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + (order?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Title always prints, order only when set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      if (order != null) result += """order=$order"""
      return result.joinToString(prefix = "OrderSection{", separator = ", ", postfix = "}")
    }

    fun copy(
      title: String = this.title,
      order: OrderRow? = this.order,
      unknownFields: ByteString = this.unknownFields,
    ): OrderSection = OrderSection(title, order, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OrderSection> = object : ProtoAdapter<OrderSection>(
        FieldEncoding.LENGTH_DELIMITED, 
        OrderSection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse.OrderSection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
      ) {
        // A non-null order counts even when OrderRow itself encodes to zero bytes. The tag byte
        // plus a length byte of 0 make 2 bytes, so an empty but present order comes back non-null
        // after a round trip.
        override fun encodedSize(`value`: OrderSection): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.order != null) size += OrderRow.ADAPTER.encodedSizeWithTag(2, value.order)
          return size
        }

        // Tag 1 before tag 2, then unknown bytes, matching what encodedSize counted.
        override fun encode(writer: ProtoWriter, `value`: OrderSection) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.order != null) OrderRow.ADAPTER.encodeWithTag(writer, 2, value.order)
          writer.writeBytes(value.unknownFields)
        }

        // Unknowns first, then order, then title, which is the reverse of the forward sequence.
        override fun encode(writer: ReverseProtoWriter, `value`: OrderSection) {
          writer.writeBytes(value.unknownFields)
          if (value.order != null) OrderRow.ADAPTER.encodeWithTag(writer, 2, value.order)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Tag 2 decodes a whole OrderRow from its length-delimited span. If tag 2 occurs twice,
        // the later row replaces the earlier one; the two are not merged.
        override fun decode(reader: ProtoReader): OrderSection {
          var title: String = ""
          var order: OrderRow? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> order = OrderRow.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OrderSection(
            title = title,
            order = order,
            unknownFields = unknownFields
          )
        }

        // Besides dropping unknownFields, redacts the nested order through OrderRow's adapter, so
        // whatever that adapter strips is stripped inside this section too.
        override fun redact(`value`: OrderSection): OrderSection = value.copy(
          order = value.order?.let(OrderRow.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Amount block of three texts and an optional edit section. The amount is carried as a String,
  // so this code does no arithmetic or number formatting on it. The property value_ corresponds to
  // the schema field named value through declaredName.
  class AmountSection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      declaredName = "value",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val value_: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "trailingText",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val trailing_text: String = "",
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse${'$'}AmountSection${'$'}EditSection#ADAPTER",
      jsonName = "editSection",
      schemaIndex = 3,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val edit_section: EditSection? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AmountSection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All four fields take part, and edit_section is compared structurally through
     * EditSection.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AmountSection) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (value_ != other.value_) return false
      if (trailing_text != other.trailing_text) return false
      if (edit_section != other.edit_section) return false
      return true
    }

    /**
     * Follows the same multiply-by-37 chain as the others, with a null edit_section adding 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + value_.hashCode()
        result = result * 37 + trailing_text.hashCode()
        result = result * 37 + (edit_section?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * All three texts print even when empty, and edit_section only when set. The label stays
     * value_ as the property is named.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """value_=${sanitize(value_)}"""
      result += """trailing_text=${sanitize(trailing_text)}"""
      if (edit_section != null) result += """edit_section=$edit_section"""
      return result.joinToString(prefix = "AmountSection{", separator = ", ", postfix = "}")
    }

    /**
     * A replacement edit_section is taken as given; nothing is validated.
     */
    fun copy(
      title: String = this.title,
      value_: String = this.value_,
      trailing_text: String = this.trailing_text,
      edit_section: EditSection? = this.edit_section,
      unknownFields: ByteString = this.unknownFields,
    ): AmountSection = AmountSection(title, value_, trailing_text, edit_section, unknownFields)

    /**
     * Four texts describing how the amount may be edited. All default to empty, and there is no
     * nested message, so redaction can only drop unknown bytes.
     */
    class EditSection(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
      )
      val title: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
      )
      val subtitle: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "placeholderText",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
      )
      val placeholder_text: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "ctaText",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
      )
      val cta_text: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<EditSection, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EditSection) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (placeholder_text != other.placeholder_text) return false
        if (cta_text != other.cta_text) return false
        return true
      }

      // Four string hashes folded in declaration order; reordering them changes every cached
      // value.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + subtitle.hashCode()
          result = result * 37 + placeholder_text.hashCode()
          result = result * 37 + cta_text.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Prints all four strings unconditionally.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        result += """subtitle=${sanitize(subtitle)}"""
        result += """placeholder_text=${sanitize(placeholder_text)}"""
        result += """cta_text=${sanitize(cta_text)}"""
        return result.joinToString(prefix = "EditSection{", separator = ", ", postfix = "}")
      }

      fun copy(
        title: String = this.title,
        subtitle: String = this.subtitle,
        placeholder_text: String = this.placeholder_text,
        cta_text: String = this.cta_text,
        unknownFields: ByteString = this.unknownFields,
      ): EditSection = EditSection(title, subtitle, placeholder_text, cta_text, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EditSection> = object : ProtoAdapter<EditSection>(
          FieldEncoding.LENGTH_DELIMITED, 
          EditSection::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse.AmountSection.EditSection", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
        ) {
          // Each non-empty string adds a tag byte, a varint length and its UTF-8 bytes. A 200-byte
          // placeholder_text costs 1 + 2 + 200 = 203 bytes, because lengths of 128 or more need a
          // two-byte varint.
          override fun encodedSize(`value`: EditSection): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            if (value.subtitle != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
            if (value.placeholder_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.placeholder_text)
            if (value.cta_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.cta_text)
            return size
          }

          // Writes tags 1 to 4 in order, skipping empty strings, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: EditSection) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
            if (value.placeholder_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.placeholder_text)
            if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cta_text)
            writer.writeBytes(value.unknownFields)
          }

          // The same fields in reverse, tag 4 first after the unknown bytes.
          override fun encode(writer: ReverseProtoWriter, `value`: EditSection) {
            writer.writeBytes(value.unknownFields)
            if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.cta_text)
            if (value.placeholder_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.placeholder_text)
            if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          }

          // Reads four string tags. Any other tag number is kept in unknownFields rather than
          // rejected.
          override fun decode(reader: ProtoReader): EditSection {
            var title: String = ""
            var subtitle: String = ""
            var placeholder_text: String = ""
            var cta_text: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> title = ProtoAdapter.STRING.decode(reader)
                2 -> subtitle = ProtoAdapter.STRING.decode(reader)
                3 -> placeholder_text = ProtoAdapter.STRING.decode(reader)
                4 -> cta_text = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return EditSection(
              title = title,
              subtitle = subtitle,
              placeholder_text = placeholder_text,
              cta_text = cta_text,
              unknownFields = unknownFields
            )
          }

          // Keeps every text and clears only unknownFields.
          override fun redact(`value`: EditSection): EditSection = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AmountSection> = object : ProtoAdapter<AmountSection>(
        FieldEncoding.LENGTH_DELIMITED, 
        AmountSection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse.AmountSection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
      ) {
        // Sums the three texts and, when present, the edit section as a length-delimited field.
        // Its length is EditSection's own encodedSize, which here includes the edit section's
        // unknown bytes.
        override fun encodedSize(`value`: AmountSection): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
          if (value.trailing_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.trailing_text)
          if (value.edit_section != null) size +=
              EditSection.ADAPTER.encodedSizeWithTag(4, value.edit_section)
          return size
        }

        // Tags 1 to 4 in order, then unknowns. The edit section goes through its adapter, which
        // writes its length before its body.
        override fun encode(writer: ProtoWriter, `value`: AmountSection) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
          if (value.trailing_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.trailing_text)
          if (value.edit_section != null) EditSection.ADAPTER.encodeWithTag(writer, 4,
              value.edit_section)
          writer.writeBytes(value.unknownFields)
        }

        // Unknowns, then edit section, then the texts from tag 3 down to 1.
        override fun encode(writer: ReverseProtoWriter, `value`: AmountSection) {
          writer.writeBytes(value.unknownFields)
          if (value.edit_section != null) EditSection.ADAPTER.encodeWithTag(writer, 4,
              value.edit_section)
          if (value.trailing_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.trailing_text)
          if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // A repeated tag 4 replaces the earlier edit section as a whole rather than merging the
        // fields.
        override fun decode(reader: ProtoReader): AmountSection {
          var title: String = ""
          var value_: String = ""
          var trailing_text: String = ""
          var edit_section: EditSection? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> value_ = ProtoAdapter.STRING.decode(reader)
              3 -> trailing_text = ProtoAdapter.STRING.decode(reader)
              4 -> edit_section = EditSection.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AmountSection(
            title = title,
            value_ = value_,
            trailing_text = trailing_text,
            edit_section = edit_section,
            unknownFields = unknownFields
          )
        }

        // Descends into edit_section so its unknown bytes are stripped as well. The three texts of
        // this section are kept.
        override fun redact(`value`: AmountSection): AmountSection = value.copy(
          edit_section = value.edit_section?.let(EditSection.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Free-text block. max_chars is declared uint32 but held in a signed Int, and description is a
  // plain string.
  class DescriptionSection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "placeholderText",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val placeholder_text: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "maxChars",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val max_chars: Int = 0,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val description: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DescriptionSection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DescriptionSection) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (placeholder_text != other.placeholder_text) return false
      if (max_chars != other.max_chars) return false
      if (description != other.description) return false
      return true
    }

    /**
     * max_chars contributes its Int hash, which is the value itself.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + placeholder_text.hashCode()
        result = result * 37 + max_chars.hashCode()
        result = result * 37 + description.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * max_chars prints as a signed Int, so a wire value above Int.MAX_VALUE shows as negative.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """placeholder_text=${sanitize(placeholder_text)}"""
      result += """max_chars=$max_chars"""
      result += """description=${sanitize(description)}"""
      return result.joinToString(prefix = "DescriptionSection{", separator = ", ", postfix = "}")
    }

    fun copy(
      title: String = this.title,
      placeholder_text: String = this.placeholder_text,
      max_chars: Int = this.max_chars,
      description: String = this.description,
      unknownFields: ByteString = this.unknownFields,
    ): DescriptionSection = DescriptionSection(title, placeholder_text, max_chars, description,
        unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DescriptionSection> = object : ProtoAdapter<DescriptionSection>(
        FieldEncoding.LENGTH_DELIMITED, 
        DescriptionSection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse.DescriptionSection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
      ) {
        // max_chars counts only when nonzero. As a varint, 140 needs two bytes, so with its tag
        // byte it costs 3.
        override fun encodedSize(`value`: DescriptionSection): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.placeholder_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.placeholder_text)
          if (value.max_chars != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
              value.max_chars)
          if (value.description != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
          return size
        }

        // A zero max_chars is left off, so the receiver cannot tell an explicit 0 from an unset
        // limit.
        override fun encode(writer: ProtoWriter, `value`: DescriptionSection) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.placeholder_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.placeholder_text)
          if (value.max_chars != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.max_chars)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.description)
          writer.writeBytes(value.unknownFields)
        }

        // Description first after the unknown bytes, down to title last.
        override fun encode(writer: ReverseProtoWriter, `value`: DescriptionSection) {
          writer.writeBytes(value.unknownFields)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.description)
          if (value.max_chars != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.max_chars)
          if (value.placeholder_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.placeholder_text)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Starts from defaults. A UINT32 value is read into an Int bit for bit, so the wire value
        // 4294967295 arrives as -1.
        override fun decode(reader: ProtoReader): DescriptionSection {
          var title: String = ""
          var placeholder_text: String = ""
          var max_chars: Int = 0
          var description: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> placeholder_text = ProtoAdapter.STRING.decode(reader)
              3 -> max_chars = ProtoAdapter.UINT32.decode(reader)
              4 -> description = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DescriptionSection(
            title = title,
            placeholder_text = placeholder_text,
            max_chars = max_chars,
            description = description,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are removed; the texts and the limit are kept.
        override fun redact(`value`: DescriptionSection): DescriptionSection = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Photo block with a title, a list of photo URLs, two texts and an optional preview. photo_urls
  // is a plain constructor parameter, and the annotated property in the class body holds it.
  class PhotosSection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    photo_urls: List<String> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "ctaText",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val cta_text: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 3,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val footer: String = "",
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse${'$'}PhotosSection${'$'}ImagePreview#ADAPTER",
      jsonName = "imagePreviewCtaText",
      schemaIndex = 4,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val image_preview_cta_text: ImagePreview? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PhotosSection, Nothing>(ADAPTER, unknownFields) {
    /**
     * The stored list is what immutableCopyOf returns for the argument. The message exposes a
     * read-only List even though decode passes in a MutableList.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "photoUrls",
      schemaIndex = 1,
      label = WireField.Label.REPEATED,
    )
    val photo_urls: List<String> = immutableCopyOf("photo_urls", photo_urls)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * photo_urls compares as a list, so order and duplicates both matter: [a, b] is not equal to
     * [b, a].
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PhotosSection) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (photo_urls != other.photo_urls) return false
      if (cta_text != other.cta_text) return false
      if (footer != other.footer) return false
      if (image_preview_cta_text != other.image_preview_cta_text) return false
      return true
    }

    /**
     * The list hash depends on element order, matching equals.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + photo_urls.hashCode()
        result = result * 37 + cta_text.hashCode()
        result = result * 37 + footer.hashCode()
        result = result * 37 + (image_preview_cta_text?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * photo_urls is left out when empty, whereas the empty strings still print.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      if (photo_urls.isNotEmpty()) result += """photo_urls=${sanitize(photo_urls)}"""
      result += """cta_text=${sanitize(cta_text)}"""
      result += """footer=${sanitize(footer)}"""
      if (image_preview_cta_text != null) result +=
          """image_preview_cta_text=$image_preview_cta_text"""
      return result.joinToString(prefix = "PhotosSection{", separator = ", ", postfix = "}")
    }

    /**
     * A replacement list goes through the constructor again and is wrapped the same way.
     */
    fun copy(
      title: String = this.title,
      photo_urls: List<String> = this.photo_urls,
      cta_text: String = this.cta_text,
      footer: String = this.footer,
      image_preview_cta_text: ImagePreview? = this.image_preview_cta_text,
      unknownFields: ByteString = this.unknownFields,
    ): PhotosSection = PhotosSection(title, photo_urls, cta_text, footer, image_preview_cta_text,
        unknownFields)

    /**
     * Preview texts reached through PhotosSection tag 5. It holds neutral_text and detriment_text,
     * both defaulting to empty.
     */
    class ImagePreview(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "neutralText",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
      )
      val neutral_text: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "detrimentText",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
      )
      val detriment_text: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ImagePreview, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImagePreview) return false
        if (unknownFields != other.unknownFields) return false
        if (neutral_text != other.neutral_text) return false
        if (detriment_text != other.detriment_text) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + neutral_text.hashCode()
          result = result * 37 + detriment_text.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Prints both texts unconditionally.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """neutral_text=${sanitize(neutral_text)}"""
        result += """detriment_text=${sanitize(detriment_text)}"""
        return result.joinToString(prefix = "ImagePreview{", separator = ", ", postfix = "}")
      }

      fun copy(
        neutral_text: String = this.neutral_text,
        detriment_text: String = this.detriment_text,
        unknownFields: ByteString = this.unknownFields,
      ): ImagePreview = ImagePreview(neutral_text, detriment_text, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ImagePreview> = object : ProtoAdapter<ImagePreview>(
          FieldEncoding.LENGTH_DELIMITED, 
          ImagePreview::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse.PhotosSection.ImagePreview", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
        ) {
          // With both texts empty and no unknown bytes the size is 0, yet the parent still spends
          // 2 bytes on a present preview.
          override fun encodedSize(`value`: ImagePreview): Int {
            var size = value.unknownFields.size
            if (value.neutral_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.neutral_text)
            if (value.detriment_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.detriment_text)
            return size
          }

          // Tag 1 then tag 2, each only if non-empty, then unknowns.
          override fun encode(writer: ProtoWriter, `value`: ImagePreview) {
            if (value.neutral_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.neutral_text)
            if (value.detriment_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.detriment_text)
            writer.writeBytes(value.unknownFields)
          }

          // Unknowns, then tag 2, then tag 1.
          override fun encode(writer: ReverseProtoWriter, `value`: ImagePreview) {
            writer.writeBytes(value.unknownFields)
            if (value.detriment_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.detriment_text)
            if (value.neutral_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.neutral_text)
          }

          // Two string tags. Everything else is preserved as unknown.
          override fun decode(reader: ProtoReader): ImagePreview {
            var neutral_text: String = ""
            var detriment_text: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> neutral_text = ProtoAdapter.STRING.decode(reader)
                2 -> detriment_text = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ImagePreview(
              neutral_text = neutral_text,
              detriment_text = detriment_text,
              unknownFields = unknownFields
            )
          }

          // Keeps both texts and drops only unknownFields.
          override fun redact(`value`: ImagePreview): ImagePreview = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PhotosSection> = object : ProtoAdapter<PhotosSection>(
        FieldEncoding.LENGTH_DELIMITED, 
        PhotosSection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse.PhotosSection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
      ) {
        // The repeated adapter adds one tag-2 entry per URL, so an empty list adds 0 and needs no
        // check. Two 10-byte URLs add 2 × (1 + 1 + 10) = 24 bytes. An empty string inside the list
        // is still its own 2-byte entry, unlike the scalar strings.
        override fun encodedSize(`value`: PhotosSection): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.photo_urls)
          if (value.cta_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cta_text)
          if (value.footer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.footer)
          if (value.image_preview_cta_text != null) size +=
              ImagePreview.ADAPTER.encodedSizeWithTag(5, value.image_preview_cta_text)
          return size
        }

        // Writes the URLs as consecutive tag-2 entries between title and cta_text, in list order.
        override fun encode(writer: ProtoWriter, `value`: PhotosSection) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.photo_urls)
          if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cta_text)
          if (value.footer != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.footer)
          if (value.image_preview_cta_text != null) ImagePreview.ADAPTER.encodeWithTag(writer, 5,
              value.image_preview_cta_text)
          writer.writeBytes(value.unknownFields)
        }

        // Runs the fields backwards. The URL list is written in one call, between tags 3 and 1 of
        // this reversed sequence.
        override fun encode(writer: ReverseProtoWriter, `value`: PhotosSection) {
          writer.writeBytes(value.unknownFields)
          if (value.image_preview_cta_text != null) ImagePreview.ADAPTER.encodeWithTag(writer, 5,
              value.image_preview_cta_text)
          if (value.footer != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.footer)
          if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cta_text)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.photo_urls)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // The list starts empty and grows per tag, while the other fields are overwritten on
        // repeat.
        override fun decode(reader: ProtoReader): PhotosSection {
          var title: String = ""
          val photo_urls: MutableList<String> = mutableListOf()
          var cta_text: String = ""
          var footer: String = ""
          var image_preview_cta_text: ImagePreview? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              // Each tag-2 occurrence appends one URL, so the list follows wire order and keeps
              // duplicates.
              2 -> photo_urls.add(ProtoAdapter.STRING.decode(reader))
              3 -> cta_text = ProtoAdapter.STRING.decode(reader)
              4 -> footer = ProtoAdapter.STRING.decode(reader)
              5 -> image_preview_cta_text = ImagePreview.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable accumulator goes to the constructor, which stores it through
          // immutableCopyOf.
          return PhotosSection(
            title = title,
            photo_urls = photo_urls,
            cta_text = cta_text,
            footer = footer,
            image_preview_cta_text = image_preview_cta_text,
            unknownFields = unknownFields
          )
        }

        // Descends into the preview. The URL list and the texts are kept unchanged.
        override fun redact(`value`: PhotosSection): PhotosSection = value.copy(
          image_preview_cta_text = value.image_preview_cta_text?.let(ImagePreview.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Version id for Java serialization of the response class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Entry point for converting the whole response to and from bytes. Its type URL names the
     * fully qualified message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetReimbursementFormResponse> = object :
        ProtoAdapter<GetReimbursementFormResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetReimbursementFormResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      // Adds each set field, with each section's own encodedSize becoming its length prefix here.
      // A response whose only content is an empty but non-null header_info_section encodes to 2
      // bytes.
      override fun encodedSize(`value`: GetReimbursementFormResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.header_info_section != null) size +=
            GetReimbursementFormResponse.HeaderInfoSection.ADAPTER.encodedSizeWithTag(2,
            value.header_info_section)
        if (value.order_section != null) size +=
            GetReimbursementFormResponse.OrderSection.ADAPTER.encodedSizeWithTag(3,
            value.order_section)
        if (value.amount_section != null) size +=
            GetReimbursementFormResponse.AmountSection.ADAPTER.encodedSizeWithTag(4,
            value.amount_section)
        if (value.photos_section != null) size +=
            GetReimbursementFormResponse.PhotosSection.ADAPTER.encodedSizeWithTag(5,
            value.photos_section)
        if (value.description_section != null) size +=
            GetReimbursementFormResponse.DescriptionSection.ADAPTER.encodedSizeWithTag(6,
            value.description_section)
        // cta_text is tag 7, a top-level string separate from the cta_text fields inside sections.
        if (value.cta_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cta_text)
        if (value.max_photos_alert != null) size +=
            Alert.ADAPTER.encodedSizeWithTag(8, value.max_photos_alert)
        return size
      }

      // Tags 1 to 8 in ascending order, then the unknown bytes. Each section writes its own length
      // first.
      override fun encode(writer: ProtoWriter, `value`: GetReimbursementFormResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.header_info_section != null)
            GetReimbursementFormResponse.HeaderInfoSection.ADAPTER.encodeWithTag(writer, 2,
            value.header_info_section)
        if (value.order_section != null)
            GetReimbursementFormResponse.OrderSection.ADAPTER.encodeWithTag(writer, 3,
            value.order_section)
        if (value.amount_section != null)
            GetReimbursementFormResponse.AmountSection.ADAPTER.encodeWithTag(writer, 4,
            value.amount_section)
        if (value.photos_section != null)
            GetReimbursementFormResponse.PhotosSection.ADAPTER.encodeWithTag(writer, 5,
            value.photos_section)
        if (value.description_section != null)
            GetReimbursementFormResponse.DescriptionSection.ADAPTER.encodeWithTag(writer, 6,
            value.description_section)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cta_text)
        if (value.max_photos_alert != null) Alert.ADAPTER.encodeWithTag(writer, 8,
            value.max_photos_alert)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode for the back-to-front writer: unknown bytes, then tags 8 down
      // to 1.
      override fun encode(writer: ReverseProtoWriter, `value`: GetReimbursementFormResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.max_photos_alert != null) Alert.ADAPTER.encodeWithTag(writer, 8,
            value.max_photos_alert)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cta_text)
        if (value.description_section != null)
            GetReimbursementFormResponse.DescriptionSection.ADAPTER.encodeWithTag(writer, 6,
            value.description_section)
        if (value.photos_section != null)
            GetReimbursementFormResponse.PhotosSection.ADAPTER.encodeWithTag(writer, 5,
            value.photos_section)
        if (value.amount_section != null)
            GetReimbursementFormResponse.AmountSection.ADAPTER.encodeWithTag(writer, 4,
            value.amount_section)
        if (value.order_section != null)
            GetReimbursementFormResponse.OrderSection.ADAPTER.encodeWithTag(writer, 3,
            value.order_section)
        if (value.header_info_section != null)
            GetReimbursementFormResponse.HeaderInfoSection.ADAPTER.encodeWithTag(writer, 2,
            value.header_info_section)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Section tags delegate to the nested adapters, each of which reads only its
      // length-delimited span. Tag 8 uses Alert's adapter. A repeated section tag replaces the
      // earlier section, and other tags are kept as unknown.
      override fun decode(reader: ProtoReader): GetReimbursementFormResponse {
        var title: String = ""
        var header_info_section: GetReimbursementFormResponse.HeaderInfoSection? = null
        var order_section: GetReimbursementFormResponse.OrderSection? = null
        var amount_section: GetReimbursementFormResponse.AmountSection? = null
        var photos_section: GetReimbursementFormResponse.PhotosSection? = null
        var description_section: GetReimbursementFormResponse.DescriptionSection? = null
        var cta_text: String = ""
        var max_photos_alert: Alert? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> header_info_section =
                GetReimbursementFormResponse.HeaderInfoSection.ADAPTER.decode(reader)
            3 -> order_section = GetReimbursementFormResponse.OrderSection.ADAPTER.decode(reader)
            4 -> amount_section = GetReimbursementFormResponse.AmountSection.ADAPTER.decode(reader)
            5 -> photos_section = GetReimbursementFormResponse.PhotosSection.ADAPTER.decode(reader)
            6 -> description_section =
                GetReimbursementFormResponse.DescriptionSection.ADAPTER.decode(reader)
            7 -> cta_text = ProtoAdapter.STRING.decode(reader)
            8 -> max_photos_alert = Alert.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Sections never seen on the wire stay null, and strings never seen stay empty.
        return GetReimbursementFormResponse(
          title = title,
          header_info_section = header_info_section,
          order_section = order_section,
          amount_section = amount_section,
          photos_section = photos_section,
          description_section = description_section,
          cta_text = cta_text,
          max_photos_alert = max_photos_alert,
          unknownFields = unknownFields
        )
      }

      // Redacts every present section and the alert through their adapters, and drops unknown
      // bytes at each level. Title and cta_text are kept, and null sections stay null through the
      // safe calls.
      override fun redact(`value`: GetReimbursementFormResponse): GetReimbursementFormResponse =
          value.copy(
        header_info_section = value.header_info_section?.let(GetReimbursementFormResponse.HeaderInfoSection.ADAPTER::redact),
        order_section = value.order_section?.let(GetReimbursementFormResponse.OrderSection.ADAPTER::redact),
        amount_section = value.amount_section?.let(GetReimbursementFormResponse.AmountSection.ADAPTER::redact),
        photos_section = value.photos_section?.let(GetReimbursementFormResponse.PhotosSection.ADAPTER::redact),
        description_section = value.description_section?.let(GetReimbursementFormResponse.DescriptionSection.ADAPTER::redact),
        max_photos_alert = value.max_photos_alert?.let(Alert.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
