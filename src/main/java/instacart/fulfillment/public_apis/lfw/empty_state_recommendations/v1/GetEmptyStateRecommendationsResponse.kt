/*
 * Holds one proto3 response message and converts it to and from protobuf bytes through the
 * companion ADAPTER. The message has two strings, three repeated lists, several optional nested
 * messages and a nullable wrapped string. Decoding reads tags one by one, and any unknown tag is
 * kept in unknownFields so it is written back out on re-encode. Encoding skips empty strings and
 * nulls, so default values never reach the bytes. equals, hashCode, toString and copy all cover
 * the same twelve fields, plus unknownFields where each applies, and redact builds a cleaned
 * instance through copy.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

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
 * The three list parameters are plain constructor parameters rather than properties, so the body
 * can store them through immutableCopyOf; later changes to a caller's list do not show up in the
 * message. Every other field is a val set once here, which the cached hashCode below depends on.
 */
class GetEmptyStateRecommendationsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "emptyStateTitle",
    schemaIndex = 0
  )
  val empty_state_title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "emptyStateDescription",
    schemaIndex = 1
  )
  val empty_state_description: String = "",
  store_recommendations: List<StoreRecommendation> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.BestTimesToShopData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bestTimesData",
    schemaIndex = 3
  )
  val best_times_data: BestTimesToShopData? = null,
  store_recommendation_sections: List<StoreRecommendationSection> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.DataSync#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dataSync",
    schemaIndex = 5
  )
  val data_sync: DataSync? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.HelpAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "helpAction",
    schemaIndex = 6
  )
  val help_action: HelpAction? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "headerImageUrl",
    schemaIndex = 7
  )
  val header_image_url: String? = null,
  text_content: List<TextContent> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.ToggleContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "toggleTurnedOnContent",
    schemaIndex = 9
  )
  val toggle_turned_on_content: ToggleContent? = null,
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guaranteeOffer",
    schemaIndex = 10
  )
  val guarantee_offer: GuaranteeOffer? = null,
  @field:WireField(
    tag = 12,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Toast#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11
  )
  val toast: Toast? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetEmptyStateRecommendationsResponse, Nothing>(ADAPTER, unknownFields) {
  // Tag 3 is a repeated field. Despite the deprecation marker, it is still sized, encoded,
  // decoded, compared, hashed, printed and redacted like every other field, so any change here
  // must touch all of those methods.
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.StoreRecommendation#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "storeRecommendations",
    schemaIndex = 2
  )
  @Deprecated(message = "store_recommendations is deprecated")
  val store_recommendations: List<StoreRecommendation> =
      immutableCopyOf("store_recommendations", store_recommendations)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.StoreRecommendationSection#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "storeRecommendationSections",
    schemaIndex = 4
  )
  // Keeps the order of the sections as given, and allows duplicates; an empty list means the field
  // is absent and costs no bytes on the wire.
  val store_recommendation_sections: List<StoreRecommendationSection> =
      immutableCopyOf("store_recommendation_sections", store_recommendation_sections)

  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.TextContent#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "textContent",
    schemaIndex = 8
  )
  // Stored the same way as the other two lists, as an immutable copy that keeps order and
  // duplicates.
  val text_content: List<TextContent> = immutableCopyOf("text_content", text_content)

  // Always throws, so new instances must come from the constructor or from copy.
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared first, so two messages with identical known fields but different
  // preserved unknown bytes are not equal. Nested messages and lists are compared by their own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEmptyStateRecommendationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (empty_state_title != other.empty_state_title) return false
    if (empty_state_description != other.empty_state_description) return false
    if (store_recommendations != other.store_recommendations) return false
    if (best_times_data != other.best_times_data) return false
    if (store_recommendation_sections != other.store_recommendation_sections) return false
    if (data_sync != other.data_sync) return false
    if (help_action != other.help_action) return false
    if (header_image_url != other.header_image_url) return false
    if (text_content != other.text_content) return false
    if (toggle_turned_on_content != other.toggle_turned_on_content) return false
    if (guarantee_offer != other.guarantee_offer) return false
    if (toast != other.toast) return false
    return true
  }

  // The result is cached in the base class's hashCode field, with 0 meaning not yet computed. Each
  // field is folded in with a multiplier of 37, and a null field contributes 0. If the final hash
  // happens to be 0, it is simply recomputed on every call, which stays correct. The cache is only
  // valid because no field can change after construction.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + empty_state_title.hashCode()
      result = result * 37 + empty_state_description.hashCode()
      result = result * 37 + store_recommendations.hashCode()
      result = result * 37 + (best_times_data?.hashCode() ?: 0)
      result = result * 37 + store_recommendation_sections.hashCode()
      result = result * 37 + (data_sync?.hashCode() ?: 0)
      result = result * 37 + (help_action?.hashCode() ?: 0)
      result = result * 37 + (header_image_url?.hashCode() ?: 0)
      result = result * 37 + text_content.hashCode()
      result = result * 37 + (toggle_turned_on_content?.hashCode() ?: 0)
      result = result * 37 + (guarantee_offer?.hashCode() ?: 0)
      result = result * 37 + (toast?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // The string fields pass through sanitize before they are printed. The title and description are
  // always listed, even when they are empty. Every other field appears only when it is non-null or
  // non-empty, so a message with only a title set still prints a title entry and an empty
  // description entry.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """empty_state_title=${sanitize(empty_state_title)}"""
    result += """empty_state_description=${sanitize(empty_state_description)}"""
    if (store_recommendations.isNotEmpty()) result +=
        """store_recommendations=$store_recommendations"""
    if (best_times_data != null) result += """best_times_data=$best_times_data"""
    if (store_recommendation_sections.isNotEmpty()) result +=
        """store_recommendation_sections=$store_recommendation_sections"""
    if (data_sync != null) result += """data_sync=$data_sync"""
    if (help_action != null) result += """help_action=$help_action"""
    if (header_image_url != null) result += """header_image_url=${sanitize(header_image_url)}"""
    if (text_content.isNotEmpty()) result += """text_content=$text_content"""
    if (toggle_turned_on_content != null) result +=
        """toggle_turned_on_content=$toggle_turned_on_content"""
    if (guarantee_offer != null) result += """guarantee_offer=$guarantee_offer"""
    if (toast != null) result += """toast=$toast"""
    return result.joinToString(prefix = "GetEmptyStateRecommendationsResponse{", separator = ", ",
        postfix = "}")
  }

  // Each argument defaults to the current value, so callers name only what changes. The lists go
  // back through the constructor and are copied again. unknownFields is carried over unless it is
  // replaced, which redact relies on when it passes an empty value.
  fun copy(
    empty_state_title: String = this.empty_state_title,
    empty_state_description: String = this.empty_state_description,
    store_recommendations: List<StoreRecommendation> = this.store_recommendations,
    best_times_data: BestTimesToShopData? = this.best_times_data,
    store_recommendation_sections: List<StoreRecommendationSection> =
        this.store_recommendation_sections,
    data_sync: DataSync? = this.data_sync,
    help_action: HelpAction? = this.help_action,
    header_image_url: String? = this.header_image_url,
    text_content: List<TextContent> = this.text_content,
    toggle_turned_on_content: ToggleContent? = this.toggle_turned_on_content,
    guarantee_offer: GuaranteeOffer? = this.guarantee_offer,
    toast: Toast? = this.toast,
    unknownFields: ByteString = this.unknownFields
  ): GetEmptyStateRecommendationsResponse = GetEmptyStateRecommendationsResponse(
    empty_state_title, empty_state_description, store_recommendations, best_times_data,
        store_recommendation_sections, data_sync, help_action, header_image_url, text_content,
        toggle_turned_on_content, guarantee_offer, toast, unknownFields)

  companion object {
    // @JvmField exposes the adapter to Java as a static field. LENGTH_DELIMITED means this message
    // is embedded as a length-prefixed field when nested. The type URL is the name used when the
    // message is packed into an Any.
    @JvmField
    val ADAPTER: ProtoAdapter<GetEmptyStateRecommendationsResponse> = object :
        ProtoAdapter<GetEmptyStateRecommendationsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetEmptyStateRecommendationsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GetEmptyStateRecommendationsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      // This must return exactly the number of bytes that encode writes, so every condition here
      // mirrors the one in encode. For example, a title of "abc" costs 5 bytes: one byte for the
      // tag key of field 1, one byte for the length, and three bytes of text.
      override fun encodedSize(value: GetEmptyStateRecommendationsResponse): Int {
        // Starts from the raw unknown bytes because both encoders write them back out.
        var size = value.unknownFields.size
        if (value.empty_state_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.empty_state_title)
        if (value.empty_state_description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.empty_state_description)
        // asRepeated sizes each element as its own tagged entry, so an empty list adds 0.
        size += StoreRecommendation.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.store_recommendations)
        if (value.best_times_data != null) size +=
            BestTimesToShopData.ADAPTER.encodedSizeWithTag(4, value.best_times_data)
        size += StoreRecommendationSection.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.store_recommendation_sections)
        if (value.data_sync != null) size += DataSync.ADAPTER.encodedSizeWithTag(6,
            value.data_sync)
        if (value.help_action != null) size += HelpAction.ADAPTER.encodedSizeWithTag(7,
            value.help_action)
        // The wrapped string is sized whenever it is non-null, even when empty, because only null
        // means absent for this field.
        if (value.header_image_url != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.header_image_url)
        size += TextContent.ADAPTER.asRepeated().encodedSizeWithTag(9, value.text_content)
        if (value.toggle_turned_on_content != null) size +=
            ToggleContent.ADAPTER.encodedSizeWithTag(10, value.toggle_turned_on_content)
        if (value.guarantee_offer != null) size +=
            GuaranteeOffer.ADAPTER.encodedSizeWithTag(11, value.guarantee_offer)
        if (value.toast != null) size += Toast.ADAPTER.encodedSizeWithTag(12, value.toast)
        return size
      }

      // Writes the fields in ascending tag order and appends the preserved unknown bytes last. A
      // string field is skipped only when it equals "", and a nested message only when it is null.
      override fun encode(writer: ProtoWriter, value: GetEmptyStateRecommendationsResponse) {
        if (value.empty_state_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.empty_state_title)
        if (value.empty_state_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.empty_state_description)
        StoreRecommendation.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.store_recommendations)
        if (value.best_times_data != null) BestTimesToShopData.ADAPTER.encodeWithTag(writer, 4,
            value.best_times_data)
        StoreRecommendationSection.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.store_recommendation_sections)
        if (value.data_sync != null) DataSync.ADAPTER.encodeWithTag(writer, 6, value.data_sync)
        if (value.help_action != null) HelpAction.ADAPTER.encodeWithTag(writer, 7,
            value.help_action)
        if (value.header_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
            value.header_image_url)
        // Each TextContent element is written as a separate tag-9 entry, in list order.
        TextContent.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.text_content)
        if (value.toggle_turned_on_content != null) ToggleContent.ADAPTER.encodeWithTag(writer, 10,
            value.toggle_turned_on_content)
        if (value.guarantee_offer != null) GuaranteeOffer.ADAPTER.encodeWithTag(writer, 11,
            value.guarantee_offer)
        if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 12, value.toast)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start, so the steps run in the
      // exact reverse of the forward encoder. Unknown bytes go first, then tag 12 down to tag 1,
      // giving the same final byte order. A new field must be added at mirrored positions in both
      // encoders.
      override fun encode(writer: ReverseProtoWriter, value: GetEmptyStateRecommendationsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 12, value.toast)
        if (value.guarantee_offer != null) GuaranteeOffer.ADAPTER.encodeWithTag(writer, 11,
            value.guarantee_offer)
        if (value.toggle_turned_on_content != null) ToggleContent.ADAPTER.encodeWithTag(writer, 10,
            value.toggle_turned_on_content)
        TextContent.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.text_content)
        if (value.header_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
            value.header_image_url)
        if (value.help_action != null) HelpAction.ADAPTER.encodeWithTag(writer, 7,
            value.help_action)
        if (value.data_sync != null) DataSync.ADAPTER.encodeWithTag(writer, 6, value.data_sync)
        StoreRecommendationSection.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.store_recommendation_sections)
        if (value.best_times_data != null) BestTimesToShopData.ADAPTER.encodeWithTag(writer, 4,
            value.best_times_data)
        StoreRecommendation.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.store_recommendations)
        if (value.empty_state_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.empty_state_description)
        if (value.empty_state_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.empty_state_title)
      }

      // The starting values match the constructor defaults, so a field missing from the input
      // decodes to the same value an unset field would have. Repeated fields accumulate into
      // mutable lists, while a singular field that appears again overwrites the earlier value.
      override fun decode(reader: ProtoReader): GetEmptyStateRecommendationsResponse {
        var empty_state_title: String = ""
        var empty_state_description: String = ""
        val store_recommendations = mutableListOf<StoreRecommendation>()
        var best_times_data: BestTimesToShopData? = null
        val store_recommendation_sections = mutableListOf<StoreRecommendationSection>()
        var data_sync: DataSync? = null
        var help_action: HelpAction? = null
        var header_image_url: String? = null
        val text_content = mutableListOf<TextContent>()
        var toggle_turned_on_content: ToggleContent? = null
        var guarantee_offer: GuaranteeOffer? = null
        var toast: Toast? = null
        // forEachTag runs the block once per field in the input and returns the bytes gathered by
        // readUnknownField for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> empty_state_title = ProtoAdapter.STRING.decode(reader)
            2 -> empty_state_description = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 occurrence appends one element, so the input order is preserved.
            3 -> store_recommendations.add(StoreRecommendation.ADAPTER.decode(reader))
            4 -> best_times_data = BestTimesToShopData.ADAPTER.decode(reader)
            5 ->
                store_recommendation_sections.add(StoreRecommendationSection.ADAPTER.decode(reader))
            6 -> data_sync = DataSync.ADAPTER.decode(reader)
            7 -> help_action = HelpAction.ADAPTER.decode(reader)
            // An explicitly present empty string decodes to "", which stays distinct from null
            // (not sent).
            8 -> header_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            9 -> text_content.add(TextContent.ADAPTER.decode(reader))
            10 -> toggle_turned_on_content = ToggleContent.ADAPTER.decode(reader)
            11 -> guarantee_offer = GuaranteeOffer.ADAPTER.decode(reader)
            12 -> toast = Toast.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are handed to the constructor, which stores immutable copies, so the
        // decoder's buffers do not leak into the message.
        return GetEmptyStateRecommendationsResponse(
          empty_state_title = empty_state_title,
          empty_state_description = empty_state_description,
          store_recommendations = store_recommendations,
          best_times_data = best_times_data,
          store_recommendation_sections = store_recommendation_sections,
          data_sync = data_sync,
          help_action = help_action,
          header_image_url = header_image_url,
          text_content = text_content,
          toggle_turned_on_content = toggle_turned_on_content,
          guarantee_offer = guarantee_offer,
          toast = toast,
          unknownFields = unknownFields
        )
      }

      // Nested messages and list elements are passed to their own adapters' redact. The nullable
      // wrapped string goes through STRING_VALUE.redact, while the title and description are kept
      // as they are. Unknown bytes are dropped entirely, since their content cannot be inspected.
      override fun redact(value: GetEmptyStateRecommendationsResponse): GetEmptyStateRecommendationsResponse = value.copy(
        store_recommendations = value.store_recommendations.redactElements(StoreRecommendation.ADAPTER),
        best_times_data = value.best_times_data?.let(BestTimesToShopData.ADAPTER::redact),
        store_recommendation_sections =
            value.store_recommendation_sections.redactElements(StoreRecommendationSection.ADAPTER),
        data_sync = value.data_sync?.let(DataSync.ADAPTER::redact),
        help_action = value.help_action?.let(HelpAction.ADAPTER::redact),
        header_image_url = value.header_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        text_content = value.text_content.redactElements(TextContent.ADAPTER),
        toggle_turned_on_content =
            value.toggle_turned_on_content?.let(ToggleContent.ADAPTER::redact),
        guarantee_offer = value.guarantee_offer?.let(GuaranteeOffer.ADAPTER::redact),
        toast = value.toast?.let(Toast.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
