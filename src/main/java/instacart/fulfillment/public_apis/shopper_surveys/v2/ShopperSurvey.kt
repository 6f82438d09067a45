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
import okio.ByteString

/**
 * A proto3 survey message. Defaults match the wire defaults, so a default-built instance encodes
 * to nothing beyond its unknownFields.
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
   * Holds an unsigned 64-bit value in a signed Long. Values above Long.MAX_VALUE read as negative,
   * for example 2^64 − 1 shows as −1.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = id

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: SurveyType = type

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val title: String = title

  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelections#ADAPTER",
    jsonName = "followupSelections",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Stored as an unmodifiable copy, so later changes to the caller's list do not reach this
   * message.
   */
  public val followup_selections: List<instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections> =
      immutableCopyOf("followup_selections", followup_selections)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSentimentDriversScreen#ADAPTER",
    jsonName = "followupSentimentDriversScreen",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val followup_sentiment_drivers_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen? = followup_sentiment_drivers_screen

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
   * Always throws. Use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields carry over unless replaced, so a copy re-encodes the same unrecognized tags.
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

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperSurvey) return false
    // unknownFields take part in equality. Two surveys with identical known fields but different
    // unrecognized bytes are not equal.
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
   * The hash is cached in super.hashCode, and 0 means not yet computed. A message whose hash
   * really is 0 is recomputed on every call. Caching is sound only because every field is
   * read-only.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + followup_selections.hashCode()
      result = result * 37 + (followup_sentiment_drivers_screen?.hashCode() ?: 0)
      result = result * 37 + (select_order_screen?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * id, type and title always print, even at default. The list and the two screens print only when
   * non-empty or non-null. The title goes through sanitize before printing.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """type=$type"""
    result += """title=${sanitize(title)}"""
    if (followup_selections.isNotEmpty()) result += """followup_selections=$followup_selections"""
    if (followup_sentiment_drivers_screen != null) result +=
        """followup_sentiment_drivers_screen=$followup_sentiment_drivers_screen"""
    if (select_order_screen != null) result += """select_order_screen=$select_order_screen"""
    return result.joinToString(prefix = "ShopperSurvey{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShopperSurvey> = object : ProtoAdapter<ShopperSurvey>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShopperSurvey::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
    ) {
      // The skip tests here must match encode exactly. A field left at its proto3 default (0,
      // SURVEY_TYPE_UNKNOWN or "") is neither counted nor written, so changing one side alone
      // corrupts the length prefix.
      override fun encodedSize(value: ShopperSurvey): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) size +=
            SurveyType.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        // A repeated field has no default to skip. An empty list adds 0 bytes.
        size += FollowupSelections.ADAPTER.asRepeated().encodedSizeWithTag(4, value.followup_selections)
        if (value.followup_sentiment_drivers_screen != null) size +=
            FollowupSentimentDriversScreen.ADAPTER.encodedSizeWithTag(5, value.followup_sentiment_drivers_screen)
        if (value.select_order_screen != null) size +=
            FollowupSelectOrderScreen.ADAPTER.encodedSizeWithTag(6, value.select_order_screen)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ShopperSurvey) {
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) SurveyType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        FollowupSelections.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.followup_selections)
        if (value.followup_sentiment_drivers_screen != null) FollowupSentimentDriversScreen.ADAPTER.encodeWithTag(writer,
            5, value.followup_sentiment_drivers_screen)
        if (value.select_order_screen != null) FollowupSelectOrderScreen.ADAPTER.encodeWithTag(writer, 6,
            value.select_order_screen)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its buffer from the end, so this writes unknownFields first and
      // tags from 6 down to 1. The bytes come out in the same order as the forward encode above,
      // which keeps the unknown fields last.
      override fun encode(writer: ReverseProtoWriter, value: ShopperSurvey) {
        writer.writeBytes(value.unknownFields)
        if (value.select_order_screen != null) FollowupSelectOrderScreen.ADAPTER.encodeWithTag(writer,
            6, value.select_order_screen)
        if (value.followup_sentiment_drivers_screen != null) FollowupSentimentDriversScreen.ADAPTER.encodeWithTag(writer,
            5, value.followup_sentiment_drivers_screen)
        FollowupSelections.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.followup_selections)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) SurveyType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): ShopperSurvey {
        var id: Long = 0
        var type: SurveyType = SurveyType.SURVEY_TYPE_UNKNOWN
        var title: String = ""
        val followup_selections = mutableListOf<instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections>()
        var followup_sentiment_drivers_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen? = null
        var select_order_screen: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen? = null
        // Tags this reader does not know are collected into unknownFields rather than dropped, so
        // a round trip keeps them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            // A value with no matching SurveyType constant is kept as a varint unknown field, and
            // type stays SURVEY_TYPE_UNKNOWN. Re-encoding then still carries the original number
            // in unknownFields.
            2 -> try {
              type = SurveyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> title = ProtoAdapter.STRING.decode(reader)
            // Each tag-4 record appends, so input order and duplicates are preserved. For the
            // other tags, a later occurrence replaces the earlier value.
            4 -> followup_selections.add(FollowupSelections.ADAPTER.decode(reader))
            5 -> followup_sentiment_drivers_screen = FollowupSentimentDriversScreen.ADAPTER.decode(reader)
            6 -> select_order_screen = FollowupSelectOrderScreen.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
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

      // Nested screens and list elements are redacted by their own adapters, and unknown bytes are
      // dropped. id, type and title are kept unchanged.
      override fun redact(value: ShopperSurvey): ShopperSurvey = value.copy(
        followup_selections = value.followup_selections.redactElements(FollowupSelections.ADAPTER),
        followup_sentiment_drivers_screen = value.followup_sentiment_drivers_screen?.let(FollowupSentimentDriversScreen.ADAPTER::redact),
        select_order_screen = value.select_order_screen?.let(FollowupSelectOrderScreen.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 so that serialized forms stay compatible while fields are unchanged.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Select-order screen of a survey. Each string defaults to "" and is omitted on the wire at that
   * value. block_customer_parameters is null when absent.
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

    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}Order#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    /**
     * Same unmodifiable copy as followup_selections. Order is kept as given.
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

    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelectOrderScreen${'$'}BlockCustomerParameters#ADAPTER",
      jsonName = "blockCustomerParameters",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    public val block_customer_parameters: instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelectOrderScreen.BlockCustomerParameters? = block_customer_parameters

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "dataUseNotice",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    public val data_use_notice: String = data_use_notice

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FollowupSelectOrderScreen>

      private const val serialVersionUID: Long = 0L
    }
  }
}
