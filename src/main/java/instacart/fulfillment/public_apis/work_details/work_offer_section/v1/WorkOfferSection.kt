/*
 * Holds an immutable protobuf message for one section of work offers: a WorkOfferSection with an
 * optional header, subheader, display rule, collapse settings and guarantee details around a
 * repeated list of WorkOffer messages. Each class keeps its values as read-only properties,
 * defines value equality, a cached hash and a readable string, and owns a companion ADAPTER that
 * does the actual wire work. Decoding walks the tags in the input and hands each nested field to
 * that type's adapter before calling the constructor; encoding walks the fields the other way,
 * skipping proto3 defaults and appending preserved unknown bytes. For every adapter, encodedSize
 * has to agree with the forward encode, because length prefixes for nested messages are computed
 * from it.
 */
package instacart.fulfillment.public_apis.work_details.work_offer_section.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer
import okio.ByteString
import java.time.Duration

/**
 * Top-level section message; every field is optional in proto3 terms, so a section built with no
 * arguments is valid and encodes to zero bytes. Unknown tags seen while decoding are kept in
 * unknownFields and written back out on encode.
 */
class WorkOfferSection(
  /**
   * header of the section; optional
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection${'$'}Header#ADAPTER",
    declaredName = "header",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val header_: Header? = null,
  /**
   * display option for the entire section
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection${'$'}DisplayOptions#ADAPTER",
    jsonName = "displayOptions",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val display_options: DisplayOptions? = null,
  work_offers: List<WorkOffer> = emptyList(),
  /**
   * type of the section
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val type: String = "",
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection${'$'}CollapsibleConfig#ADAPTER",
    jsonName = "collapsibleConfig",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val collapsible_config: CollapsibleConfig? = null,
  /**
   * information about active guarantees
   */
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection${'$'}ActiveGuarantee#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val guarantee: ActiveGuarantee? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection${'$'}Subheader#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val subheader: Subheader? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WorkOfferSection, Nothing>(ADAPTER, unknownFields) {
  /**
   * offers in the section
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer.v1.WorkOffer#ADAPTER",
    jsonName = "workOffers",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  // The repeated field is declared in the class body rather than the constructor so the incoming
  // list can pass through immutableCopyOf before being stored; copy() and the adapters always read
  // this stored property, never the raw constructor parameter.
  val work_offers: List<WorkOffer> = immutableCopyOf("work_offers", work_offers)

  // Builders are not supported here; calling newBuilder always throws AssertionError, so changed
  // instances must be made with copy().
  @kotlin.Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new instance with only the named arguments changed; every parameter defaults to the
  // current value, including unknownFields, so unknown bytes carry over unless explicitly
  // replaced.
  fun copy(
    header_: Header? = this.header_,
    display_options: DisplayOptions? = this.display_options,
    work_offers: List<WorkOffer> = this.work_offers,
    type: String = this.type,
    collapsible_config: CollapsibleConfig? = this.collapsible_config,
    guarantee: ActiveGuarantee? = this.guarantee,
    subheader: Subheader? = this.subheader,
    unknownFields: ByteString = this.unknownFields
  ): WorkOfferSection = WorkOfferSection(header_, display_options, work_offers, type,
      collapsible_config, guarantee, subheader, unknownFields)

  // Value equality over every field plus unknownFields; two sections that differ only in preserved
  // unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WorkOfferSection) return false
    // Unknown bytes are compared first, before any field, so messages decoded from inputs with
    // different extra tags are never equal.
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (display_options != other.display_options) return false
    if (work_offers != other.work_offers) return false
    if (type != other.type) return false
    if (collapsible_config != other.collapsible_config) return false
    if (guarantee != other.guarantee) return false
    if (subheader != other.subheader) return false
    return true
  }

  // Computes the hash once and stores it in the inherited hashCode property, which is safe because
  // all fields are read-only.
  override fun hashCode(): Int {
    // Zero means not yet computed; if the combined hash happens to be zero it is simply recomputed
    // on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // fields contributing 0; Int overflow wraps silently, which is harmless for hashing.
      result = result * 37 + (header_?.hashCode() ?: 0)
      result = result * 37 + (display_options?.hashCode() ?: 0)
      // List hashing depends on element order, so the same offers in a different order give a
      // different hash, consistent with equals on lists.
      result = result * 37 + work_offers.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (collapsible_config?.hashCode() ?: 0)
      result = result * 37 + (guarantee?.hashCode() ?: 0)
      result = result * 37 + (subheader?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, so null messages and an empty offer list are left out of
  // the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_ != null) result += """header_=$header_"""
    if (display_options != null) result += """display_options=$display_options"""
    if (work_offers.isNotEmpty()) result += """work_offers=$work_offers"""
    // The type string is always printed, even when empty, and goes through sanitize so embedded
    // separators cannot be confused with the field list.
    result += """type=${sanitize(type)}"""
    if (collapsible_config != null) result += """collapsible_config=$collapsible_config"""
    if (guarantee != null) result += """guarantee=$guarantee"""
    if (subheader != null) result += """subheader=$subheader"""
    return result.joinToString(prefix = "WorkOfferSection{", separator = ", ", postfix = "}")
  }

  // Section header carrying two deprecated plain-string titles and newer styled IDSText titles and
  // description plus an optional leading icon; the v2 fields sit on new tags, so old and new
  // readers can both parse the same bytes.
  class Header(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "titleSingular",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @Deprecated(message = "title_singular is deprecated")
    val title_singular: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "titlePlural",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    @Deprecated(message = "title_plural is deprecated")
    val title_plural: String = "",
    /**
     * **v2 - prefer these fields over the deprecated v1 fields above**
     *
     * description of the header
     */
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val description: IDSText? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "titleSingularV2",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val title_singular_v2: IDSText? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "titlePluralV2",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    val title_plural_v2: IDSText? = null,
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      jsonName = "leadingIcon",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    val leading_icon: IDSIcon? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Header, Nothing>(ADAPTER, unknownFields) {
    @kotlin.Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Same copy pattern as the outer section; the deprecated string titles are copied too, so a
    // copy keeps whatever legacy titles the source had.
    fun copy(
      title_singular: String = this.title_singular,
      title_plural: String = this.title_plural,
      description: IDSText? = this.description,
      title_singular_v2: IDSText? = this.title_singular_v2,
      title_plural_v2: IDSText? = this.title_plural_v2,
      leading_icon: IDSIcon? = this.leading_icon,
      unknownFields: ByteString = this.unknownFields
    ): Header = Header(title_singular, title_plural, description, title_singular_v2, title_plural_v2,
        leading_icon, unknownFields)

    // Compares unknownFields and then all six fields in declaration order, returning false at the
    // first mismatch.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Header) return false
      if (unknownFields != other.unknownFields) return false
      if (title_singular != other.title_singular) return false
      if (title_plural != other.title_plural) return false
      if (description != other.description) return false
      if (title_singular_v2 != other.title_singular_v2) return false
      if (title_plural_v2 != other.title_plural_v2) return false
      if (leading_icon != other.leading_icon) return false
      return true
    }

    // Hash folds unknownFields, the two strings and the four nullable messages with the
    // multiply-by-37 scheme; for example a Header with every field at its default hashes to
    // unknownFields.hashCode() multiplied by 37 six times plus the two empty-string hashes folded
    // in.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title_singular.hashCode()
        result = result * 37 + title_plural.hashCode()
        result = result * 37 + (description?.hashCode() ?: 0)
        result = result * 37 + (title_singular_v2?.hashCode() ?: 0)
        result = result * 37 + (title_plural_v2?.hashCode() ?: 0)
        result = result * 37 + (leading_icon?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Both legacy string titles are always printed, even when empty; the IDSText and icon fields
    // appear only when non-null.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title_singular=${sanitize(title_singular)}"""
      result += """title_plural=${sanitize(title_plural)}"""
      if (description != null) result += """description=$description"""
      if (title_singular_v2 != null) result += """title_singular_v2=$title_singular_v2"""
      if (title_plural_v2 != null) result += """title_plural_v2=$title_plural_v2"""
      if (leading_icon != null) result += """leading_icon=$leading_icon"""
      return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
    }

    // Holds the adapter that reads and writes Header on the wire and the Java serialization id.
    companion object {
      /**
       * Message types use LENGTH_DELIMITED encoding and have no identity value, hence the null;
       * the type URL and proto file path identify this message for reflection and Any packing.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
        FieldEncoding.LENGTH_DELIMITED, 
        Header::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection.Header", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/work_offer_section/v1/work_offer_section.proto"
      ) {
        // Starts from the raw unknown byte count and adds each present field's tagged size; must
        // match encode exactly, because a parent writing this Header uses this number as its
        // length prefix.
        override fun encodedSize(`value`: Header): Int {
          var size = value.unknownFields.size
          // Empty strings are the proto3 default and are not written, so they add nothing here;
          // for example a title of five ASCII characters on tag 1 adds 1 key byte, 1 length byte
          // and 5 content bytes, which is 7.
          if (value.title_singular != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.title_singular)
          if (value.title_plural != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.title_plural)
          if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(3,
              value.description)
          if (value.title_singular_v2 != null) size += IDSText.ADAPTER.encodedSizeWithTag(4,
              value.title_singular_v2)
          if (value.title_plural_v2 != null) size += IDSText.ADAPTER.encodedSizeWithTag(5,
              value.title_plural_v2)
          if (value.leading_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(6,
              value.leading_icon)
          return size
        }

        // Forward encoding writes fields in ascending tag order, each skipped when equal to its
        // default, then appends the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Header) {
          if (value.title_singular != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.title_singular)
          if (value.title_plural != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.title_plural)
          if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.description)
          if (value.title_singular_v2 != null) IDSText.ADAPTER.encodeWithTag(writer, 4,
              value.title_singular_v2)
          if (value.title_plural_v2 != null) IDSText.ADAPTER.encodeWithTag(writer, 5,
              value.title_plural_v2)
          if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 6,
              value.leading_icon)
          // Unknown fields are written last so a decode-then-encode round trip keeps bytes from
          // newer schema versions.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end toward the front, so fields are visited
        // in descending tag order with unknown bytes first; the output then reads in the same
        // order as the forward encode, and nested lengths can be written after their bodies
        // without a separate size pass.
        override fun encode(writer: ReverseProtoWriter, `value`: Header) {
          writer.writeBytes(value.unknownFields)
          if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 6,
              value.leading_icon)
          if (value.title_plural_v2 != null) IDSText.ADAPTER.encodeWithTag(writer, 5,
              value.title_plural_v2)
          if (value.title_singular_v2 != null) IDSText.ADAPTER.encodeWithTag(writer, 4,
              value.title_singular_v2)
          if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.description)
          if (value.title_plural != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.title_plural)
          if (value.title_singular != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.title_singular)
        }

        // Starts every field at its proto3 default, overwrites each one as its tag is seen, then
        // builds the message once at the end.
        override fun decode(reader: ProtoReader): Header {
          var title_singular: String = ""
          var title_plural: String = ""
          var description: IDSText? = null
          var title_singular_v2: IDSText? = null
          var title_plural_v2: IDSText? = null
          var leading_icon: IDSIcon? = null
          // forEachTag reads tags until the end of this message and returns the bytes collected by
          // readUnknownField for any tag not handled below.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If a tag appears more than once, the later assignment replaces the earlier value,
              // so the last occurrence wins for every singular field here, message fields
              // included.
              1 -> title_singular = ProtoAdapter.STRING.decode(reader)
              2 -> title_plural = ProtoAdapter.STRING.decode(reader)
              3 -> description = IDSText.ADAPTER.decode(reader)
              4 -> title_singular_v2 = IDSText.ADAPTER.decode(reader)
              5 -> title_plural_v2 = IDSText.ADAPTER.decode(reader)
              6 -> leading_icon = IDSIcon.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // An input with none of the known tags yields a Header equal to one built with no
          // arguments, apart from any captured unknown bytes.
          return Header(
            title_singular = title_singular,
            title_plural = title_plural,
            description = description,
            title_singular_v2 = title_singular_v2,
            title_plural_v2 = title_plural_v2,
            leading_icon = leading_icon,
            unknownFields = unknownFields
          )
        }

        // Redaction passes each nested IDSText and the icon through that type's own redact and
        // clears unknown bytes; the two legacy string titles are copied unchanged.
        override fun redact(`value`: Header): Header = value.copy(
          description = value.description?.let(IDSText.ADAPTER::redact),
          title_singular_v2 = value.title_singular_v2?.let(IDSText.ADAPTER::redact),
          title_plural_v2 = value.title_plural_v2?.let(IDSText.ADAPTER::redact),
          leading_icon = value.leading_icon?.let(IDSIcon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins the Java serialization version id at zero.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Subheader pairs an optional styled description with an optional leading icon; both default to
  // null and are omitted on the wire when null.
  class Subheader(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val description: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      jsonName = "leadingIcon",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val leading_icon: IDSIcon? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Subheader, Nothing>(ADAPTER, unknownFields) {
    @kotlin.Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new Subheader with the named values replaced and the rest, including
     * unknownFields, taken from this one.
     */
    fun copy(
      description: IDSText? = this.description,
      leading_icon: IDSIcon? = this.leading_icon,
      unknownFields: ByteString = this.unknownFields
    ): Subheader = Subheader(description, leading_icon, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Subheader) return false
      if (unknownFields != other.unknownFields) return false
      if (description != other.description) return false
      if (leading_icon != other.leading_icon) return false
      return true
    }

    /**
     * With both fields null the result is unknownFields.hashCode() times 37 times 37, since each
     * null field adds 0 after its multiply.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (description?.hashCode() ?: 0)
        result = result * 37 + (leading_icon?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * A Subheader with both fields null prints as Subheader{} because nothing is added to the
     * list.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (description != null) result += """description=$description"""
      if (leading_icon != null) result += """leading_icon=$leading_icon"""
      return result.joinToString(prefix = "Subheader{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Subheader> = object : ProtoAdapter<Subheader>(
        FieldEncoding.LENGTH_DELIMITED, 
        Subheader::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection.Subheader", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/work_offer_section/v1/work_offer_section.proto"
      ) {
        // Size is the unknown byte count plus each present field's key, length prefix and body;
        // for example a description whose encoded body is 10 bytes adds 1 + 1 + 10 = 12.
        override fun encodedSize(`value`: Subheader): Int {
          var size = value.unknownFields.size
          if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(1,
              value.description)
          if (value.leading_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2,
              value.leading_icon)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Subheader) {
          if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.description)
          if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2,
              value.leading_icon)
          writer.writeBytes(value.unknownFields)
        }

        // Descending tag order for the reverse writer, mirroring the forward encode above it.
        override fun encode(writer: ReverseProtoWriter, `value`: Subheader) {
          writer.writeBytes(value.unknownFields)
          if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2,
              value.leading_icon)
          if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.description)
        }

        // Reads tags 1 and 2 into local variables and preserves any other tag as unknown bytes.
        override fun decode(reader: ProtoReader): Subheader {
          var description: IDSText? = null
          var leading_icon: IDSIcon? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> description = IDSText.ADAPTER.decode(reader)
              2 -> leading_icon = IDSIcon.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Subheader(
            description = description,
            leading_icon = leading_icon,
            unknownFields = unknownFields
          )
        }

        // Redacts both nested messages through their own adapters and drops unknown bytes.
        override fun redact(`value`: Subheader): Subheader = value.copy(
          description = value.description?.let(IDSText.ADAPTER::redact),
          leading_icon = value.leading_icon?.let(IDSIcon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Display rule expressed as a protobuf oneof named option: at most one of the two Booleans may
  // be set, and null means that branch is not chosen. Unlike the other fields in this file these
  // have no identity omission, so a chosen branch is kept even when its value is false.
  class DisplayOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "alwaysDisplay",
      oneofName = "option",
      schemaIndex = 0
    )
    val always_display: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "alwaysDisplayIfBannerPresent",
      oneofName = "option",
      schemaIndex = 1
    )
    val always_display_if_banner_present: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DisplayOptions, Nothing>(ADAPTER, unknownFields) {
    /**
     * Enforces the oneof rule at construction, so no instance ever has both branches set.
     */
    init {
      // countNonNull counts the non-null arguments; with both set the count is 2 and require
      // throws IllegalArgumentException with the message below. A decoded input that carries both
      // tag 1 and tag 2 reaches this check as well and fails the same way.
      require(countNonNull(always_display, always_display_if_banner_present) <= 1) {
        "At most one of always_display, always_display_if_banner_present may be non-null"
      }
    }

    @kotlin.Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Because copy goes through the constructor, setting one branch while the other is still set
     * throws; for example copy(always_display = true) on an instance whose
     * always_display_if_banner_present is false fails, while copy(always_display = true,
     * always_display_if_banner_present = null) switches branches.
     */
    fun copy(
      always_display: Boolean? = this.always_display,
      always_display_if_banner_present: Boolean? = this.always_display_if_banner_present,
      unknownFields: ByteString = this.unknownFields
    ): DisplayOptions = DisplayOptions(always_display, always_display_if_banner_present,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DisplayOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (always_display != other.always_display) return false
      if (always_display_if_banner_present != other.always_display_if_banner_present) return false
      return true
    }

    /**
     * A null branch adds 0 while false and true add the Boolean's own hash, so an unset branch and
     * a branch set to false hash differently, matching equals.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (always_display?.hashCode() ?: 0)
        result = result * 37 + (always_display_if_banner_present?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the branch that is set, with its true or false value; an empty oneof prints as
     * DisplayOptions{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (always_display != null) result += """always_display=$always_display"""
      if (always_display_if_banner_present != null) result +=
          """always_display_if_banner_present=$always_display_if_banner_present"""
      return result.joinToString(prefix = "DisplayOptions{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DisplayOptions> = object : ProtoAdapter<DisplayOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        DisplayOptions::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection.DisplayOptions", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/work_offer_section/v1/work_offer_section.proto"
      ) {
        // No null checks are needed because the tagged size of a null value is zero; a set branch
        // always counts, even when false, for example always_display = false adds 1 key byte plus
        // 1 value byte = 2.
        override fun encodedSize(`value`: DisplayOptions): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.always_display)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.always_display_if_banner_present)
          return size
        }

        // Both branches are passed to the BOOL adapter unconditionally; a null branch writes
        // nothing, and a false branch is written explicitly so readers can tell which option was
        // chosen.
        override fun encode(writer: ProtoWriter, `value`: DisplayOptions) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.always_display)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.always_display_if_banner_present)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode: unknown bytes, then tag 2, then tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: DisplayOptions) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.always_display_if_banner_present)
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.always_display)
        }

        // Each branch stays null unless its tag is present, which is how an unset oneof is told
        // apart from one set to false.
        override fun decode(reader: ProtoReader): DisplayOptions {
          var always_display: Boolean? = null
          var always_display_if_banner_present: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> always_display = ProtoAdapter.BOOL.decode(reader)
              2 -> always_display_if_banner_present = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DisplayOptions(
            always_display = always_display,
            always_display_if_banner_present = always_display_if_banner_present,
            unknownFields = unknownFields
          )
        }

        // Booleans carry nothing to redact, so only the unknown bytes are dropped.
        override fun redact(`value`: DisplayOptions): DisplayOptions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Settings for a collapsible view: one icon for the expanded state, one for the collapsed state,
  // and whether the body starts collapsed.
  class CollapsibleConfig(
    /**
     * icon to show when the view body is shown
     */
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val shown: IDSIcon? = null,
    /**
     * icon to show when the view body is hidden
     */
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val hidden: IDSIcon? = null,
    /**
     * whether the view should be initially collapsed
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isInitiallyCollapsed",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val is_initially_collapsed: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CollapsibleConfig, Nothing>(ADAPTER, unknownFields) {
    @kotlin.Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new config with the named values replaced; is_initially_collapsed defaults to the
     * current value, not to false.
     */
    fun copy(
      shown: IDSIcon? = this.shown,
      hidden: IDSIcon? = this.hidden,
      is_initially_collapsed: Boolean = this.is_initially_collapsed,
      unknownFields: ByteString = this.unknownFields
    ): CollapsibleConfig = CollapsibleConfig(shown, hidden, is_initially_collapsed, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CollapsibleConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (shown != other.shown) return false
      if (hidden != other.hidden) return false
      if (is_initially_collapsed != other.is_initially_collapsed) return false
      return true
    }

    /**
     * The Boolean flag always contributes its own hash, so true and false configs with the same
     * icons hash differently.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (shown?.hashCode() ?: 0)
        result = result * 37 + (hidden?.hashCode() ?: 0)
        result = result * 37 + is_initially_collapsed.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * The flag is always printed, even when false, while each icon is printed only when present.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (shown != null) result += """shown=$shown"""
      if (hidden != null) result += """hidden=$hidden"""
      result += """is_initially_collapsed=$is_initially_collapsed"""
      return result.joinToString(prefix = "CollapsibleConfig{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CollapsibleConfig> = object : ProtoAdapter<CollapsibleConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        CollapsibleConfig::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection.CollapsibleConfig", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/work_offer_section/v1/work_offer_section.proto"
      ) {
        // Adds each present icon's tagged size and the flag only when true; for example a config
        // with both icons null and the flag true is the unknown byte count plus 2.
        override fun encodedSize(`value`: CollapsibleConfig): Int {
          var size = value.unknownFields.size
          if (value.shown != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.shown)
          if (value.hidden != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.hidden)
          // False is the proto3 default for a Boolean and is not written, so it adds no bytes.
          if (value.is_initially_collapsed != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_initially_collapsed)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CollapsibleConfig) {
          if (value.shown != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.shown)
          if (value.hidden != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.hidden)
          // Writes tag 3 only when the flag is true, in step with encodedSize.
          if (value.is_initially_collapsed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.is_initially_collapsed)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer order: unknown bytes, then the flag, then tag 2, then tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: CollapsibleConfig) {
          writer.writeBytes(value.unknownFields)
          if (value.is_initially_collapsed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.is_initially_collapsed)
          if (value.hidden != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.hidden)
          if (value.shown != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.shown)
        }

        // Icons start null and the flag starts false, so a missing tag 3 reads back as not
        // initially collapsed.
        override fun decode(reader: ProtoReader): CollapsibleConfig {
          var shown: IDSIcon? = null
          var hidden: IDSIcon? = null
          var is_initially_collapsed: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> shown = IDSIcon.ADAPTER.decode(reader)
              2 -> hidden = IDSIcon.ADAPTER.decode(reader)
              3 -> is_initially_collapsed = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CollapsibleConfig(
            shown = shown,
            hidden = hidden,
            is_initially_collapsed = is_initially_collapsed,
            unknownFields = unknownFields
          )
        }

        // Icons go through the icon adapter's redact and unknown bytes are cleared;
        // is_initially_collapsed is kept as it is.
        override fun redact(`value`: CollapsibleConfig): CollapsibleConfig = value.copy(
          shown = value.shown?.let(IDSIcon.ADAPTER::redact),
          hidden = value.hidden?.let(IDSIcon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Guarantee details shown with the section: singular and plural styled header descriptions plus
  // an optional nested GuaranteeConfig.
  class ActiveGuarantee(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "headerDescriptionSingular",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val header_description_singular: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "headerDescriptionPlural",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val header_description_plural: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection${'$'}ActiveGuarantee${'$'}GuaranteeConfig#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val config: GuaranteeConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ActiveGuarantee, Nothing>(ADAPTER, unknownFields) {
    @kotlin.Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new ActiveGuarantee with the named values replaced; the nested config is carried
     * over as the same reference unless a new one is passed.
     */
    fun copy(
      header_description_singular: IDSText? = this.header_description_singular,
      header_description_plural: IDSText? = this.header_description_plural,
      config: GuaranteeConfig? = this.config,
      unknownFields: ByteString = this.unknownFields
    ): ActiveGuarantee = ActiveGuarantee(header_description_singular, header_description_plural,
        config, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ActiveGuarantee) return false
      if (unknownFields != other.unknownFields) return false
      if (header_description_singular != other.header_description_singular) return false
      if (header_description_plural != other.header_description_plural) return false
      if (config != other.config) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (header_description_singular?.hashCode() ?: 0)
        result = result * 37 + (header_description_plural?.hashCode() ?: 0)
        result = result * 37 + (config?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Each of the three fields is printed only when non-null, so a fully empty guarantee prints as
     * ActiveGuarantee{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (header_description_singular != null) result +=
          """header_description_singular=$header_description_singular"""
      if (header_description_plural != null) result +=
          """header_description_plural=$header_description_plural"""
      if (config != null) result += """config=$config"""
      return result.joinToString(prefix = "ActiveGuarantee{", separator = ", ", postfix = "}")
    }

    /**
     * Nested config holding a single optional java.time.Duration, encoded on tag 1 through the
     * DURATION adapter as a protobuf Duration message.
     */
    class GuaranteeConfig(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DURATION",
        jsonName = "batchSeenDuration",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val batch_seen_duration: Duration? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<GuaranteeConfig, Nothing>(ADAPTER, unknownFields) {
      @kotlin.Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Returns a new config with the duration and unknown bytes replaced or kept.
       */
      fun copy(batch_seen_duration: Duration? = this.batch_seen_duration, unknownFields: ByteString =
          this.unknownFields): GuaranteeConfig = GuaranteeConfig(batch_seen_duration, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuaranteeConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (batch_seen_duration != other.batch_seen_duration) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (batch_seen_duration?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints the duration using Duration's own toString when set, otherwise GuaranteeConfig{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (batch_seen_duration != null) result += """batch_seen_duration=$batch_seen_duration"""
        return result.joinToString(prefix = "GuaranteeConfig{", separator = ", ", postfix = "}")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GuaranteeConfig> = object : ProtoAdapter<GuaranteeConfig>(
          FieldEncoding.LENGTH_DELIMITED, 
          GuaranteeConfig::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection.ActiveGuarantee.GuaranteeConfig", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/work_details/work_offer_section/v1/work_offer_section.proto"
        ) {
          // A null duration adds nothing; a set duration, even zero length, is counted with its
          // tag and length prefix.
          override fun encodedSize(`value`: GuaranteeConfig): Int {
            var size = value.unknownFields.size
            if (value.batch_seen_duration != null) size +=
                ProtoAdapter.DURATION.encodedSizeWithTag(1, value.batch_seen_duration)
            return size
          }

          // The duration is written only when non-null, then unknown bytes follow.
          override fun encode(writer: ProtoWriter, `value`: GuaranteeConfig) {
            if (value.batch_seen_duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 1,
                value.batch_seen_duration)
            writer.writeBytes(value.unknownFields)
          }

          // With one known field the reverse order is just unknown bytes first, then tag 1.
          override fun encode(writer: ReverseProtoWriter, `value`: GuaranteeConfig) {
            writer.writeBytes(value.unknownFields)
            if (value.batch_seen_duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 1,
                value.batch_seen_duration)
          }

          // A missing tag 1 leaves the duration null, so absent and zero-length durations stay
          // distinguishable.
          override fun decode(reader: ProtoReader): GuaranteeConfig {
            var batch_seen_duration: Duration? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> batch_seen_duration = ProtoAdapter.DURATION.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return GuaranteeConfig(
              batch_seen_duration = batch_seen_duration,
              unknownFields = unknownFields
            )
          }

          // Passes the duration through the DURATION adapter's redact when present and clears
          // unknown bytes.
          override fun redact(`value`: GuaranteeConfig): GuaranteeConfig = value.copy(
            batch_seen_duration = value.batch_seen_duration?.let(ProtoAdapter.DURATION::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for ActiveGuarantee; it delegates the nested fields to IDSText and GuaranteeConfig
     * adapters.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ActiveGuarantee> = object : ProtoAdapter<ActiveGuarantee>(
        FieldEncoding.LENGTH_DELIMITED, 
        ActiveGuarantee::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection.ActiveGuarantee", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/work_offer_section/v1/work_offer_section.proto"
      ) {
        // Sums the unknown byte count with the tagged size of each present field; the config's
        // size comes from GuaranteeConfig's adapter, so both must stay consistent with their
        // encoders.
        override fun encodedSize(`value`: ActiveGuarantee): Int {
          var size = value.unknownFields.size
          if (value.header_description_singular != null) size +=
              IDSText.ADAPTER.encodedSizeWithTag(1, value.header_description_singular)
          if (value.header_description_plural != null) size +=
              IDSText.ADAPTER.encodedSizeWithTag(2, value.header_description_plural)
          if (value.config != null) size += GuaranteeConfig.ADAPTER.encodedSizeWithTag(3, value.config)
          return size
        }

        // Writes tags 1, 2 and 3 in order, skipping nulls, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: ActiveGuarantee) {
          if (value.header_description_singular != null) IDSText.ADAPTER.encodeWithTag(writer, 1,
              value.header_description_singular)
          if (value.header_description_plural != null) IDSText.ADAPTER.encodeWithTag(writer, 2,
              value.header_description_plural)
          if (value.config != null) GuaranteeConfig.ADAPTER.encodeWithTag(writer, 3, value.config)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: ActiveGuarantee) {
          writer.writeBytes(value.unknownFields)
          if (value.config != null) GuaranteeConfig.ADAPTER.encodeWithTag(writer, 3, value.config)
          if (value.header_description_plural != null) IDSText.ADAPTER.encodeWithTag(writer, 2,
              value.header_description_plural)
          if (value.header_description_singular != null) IDSText.ADAPTER.encodeWithTag(writer, 1,
              value.header_description_singular)
        }

        // Each tag replaces its variable, so a repeated tag 3 keeps only the last GuaranteeConfig
        // read.
        override fun decode(reader: ProtoReader): ActiveGuarantee {
          var header_description_singular: IDSText? = null
          var header_description_plural: IDSText? = null
          var config: GuaranteeConfig? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> header_description_singular = IDSText.ADAPTER.decode(reader)
              2 -> header_description_plural = IDSText.ADAPTER.decode(reader)
              3 -> config = GuaranteeConfig.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ActiveGuarantee(
            header_description_singular = header_description_singular,
            header_description_plural = header_description_plural,
            config = config,
            unknownFields = unknownFields
          )
        }

        // Redacts both descriptions and the nested config through their own adapters, which in
        // turn clear the config's unknown bytes, and drops this message's unknown bytes.
        override fun redact(`value`: ActiveGuarantee): ActiveGuarantee = value.copy(
          header_description_singular = value.header_description_singular?.let(IDSText.ADAPTER::redact),
          header_description_plural = value.header_description_plural?.let(IDSText.ADAPTER::redact),
          config = value.config?.let(GuaranteeConfig.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Adapter and serialization id for the top-level section.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WorkOfferSection> = object : ProtoAdapter<WorkOfferSection>(
      FieldEncoding.LENGTH_DELIMITED, 
      WorkOfferSection::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/work_offer_section/v1/work_offer_section.proto"
    ) {
      // Total encoded length of a section; a parent message writing this section as a field uses
      // this value for the length prefix, so it must match both encode paths.
      override fun encodedSize(`value`: WorkOfferSection): Int {
        var size = value.unknownFields.size
        if (value.header_ != null) size += Header.ADAPTER.encodedSizeWithTag(1, value.header_)
        if (value.display_options != null) size += DisplayOptions.ADAPTER.encodedSizeWithTag(2,
            value.display_options)
        // The repeated adapter sums each offer's tagged size, and an empty list adds 0; for
        // example two offers whose bodies are 5 and 7 bytes add (1 + 1 + 5) + (1 + 1 + 7) = 16.
        size += WorkOffer.ADAPTER.asRepeated().encodedSizeWithTag(3, value.work_offers)
        // An empty type is the proto3 default and is skipped; a three-character ASCII type adds 1
        // + 1 + 3 = 5.
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.type)
        if (value.collapsible_config != null) size +=
            CollapsibleConfig.ADAPTER.encodedSizeWithTag(5, value.collapsible_config)
        if (value.guarantee != null) size += ActiveGuarantee.ADAPTER.encodedSizeWithTag(6,
            value.guarantee)
        if (value.subheader != null) size += Subheader.ADAPTER.encodedSizeWithTag(7, value.subheader)
        return size
      }

      // Forward encode in ascending tag order, skipping null messages and an empty type, then
      // appending unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: WorkOfferSection) {
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
        if (value.display_options != null) DisplayOptions.ADAPTER.encodeWithTag(writer, 2,
            value.display_options)
        // Each offer is written as its own tag-3 field in list order, and an empty list writes
        // nothing.
        WorkOffer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.work_offers)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
        if (value.collapsible_config != null) CollapsibleConfig.ADAPTER.encodeWithTag(writer, 5,
            value.collapsible_config)
        if (value.guarantee != null) ActiveGuarantee.ADAPTER.encodeWithTag(writer, 6, value.guarantee)
        if (value.subheader != null) Subheader.ADAPTER.encodeWithTag(writer, 7, value.subheader)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer path: unknown bytes and fields in descending tag order so the finished
      // buffer reads in ascending order like the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: WorkOfferSection) {
        writer.writeBytes(value.unknownFields)
        if (value.subheader != null) Subheader.ADAPTER.encodeWithTag(writer, 7, value.subheader)
        if (value.guarantee != null) ActiveGuarantee.ADAPTER.encodeWithTag(writer, 6, value.guarantee)
        if (value.collapsible_config != null) CollapsibleConfig.ADAPTER.encodeWithTag(writer, 5,
            value.collapsible_config)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
        // The repeated adapter keeps the list order in the output for this writer too, so both
        // encode paths produce the same bytes.
        WorkOffer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.work_offers)
        if (value.display_options != null) DisplayOptions.ADAPTER.encodeWithTag(writer, 2,
            value.display_options)
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
      }

      // Collects every known field into locals, accumulating offers, and builds the section once
      // the input for this message is exhausted.
      override fun decode(reader: ProtoReader): WorkOfferSection {
        var header_: Header? = null
        var display_options: DisplayOptions? = null
        // A mutable list is used only while decoding; the constructor stores it through
        // immutableCopyOf.
        val work_offers = mutableListOf<WorkOffer>()
        var type: String = ""
        var collapsible_config: CollapsibleConfig? = null
        var guarantee: ActiveGuarantee? = null
        var subheader: Subheader? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header_ = Header.ADAPTER.decode(reader)
            2 -> display_options = DisplayOptions.ADAPTER.decode(reader)
            // Unlike the singular fields, repeated offers accumulate: every tag-3 occurrence
            // appends one decoded WorkOffer in the order it appears.
            3 -> work_offers.add(WorkOffer.ADAPTER.decode(reader))
            4 -> type = ProtoAdapter.STRING.decode(reader)
            5 -> collapsible_config = CollapsibleConfig.ADAPTER.decode(reader)
            6 -> guarantee = ActiveGuarantee.ADAPTER.decode(reader)
            7 -> subheader = Subheader.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the section through the constructor, so the nested DisplayOptions check has
        // already run during its own decode.
        return WorkOfferSection(
          header_ = header_,
          display_options = display_options,
          work_offers = work_offers,
          type = type,
          collapsible_config = collapsible_config,
          guarantee = guarantee,
          subheader = subheader,
          unknownFields = unknownFields
        )
      }

      // Redacts every nested message and each offer through its own adapter and clears unknown
      // bytes; the type string is kept unchanged.
      override fun redact(`value`: WorkOfferSection): WorkOfferSection = value.copy(
        header_ = value.header_?.let(Header.ADAPTER::redact),
        display_options = value.display_options?.let(DisplayOptions.ADAPTER::redact),
        work_offers = value.work_offers.redactElements(WorkOffer.ADAPTER),
        collapsible_config = value.collapsible_config?.let(CollapsibleConfig.ADAPTER::redact),
        guarantee = value.guarantee?.let(ActiveGuarantee.ADAPTER::redact),
        subheader = value.subheader?.let(Subheader.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version id of the section at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
