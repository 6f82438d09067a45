/*
 * Models a shopper survey as a tree of immutable Wire protobuf messages. The root ShopperSurvey
 * carries an id, a SurveyType, a title, a list of FollowupSelections pages and two optional
 * follow-up screens: one lists sentiment drivers, the other lists orders and nests block-customer,
 * acknowledgement and report-confirmation screens. Each message class pairs read-only properties
 * with a companion ADAPTER that sizes, writes forward and in reverse, decodes and redacts it, and
 * each parent adapter passes nested values to the child's ADAPTER. Fields equal to their proto3
 * default are skipped on write and restored as defaults on read. Tags or enum numbers a decoder
 * does not recognize are kept in unknownFields and written back unchanged, and instances change
 * only through copy, since every newBuilder throws AssertionError.
 */
package instacart.fulfillment.public_apis.shopper_surveys.v2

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
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.ProtoAdapter.Companion.INT64
import com.squareup.wire.ProtoAdapter.Companion.STRING
import com.squareup.wire.ProtoAdapter.Companion.UINT64
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import okio.ByteString

/**
 * Root survey message. The constructor takes plain parameters whose defaults are the proto3
 * defaults (0, SURVEY_TYPE_UNKNOWN, an empty title, an empty list, null screens), and the
 * annotated properties below take their values from them. So ShopperSurvey() equals a survey
 * decoded from a message with no fields. unknownFields goes to Message, which holds it for equals,
 * hashCode, encoding and redaction.
 */
