/*
 * Holds a proto3 response message with its nested section, row, row-state and empty-state types,
 * and converts each one to and from protobuf bytes through the ADAPTER in its companion. Decoding
 * walks the tags from a ProtoReader, gathers fields into locals, then builds the message; tags the
 * code does not know are kept as raw unknownFields. Encoding writes each non-default field under
 * its tag, either forward through ProtoWriter or in reverse through ReverseProtoWriter, and
 * encodedSize counts the same fields the forward encode writes. Empty strings, zero,
 * STATE_UNKNOWN, null messages and empty lists are left off the wire and come back as those same
 * defaults on decode. Instances are immutable: change them with copy, and clear unknown data with
 * redact.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level response with title, header_, cta_text, a list of sections and two optional
 * empty-state messages; every constructor argument has a default, so an empty byte stream decodes
 * to an instance equal to GetReimbursementLandingResponse().
 */
public class GetReimbursementLandingResponse(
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
    declaredName = "header",
    schemaIndex = 1,
  )
  public val header_: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ctaText",
    schemaIndex = 2,
  )
  public val cta_text: String = "",
  reimbursement_sections: List<ReimbursementSection> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse${'$'}EmptyState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "emptyState",
    schemaIndex = 4,
  )
  public val empty_state: EmptyState? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.EmptyStateV2#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "emptyStateV2",
    schemaIndex = 5,
  )
  public val empty_state_v2: EmptyStateV2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReimbursementLandingResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is REPEATED, so each section is written as its own tag-4 record and decoding appends
   * them in wire order. The property is declared in the body, not the constructor, so the stored
   * value can be derived from the constructor argument.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse${'$'}ReimbursementSection#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "reimbursementSections",
    schemaIndex = 3,
  )
  /**
   * Stores the list returned by immutableCopyOf for the constructor argument; the field name is
   * passed along with it. Code reading this property sees that list, not the caller's object.
   */
  public val reimbursement_sections: List<ReimbursementSection> =
      immutableCopyOf("reimbursement_sections", reimbursement_sections)

  /**
   * Builders are not available on this message: the call always throws AssertionError, so code
   * that needs a changed instance must use copy.
   */
  @Deprecated(message = "Builders are not supported in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " + "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Copy of protobuf message
   * [instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse]
   * with different properties.
   */
  public fun copy(
    title: String = this.title,
    header_: String = this.header_,
    cta_text: String = this.cta_text,
    reimbursement_sections: List<ReimbursementSection> = this.reimbursement_sections,
    empty_state: EmptyState? = this.empty_state,
    empty_state_v2: EmptyStateV2? = this.empty_state_v2,
    unknownFields: ByteString = this.unknownFields,
  ): GetReimbursementLandingResponse = GetReimbursementLandingResponse(title, header_, cta_text,
      reimbursement_sections, empty_state, empty_state_v2, unknownFields)

  /**
   * Checks identity, then type, then unknownFields, then each declared field in schema order, and
   * returns false at the first difference. Lists compare element by element and nested messages
   * compare through their own equals. Two instances with the same fields but different unknown
   * bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReimbursementLandingResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (header_ != other.header_) return false
    if (cta_text != other.cta_text) return false
    if (reimbursement_sections != other.reimbursement_sections) return false
    if (empty_state != other.empty_state) return false
    if (empty_state_v2 != other.empty_state_v2) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means the hash has not been computed
   * yet. The fold is result = result * 37 + next field hash, starting from unknownFields; a null
   * nested message adds 0, and Int overflow wraps silently. A hash that works out to exactly 0 is
   * never cached, so it is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + header_.hashCode()
      result = result * 37 + cta_text.hashCode()
      result = result * 37 + reimbursement_sections.hashCode()
      result = result * 37 + (empty_state?.hashCode() ?: 0)
      result = result * 37 + (empty_state_v2?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Strings always appear, passed through sanitize, even when they are empty. The section list
   * appears only when it is not empty, and each empty state appears only when it is not null, so a
   * default instance prints just its three strings.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """header_=${sanitize(header_)}"""
    result += """cta_text=${sanitize(cta_text)}"""
    if (reimbursement_sections.isNotEmpty()) result +=
        """reimbursement_sections=$reimbursement_sections"""
    if (empty_state != null) result += """empty_state=$empty_state"""
    if (empty_state_v2 != null) result += """empty_state_v2=$empty_state_v2"""
    return result.joinToString(prefix = "GetReimbursementLandingResponse{", separator = ", ",
        postfix = "}")
  }

  /**
   * Holds the title and description pair carried in tag 5 of the response; both default to "", and
   * a default instance encodes to zero bytes.
   */
  public class EmptyState(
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
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EmptyState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, just as the outer message does; use copy.
     */
    @Deprecated(message = "Builders are not supported in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " + "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Copy of protobuf message
     * [instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse.EmptyState]
     * with different properties.
     */
    public fun copy(
      title: String = this.title,
      description: String = this.description,
      unknownFields: ByteString = this.unknownFields,
    ): EmptyState = EmptyState(title, description, unknownFields)

    /**
     * Same rule as the outer equals: unknownFields are compared first, then title, then
     * description.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EmptyState) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      return true
    }

    /**
     * Hash is computed as (unknownFields * 37 + title) * 37 + description and cached after the
     * first call, unless the result is 0.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both strings are always printed, each passed through sanitize first.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      return result.joinToString(prefix = "EmptyState{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Reads and writes EmptyState as a length-delimited proto3 record. The type URL and the
       * .proto path are metadata the adapter is constructed with.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<EmptyState> = object : ProtoAdapter<EmptyState>(
        FieldEncoding.LENGTH_DELIMITED, 
        EmptyState::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse.EmptyState",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
      ) {
        // Must count exactly the bytes the forward encode writes. Example: title "Hi" with an
        // empty description and no unknown fields gives a 1-byte key (tag 1, length-delimited =
        // 10), a 1-byte length and 2 bytes of text, so 4 in all.
        public override fun encodedSize(`value`: EmptyState): Int {
          // Unknown bytes are counted as they stand, because encode writes them back unchanged.
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          return size
        }

        // Writes fields in ascending tag order and appends the unknown bytes last, so an
        // unrecognised field is re-emitted after the known ones.
        public override fun encode(writer: ProtoWriter, `value`: EmptyState): Unit {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the back, so this method writes the unknown
        // bytes first and the tags in descending order; the finished bytes come out in the same
        // order as the forward encode. Any new field must be added to both methods, in mirrored
        // positions.
        public override fun encode(writer: ReverseProtoWriter, `value`: EmptyState): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Starts from the proto3 defaults. If a tag appears more than once, the last value read
        // wins; other tags are skipped into the unknown-field buffer.
        public override fun decode(reader: ProtoReader): EmptyState {
          var title: String = ""
          var description: String = ""
          // forEachTag calls the lambda once for each field in the record and returns the unknown
          // bytes gathered by readUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Passes the decoded unknown bytes on, so re-encoding the result writes them back out.
          return EmptyState(
            title = title,
            description = description,
            unknownFields = unknownFields
          )
        }

        // Only clears unknownFields. Title and description are kept, because neither field carries
        // a redaction label in this code.
        public override fun redact(`value`: EmptyState): EmptyState = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds a section title and its ordered rows. Rows are exposed through the immutable list stored
   * in the body.
   */
  public class ReimbursementSection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    reimbursement_rows: List<ReimbursementRow> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ReimbursementSection, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is REPEATED: one length-delimited record per row, appended in wire order on decode.
     */
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse${'$'}ReimbursementSection${'$'}ReimbursementRow#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "reimbursementRows",
      schemaIndex = 1,
    )
    /**
     * Stores the list returned by immutableCopyOf for the constructor argument, just as the outer
     * message does for its sections.
     */
    public val reimbursement_rows: List<ReimbursementRow> =
        immutableCopyOf("reimbursement_rows", reimbursement_rows)

    /**
     * Always throws AssertionError; use copy.
     */
    @Deprecated(message = "Builders are not supported in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " + "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Copy of protobuf message
     * [instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse.ReimbursementSection]
     * with different properties.
     */
    public fun copy(
      title: String = this.title,
      reimbursement_rows: List<ReimbursementRow> = this.reimbursement_rows,
      unknownFields: ByteString = this.unknownFields,
    ): ReimbursementSection = ReimbursementSection(title, reimbursement_rows, unknownFields)

    /**
     * Compares unknownFields, then title, then the rows list element by element.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReimbursementSection) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (reimbursement_rows != other.reimbursement_rows) return false
      return true
    }

    /**
     * Cached hash, computed as (unknownFields * 37 + title) * 37 + the list's hash.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + reimbursement_rows.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      // An empty row list is left out of the text entirely, so it looks the same as a field that
      // was never set.
      if (reimbursement_rows.isNotEmpty()) result += """reimbursement_rows=$reimbursement_rows"""
      return result.joinToString(prefix = "ReimbursementSection{", separator = ", ", postfix = "}")
    }

    /**
     * Holds one row in a section: an int64 delivery id, three strings and a State. All five
     * default to their zero value, and a zero value is left off the wire.
     */
    public class ReimbursementRow(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderDeliveryId",
        schemaIndex = 0,
      )
      public val order_delivery_id: Long = 0L,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "logoUrl",
        schemaIndex = 1,
      )
      public val logo_url: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "leadingText",
        schemaIndex = 2,
      )
      public val leading_text: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "trailingText",
        schemaIndex = 3,
      )
      public val trailing_text: String = "",
      @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse${'$'}ReimbursementSection${'$'}ReimbursementRow${'$'}State#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
      )
      public val state: State = State.STATE_UNKNOWN,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ReimbursementRow, Nothing>(ADAPTER, unknownFields) {
      // Always throws AssertionError; use copy.
      @Deprecated(message = "Builders are not supported in Kotlin")
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; " + "see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Copy of protobuf message
       * [instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse.ReimbursementSection.ReimbursementRow]
       * with different properties.
       */
      public fun copy(
        order_delivery_id: Long = this.order_delivery_id,
        logo_url: String = this.logo_url,
        leading_text: String = this.leading_text,
        trailing_text: String = this.trailing_text,
        state: State = this.state,
        unknownFields: ByteString = this.unknownFields,
      ): ReimbursementRow = ReimbursementRow(order_delivery_id, logo_url, leading_text,
          trailing_text, state, unknownFields)

      // Compares unknownFields, then each of the five fields in tag order. State is an enum, so it
      // compares by identity.
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReimbursementRow) return false
        if (unknownFields != other.unknownFields) return false
        if (order_delivery_id != other.order_delivery_id) return false
        if (logo_url != other.logo_url) return false
        if (leading_text != other.leading_text) return false
        if (trailing_text != other.trailing_text) return false
        if (state != other.state) return false
        return true
      }

      // Cached hash built from unknownFields and the five fields, each step multiplying the
      // running result by 37.
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + order_delivery_id.hashCode()
          result = result * 37 + logo_url.hashCode()
          result = result * 37 + leading_text.hashCode()
          result = result * 37 + trailing_text.hashCode()
          result = result * 37 + state.hashCode()
          hashCode = result
        }
        return result
      }

      // Prints every field, even when it holds its default value. Only the three strings go
      // through sanitize; the id and the state are printed as they are.
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """order_delivery_id=$order_delivery_id"""
        result += """logo_url=${sanitize(logo_url)}"""
        result += """leading_text=${sanitize(leading_text)}"""
        result += """trailing_text=${sanitize(trailing_text)}"""
        // Prints the enum constant name, such as STATE_CLICKABLE, not its number.
        result += """state=$state"""
        return result.joinToString(prefix = "ReimbursementRow{", separator = ", ", postfix = "}")
      }

      // Each constant carries the int that is written on the wire. 0 is the proto3 default, so a
      // row whose state is STATE_UNKNOWN writes no tag 5 at all.
      public enum class State(
        override val value: Int,
      ) : WireEnum {
        STATE_UNKNOWN(0),
        STATE_CLICKABLE(1),
        STATE_NON_CLICKABLE(2),
        STATE_REJECTED_CLICKABLE(3),
        ;

        public companion object {
          /**
           * Enum adapter for proto3, with STATE_UNKNOWN as the identity value. It maps wire ints
           * through fromValue, and when fromValue returns null for a number it throws
           * EnumConstantNotFoundException, which the row decoder catches.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
            State::class, 
            PROTO_3, 
            State.STATE_UNKNOWN
          ) {
            // Delegates to the companion lookup, so the adapter and callers of State.fromValue
            // share one mapping.
            public override fun fromValue(value: Int) = State.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): State? = when (value) {
            0 -> STATE_UNKNOWN
            1 -> STATE_CLICKABLE
            2 -> STATE_NON_CLICKABLE
            3 -> STATE_REJECTED_CLICKABLE
            else -> null
          }
        }
      }

      public companion object {
        /**
         * Reads and writes ReimbursementRow records. Tag 1 is a varint and tags 2 to 4 are
         * length-delimited; the state in tag 5 is a varint written through State.ADAPTER.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ReimbursementRow> = object : ProtoAdapter<ReimbursementRow>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReimbursementRow::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse.ReimbursementSection.ReimbursementRow",
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
        ) {
          // Example: order_delivery_id 300 takes a 1-byte key (tag 1, varint = 8) plus a 2-byte
          // varint, so 3 bytes. A negative id always takes a 10-byte varint, 11 bytes with its
          // key. STATE_CLICKABLE adds 2 bytes: key 40 and the value 1.
          public override fun encodedSize(`value`: ReimbursementRow): Int {
            var size = value.unknownFields.size
            if (value.order_delivery_id != 0L) size +=
                ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
            if (value.logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.logo_url)
            if (value.leading_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                value.leading_text)
            if (value.trailing_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.trailing_text)
            // The same identity test as in both encode methods: keep these three checks in step,
            // or the declared size will not match the bytes written.
            if (value.state != State.STATE_UNKNOWN) size +=
                State.ADAPTER.encodedSizeWithTag(5, value.state)
            return size
          }

          // Forward order: tags 1 to 5 ascending, each only when it differs from its default, then
          // the preserved unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: ReimbursementRow): Unit {
            if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                value.order_delivery_id)
            if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logo_url)
            if (value.leading_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.leading_text)
            if (value.trailing_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.trailing_text)
            // Leaves STATE_UNKNOWN off the wire; a reader that finds no tag 5 decodes it back to
            // STATE_UNKNOWN.
            if (value.state != State.STATE_UNKNOWN)
                State.ADAPTER.encodeWithTag(writer, 5, value.state)
            writer.writeBytes(value.unknownFields)
          }

          // Mirror of the forward encode: unknown bytes first, then tags 5 down to 1, so the
          // reverse writer produces the same final order.
          public override fun encode(writer: ReverseProtoWriter, `value`: ReimbursementRow): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.state != State.STATE_UNKNOWN)
                State.ADAPTER.encodeWithTag(writer, 5, value.state)
            if (value.trailing_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.trailing_text)
            if (value.leading_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.leading_text)
            if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logo_url)
            if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                value.order_delivery_id)
          }

          // Each local starts at its proto3 default, and a field that appears again overwrites the
          // earlier value.
          public override fun decode(reader: ProtoReader): ReimbursementRow {
            var order_delivery_id: Long = 0L
            var logo_url: String = ""
            var leading_text: String = ""
            var trailing_text: String = ""
            var state: State = State.STATE_UNKNOWN
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
                2 -> logo_url = ProtoAdapter.STRING.decode(reader)
                3 -> leading_text = ProtoAdapter.STRING.decode(reader)
                4 -> trailing_text = ProtoAdapter.STRING.decode(reader)
                // An enum number this code does not know must not fail the whole row. The catch
                // stores it as a varint unknown field under tag 5, and state keeps its previous
                // value, STATE_UNKNOWN if none was read.
                5 -> try {
                  state = State.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Example: a tag-5 value of 9 leaves state as STATE_UNKNOWN and adds tag 5 = 9
                  // to unknownFields. Re-encoding then writes it back after the known fields.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            // Builds the row from the decoded locals and the gathered unknown bytes.
            return ReimbursementRow(
              order_delivery_id = order_delivery_id,
              logo_url = logo_url,
              leading_text = leading_text,
              trailing_text = trailing_text,
              state = state,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes; the id, the strings and the state are all kept.
          public override fun redact(`value`: ReimbursementRow): ReimbursementRow = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      /**
       * Reads and writes ReimbursementSection records, handing each row to
       * ReimbursementRow.ADAPTER.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ReimbursementSection> = object :
          ProtoAdapter<ReimbursementSection>(
        FieldEncoding.LENGTH_DELIMITED, 
        ReimbursementSection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse.ReimbursementSection",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
      ) {
        // Title counts only when it is not empty. The repeated rows add the key, length and body
        // of every row, and an empty list adds 0.
        public override fun encodedSize(`value`: ReimbursementSection): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          size += ReimbursementRow.ADAPTER.asRepeated().encodedSizeWithTag(2,
              value.reimbursement_rows)
          return size
        }

        // Title goes under tag 1, then each row under tag 2 in list order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: ReimbursementSection): Unit {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          ReimbursementRow.ADAPTER.asRepeated().encodeWithTag(writer, 2,
              value.reimbursement_rows)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes, rows, then title, so the final byte order matches the
        // forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: ReimbursementSection): Unit {
          writer.writeBytes(value.unknownFields)
          ReimbursementRow.ADAPTER.asRepeated().encodeWithTag(writer, 2,
              value.reimbursement_rows)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Rows accumulate in a mutable list, which the constructor then passes through
        // immutableCopyOf.
        public override fun decode(reader: ProtoReader): ReimbursementSection {
          var title: String = ""
          val reimbursement_rows = mutableListOf<ReimbursementRow>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              // Every tag-2 record decodes to one more row, so duplicates are kept, not merged.
              2 -> reimbursement_rows.add(ReimbursementRow.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return ReimbursementSection(
            title = title,
            reimbursement_rows = reimbursement_rows,
            unknownFields = unknownFields
          )
        }

        // Redacts each row through its adapter, which clears the row's unknown bytes, and clears
        // this section's own unknownFields.
        public override fun redact(`value`: ReimbursementSection): ReimbursementSection = value.copy(
          reimbursement_rows = value.reimbursement_rows.redactElements(ReimbursementRow.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Top-level adapter. It handles the three strings, the repeated sections and the two optional
     * empty-state messages, each encoded by its own ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GetReimbursementLandingResponse> = object :
        ProtoAdapter<GetReimbursementLandingResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetReimbursementLandingResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      // Sums the preserved unknown bytes, the non-empty strings, every section record and each
      // empty-state message that is not null. It must agree field for field with both encode
      // methods.
      public override fun encodedSize(`value`: GetReimbursementLandingResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.header_)
        if (value.cta_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cta_text)
        // With no sections this adds nothing; otherwise it adds one tag-4 key, a length and the
        // body for each section.
        size += ReimbursementSection.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.reimbursement_sections)
        // A null empty state adds no bytes; a non-null one with empty fields still adds a key and
        // a zero length.
        if (value.empty_state != null) size +=
            EmptyState.ADAPTER.encodedSizeWithTag(5, value.empty_state)
        if (value.empty_state_v2 != null) size +=
            EmptyStateV2.ADAPTER.encodedSizeWithTag(6, value.empty_state_v2)
        return size
      }

      // Forward order: tags 1 to 6 ascending, then the unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: GetReimbursementLandingResponse):
          Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.header_)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cta_text)
        ReimbursementSection.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.reimbursement_sections)
        if (value.empty_state != null)
            EmptyState.ADAPTER.encodeWithTag(writer, 5, value.empty_state)
        if (value.empty_state_v2 != null)
            EmptyStateV2.ADAPTER.encodeWithTag(writer, 6, value.empty_state_v2)
        // Unknown fields go last, so data from newer senders survives a decode-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Reverse mirror of the forward encode: unknown bytes first, then tags 6 down to 1.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetReimbursementLandingResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.empty_state_v2 != null)
            EmptyStateV2.ADAPTER.encodeWithTag(writer, 6, value.empty_state_v2)
        if (value.empty_state != null)
            EmptyState.ADAPTER.encodeWithTag(writer, 5, value.empty_state)
        ReimbursementSection.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.reimbursement_sections)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cta_text)
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.header_)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Decoding is the inverse of encode: the strings default to "", the sections to an empty
      // list and both empty states to null.
      public override fun decode(reader: ProtoReader): GetReimbursementLandingResponse {
        var title: String = ""
        var header_: String = ""
        var cta_text: String = ""
        val reimbursement_sections = mutableListOf<ReimbursementSection>()
        var empty_state: EmptyState? = null
        var empty_state_v2: EmptyStateV2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> header_ = ProtoAdapter.STRING.decode(reader)
            3 -> cta_text = ProtoAdapter.STRING.decode(reader)
            // Sections are appended in the order they appear on the wire.
            4 -> reimbursement_sections.add(ReimbursementSection.ADAPTER.decode(reader))
            // A second tag-5 record replaces the first rather than merging with it; tag 6 works
            // the same way.
            5 -> empty_state = EmptyState.ADAPTER.decode(reader)
            6 -> empty_state_v2 = EmptyStateV2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetReimbursementLandingResponse(
          title = title,
          header_ = header_,
          cta_text = cta_text,
          reimbursement_sections = reimbursement_sections,
          empty_state = empty_state,
          empty_state_v2 = empty_state_v2,
          unknownFields = unknownFields
        )
      }

      // Redacts in depth: each section and its rows, and each empty state when it is not null, and
      // clears the top-level unknownFields. The strings are kept. A null empty state stays null
      // because of ?.let.
      public override fun redact(`value`: GetReimbursementLandingResponse) =
          value.copy(
        reimbursement_sections = value.reimbursement_sections.redactElements(ReimbursementSection.ADAPTER),
        empty_state = value.empty_state?.let(EmptyState.ADAPTER::redact),
        empty_state_v2 = value.empty_state_v2?.let(EmptyStateV2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