public class ShopperSurvey(
  id: Long = 0,
  type: SurveyType = SurveyType.SURVEY_TYPE_UNKNOWN,
  title: String = "",
  followup_selections: List<instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections> = emptyList(),
  followup_sentiment_drivers_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen? = null,
  select_order_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperSurvey, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is read and written with the UINT64 adapter but held in a signed Long, so a wire value
   * of 2^63 or more appears here as a negative number. OMIT_IDENTITY marks a proto3 scalar whose
   * default, 0, is never written; the adapter's id != 0L checks enforce this.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = id

  /**
   * Tag 2, an enum field. SURVEY_TYPE_UNKNOWN is its default and is never written. A wire number
   * that SurveyType cannot map is not stored here: decode leaves the default in place and keeps
   * the raw number in unknownFields.
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: SurveyType = type

  /**
   * Tag 3. An empty title is the default and is left out of the encoding, so a survey sent with an
   * empty title and one sent without tag 3 decode to the same value.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val title: String = title

  /**
   * Tag 4, repeated. Each element is written as its own length-delimited record under tag 4, and
   * decode appends the records in wire order. jsonName gives the camelCase key used when the
   * message is mapped to JSON.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelections#ADAPTER",
    jsonName = "followupSelections",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Stored through Wire's immutableCopyOf, with the field name as its label, so the property is a
   * read-only list even though decode passes in its own mutableListOf.
   */
  public val followup_selections: List<instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections> =
      immutableCopyOf("followup_selections", followup_selections)

  /**
   * Tag 5, an optional nested message. null means absent: the adapter skips it, toString omits it
   * and hashCode counts it as 0. A present but all-default screen is still written as a tag with a
   * zero-length body, so it survives a round trip as non-null.
   */
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSentimentDriversScreen#ADAPTER",
    jsonName = "followupSentimentDriversScreen",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val followup_sentiment_drivers_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen? = followup_sentiment_drivers_screen

  /**
   * Tag 6, the optional order-selection screen. It follows the same null-means-absent rule as tag
   * 5.
   */
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen#ADAPTER",
    jsonName = "selectOrderScreen",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val select_order_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen? = select_order_screen

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * DeprecationLevel.HIDDEN hides this from Kotlin callers, and the body always throws
   * AssertionError. Use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new ShopperSurvey with every argument defaulting to this instance's value.
   * survey.copy(title = "B") changes only the title and keeps id, type, the list, both screens and
   * unknownFields. The list passes through the constructor's immutableCopyOf again.
   */
  public fun copy(
    id: Long = this.id,
    type: SurveyType = this.type,
    title: String = this.title,
    followup_selections: List<instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections> = this.followup_selections,
    followup_sentiment_drivers_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen? =
        this.followup_sentiment_drivers_screen,
    select_order_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen? = this.select_order_screen,
    unknownFields: ByteString = this.unknownFields,
  ): ShopperSurvey = ShopperSurvey(id, type, title, followup_selections,
      followup_sentiment_drivers_screen, select_order_screen, unknownFields)

  /**
   * Value equality over every field, including unknownFields. Two surveys with identical known
   * fields but different unrecognized bytes are unequal. Lists compare element by element through
   * each element's equals, and nested screens through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperSurvey) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (followup_selections != other.followup_selections) return false
    if (followup_sentiment_drivers_screen != other.followup_sentiment_drivers_screen) return false
    if (select_order_screen != other.select_order_screen) return false
    return true
  }

  /**
   * Computes the hash once and caches it in the inherited Message hashCode property, where 0 means
   * not yet computed. The cache stays valid because every property is a val holding immutable
   * values, so the hash cannot change after construction.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    // If the combined hash itself works out to 0, the cache never sticks and the fields are
    // rehashed on every call. The result is still correct, only recomputed.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + fieldHash, in declaration order. With made-up part
      // hashes (unknownFields 1, id 2, type 3): 1*37+2 = 39, then 39*37+3 = 1446, and so on. Int
      // overflow wraps silently.
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + followup_selections.hashCode()
      // A null screen contributes 0, which matches equals, where two nulls compare equal.
      result = result * 37 + (followup_sentiment_drivers_screen?.hashCode() ?: 0)
      result = result * 37 + (select_order_screen?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Builds a debug string of name=value pairs. id, type and title always appear, even at their
   * defaults. The list appears only when non-empty, and each screen only when non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """type=$type"""
    // sanitize escapes characters such as commas and braces in the title so they cannot be
    // mistaken for the separators and brackets of this format.
    result += """title=${sanitize(title)}"""
    if (followup_selections.isNotEmpty()) result += """followup_selections=$followup_selections"""
    if (followup_sentiment_drivers_screen != null) result +=
        """followup_sentiment_drivers_screen=$followup_sentiment_drivers_screen"""
    if (select_order_screen != null) result += """select_order_screen=$select_order_screen"""
    // Example: a survey with id 5, title Weekly and one selections page prints as
    // ShopperSurvey{id=5, type=..., title=Weekly, followup_selections=[FollowupSelections{...}]}.
    return result.joinToString(prefix = "ShopperSurvey{", separator = ", ", postfix = "}")
  }

  /**
   * Holds the single ADAPTER that each ShopperSurvey passes to Message, plus the Java
   * serialization id.
   */
  public companion object {
    /**
     * The constructor arguments declare length-delimited wire encoding, the Kotlin class, the type
     * URL used when the message is packed into google.protobuf.Any, proto3 syntax, no identity
     * value (null, as messages have none) and the schema file path.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ShopperSurvey> = object : ProtoAdapter<ShopperSurvey>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShopperSurvey::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
    ) {
      // Returns the exact byte count encode will write, not counting this message's own tag and
      // length prefix. A parent adapter calls this through encodedSizeWithTag to write the length
      // prefix before the body. Every condition here must therefore match encode, or the prefix
      // and the body would disagree.
      override fun encodedSize(value: ShopperSurvey): Int {
        var size = value.unknownFields.size
        // Worked size: id 300 costs one key byte (tag 1, varint wire type) plus two varint bytes,
        // since 300 exceeds 127, for 3 bytes in all. id 0 costs nothing.
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) size +=
            SurveyType.ADAPTER.encodedSizeWithTag(2, value.type)
        // A title of abc costs 5 bytes: one key byte, one length byte and three UTF-8 bytes.
        // Multibyte characters count by their encoded bytes, not by characters.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        // asRepeated adds one tagged, length-prefixed record per element. An empty list adds 0,
        // which is why this line needs no emptiness check.
        size += FollowupSelections.ADAPTER.asRepeated().encodedSizeWithTag(4, value.followup_selections)
        // A nested message costs its key plus the varint of its body length plus the body. The
        // body length comes from FollowupSentimentDriversScreen.ADAPTER.encodedSize, so an
        // all-default screen still costs 2 bytes: the key and a zero length.
        if (value.followup_sentiment_drivers_screen != null) size +=
            FollowupSentimentDriversScreen.ADAPTER.encodedSizeWithTag(5, value.followup_sentiment_drivers_screen)
        if (value.select_order_screen != null) size +=
            FollowupSelectOrderScreen.ADAPTER.encodedSizeWithTag(6, value.select_order_screen)
        return size
      }

      // Forward encoding. Known fields are written in ascending tag order, skipping defaults, and
      // then the raw unknownFields bytes are appended. Tags this class does not know are therefore
      // re-emitted unchanged after the known ones.
      override fun encode(writer: ProtoWriter, value: ShopperSurvey) {
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) SurveyType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        // Writes one tag-4 record per list element, in list order. Nothing is written for an empty
        // list.
        FollowupSelections.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.followup_selections)
        if (value.followup_sentiment_drivers_screen != null) FollowupSentimentDriversScreen.ADAPTER.encodeWithTag(writer,
            5, value.followup_sentiment_drivers_screen)
        if (value.select_order_screen != null) FollowupSelectOrderScreen.ADAPTER.encodeWithTag(writer, 6,
            value.select_order_screen)
        writer.writeBytes(value.unknownFields)
      }

      // Encoding for ReverseProtoWriter, which fills its buffer from the end toward the start, so
      // nested lengths are known by the time their prefixes are written. Calls here are therefore
      // issued in the opposite order to the forward encode, and the bytes come out in the forward
      // layout.
      override fun encode(writer: ReverseProtoWriter, value: ShopperSurvey) {
        // Issued first so these bytes land last, after every known field, as in the forward path.
        writer.writeBytes(value.unknownFields)
        if (value.select_order_screen != null) FollowupSelectOrderScreen.ADAPTER.encodeWithTag(writer,
            6, value.select_order_screen)
        if (value.followup_sentiment_drivers_screen != null) FollowupSentimentDriversScreen.ADAPTER.encodeWithTag(writer,
            5, value.followup_sentiment_drivers_screen)
        FollowupSelections.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.followup_selections)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) SurveyType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        // Issued last so tag 1 lands at the front of the output.
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
      }

      // Reads one ShopperSurvey from the reader's current message. Known tags update the locals.
      // Any other tag is collected by readUnknownField, and forEachTag returns the collected bytes
      // as unknownFields. Tags may arrive in any order and any number of times.
      override fun decode(reader: ProtoReader): ShopperSurvey {
        // Each local starts at its proto3 default, so a tag that never appears leaves the same
        // value an encoder that skipped the default started from.
        var id: Long = 0
        var type: SurveyType = SurveyType.SURVEY_TYPE_UNKNOWN
        var title: String = ""
        val followup_selections = mutableListOf<instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections>()
        var followup_sentiment_drivers_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen? = null
        var select_order_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the later value overwrites the earlier one.
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            // If the wire number has no SurveyType constant, the enum adapter throws
            // EnumConstantNotFoundException. The catch keeps type at SURVEY_TYPE_UNKNOWN and
            // records the raw number instead of failing the whole decode.
            2 -> try {
              type = SurveyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Example: a sender writes 42 under tag 2 and SurveyType has no constant for 42. Tag
              // 2 with varint 42 goes into unknownFields. Because type stays at its default,
              // encode later writes only this preserved copy, never a second tag 2.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> title = ProtoAdapter.STRING.decode(reader)
            // Each tag-4 record becomes one element, appended in arrival order, so three records
            // yield a three-element list.
            4 -> followup_selections.add(FollowupSelections.ADAPTER.decode(reader))
            // Unlike the list, a second record for tag 5 (or for tag 6 below) replaces the earlier
            // screen instead of merging with it.
            5 -> followup_sentiment_drivers_screen = FollowupSentimentDriversScreen.ADAPTER.decode(reader)
            6 -> select_order_screen = FollowupSelectOrderScreen.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message through the public constructor, so the mutable list goes through
        // immutableCopyOf and the collected unknown bytes become this instance's unknownFields.
        return ShopperSurvey(
          id = id,
          type = type,
          title = title,
          followup_selections = followup_selections,
          followup_sentiment_drivers_screen = followup_sentiment_drivers_screen,
          select_order_screen = select_order_screen,
          unknownFields = unknownFields
        )
      }

      // Returns a copy for logging. The list elements and both screens go through their own
      // adapters' redact, and unknownFields is emptied. id, type and title are kept, since none of
      // them is marked as redacted.
      override fun redact(value: ShopperSurvey): ShopperSurvey = value.copy(
        followup_selections = value.followup_selections.redactElements(FollowupSelections.ADAPTER),
        followup_sentiment_drivers_screen = value.followup_sentiment_drivers_screen?.let(FollowupSentimentDriversScreen.ADAPTER::redact),
        select_order_screen = value.select_order_screen?.let(FollowupSelectOrderScreen.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Screen where the shopper picks orders. It holds texts for the title, subtitle, comment hint,
   * continue button and data-use notice, the list of Order rows, and optional
   * BlockCustomerParameters. Tags run from 1 to 7 in parameter order, and each string is omitted
   * on the wire when empty.
   */
  public class FollowupSelectOrderScreen(
    title: String = "",
    subtitle: String = "",
    orders: List<instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.Order> = emptyList(),
    comment_box_hint: String = "",
    continue_button_text: String = "",
    block_customer_parameters: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters? = null,
    data_use_notice: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelectOrderScreen, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1. An empty string is the default and is not written. The same rule holds for every
     * string field of this screen.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = title

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val subtitle: String = subtitle

    /**
     * Tag 3, repeated Order records. Each is written as its own length-delimited entry, in list
     * order.
     */
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}Order#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    /**
     * Held through immutableCopyOf, so the mutable list decode builds cannot be changed through
     * this property.
     */
    public val orders: List<instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.Order> =
        immutableCopyOf("orders", orders)

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "commentBoxHint",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val comment_box_hint: String = comment_box_hint

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "continueButtonText",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val continue_button_text: String = continue_button_text

    /**
     * Tag 6, optional. null means the block-customer section is absent and nothing is written for
     * it. An instance with all defaults is still written as an empty nested record.
     */
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters#ADAPTER",
      jsonName = "blockCustomerParameters",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    public val block_customer_parameters: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters? = block_customer_parameters

    /**
     * Tag 7, the highest tag here. Forward encode writes it just before unknownFields, and reverse
     * encode issues it just after them.
     */
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "dataUseNotice",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    public val data_use_notice: String = data_use_notice

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws AssertionError. Use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares all seven fields plus unknownFields. orders compares element by element through
     * Order.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FollowupSelectOrderScreen) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (orders != other.orders) return false
      if (comment_box_hint != other.comment_box_hint) return false
      if (continue_button_text != other.continue_button_text) return false
      if (block_customer_parameters != other.block_customer_parameters) return false
      if (data_use_notice != other.data_use_notice) return false
      return true
    }

    /**
     * Uses the same cache as ShopperSurvey: computed on the first call that gives a nonzero result
     * and reused from the inherited hashCode property after that. The seven fields fold in with
     * multiplier 37, in declaration order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + orders.hashCode()
        result = result * 37 + comment_box_hint.hashCode()
        result = result * 37 + continue_button_text.hashCode()
        // null block parameters contribute 0 to the fold.
        result = result * 37 + (block_customer_parameters?.hashCode() ?: 0)
        result = result * 37 + data_use_notice.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All five strings always appear, even when empty. orders appears only when non-empty and
     * block_customer_parameters only when non-null, so the output follows tag order with gaps.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      if (orders.isNotEmpty()) result += """orders=$orders"""
      result += """comment_box_hint=${sanitize(comment_box_hint)}"""
      result += """continue_button_text=${sanitize(continue_button_text)}"""
      if (block_customer_parameters != null) result += """block_customer_parameters=$block_customer_parameters"""
      result += """data_use_notice=${sanitize(data_use_notice)}"""
      return result.joinToString(prefix = "FollowupSelectOrderScreen{", separator = ", ", postfix = "}")
    }

    /**
     * screen.copy(orders = emptyList()) clears the orders and carries over every string, the block
     * parameters and unknownFields.
     */
    public fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      orders: List<Order> = this.orders,
      comment_box_hint: String = this.comment_box_hint,
      continue_button_text: String = this.continue_button_text,
      block_customer_parameters: BlockCustomerParameters? = this.block_customer_parameters,
      data_use_notice: String = this.data_use_notice,
      unknownFields: ByteString = this.unknownFields,
    ): FollowupSelectOrderScreen = FollowupSelectOrderScreen(title, subtitle, orders, comment_box_hint, continue_button_text, block_customer_parameters, data_use_notice, unknownFields)

    public companion object {
      // Adapter for FollowupSelectOrderScreen. It is registered under its own nested type URL and
      // the same schema file as the root.
      @JvmField
      public val ADAPTER: ProtoAdapter<FollowupSelectOrderScreen> = object : ProtoAdapter<FollowupSelectOrderScreen>(
        FieldEncoding.LENGTH_DELIMITED,
        FollowupSelectOrderScreen::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
      ) {
        // Adds the unknownFields length to the tagged size of each non-default field. Example: two
        // orders whose bodies are 2 bytes each cost 2 × (1 key + 1 length + 2) = 8 bytes under tag
        // 3.
        override fun encodedSize(`value`: FollowupSelectOrderScreen): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          size += Order.ADAPTER.asRepeated().encodedSizeWithTag(3, value.orders)
          if (value.comment_box_hint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.comment_box_hint)
          if (value.continue_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.continue_button_text)
          // The nested size comes from BlockCustomerParameters.ADAPTER, which in turn adds up its
          // four optional screens, so the whole subtree is measured here before anything is
          // written.
          if (value.block_customer_parameters != null) size += BlockCustomerParameters.ADAPTER.encodedSizeWithTag(6, value.block_customer_parameters)
          if (value.data_use_notice != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.data_use_notice)
          return size
        }

        // Writes tags 1 through 7 in ascending order, each only when non-default, then
        // unknownFields.
        override fun encode(writer: ProtoWriter, `value`: FollowupSelectOrderScreen) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          // One record per Order. An empty list writes nothing.
          Order.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.orders)
          if (value.comment_box_hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.comment_box_hint)
          if (value.continue_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.continue_button_text)
          if (value.block_customer_parameters != null) BlockCustomerParameters.ADAPTER.encodeWithTag(writer, 6, value.block_customer_parameters)
          if (value.data_use_notice != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.data_use_notice)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode for the back-to-front ReverseProtoWriter. unknownFields
        // comes first, then tags 7 down to 1, so the finished bytes read in forward order.
        override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelectOrderScreen) {
          writer.writeBytes(value.unknownFields)
          if (value.data_use_notice != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.data_use_notice)
          if (value.block_customer_parameters != null) BlockCustomerParameters.ADAPTER.encodeWithTag(writer, 6, value.block_customer_parameters)
          if (value.continue_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.continue_button_text)
          if (value.comment_box_hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.comment_box_hint)
          Order.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.orders)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Rebuilds the screen from a tag loop. Absent tags leave the defaults set below, and
        // unknown tags are gathered into the returned unknownFields.
        override fun decode(reader: ProtoReader): FollowupSelectOrderScreen {
          var title: String = ""
          var subtitle: String = ""
          val orders = mutableListOf<Order>()
          var comment_box_hint: String = ""
          var continue_button_text: String = ""
          var block_customer_parameters: BlockCustomerParameters? = null
          var data_use_notice: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              // Each tag-3 record is decoded into one Order through its adapter and appended, so
              // the list keeps the order in which encode emitted it.
              3 -> orders.add(Order.ADAPTER.decode(reader))
              4 -> comment_box_hint = ProtoAdapter.STRING.decode(reader)
              5 -> continue_button_text = ProtoAdapter.STRING.decode(reader)
              // If tag 6 repeats, the later block parameters replace the earlier ones.
              6 -> block_customer_parameters = BlockCustomerParameters.ADAPTER.decode(reader)
              7 -> data_use_notice = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built through the public constructor, so the orders list is stored through
          // immutableCopyOf.
          return FollowupSelectOrderScreen(
            title = title,
            subtitle = subtitle,
            orders = orders,
            comment_box_hint = comment_box_hint,
            continue_button_text = continue_button_text,
            block_customer_parameters = block_customer_parameters,
            data_use_notice = data_use_notice,
            unknownFields = unknownFields
          )
        }

        // Redacts each Order and the block parameters through their own adapters and clears
        // unknownFields. The text fields are kept as they are.
        override fun redact(`value`: FollowupSelectOrderScreen): FollowupSelectOrderScreen = value.copy(
          orders = value.orders.redactElements(Order.ADAPTER),
          block_customer_parameters = value.block_customer_parameters?.let(BlockCustomerParameters.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * One selectable order row. Its three properties are declared in the constructor itself: id as
     * UINT64 (tag 1), customer_name as a string (tag 2) and batch_rank as signed INT64 (tag 3).
     * Their defaults are 0, empty and 0, and each default is omitted when encoding.
     */
    public class Order(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val id: Long = 0L,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "customerName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val customer_name: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "batchRank",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val batch_rank: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Order, Nothing>(ADAPTER, unknownFields) {
      /**
       * Deprecated without HIDDEN, so Kotlin code can still call it (with a warning), but the call
       * always throws AssertionError.
       */
      @Deprecated(message = "Builders are not available in Kotlin")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Equal when unknownFields and all three fields match. batch_rank is compared as a signed
       * Long.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (customer_name != other.customer_name) return false
        if (batch_rank != other.batch_rank) return false
        return true
      }

      // Cached in the message's hashCode field once computed.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + customer_name.hashCode()
          // Worked fold with made-up part hashes (unknownFields 1, id 2, customer_name 3,
          // batch_rank 4): 1*37+2 = 39, 39*37+3 = 1446, 1446*37+4 = 53506.
          result = result * 37 + batch_rank.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Always prints all three fields. For example, Order(id = 5, customer_name = "abc",
       * batch_rank = 2) prints Order{id=5, customer_name=abc, batch_rank=2}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """customer_name=${sanitize(customer_name)}"""
        result += """batch_rank=$batch_rank"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
      }

      /**
       * Passes its arguments to the constructor by position, so their order must stay id,
       * customer_name, batch_rank, unknownFields.
       */
      public fun copy(
        id: Long = this.id,
        customer_name: String = this.customer_name,
        batch_rank: Long = this.batch_rank,
        unknownFields: ByteString = this.unknownFields,
      ): Order = Order(id, customer_name, batch_rank, unknownFields)

      public companion object {
        // Uses the directly imported PROTO_3 constant, the same value the other adapters here
        // write as Syntax.PROTO_3.
        @JvmField
        public val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
          FieldEncoding.LENGTH_DELIMITED, 
          Order::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.Order", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
          // Worked size: id 5 costs 2 bytes, customer_name abc costs 5 bytes and batch_rank 2
          // costs 2 bytes, 9 bytes in all plus unknownFields.
          override fun encodedSize(`value`: Order): Int {
            var size = value.unknownFields.size
            if (value.id != 0L) size += UINT64.encodedSizeWithTag(1, value.id)
            if (value.customer_name != "") size += STRING.encodedSizeWithTag(2,
                value.customer_name)
            // INT64 encodes negative values as ten-byte varints, so batch_rank -1 costs 11 bytes
            // with its key, while batch_rank 1 costs 2.
            if (value.batch_rank != 0L) size += INT64.encodedSizeWithTag(3, value.batch_rank)
            return size
          }

          // Writes tags 1 to 3 in ascending order, skipping defaults, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: Order) {
            if (value.id != 0L) UINT64.encodeWithTag(writer, 1, value.id)
            if (value.customer_name != "") STRING.encodeWithTag(writer, 2, value.customer_name)
            if (value.batch_rank != 0L) INT64.encodeWithTag(writer, 3, value.batch_rank)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse-writer order: unknownFields first, then tags 3, 2, 1. This yields the same
          // byte order as the forward path.
          override fun encode(writer: ReverseProtoWriter, `value`: Order) {
            writer.writeBytes(value.unknownFields)
            if (value.batch_rank != 0L) INT64.encodeWithTag(writer, 3, value.batch_rank)
            if (value.customer_name != "") STRING.encodeWithTag(writer, 2, value.customer_name)
            if (value.id != 0L) UINT64.encodeWithTag(writer, 1, value.id)
          }

          // Absent tags keep 0, empty and 0, repeated tags overwrite, and any other tag goes to
          // unknownFields.
          override fun decode(reader: ProtoReader): Order {
            var id: Long = 0L
            var customer_name: String = ""
            var batch_rank: Long = 0L
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // UINT64 decoding yields the raw 64-bit pattern as a Long, so ids of 2^63 or more
                // arrive negative.
                1 -> id = UINT64.decode(reader)
                2 -> customer_name = STRING.decode(reader)
                // INT64 keeps the sign, so a rank encoded as -1 decodes as -1.
                3 -> batch_rank = INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Order(
              id = id,
              customer_name = customer_name,
              batch_rank = batch_rank,
              unknownFields = unknownFields
            )
          }

          // Order has no nested messages, so redaction only empties unknownFields. The id,
          // customer name and rank are kept.
          override fun redact(`value`: Order): Order = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Texts and screens for blocking a customer: a checkbox label, a comment-required text, and
     * single and multi variants of both an acknowledgement screen and a report-confirmation
     * screen. Each screen is optional. Each single/multi pair shares a type, so one adapter writes
     * tags 3 and 4 and another writes tags 5 and 6.
     */
    public class BlockCustomerParameters(
      never_match_again_checkbox_text: String = "",
      comment_required_text: String = "",
      block_acknowledgement_screen_single: BlockAcknowledgementScreen? = null,
      block_acknowledgement_screen_multi: BlockAcknowledgementScreen? = null,
      report_confirmation_screen_single: ReportConfirmationScreen? = null,
      report_confirmation_screen_multi: ReportConfirmationScreen? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<BlockCustomerParameters, Nothing>(ADAPTER, unknownFields) {
      /**
       * Tag 1. An empty string is the default and is not written. Tag 2 follows the same rule.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "neverMatchAgainCheckboxText",
        schemaIndex = 0,
      )
      public val never_match_again_checkbox_text: String = never_match_again_checkbox_text

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "commentRequiredText",
        schemaIndex = 1,
      )
      public val comment_required_text: String = comment_required_text

      /**
       * Tag 3 holds the single-variant acknowledgement screen. Tag 4 holds the multi variant with
       * the same type and adapter, so only the tag number tells them apart on the wire.
       */
      @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters${'$'}BlockAcknowledgementScreen#ADAPTER",
        jsonName = "blockAcknowledgementScreenSingle",
        schemaIndex = 2,
      )
      public val block_acknowledgement_screen_single: BlockAcknowledgementScreen? = block_acknowledgement_screen_single

      @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters${'$'}BlockAcknowledgementScreen#ADAPTER",
        jsonName = "blockAcknowledgementScreenMulti",
        schemaIndex = 3,
      )
      public val block_acknowledgement_screen_multi: BlockAcknowledgementScreen? = block_acknowledgement_screen_multi

      /**
       * Tag 5 holds the single-variant report-confirmation screen, paired with the multi variant
       * in tag 6.
       */
      @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters${'$'}ReportConfirmationScreen#ADAPTER",
        jsonName = "reportConfirmationScreenSingle",
        schemaIndex = 4,
      )
      public val report_confirmation_screen_single: ReportConfirmationScreen? = report_confirmation_screen_single

      @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters${'$'}ReportConfirmationScreen#ADAPTER",
        jsonName = "reportConfirmationScreenMulti",
        schemaIndex = 5,
      )
      public val report_confirmation_screen_multi: ReportConfirmationScreen? = report_confirmation_screen_multi

      /**
       * Deprecated with a warning only. Calling it always throws AssertionError.
       */
      @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares all six fields and unknownFields. A null screen equals only a null screen.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BlockCustomerParameters) return false
        if (unknownFields != other.unknownFields) return false
        if (never_match_again_checkbox_text != other.never_match_again_checkbox_text) return false
        if (comment_required_text != other.comment_required_text) return false
        if (block_acknowledgement_screen_single != other.block_acknowledgement_screen_single) return false
        if (block_acknowledgement_screen_multi != other.block_acknowledgement_screen_multi) return false
        if (report_confirmation_screen_single != other.report_confirmation_screen_single) return false
        if (report_confirmation_screen_multi != other.report_confirmation_screen_multi) return false
        return true
      }

      /**
       * Cached hash over six fields with multiplier 37. Each null screen contributes 0.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + never_match_again_checkbox_text.hashCode()
          result = result * 37 + comment_required_text.hashCode()
          result = result * 37 + (block_acknowledgement_screen_single?.hashCode() ?: 0)
          result = result * 37 + (block_acknowledgement_screen_multi?.hashCode() ?: 0)
          result = result * 37 + (report_confirmation_screen_single?.hashCode() ?: 0)
          result = result * 37 + (report_confirmation_screen_multi?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * The two strings always appear. Each of the four screens appears only when non-null.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """never_match_again_checkbox_text=${sanitize(never_match_again_checkbox_text)}"""
        result += """comment_required_text=${sanitize(comment_required_text)}"""
        if (block_acknowledgement_screen_single != null) result += """block_acknowledgement_screen_single=$block_acknowledgement_screen_single"""
        if (block_acknowledgement_screen_multi != null) result += """block_acknowledgement_screen_multi=$block_acknowledgement_screen_multi"""
        if (report_confirmation_screen_single != null) result += """report_confirmation_screen_single=$report_confirmation_screen_single"""
        if (report_confirmation_screen_multi != null) result += """report_confirmation_screen_multi=$report_confirmation_screen_multi"""
        return result.joinToString(prefix = "BlockCustomerParameters{", separator = ", ", postfix = "}")
      }

      /**
       * Passes arguments by name, so reordering the constructor parameters cannot silently swap
       * the single and multi screens, which share types.
       */
      public fun copy(
        never_match_again_checkbox_text: String = this.never_match_again_checkbox_text,
        comment_required_text: String = this.comment_required_text,
        block_acknowledgement_screen_single: BlockAcknowledgementScreen? =
            this.block_acknowledgement_screen_single,
        block_acknowledgement_screen_multi: BlockAcknowledgementScreen? =
            this.block_acknowledgement_screen_multi,
        report_confirmation_screen_single: ReportConfirmationScreen? =
            this.report_confirmation_screen_single,
        report_confirmation_screen_multi: ReportConfirmationScreen? =
            this.report_confirmation_screen_multi,
        unknownFields: ByteString = this.unknownFields,
      ): BlockCustomerParameters = BlockCustomerParameters(
        never_match_again_checkbox_text = never_match_again_checkbox_text,
        comment_required_text = comment_required_text,
        block_acknowledgement_screen_single = block_acknowledgement_screen_single,
        block_acknowledgement_screen_multi = block_acknowledgement_screen_multi,
        report_confirmation_screen_single = report_confirmation_screen_single,
        report_confirmation_screen_multi = report_confirmation_screen_multi,
        unknownFields = unknownFields
      )

      public companion object {
        // Adapter for BlockCustomerParameters, under its nested type URL.
        @JvmField
        public val ADAPTER: ProtoAdapter<BlockCustomerParameters> = object :
            ProtoAdapter<BlockCustomerParameters>(
          FieldEncoding.LENGTH_DELIMITED, 
          BlockCustomerParameters::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
          // Adds unknownFields to the tagged size of each non-empty string and each non-null
          // screen. The screen sizes come from the two nested adapters.
          override fun encodedSize(value: BlockCustomerParameters): Int {
            var size = value.unknownFields.size
            if (value.never_match_again_checkbox_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.never_match_again_checkbox_text)
            if (value.comment_required_text != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.comment_required_text)
            if (value.block_acknowledgement_screen_single != null) size += BlockAcknowledgementScreen.ADAPTER.encodedSizeWithTag(3, value.block_acknowledgement_screen_single)
            if (value.block_acknowledgement_screen_multi != null) size += BlockAcknowledgementScreen.ADAPTER.encodedSizeWithTag(4, value.block_acknowledgement_screen_multi)
            if (value.report_confirmation_screen_single != null) size += ReportConfirmationScreen.ADAPTER.encodedSizeWithTag(5, value.report_confirmation_screen_single)
            if (value.report_confirmation_screen_multi != null) size += ReportConfirmationScreen.ADAPTER.encodedSizeWithTag(6, value.report_confirmation_screen_multi)
            return size
          }

          // Writes tags 1 to 6 in ascending order, skipping defaults, then unknownFields.
          override fun encode(writer: ProtoWriter, `value`: BlockCustomerParameters) {
            if (value.never_match_again_checkbox_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.never_match_again_checkbox_text)
            if (value.comment_required_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment_required_text)
            if (value.block_acknowledgement_screen_single != null) BlockAcknowledgementScreen.ADAPTER.encodeWithTag(writer, 3, value.block_acknowledgement_screen_single)
            if (value.block_acknowledgement_screen_multi != null) BlockAcknowledgementScreen.ADAPTER.encodeWithTag(writer, 4, value.block_acknowledgement_screen_multi)
            if (value.report_confirmation_screen_single != null) ReportConfirmationScreen.ADAPTER.encodeWithTag(writer, 5, value.report_confirmation_screen_single)
            if (value.report_confirmation_screen_multi != null) ReportConfirmationScreen.ADAPTER.encodeWithTag(writer, 6, value.report_confirmation_screen_multi)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse-writer order: unknownFields, then tags 6 down to 1.
          override fun encode(writer: ReverseProtoWriter, `value`: BlockCustomerParameters) {
            writer.writeBytes(value.unknownFields)
            if (value.report_confirmation_screen_multi != null) ReportConfirmationScreen.ADAPTER.encodeWithTag(writer, 6, value.report_confirmation_screen_multi)
            if (value.report_confirmation_screen_single != null) ReportConfirmationScreen.ADAPTER.encodeWithTag(writer, 5, value.report_confirmation_screen_single)
            if (value.block_acknowledgement_screen_multi != null) BlockAcknowledgementScreen.ADAPTER.encodeWithTag(writer, 4, value.block_acknowledgement_screen_multi)
            if (value.block_acknowledgement_screen_single != null) BlockAcknowledgementScreen.ADAPTER.encodeWithTag(writer, 3, value.block_acknowledgement_screen_single)
            if (value.comment_required_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment_required_text)
            if (value.never_match_again_checkbox_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.never_match_again_checkbox_text)
          }

          // Tags 3 and 4 are decoded by the same adapter but land in different locals. Mixing up
          // the tag numbers here would swap the single and multi screens without any error, and
          // the same holds for tags 5 and 6.
          override fun decode(reader: ProtoReader): BlockCustomerParameters {
            var never_match_again_checkbox_text: String = ""
            var comment_required_text: String = ""
            var block_acknowledgement_screen_single: BlockAcknowledgementScreen? = null
            var block_acknowledgement_screen_multi: BlockAcknowledgementScreen? = null
            var report_confirmation_screen_single: ReportConfirmationScreen? = null
            var report_confirmation_screen_multi: ReportConfirmationScreen? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> never_match_again_checkbox_text = ProtoAdapter.STRING.decode(reader)
                2 -> comment_required_text = ProtoAdapter.STRING.decode(reader)
                3 -> block_acknowledgement_screen_single = BlockAcknowledgementScreen.ADAPTER.decode(reader)
                4 -> block_acknowledgement_screen_multi = BlockAcknowledgementScreen.ADAPTER.decode(reader)
                5 -> report_confirmation_screen_single = ReportConfirmationScreen.ADAPTER.decode(reader)
                6 -> report_confirmation_screen_multi = ReportConfirmationScreen.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Named arguments keep each of the four screens in its own slot.
            return BlockCustomerParameters(
              never_match_again_checkbox_text = never_match_again_checkbox_text,
              comment_required_text = comment_required_text,
              block_acknowledgement_screen_single = block_acknowledgement_screen_single,
              block_acknowledgement_screen_multi = block_acknowledgement_screen_multi,
              report_confirmation_screen_single = report_confirmation_screen_single,
              report_confirmation_screen_multi = report_confirmation_screen_multi,
              unknownFields = unknownFields
            )
          }

          // Redacts each non-null screen through its adapter and clears unknownFields. The two
          // strings are kept.
          override fun redact(`value`: BlockCustomerParameters): BlockCustomerParameters = value.copy(
            block_acknowledgement_screen_single = value.block_acknowledgement_screen_single?.let(BlockAcknowledgementScreen.ADAPTER::redact),
            block_acknowledgement_screen_multi = value.block_acknowledgement_screen_multi?.let(BlockAcknowledgementScreen.ADAPTER::redact),
            report_confirmation_screen_single = value.report_confirmation_screen_single?.let(ReportConfirmationScreen.ADAPTER::redact),
            report_confirmation_screen_multi = value.report_confirmation_screen_multi?.let(ReportConfirmationScreen.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }
      }

      /**
       * Acknowledgement screen shown after a block. title, subtitle and close_button_text are
       * constructor properties with tags 1 to 3. line_items (tag 4) is declared in the body so
       * that its list is stored through immutableCopyOf.
       */
      class BlockAcknowledgementScreen(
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
          jsonName = "closeButtonText",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        val close_button_text: String = "",
        line_items: List<LineItem> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<BlockAcknowledgementScreen, Nothing>(ADAPTER, unknownFields) {
        /**
         * Tag 4, repeated LineItem records, each its own length-delimited entry.
         */
        @field:WireField(
          tag = 4,
          adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters${'$'}BlockAcknowledgementScreen${'$'}LineItem#ADAPTER",
          jsonName = "lineItems",
          label = WireField.Label.REPEATED,
          schemaIndex = 3,
        )
        /**
         * The property holds the immutableCopyOf result, so the mutable list decode builds is not
         * exposed.
         */
        val line_items: List<LineItem> = immutableCopyOf("line_items", line_items)

        /**
         * One icon-plus-text row. icon defaults to IDSIcons.IDS_ICONS_UNKNOWN and text to empty,
         * and both defaults are omitted on the wire. This class is separate from
         * ReportConfirmationScreen.LineItem, so rows of the two types never compare equal, even
         * with the same content.
         */
        class LineItem(
          @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
          )
          val icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
          )
          val text: String = "",
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
          // Deprecated with a warning only. It always throws AssertionError, so use copy.
          @Deprecated("Builders are not supported")
          override fun newBuilder(): Nothing = throw
              AssertionError("Builders are deprecated and only available in a javaInterop build; " +
              "see https://square.github.io/wire/wire_compiler/#kotlin")

          // Equal when unknownFields, icon and text all match.
          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LineItem) return false
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (text != other.text) return false
            return true
          }

          override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + icon.hashCode()
              result = result * 37 + text.hashCode()
              super.hashCode = result
            }
            return result
          }

          // Prints both fields, e.g. LineItem{icon=..., text=abc}. text goes through sanitize.
          override fun toString(): String {
            val result = mutableListOf<String>()
            result += """icon=$icon"""
            result += """text=${sanitize(text)}"""
            return result.joinToString(prefix = "LineItem{", separator = ", ", postfix = "}")
          }

          // Changes icon or text while keeping unknownFields unless it is replaced too.
          fun copy(
            icon: IDSIcons = this.icon,
            text: String = this.text,
            unknownFields: ByteString = this.unknownFields,
          ): LineItem = LineItem(icon, text, unknownFields)

          companion object {
            private const val serialVersionUID: Long = 0L

            // Adapter for this LineItem, under the acknowledgement screen's nested type URL.
            @JvmField
            val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
              FieldEncoding.LENGTH_DELIMITED, 
              LineItem::class, 
              "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters.BlockAcknowledgementScreen.LineItem", 
              Syntax.PROTO_3, 
              null, 
              "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
            ) {
              // icon costs a key byte plus the varint of its enum value, and text costs key,
              // length and bytes. An item with the default icon and empty text costs only its
              // unknownFields.
              override fun encodedSize(`value`: LineItem): Int {
                var size = value.unknownFields.size
                if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) size += IDSIcons.ADAPTER.encodedSizeWithTag(1, value.icon)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
              }

              // Writes icon (tag 1), then text (tag 2), skipping defaults, then unknownFields.
              override fun encode(writer: ProtoWriter, `value`: LineItem) {
                if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1, value.icon)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                writer.writeBytes(value.unknownFields)
              }

              // Reverse order: unknownFields, then text, then icon, so icon ends up first in the
              // output.
              override fun encode(writer: ReverseProtoWriter, `value`: LineItem) {
                writer.writeBytes(value.unknownFields)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1, value.icon)
              }

              // Starts from the defaults, so an empty record decodes to an item with the unknown
              // icon and empty text.
              override fun decode(reader: ProtoReader): LineItem {
                var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
                var text: String = ""
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // An icon number with no IDSIcons constant leaves icon at IDS_ICONS_UNKNOWN
                    // and keeps the number as a varint unknown field under tag 1. Because icon is
                    // then at its default, re-encoding writes only the preserved number, never a
                    // second tag 1.
                    1 -> try {
                      icon = IDSIcons.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }

                    2 -> text = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                // Builds the row through its constructor with the collected unknown bytes.
                return LineItem(
                  icon = icon,
                  text = text,
                  unknownFields = unknownFields
                )
              }

              // No nested messages, so only unknownFields is cleared. icon and text are kept.
              override fun redact(`value`: LineItem): LineItem = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }
          }
        }

        /**
         * Deprecated with a warning only. It always throws AssertionError.
         */
        @Deprecated("Builders are not supported")
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the three strings, unknownFields and line_items. The list compares element by
         * element through LineItem.equals, so order matters.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is BlockAcknowledgementScreen) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (subtitle != other.subtitle) return false
          if (close_button_text != other.close_button_text) return false
          if (line_items != other.line_items) return false
          return true
        }

        /**
         * Same cached fold with multiplier 37, over title, subtitle, close_button_text and
         * line_items in declaration order.
         */
        override fun hashCode(): Int {
          // Cached in Message.hashCode; 0 means not computed yet.
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + subtitle.hashCode()
            result = result * 37 + close_button_text.hashCode()
            result = result * 37 + line_items.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * The strings always appear. line_items appears only when non-empty, placed last to match
         * tag order.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """title=${sanitize(title)}"""
          result += """subtitle=${sanitize(subtitle)}"""
          result += """close_button_text=${sanitize(close_button_text)}"""
          if (line_items.isNotEmpty()) result += """line_items=$line_items"""
          return result.joinToString(prefix = "BlockAcknowledgementScreen{", separator = ", ", postfix = "}")
        }

        /**
         * Passes its arguments to the constructor by position: title, subtitle, close_button_text,
         * line_items, unknownFields.
         */
        fun copy(
          title: String = this.title,
          subtitle: String = this.subtitle,
          close_button_text: String = this.close_button_text,
          line_items: List<LineItem> = this.line_items,
          unknownFields: ByteString = this.unknownFields,
        ): BlockAcknowledgementScreen = BlockAcknowledgementScreen(title, subtitle, close_button_text,
            line_items, unknownFields)

        companion object {
          private const val serialVersionUID: Long = 0L

          // Adapter for BlockAcknowledgementScreen, under its nested type URL.
          @JvmField
          val ADAPTER: ProtoAdapter<BlockAcknowledgementScreen> = object : ProtoAdapter<BlockAcknowledgementScreen>(
            FieldEncoding.LENGTH_DELIMITED, 
            BlockAcknowledgementScreen::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters.BlockAcknowledgementScreen", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
          ) {
            // Worked size: title abc (5 bytes) plus one LineItem with text ab (body 4 bytes,
            // record 6 bytes) gives 11 bytes plus unknownFields.
            override fun encodedSize(`value`: BlockAcknowledgementScreen): Int {
              var size = value.unknownFields.size
              if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
              if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
              if (value.close_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.close_button_text)
              // The list is measured as tag-4 records. An empty list adds 0.
              size += LineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.line_items)
              return size
            }

            // Writes tags 1 to 3 for the strings, then the tag-4 records, then unknownFields.
            override fun encode(writer: ProtoWriter, `value`: BlockAcknowledgementScreen) {
              if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
              if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
              if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.close_button_text)
              LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.line_items)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse writer: unknownFields first, then the list, then the strings from tag 3 down
            // to 1.
            override fun encode(writer: ReverseProtoWriter, `value`: BlockAcknowledgementScreen) {
              writer.writeBytes(value.unknownFields)
              // The list is issued before the strings because, in the reverse writer, earlier
              // calls land later in the output. This puts tag 4 after tags 1 to 3.
              LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.line_items)
              if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.close_button_text)
              if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
              if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            // Defaults for every field. Unknown tags are collected into unknownFields.
            override fun decode(reader: ProtoReader): BlockAcknowledgementScreen {
              var title: String = ""
              var subtitle: String = ""
              var close_button_text: String = ""
              val line_items = mutableListOf<LineItem>()
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> title = ProtoAdapter.STRING.decode(reader)
                  2 -> subtitle = ProtoAdapter.STRING.decode(reader)
                  3 -> close_button_text = ProtoAdapter.STRING.decode(reader)
                  // Appends one decoded LineItem per tag-4 record, in wire order.
                  4 -> line_items.add(LineItem.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
              }
              // Built through the constructor, so line_items is stored through immutableCopyOf.
              return BlockAcknowledgementScreen(
                title = title,
                subtitle = subtitle,
                close_button_text = close_button_text,
                line_items = line_items,
                unknownFields = unknownFields
              )
            }

            // Redacts each line item and clears unknownFields. The three strings are kept.
            override fun redact(`value`: BlockAcknowledgementScreen): BlockAcknowledgementScreen = value.copy(
              line_items = value.line_items.redactElements(LineItem.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }
        }
      }

      /**
       * Confirmation screen shown after a report. It has the same kinds of fields as
       * BlockAcknowledgementScreen but different tag numbers: line_items is tag 3 and
       * close_button_text is tag 4. All four properties are declared in the body from plain
       * constructor parameters, and the list uses this class's own LineItem type.
       */
      class ReportConfirmationScreen(
        title: String = "",
        subtitle: String = "",
        line_items: List<LineItem> = emptyList(),
        close_button_text: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ReportConfirmationScreen, Nothing>(ADAPTER, unknownFields) {
        /**
         * Row type local to this screen. It has the same shape as
         * BlockAcknowledgementScreen.LineItem (icon tag 1, text tag 2) but is a separate class, so
         * equals rejects the other type, and each has its own adapter and type URL.
         */
        class LineItem(
          icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
          text: String = "",
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
          /**
           * Tag 1. IDS_ICONS_UNKNOWN is the default and is never written.
           */
          @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
          )
          val icon: IDSIcons = icon

          /**
           * Tag 2. Empty text is not written.
           */
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
          )
          val text: String = text

          /**
           * Deprecated with a warning only. It always throws AssertionError.
           */
          @Deprecated("Builders are deprecated and only available in a javaInterop build")
          override fun newBuilder(): Nothing = throw
              AssertionError("Builders are deprecated and only available in a javaInterop build; " +
              "see https://square.github.io/wire/wire_compiler/#kotlin")

          /**
           * Equal when unknownFields, icon and text match. Only this LineItem class passes the
           * type check.
           */
          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LineItem) return false
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (text != other.text) return false
            return true
          }

          /**
           * Reads and writes the cache through the inherited hashCode property without the super
           * qualifier. It is the same property the other classes here reach as super.hashCode.
           */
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

          /**
           * Prints both fields. The text goes through sanitize.
           */
          override fun toString(): String {
            val result = mutableListOf<String>()
            result += """icon=$icon"""
            result += """text=${sanitize(text)}"""
            return result.joinToString(prefix = "LineItem{", separator = ", ", postfix = "}")
          }

          /**
           * Passes its arguments to the constructor by position: icon, text, unknownFields.
           */
          fun copy(
            icon: IDSIcons = this.icon,
            text: String = this.text,
            unknownFields: ByteString = this.unknownFields,
          ): LineItem = LineItem(icon, text, unknownFields)

          companion object {
            // Adapter for this LineItem, under the report-confirmation screen's nested type URL.
            @JvmField
            val ADAPTER: ProtoAdapter<LineItem> =
                object : ProtoAdapter<LineItem>(
                  FieldEncoding.LENGTH_DELIMITED, 
                  LineItem::class, 
                  "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters.ReportConfirmationScreen.LineItem", 
                  Syntax.PROTO_3, 
                  null, 
                  "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
                ) {
                  // icon costs its key plus the enum varint, and text costs key, length and bytes.
                  // Defaults cost nothing.
                  override fun encodedSize(value: LineItem): Int {
                    var size = value.unknownFields.size
                    if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) size += IDSIcons.ADAPTER.encodedSizeWithTag(1, value.icon)
                    if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                    return size
                  }

                  // Writes icon, then text, skipping defaults, then the unknown bytes.
                  override fun encode(writer: ProtoWriter, value: LineItem) {
                    if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                    writer.writeBytes(value.unknownFields)
                  }

                  // Reverse order: unknown bytes, then text, then icon.
                  override fun encode(writer: ReverseProtoWriter, value: LineItem) {
                    writer.writeBytes(value.unknownFields)
                    if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                    if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1, value.icon)
                  }

                  // Starts from the defaults, so an empty record gives the unknown icon and empty
                  // text.
                  override fun decode(reader: ProtoReader): LineItem {
                    var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
                    var text: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                        // An unmapped icon number stays in unknownFields as a varint under tag 1,
                        // while icon keeps its default. Re-encoding then writes the preserved
                        // number once.
                        1 -> try {
                          icon = IDSIcons.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                      }
                    }
                    // Builds the row with the collected unknown bytes.
                    return LineItem(
                      icon = icon,
                      text = text,
                      unknownFields = unknownFields
                    )
                  }

                  // Only unknownFields is cleared. icon and text are kept.
                  override fun redact(`value`: LineItem): LineItem = value.copy(
                    unknownFields = ByteString.EMPTY
                  )
                }

            private const val serialVersionUID: Long = 0L
          }
        }

        /**
         * Tag 1. An empty title is not written.
         */
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val title: String = title

        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val subtitle: String = subtitle

        /**
         * Tag 3 here, not tag 4 as in BlockAcknowledgementScreen. Bytes from one screen decoded as
         * the other would put fields in the wrong slots.
         */
        @field:WireField(
          tag = 3,
          adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters${'$'}ReportConfirmationScreen${'$'}LineItem#ADAPTER",
          label = WireField.Label.REPEATED,
          jsonName = "lineItems",
          schemaIndex = 2,
        )
        /**
         * Stored through immutableCopyOf, so the mutable list decode builds is not exposed.
         */
        val line_items: List<LineItem> = immutableCopyOf("line_items", line_items)

        /**
         * Tag 4. An empty string is not written.
         */
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "closeButtonText",
          schemaIndex = 3,
        )
        val close_button_text: String = close_button_text

        /**
         * Deprecated with a warning only. It always throws AssertionError.
         */
        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the strings, unknownFields and line_items. The list compares element by
         * element, so order matters.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ReportConfirmationScreen) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (subtitle != other.subtitle) return false
          if (line_items != other.line_items) return false
          if (close_button_text != other.close_button_text) return false
          return true
        }

        /**
         * Same cache scheme through the unqualified hashCode property. Fields fold in declaration
         * order: title, subtitle, line_items, close_button_text.
         */
        override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + subtitle.hashCode()
            result = result * 37 + line_items.hashCode()
            result = result * 37 + close_button_text.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * line_items appears between subtitle and close_button_text, matching tag order, and only
         * when non-empty.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """title=${sanitize(title)}"""
          result += """subtitle=${sanitize(subtitle)}"""
          if (line_items.isNotEmpty()) result += """line_items=$line_items"""
          result += """close_button_text=${sanitize(close_button_text)}"""
          return result.joinToString(prefix = "ReportConfirmationScreen{", separator = ", ", postfix = "}")
        }

        /**
         * Passes its arguments to the constructor by position: title, subtitle, line_items,
         * close_button_text, unknownFields.
         */
        fun copy(
          title: String = this.title,
          subtitle: String = this.subtitle,
          line_items: List<LineItem> = this.line_items,
          close_button_text: String = this.close_button_text,
          unknownFields: ByteString = this.unknownFields,
        ): ReportConfirmationScreen = ReportConfirmationScreen(title, subtitle, line_items, close_button_text,
            unknownFields)

        companion object {
          // Adapter for ReportConfirmationScreen, under its nested type URL.
          @JvmField
          val ADAPTER: ProtoAdapter<ReportConfirmationScreen> =
              object : ProtoAdapter<ReportConfirmationScreen>(
                FieldEncoding.LENGTH_DELIMITED, 
                ReportConfirmationScreen::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters.ReportConfirmationScreen", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
              ) {
                // Adds unknownFields to the tagged sizes of the non-empty strings and of every
                // list record.
                override fun encodedSize(value: ReportConfirmationScreen): Int {
                  var size = value.unknownFields.size
                  if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                  if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
                  size += LineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.line_items)
                  if (value.close_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.close_button_text)
                  return size
                }

                // The tag-3 list is written before the tag-4 string, which keeps the tags in
                // ascending order.
                override fun encode(writer: ProtoWriter, value: ReportConfirmationScreen) {
                  if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                  if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
                  LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.line_items)
                  if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.close_button_text)
                  writer.writeBytes(value.unknownFields)
                }

                // Reverse writer: unknown bytes, then tag 4, then the list, then tags 2 and 1.
                override fun encode(writer: ReverseProtoWriter, value: ReportConfirmationScreen) {
                  writer.writeBytes(value.unknownFields)
                  if (value.close_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.close_button_text)
                  LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.line_items)
                  if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
                  if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // Defaults for all fields. Unknown tags are collected into unknownFields.
                override fun decode(reader: ProtoReader): ReportConfirmationScreen {
                  var title: String = ""
                  var subtitle: String = ""
                  val line_items = mutableListOf<LineItem>()
                  var close_button_text: String = ""
                  val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                      1 -> title = ProtoAdapter.STRING.decode(reader)
                      2 -> subtitle = ProtoAdapter.STRING.decode(reader)
                      // Appends one LineItem per tag-3 record, in wire order.
                      3 -> line_items.add(LineItem.ADAPTER.decode(reader))
                      4 -> close_button_text = ProtoAdapter.STRING.decode(reader)
                      else -> reader.readUnknownField(tag)
                    }
                  }
                  // Built through the constructor, so line_items is stored through
                  // immutableCopyOf.
                  return ReportConfirmationScreen(
                    title = title,
                    subtitle = subtitle,
                    line_items = line_items,
                    close_button_text = close_button_text,
                    unknownFields = unknownFields
                  )
                }

                // Redacts each line item and clears unknownFields. The strings are kept.
                override fun redact(`value`: ReportConfirmationScreen): ReportConfirmationScreen =
                    value.copy(
                      line_items = value.line_items.redactElements(LineItem.ADAPTER),
                      unknownFields = ByteString.EMPTY
                    )
              }

          private const val serialVersionUID: Long = 0L
        }
      }
    }
  }

  /**
   * One choice on a FollowupSelections page. It has an id and a title (tags 1 and 2) plus two
   * optional action messages: one for when the choice is selected (tag 3) and one for when the
   * shopper continues (tag 4). All four are constructor properties, and null actions are omitted
   * on the wire.
   */
  public class FollowupSelection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val id: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val title: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection${'$'}SelectionAction#ADAPTER",
      jsonName = "onSelectAction",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val on_select_action: SelectionAction? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection${'$'}SelectionOnContinueAction#ADAPTER",
      jsonName = "onContinueAction",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val on_continue_action: SelectionOnContinueAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelection, Nothing>(ADAPTER, unknownFields) {
    /**
     * Deprecated with a warning only. Calling it always throws AssertionError.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares id, title, both actions and unknownFields. The actions compare through their own
     * equals, so a null action differs from a present all-default one.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FollowupSelection) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (title != other.title) return false
      if (on_select_action != other.on_select_action) return false
      if (on_continue_action != other.on_continue_action) return false
      return true
    }

    // Cached in the message's hashCode field once computed.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + title.hashCode()
        // A null action contributes 0. A present action contributes its own cached hash.
        result = result * 37 + (on_select_action?.hashCode() ?: 0)
        result = result * 37 + (on_continue_action?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * id and title always appear. Each action appears only when non-null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      result += """title=${sanitize(title)}"""
      if (on_select_action != null) result += """on_select_action=$on_select_action"""
      if (on_continue_action != null) result += """on_continue_action=$on_continue_action"""
      return result.joinToString(prefix = "FollowupSelection{", separator = ", ", postfix = "}")
    }

    /**
     * Passes its arguments to the constructor by position: id, title, on_select_action,
     * on_continue_action, unknownFields.
     */
    public fun copy(
      id: String = this.id,
      title: String = this.title,
      on_select_action: SelectionAction? = this.on_select_action,
      on_continue_action: SelectionOnContinueAction? = this.on_continue_action,
      unknownFields: ByteString = this.unknownFields,
    ): FollowupSelection = FollowupSelection(id, title, on_select_action, on_continue_action,
        unknownFields)

    public companion object {
      // Adapter for FollowupSelection. It uses the directly imported STRING and PROTO_3 constants.
      @JvmField
      public val ADAPTER: ProtoAdapter<FollowupSelection> = object : ProtoAdapter<FollowupSelection>(
        FieldEncoding.LENGTH_DELIMITED, 
        FollowupSelection::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelection", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
      ) {
        // Worked size: id s1 (4 bytes), title abc (5 bytes) and an on_select_action set to
        // ACTION_TYPE_OPEN_COMMENT_BOX (body 2 bytes, record 4 bytes) total 13 bytes plus
        // unknownFields.
        override fun encodedSize(`value`: FollowupSelection): Int {
          var size = value.unknownFields.size
          if (value.id != "") size += STRING.encodedSizeWithTag(1, value.id)
          if (value.title != "") size += STRING.encodedSizeWithTag(2, value.title)
          if (value.on_select_action != null) size +=
              SelectionAction.ADAPTER.encodedSizeWithTag(3, value.on_select_action)
          if (value.on_continue_action != null) size +=
              SelectionOnContinueAction.ADAPTER.encodedSizeWithTag(4, value.on_continue_action)
          return size
        }

        // Writes tags 1 to 4 in ascending order, skipping empty strings and null actions, then
        // unknownFields.
        override fun encode(writer: ProtoWriter, `value`: FollowupSelection) {
          if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
          if (value.title != "") STRING.encodeWithTag(writer, 2, value.title)
          if (value.on_select_action != null) SelectionAction.ADAPTER.encodeWithTag(writer, 3,
              value.on_select_action)
          if (value.on_continue_action != null) SelectionOnContinueAction.ADAPTER.encodeWithTag(
              writer, 4, value.on_continue_action)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer: unknown bytes, then tags 4 down to 1.
        override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelection) {
          writer.writeBytes(value.unknownFields)
          if (value.on_continue_action != null) SelectionOnContinueAction.ADAPTER.encodeWithTag(
              writer, 4, value.on_continue_action)
          if (value.on_select_action != null) SelectionAction.ADAPTER.encodeWithTag(writer, 3,
              value.on_select_action)
          if (value.title != "") STRING.encodeWithTag(writer, 2, value.title)
          if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
        }

        // Defaults are empty strings and null actions. Unknown tags are collected into
        // unknownFields.
        override fun decode(reader: ProtoReader): FollowupSelection {
          var id: String = ""
          var title: String = ""
          var on_select_action: SelectionAction? = null
          var on_continue_action: SelectionOnContinueAction? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = STRING.decode(reader)
              2 -> title = STRING.decode(reader)
              // A second record for tag 3 (or for tag 4 below) replaces the earlier action instead
              // of merging with it.
              3 -> on_select_action = SelectionAction.ADAPTER.decode(reader)
              4 -> on_continue_action = SelectionOnContinueAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the choice with the collected unknown bytes.
          return FollowupSelection(
            id = id,
            title = title,
            on_select_action = on_select_action,
            on_continue_action = on_continue_action,
            unknownFields = unknownFields
          )
        }

        // Redacts each non-null action through its adapter and clears unknownFields. id and title
        // are kept.
        override fun redact(`value`: FollowupSelection): FollowupSelection = value.copy(
          on_select_action = value.on_select_action?.let(SelectionAction.ADAPTER::redact),
          on_continue_action = value.on_continue_action?.let(SelectionOnContinueAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Java serialization version id for FollowupSelection.
      private const val serialVersionUID: Long = 0L
    }

        /**
         * Message wrapping a single ActionType enum (tag 1) that says what selecting a choice
         * does. Because the enum sits inside a message, FollowupSelection can hold it as nullable:
         * null means no action, while a present message whose action_type is ACTION_TYPE_UNKNOWN
         * is still written as an empty record.
         */
        class SelectionAction(
            @field:WireField (
                tag = 1,
                adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection${'$'}SelectionAction${'$'}ActionType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "actionType",
                schemaIndex = 0
            )
            val action_type: SelectionAction.ActionType = SelectionAction.ActionType.ACTION_TYPE_UNKNOWN,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<SelectionAction, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            /**
             * Hidden from Kotlin and always throws AssertionError. Use copy instead.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal when unknownFields and action_type match. An enum number preserved in
             * unknownFields therefore makes an otherwise default action unequal to
             * SelectionAction().
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is SelectionAction) return false
                return this.unknownFields == other.unknownFields
                    && this.action_type == other.action_type
            }

            /**
             * Same cache scheme written with an early return. A nonzero cached value is returned
             * at once; otherwise the two-step fold is computed and stored.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result != 0) return result
                result = unknownFields.hashCode()
                result = result * 37 + action_type.hashCode()
                hashCode = result
                return result
            }

            /**
             * Prints the enum constant's name, e.g.
             * SelectionAction{action_type=ACTION_TYPE_OPEN_COMMENT_BOX}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """action_type=$action_type"""
                return result.joinToString(prefix = "SelectionAction{", separator = ", ", postfix = "}")
            }

            /**
             * Changes action_type and keeps unknownFields unless it is replaced too.
             */
            fun copy(action_type: SelectionAction.ActionType = this.action_type, unknownFields: ByteString =
                this.unknownFields): SelectionAction = SelectionAction(action_type, unknownFields)

            /**
             * Kotlin enum whose value is the wire number, which WireEnum exposes to the adapter.
             * ACTION_TYPE_UNKNOWN is 0 and the default; ACTION_TYPE_OPEN_COMMENT_BOX is 1.
             */
            enum class ActionType(override val `value`: Int) : WireEnum {
                ACTION_TYPE_UNKNOWN(0),
                ACTION_TYPE_OPEN_COMMENT_BOX(1),
                ;

                companion object {
                    /**
                     * EnumAdapter built with proto3 syntax and ACTION_TYPE_UNKNOWN as the identity
                     * value, passing number lookup to fromValue. When fromValue returns null,
                     * decoding throws EnumConstantNotFoundException, which SelectionAction's
                     * decode catches.
                     */
                    @JvmField
                    val ADAPTER: ProtoAdapter<SelectionAction.ActionType> = object : EnumAdapter<SelectionAction.ActionType>(
                        SelectionAction.ActionType::class,
                        Syntax.PROTO_3,
                        ACTION_TYPE_UNKNOWN) {
                        override fun fromValue(`value`: Int): SelectionAction.ActionType? =
                                SelectionAction.ActionType.fromValue(value)
                    }

                    /**
                     * Maps 0 and 1 to their constants. Any other number, for example 5, returns
                     * null.
                     */
                    @JvmStatic
                    fun fromValue(`value`: Int): SelectionAction.ActionType? = when (value) {
                        0 -> SelectionAction.ActionType.ACTION_TYPE_UNKNOWN
                        1 -> SelectionAction.ActionType.ACTION_TYPE_OPEN_COMMENT_BOX
                        else -> null
                    }
                }
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                /**
                 * Adapter for SelectionAction, under its nested type URL.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<SelectionAction> = object : ProtoAdapter<SelectionAction>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    SelectionAction::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelection.SelectionAction", 
                    Syntax.PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
                ) {
                    // Only a non-default action_type costs bytes. ACTION_TYPE_OPEN_COMMENT_BOX
                    // costs 2: the key and the value 1.
                    override fun encodedSize(`value`: SelectionAction): Int {
                        var size = value.unknownFields.size
                        if (value.action_type != SelectionAction.ActionType.ACTION_TYPE_UNKNOWN) size += SelectionAction.ActionType.ADAPTER.encodedSizeWithTag(1, value.action_type)
                        return size
                    }

                    // Writes the enum when non-default, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, `value`: SelectionAction) {
                        if (value.action_type != SelectionAction.ActionType.ACTION_TYPE_UNKNOWN) SelectionAction.ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse writer: the unknown bytes first, so they end up after the enum.
                    override fun encode(writer: ReverseProtoWriter, `value`: SelectionAction) {
                        writer.writeBytes(value.unknownFields)
                        if (value.action_type != SelectionAction.ActionType.ACTION_TYPE_UNKNOWN) SelectionAction.ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
                    }

                    // Reads tag 1 as the enum. Example: wire value 5 has no constant, so the
                    // result keeps ACTION_TYPE_UNKNOWN and holds tag 1 with value 5 in
                    // unknownFields, which encode writes back verbatim.
                    override fun decode(reader: ProtoReader): SelectionAction {
                        var action_type: SelectionAction.ActionType = SelectionAction.ActionType.ACTION_TYPE_UNKNOWN
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> try {
                                    action_type = SelectionAction.ActionType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Unrecognized enum values are kept as unknown fields.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Builds the action with the collected unknown bytes.
                        return SelectionAction(
                            action_type = action_type,
                            unknownFields = unknownFields
                        )
                    }

                    // There is nothing nested to redact, so only unknownFields is cleared and
                    // action_type is kept.
                    override fun redact(`value`: SelectionAction): SelectionAction = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        /**
         * Message wrapping the ActionType (tag 1) that applies when the shopper continues after
         * choosing. It works like SelectionAction: null in FollowupSelection means no action, and
         * a present message with the default type is still written as an empty record.
         */
        class SelectionOnContinueAction(
            @field:WireField (
                tag = 1,
                adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection${'$'}SelectionOnContinueAction${'$'}ActionType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "actionType",
                schemaIndex = 0
            )
            val action_type: SelectionOnContinueAction.ActionType = SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<SelectionOnContinueAction, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            /**
             * Hidden from Kotlin and always throws AssertionError. Use copy instead.
             */
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal when unknownFields and action_type match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is SelectionOnContinueAction) return false
                return this.unknownFields == other.unknownFields
                    && this.action_type == other.action_type
            }

            /**
             * Cache with an early return: a nonzero cached value is reused, and otherwise the fold
             * is computed and stored.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result != 0) return result
                result = unknownFields.hashCode()
                result = result * 37 + action_type.hashCode()
                hashCode = result
                return result
            }

            /**
             * Prints the constant name, e.g.
             * SelectionOnContinueAction{action_type=ACTION_TYPE_SELECT_ORDER}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """action_type=$action_type"""
                return result.joinToString(prefix = "SelectionOnContinueAction{", separator = ", ", postfix = "}")
            }

            /**
             * Changes action_type and keeps unknownFields unless it is replaced too.
             */
            fun copy(action_type: SelectionOnContinueAction.ActionType = this.action_type, unknownFields: ByteString =
                this.unknownFields): SelectionOnContinueAction = SelectionOnContinueAction(action_type,
                    unknownFields)

            /**
             * Wire numbers: ACTION_TYPE_UNKNOWN is 0 and the default, ACTION_TYPE_SELECT_ORDER is
             * 1 and ACTION_TYPE_SELECT_ORDER_AND_BLOCK_CUSTOMER is 2.
             */
            enum class ActionType(override val `value`: Int) : WireEnum {
                ACTION_TYPE_UNKNOWN(0),
                ACTION_TYPE_SELECT_ORDER(1),
                ACTION_TYPE_SELECT_ORDER_AND_BLOCK_CUSTOMER(2),
                ;

                companion object {
                    /**
                     * EnumAdapter with ACTION_TYPE_UNKNOWN as its identity, passing number lookup
                     * to fromValue.
                     */
                    @JvmField
                    val ADAPTER: ProtoAdapter<SelectionOnContinueAction.ActionType> = object : EnumAdapter<SelectionOnContinueAction.ActionType>(
                        SelectionOnContinueAction.ActionType::class,
                        Syntax.PROTO_3,
                        ACTION_TYPE_UNKNOWN) {
                        override fun fromValue(`value`: Int): SelectionOnContinueAction.ActionType? =
                                SelectionOnContinueAction.ActionType.fromValue(value)
                    }

                    /**
                     * Maps 0 to 2 to their constants. 3 or any other number returns null, which
                     * the EnumAdapter turns into EnumConstantNotFoundException during decoding.
                     */
                    @JvmStatic
                    fun fromValue(`value`: Int): SelectionOnContinueAction.ActionType? = when (value) {
                        0 -> SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN
                        1 -> SelectionOnContinueAction.ActionType.ACTION_TYPE_SELECT_ORDER
                        2 -> SelectionOnContinueAction.ActionType.ACTION_TYPE_SELECT_ORDER_AND_BLOCK_CUSTOMER
                        else -> null
                    }
                }
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                /**
                 * Adapter for SelectionOnContinueAction, under its nested type URL.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<SelectionOnContinueAction> = object : ProtoAdapter<SelectionOnContinueAction>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    SelectionOnContinueAction::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelection.SelectionOnContinueAction", 
                    Syntax.PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
                ) {
                    // ACTION_TYPE_SELECT_ORDER_AND_BLOCK_CUSTOMER (2) costs 2 bytes with its key.
                    // The default costs nothing.
                    override fun encodedSize(`value`: SelectionOnContinueAction): Int {
                        var size = value.unknownFields.size
                        if (value.action_type != SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN) size += SelectionOnContinueAction.ActionType.ADAPTER.encodedSizeWithTag(1, value.action_type)
                        return size
                    }

                    // Writes the enum when non-default, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, `value`: SelectionOnContinueAction) {
                        if (value.action_type != SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN) SelectionOnContinueAction.ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse writer: unknown bytes first, so they end up after the enum.
                    override fun encode(writer: ReverseProtoWriter, `value`: SelectionOnContinueAction) {
                        writer.writeBytes(value.unknownFields)
                        if (value.action_type != SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN) SelectionOnContinueAction.ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
                    }

                    // An unmapped number leaves action_type at ACTION_TYPE_UNKNOWN and is kept
                    // under tag 1 in unknownFields, so re-encoding writes it once, unchanged.
                    override fun decode(reader: ProtoReader): SelectionOnContinueAction {
                        var action_type: SelectionOnContinueAction.ActionType = SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> try {
                                    action_type = SelectionOnContinueAction.ActionType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Unrecognized enum values are kept as unknown fields.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Builds the action with the collected unknown bytes.
                        return SelectionOnContinueAction(
                            action_type = action_type,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknownFields is cleared. action_type is kept.
                    override fun redact(`value`: SelectionOnContinueAction): SelectionOnContinueAction =
                            value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }
  }

  /**
   * One follow-up page. on_responses (tag 1) holds SurveyResponse values; then come the title and
   * subtitle, the FollowupSelection choices (tag 4), a maximum selection count (tag 7) and further
   * texts for buttons, a hint and a safety-report link up to tag 12. All constructor parameters
   * are plain and are copied into the annotated properties below, the lists through
   * immutableCopyOf.
   */
  class FollowupSelections(
    on_responses: List<SurveyResponse> = emptyList(),
    title: String = "",
    subtitle: String = "",
    selections: List<FollowupSelection> = emptyList(),
    leave_comment_button_text: String = "",
    comment_box_hint: String = "",
    max_allowed_selections: Int = 0,
    submit_button_text: String = "",
    skip_button_text: String = "",
    report_safety_issue_text: String = "",
    report_safety_issue_deeplink: String = "",
    continue_button_text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelections, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1, repeated SurveyResponse values.
     */
    @WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "onResponses",
      schemaIndex = 0,
    )
    /**
     * Stored through immutableCopyOf, so the mutable list decode builds is not exposed.
     */
    val on_responses: List<SurveyResponse> = immutableCopyOf("on_responses", on_responses)

    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val title: String = title

    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val subtitle: String = subtitle

    /**
     * Tag 4, repeated FollowupSelection records, each its own length-delimited entry.
     */
    @WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
    )
    /**
     * Stored through immutableCopyOf, like on_responses.
     */
    val selections: List<FollowupSelection> = immutableCopyOf("selections", selections)

    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "leaveCommentButtonText",
      schemaIndex = 4,
    )
    val leave_comment_button_text: String = leave_comment_button_text

    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "commentBoxHint",
      schemaIndex = 5,
    )
    val comment_box_hint: String = comment_box_hint

    /**
     * Tag 7, a UINT32 held in an Int. 0 is the default and is not written, so zero and absent look
     * the same after decoding. A wire value above Int.MAX_VALUE reads back as a negative Int.
     */
    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "maxAllowedSelections",
      schemaIndex = 6,
    )
    val max_allowed_selections: Int = max_allowed_selections

    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "submitButtonText",
      schemaIndex = 7,
    )
    val submit_button_text: String = submit_button_text

    @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "skipButtonText",
      schemaIndex = 8,
    )
    val skip_button_text: String = skip_button_text

    @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "reportSafetyIssueText",
      schemaIndex = 9,
    )
    val report_safety_issue_text: String = report_safety_issue_text

    @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "reportSafetyIssueDeeplink",
      schemaIndex = 10,
    )
    /**
     * Tag 11, a plain string like the other texts. The message neither parses nor checks its
     * content.
     */
    val report_safety_issue_deeplink: String = report_safety_issue_deeplink

    @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "continueButtonText",
      schemaIndex = 11,
    )
    val continue_button_text: String = continue_button_text

    // Kotlin messages have no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Compares all twelve fields plus unknownFields. Both lists compare element by element, so
     * order matters.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FollowupSelections) return false
      if (unknownFields != other.unknownFields) return false
      if (on_responses != other.on_responses) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (selections != other.selections) return false
      if (leave_comment_button_text != other.leave_comment_button_text) return false
      if (comment_box_hint != other.comment_box_hint) return false
      if (max_allowed_selections != other.max_allowed_selections) return false
      if (submit_button_text != other.submit_button_text) return false
      if (skip_button_text != other.skip_button_text) return false
      if (report_safety_issue_text != other.report_safety_issue_text) return false
      if (report_safety_issue_deeplink != other.report_safety_issue_deeplink) return false
      if (continue_button_text != other.continue_button_text) return false
      return true
    }

    /**
     * Cached fold over unknownFields and the twelve fields, with multiplier 37, in declaration
     * order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + on_responses.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + selections.hashCode()
        result = result * 37 + leave_comment_button_text.hashCode()
        result = result * 37 + comment_box_hint.hashCode()
        // Int.hashCode is the value itself, so max_allowed_selections 3 adds exactly 3 at this
        // step.
        result = result * 37 + max_allowed_selections.hashCode()
        result = result * 37 + submit_button_text.hashCode()
        result = result * 37 + skip_button_text.hashCode()
        result = result * 37 + report_safety_issue_text.hashCode()
        result = result * 37 + report_safety_issue_deeplink.hashCode()
        result = result * 37 + continue_button_text.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Unlike the other toString methods here, every field, strings included, is printed only when
     * it differs from its default. FollowupSelections(title = "A", max_allowed_selections = 2)
     * prints FollowupSelections{title=A, max_allowed_selections=2}, and an all-default page prints
     * FollowupSelections{}.
     */
    override fun toString(): String = buildList<String> {
      if (on_responses.isNotEmpty()) add("on_responses=$on_responses")
      if (title.isNotEmpty()) add("title=${sanitize(title)}")
      if (subtitle.isNotEmpty()) add("subtitle=${sanitize(subtitle)}")
      if (selections.isNotEmpty()) add("selections=$selections")
      if (leave_comment_button_text.isNotEmpty()) add("leave_comment_button_text=${sanitize(leave_comment_button_text)}")
      if (comment_box_hint.isNotEmpty()) add("comment_box_hint=${sanitize(comment_box_hint)}")
      if (max_allowed_selections != 0) add("max_allowed_selections=$max_allowed_selections")
      if (submit_button_text.isNotEmpty()) add("submit_button_text=${sanitize(submit_button_text)}")
      if (skip_button_text.isNotEmpty()) add("skip_button_text=${sanitize(skip_button_text)}")
      if (report_safety_issue_text.isNotEmpty()) add("report_safety_issue_text=${sanitize(report_safety_issue_text)}")
      if (report_safety_issue_deeplink.isNotEmpty()) add("report_safety_issue_deeplink=${sanitize(report_safety_issue_deeplink)}")
      if (continue_button_text.isNotEmpty()) add("continue_button_text=${sanitize(continue_button_text)}")
    }.joinToString(prefix = "FollowupSelections{", separator = ", ", postfix = "}")

    /**
     * Passes all thirteen arguments to the constructor by position. Several of them are Strings,
     * so a change in parameter order would swap texts without a compile error.
     */
    fun copy(
      on_responses: List<SurveyResponse> = this.on_responses,
      title: String = this.title,
      subtitle: String = this.subtitle,
      selections: List<FollowupSelection> = this.selections,
      leave_comment_button_text: String = this.leave_comment_button_text,
      comment_box_hint: String = this.comment_box_hint,
      max_allowed_selections: Int = this.max_allowed_selections,
      submit_button_text: String = this.submit_button_text,
      skip_button_text: String = this.skip_button_text,
      report_safety_issue_text: String = this.report_safety_issue_text,
      report_safety_issue_deeplink: String = this.report_safety_issue_deeplink,
      continue_button_text: String = this.continue_button_text,
      unknownFields: ByteString = this.unknownFields,
    ): FollowupSelections = FollowupSelections(on_responses, title, subtitle, selections,
        leave_comment_button_text, comment_box_hint, max_allowed_selections, submit_button_text,
        skip_button_text, report_safety_issue_text, report_safety_issue_deeplink,
        continue_button_text, unknownFields)

    companion object {
      // Adapter for FollowupSelections, under its nested type URL.
      @JvmField
      val ADAPTER: ProtoAdapter<FollowupSelections> = object :
          ProtoAdapter<FollowupSelections>(
        FieldEncoding.LENGTH_DELIMITED, 
        FollowupSelections::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
      ) {
        // Tags 10 to 12 still fit a one-byte key, since field numbers up to 15 do, so a
        // report_safety_issue_text of abc costs 5 bytes, the same as a low-tag string.
        override fun encodedSize(`value`: FollowupSelections): Int {
          var size = value.unknownFields.size
          // on_responses is measured through the repeated form of SurveyResponse.ADAPTER. An empty
          // list adds 0.
          size += SurveyResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.on_responses)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtitle)
          size += FollowupSelection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.selections)
          if (value.leave_comment_button_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.leave_comment_button_text)
          if (value.comment_box_hint != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(6, value.comment_box_hint)
          // max_allowed_selections 3 costs 2 bytes: the key and one varint byte.
          if (value.max_allowed_selections != 0) size +=
              ProtoAdapter.UINT32.encodedSizeWithTag(7, value.max_allowed_selections)
          if (value.submit_button_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(8, value.submit_button_text)
          if (value.skip_button_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(9, value.skip_button_text)
          if (value.report_safety_issue_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(10, value.report_safety_issue_text)
          if (value.report_safety_issue_deeplink != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(11, value.report_safety_issue_deeplink)
          if (value.continue_button_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(12, value.continue_button_text)
          return size
        }

        // Writes tags 1 to 12 in ascending order, then unknownFields. The two repeated fields need
        // no emptiness check, because an empty list writes nothing.
        override fun encode(writer: ProtoWriter, `value`: FollowupSelections) {
          SurveyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.on_responses)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
          FollowupSelection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.selections)
          if (value.leave_comment_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.leave_comment_button_text)
          if (value.comment_box_hint != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.comment_box_hint)
          if (value.max_allowed_selections != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.max_allowed_selections)
          if (value.submit_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.submit_button_text)
          if (value.skip_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.skip_button_text)
          if (value.report_safety_issue_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.report_safety_issue_text)
          if (value.report_safety_issue_deeplink != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.report_safety_issue_deeplink)
          if (value.continue_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.continue_button_text)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer: unknown bytes, then tags 12 down to 1, so the output matches the forward
        // layout.
        override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelections) {
          // Issued first so these bytes land after every known field.
          writer.writeBytes(value.unknownFields)
          if (value.continue_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.continue_button_text)
          if (value.report_safety_issue_deeplink != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.report_safety_issue_deeplink)
          if (value.report_safety_issue_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.report_safety_issue_text)
          if (value.skip_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.skip_button_text)
          if (value.submit_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.submit_button_text)
          if (value.max_allowed_selections != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.max_allowed_selections)
          if (value.comment_box_hint != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.comment_box_hint)
          if (value.leave_comment_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.leave_comment_button_text)
          FollowupSelection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.selections)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          // Issued last so on_responses, tag 1, lands at the front.
          SurveyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.on_responses)
        }

        // Redacts each FollowupSelection and clears unknownFields. on_responses and all the
        // strings carry over unchanged.
        override fun redact(`value`: FollowupSelections): FollowupSelections = value.copy(
          selections = value.selections.redactElements(FollowupSelection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )

        // Defaults for all twelve fields. Unknown tags are collected into unknownFields, and
        // scalar tags that repeat keep the last value.
        override fun decode(reader: ProtoReader): FollowupSelections {
          val on_responses = mutableListOf<SurveyResponse>()
          var title: String = ""
          var subtitle: String = ""
          val selections = mutableListOf<FollowupSelection>()
          var leave_comment_button_text: String = ""
          var comment_box_hint: String = ""
          var max_allowed_selections: Int = 0
          var submit_button_text: String = ""
          var skip_button_text: String = ""
          var report_safety_issue_text: String = ""
          var report_safety_issue_deeplink: String = ""
          var continue_button_text: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                // tryDecode receives on_responses as the list to add decoded values to. If it
                // throws EnumConstantNotFoundException, the raw number is kept as a varint unknown
                // field under tag 1.
                SurveyResponse.ADAPTER.tryDecode(reader, on_responses)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> subtitle = ProtoAdapter.STRING.decode(reader)
              // Appends one FollowupSelection per tag-4 record, in wire order.
              4 -> selections.add(FollowupSelection.ADAPTER.decode(reader))
              5 -> leave_comment_button_text = ProtoAdapter.STRING.decode(reader)
              6 -> comment_box_hint = ProtoAdapter.STRING.decode(reader)
              // Read as UINT32 into an Int. A repeated tag 7 overwrites the earlier value.
              7 -> max_allowed_selections = ProtoAdapter.UINT32.decode(reader)
              8 -> submit_button_text = ProtoAdapter.STRING.decode(reader)
              9 -> skip_button_text = ProtoAdapter.STRING.decode(reader)
              10 -> report_safety_issue_text = ProtoAdapter.STRING.decode(reader)
              11 -> report_safety_issue_deeplink = ProtoAdapter.STRING.decode(reader)
              12 -> continue_button_text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built through the constructor, so both lists are stored through immutableCopyOf.
          return FollowupSelections(
            on_responses = on_responses,
            title = title,
            subtitle = subtitle,
            selections = selections,
            leave_comment_button_text = leave_comment_button_text,
            comment_box_hint = comment_box_hint,
            max_allowed_selections = max_allowed_selections,
            submit_button_text = submit_button_text,
            skip_button_text = skip_button_text,
            report_safety_issue_text = report_safety_issue_text,
            report_safety_issue_deeplink = report_safety_issue_deeplink,
            continue_button_text = continue_button_text,
            unknownFields = unknownFields
          )
        }
      }
    }
  }

    /**
     * Screen listing sentiment drivers: a title (tag 1), sentiment_drivers (tag 2, repeated), and
     * leave-comment, comment-hint and submit texts (tags 3 to 5). The strings are constructor
     * properties, while the list is declared in the body so it is stored through immutableCopyOf.
     * schemaIndex follows tag order across both places.
     */
    class FollowupSentimentDriversScreen(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val title: String = "",
        sentiment_drivers: List<ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver> = emptyList(),
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "leaveCommentButtonText",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val leave_comment_button_text: String = "",
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "commentBoxHint",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
        )
        val comment_box_hint: String = "",
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "submitButtonText",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val submit_button_text: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<FollowupSentimentDriversScreen, Nothing>(ADAPTER, unknownFields) {
        /**
         * Tag 2, repeated SentimentDriver records, each its own length-delimited entry.
         */
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSentimentDriversScreen${'$'}SentimentDriver#ADAPTER",
            jsonName = "sentimentDrivers",
            label = WireField.Label.REPEATED,
            schemaIndex = 1,
        )
        /**
         * Stored through immutableCopyOf, so the mutable list decode builds is not exposed.
         */
        val sentiment_drivers: List<ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver> =
            immutableCopyOf("sentiment_drivers", sentiment_drivers)

        /**
         * Deprecated with a warning only. It always throws AssertionError, so use copy to change a
         * field.
         */
        @Deprecated("Builders are not supported; use copy() instead")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares the four strings, the list and unknownFields. The list compares element by
         * element, so order matters.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FollowupSentimentDriversScreen) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (sentiment_drivers != other.sentiment_drivers) return false
            if (leave_comment_button_text != other.leave_comment_button_text) return false
            if (comment_box_hint != other.comment_box_hint) return false
            if (submit_button_text != other.submit_button_text) return false
            return true
        }

        override fun hashCode(): Int {
            // Cached in the message's hashCode field; 0 means not yet computed
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + title.hashCode()
                // The drivers list folds in as a whole through the List hashCode, which combines
                // each driver's own cached hash in order.
                result = result * 37 + sentiment_drivers.hashCode()
                result = result * 37 + leave_comment_button_text.hashCode()
                result = result * 37 + comment_box_hint.hashCode()
                result = result * 37 + submit_button_text.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * title and the three texts always appear. sentiment_drivers appears only when non-empty,
         * between the title and the texts.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += "title=${sanitize(title)}"
            if (sentiment_drivers.isNotEmpty()) result += "sentiment_drivers=$sentiment_drivers"
            result += "leave_comment_button_text=${sanitize(leave_comment_button_text)}"
            result += "comment_box_hint=${sanitize(comment_box_hint)}"
            result += "submit_button_text=${sanitize(submit_button_text)}"
            return result.joinToString(prefix = "FollowupSentimentDriversScreen{", separator = ", ", postfix = "}")
        }

        /**
         * Passes its arguments to the constructor by position: title, sentiment_drivers,
         * leave_comment_button_text, comment_box_hint, submit_button_text, unknownFields.
         */
        fun copy(
            title: String = this.title,
            sentiment_drivers: List<ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver> = this.sentiment_drivers,
            leave_comment_button_text: String = this.leave_comment_button_text,
            comment_box_hint: String = this.comment_box_hint,
            submit_button_text: String = this.submit_button_text,
            unknownFields: ByteString = this.unknownFields,
        ): FollowupSentimentDriversScreen = FollowupSentimentDriversScreen(title, sentiment_drivers, leave_comment_button_text, comment_box_hint, submit_button_text, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L
            // Adapter for FollowupSentimentDriversScreen, under its nested type URL.
            @JvmField
            val ADAPTER: ProtoAdapter<FollowupSentimentDriversScreen> = object : ProtoAdapter<FollowupSentimentDriversScreen>(
                FieldEncoding.LENGTH_DELIMITED, 
                FollowupSentimentDriversScreen::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
            ) {
                // Worked size: title ab (4 bytes) plus two SentimentDriver entries, each with id x
                // (body 3 bytes, record 5 bytes), totals 14 bytes plus unknownFields.
                override fun encodedSize(value: FollowupSentimentDriversScreen): Int {
                    var size = value.unknownFields.size
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    size += FollowupSentimentDriversScreen.SentimentDriver.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sentiment_drivers)
                    if (value.leave_comment_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.leave_comment_button_text)
                    if (value.comment_box_hint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.comment_box_hint)
                    if (value.submit_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.submit_button_text)
                    return size
                }

                // Writes tag 1, the tag-2 records, then tags 3 to 5, skipping empty strings, then
                // unknownFields.
                override fun encode(writer: ProtoWriter, value: FollowupSentimentDriversScreen) {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    FollowupSentimentDriversScreen.SentimentDriver.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sentiment_drivers)
                    if (value.leave_comment_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.leave_comment_button_text)
                    if (value.comment_box_hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.comment_box_hint)
                    if (value.submit_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.submit_button_text)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse writer: unknown bytes, then tags 5 down to 1, so the list lands after
                // the title.
                override fun encode(writer: ReverseProtoWriter, value: FollowupSentimentDriversScreen) {
                    writer.writeBytes(value.unknownFields)
                    if (value.submit_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.submit_button_text)
                    if (value.comment_box_hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.comment_box_hint)
                    if (value.leave_comment_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.leave_comment_button_text)
                    FollowupSentimentDriversScreen.SentimentDriver.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sentiment_drivers)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // Defaults for every field. Unknown tags are collected into unknownFields.
                override fun decode(reader: ProtoReader): FollowupSentimentDriversScreen {
                    var title: String = ""
                    val sentiment_drivers = mutableListOf<ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver>()
                    var leave_comment_button_text: String = ""
                    var comment_box_hint: String = ""
                    var submit_button_text: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            // Appends one decoded SentimentDriver per tag-2 record, in wire order.
                            2 -> sentiment_drivers.add(FollowupSentimentDriversScreen.SentimentDriver.ADAPTER.decode(reader))
                            3 -> leave_comment_button_text = ProtoAdapter.STRING.decode(reader)
                            4 -> comment_box_hint = ProtoAdapter.STRING.decode(reader)
                            5 -> submit_button_text = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Positional constructor call. The argument order must stay as the constructor
                    // declares it, since three of the strings could otherwise swap silently.
                    return FollowupSentimentDriversScreen(title, sentiment_drivers, leave_comment_button_text, comment_box_hint, submit_button_text, unknownFields)
                }

                // Redacts each driver and clears unknownFields. The strings are kept.
                override fun redact(value: FollowupSentimentDriversScreen): FollowupSentimentDriversScreen {
                    return value.copy(
                        sentiment_drivers = value.sentiment_drivers.redactElements(FollowupSentimentDriversScreen.SentimentDriver.ADAPTER),
                        unknownFields = ByteString.EMPTY,
                    )
                }
            }
        }

        /**
         * One selectable sentiment driver: a string id (tag 1) and a title (tag 2). Both are
         * constructor properties and are omitted on the wire when empty.
         */
        class SentimentDriver(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            val id: String = "",
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
            )
            val title: String = "",
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<SentimentDriver, Nothing>(ADAPTER, unknownFields) {
            /**
             * Deprecated with a warning only. It always throws AssertionError.
             */
            @Deprecated("Builders are not supported; use copy() instead")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Equal when unknownFields, id and title all match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is SentimentDriver) return false
                if (unknownFields != other.unknownFields) return false
                if (id != other.id) return false
                if (title != other.title) return false
                return true
            }

            override fun hashCode(): Int {
                // Cached in the message's hashCode field; 0 means not yet computed
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + id.hashCode()
                    result = result * 37 + title.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Always prints both fields through sanitize, e.g. SentimentDriver{id=x, title=abc}.
             */
            override fun toString(): String {
                val result = ArrayList<String>()
                result += "id=${sanitize(id)}"
                result += "title=${sanitize(title)}"
                return result.joinToString(prefix = "SentimentDriver{", separator = ", ", postfix = "}")
            }

            /**
             * Changes id or title and keeps unknownFields unless it is replaced too.
             */
            fun copy(
                id: String = this.id,
                title: String = this.title,
                unknownFields: ByteString = this.unknownFields,
            ): SentimentDriver = SentimentDriver(id, title, unknownFields)

            companion object {
                private const val serialVersionUID: Long = 0L
                // Adapter for SentimentDriver, under its nested type URL.
                @JvmField
                val ADAPTER: ProtoAdapter<SentimentDriver> = object : ProtoAdapter<SentimentDriver>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    SentimentDriver::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver", 
                    Syntax.PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
                ) {
                    // An id of x costs 3 bytes (key, length, one byte). An empty id or title costs
                    // nothing.
                    override fun encodedSize(value: SentimentDriver): Int {
                        var size = value.unknownFields.size
                        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                        return size
                    }

                    // Writes id, then title, skipping empty strings, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, value: SentimentDriver) {
                        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse writer: unknown bytes, then title, then id, giving the forward byte
                    // order.
                    override fun encode(writer: ReverseProtoWriter, value: SentimentDriver) {
                        writer.writeBytes(value.unknownFields)
                        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    }

                    // Both strings start empty. A repeated tag overwrites, and unknown tags are
                    // collected.
                    override fun decode(reader: ProtoReader): SentimentDriver {
                        var id: String = ""
                        var title: String = ""
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> id = ProtoAdapter.STRING.decode(reader)
                                2 -> title = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Positional call: id, title, unknownFields.
                        return SentimentDriver(id, title, unknownFields)
                    }

                    // There is nothing nested, so only unknownFields is cleared. id and title are
                    // kept.
                    override fun redact(value: SentimentDriver): SentimentDriver {
                        return value.copy(unknownFields = ByteString.EMPTY)
                    }
                }
            }
        }
    }
}
