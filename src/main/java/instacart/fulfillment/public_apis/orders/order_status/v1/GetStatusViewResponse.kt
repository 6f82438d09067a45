/*
 * Defines a proto3 response message and its nested PageInfo message, along with Wire ProtoAdapters
 * that size, encode, decode and redact them. The response holds a list of cards, a subtitle, a
 * list of order tab strings and an optional page info. PageInfo holds a cursor string and a
 * next-page flag. The outer adapter hands tag 1 to Card.ADAPTER and tag 4 to PageInfo.ADAPTER, and
 * each encodedSize must count exactly the bytes its encode writes. Tags that decode does not
 * recognise are kept as unknownFields bytes, so they are written back out on encode.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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

import okio.ByteString

/**
 * The subtitle and page_info fields use OMIT_IDENTITY, so an empty subtitle or a null page_info is
 * left off the wire and decodes back to that same default. A decoded message therefore cannot tell
 * an explicitly empty subtitle from a missing one.
 */
class GetStatusViewResponse(
  cards: List<Card> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val subtitle: String = "",
  order_tabs: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewResponse${'$'}PageInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    jsonName = "pageInfo"
  )
  val page_info: PageInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStatusViewResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.Card#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The list is stored through immutableCopyOf under its field name rather than as passed in.
   * Decode hands this constructor its own mutable list.
   */
  val cards: List<Card> = immutableCopyOf("cards", cards)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
    jsonName = "orderTabs"
  )
  val order_tabs: List<String> = immutableCopyOf("order_tabs", order_tabs)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The preserved unknownFields bytes take part in equality. Two messages with identical known
   * fields but different unrecognised tags are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStatusViewResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (cards != other.cards) return false
    if (subtitle != other.subtitle) return false
    if (order_tabs != other.order_tabs) return false
    if (page_info != other.page_info) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode serves as a cache, with 0 meaning not yet computed. A hash that really comes
    // out as 0 is recomputed on every call, which gives the same answer but is never cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cards.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + order_tabs.hashCode()
      result = result * 37 + (page_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and a null page_info are left out, but subtitle is always printed, even when it
    // is empty. String values go through sanitize first.
    if (cards.isNotEmpty()) result += """cards=$cards"""
    result += """subtitle=${sanitize(subtitle)}"""
    if (order_tabs.isNotEmpty()) result += """order_tabs=${sanitize(order_tabs)}"""
    page_info?.let { result += """page_info=$it""" }
    return result.joinToString(prefix = "GetStatusViewResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each default reuses the current value, so copy(subtitle = "x") keeps the cards, tabs, page
   * info and unknown bytes. The result is built through the constructor, so the list fields are
   * wrapped again.
   */
  fun copy(
    cards: List<Card> = this.cards,
    subtitle: String = this.subtitle,
    order_tabs: List<String> = this.order_tabs,
    page_info: PageInfo? = this.page_info,
    unknownFields: ByteString = this.unknownFields
  ): GetStatusViewResponse = GetStatusViewResponse(cards, subtitle, order_tabs, page_info,
      unknownFields)

  /**
   * Both fields are omitted when they hold their defaults, so PageInfo("", false) encodes to its
   * unknownFields bytes alone. The outer adapter still writes tag 4 for any non-null page_info. An
   * all-default PageInfo therefore survives a round trip as non-null rather than turning into
   * null.
   */
  class PageInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "endCursor"
    )
    val end_cursor: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "hasNextPage"
    )
    val has_next_page: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PageInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PageInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (end_cursor != other.end_cursor) return false
      if (has_next_page != other.has_next_page) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + end_cursor.hashCode()
        result = result * 37 + has_next_page.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """end_cursor=${sanitize(end_cursor)}"""
      result += """has_next_page=$has_next_page"""
      return result.joinToString(prefix = "PageInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
      end_cursor: String = this.end_cursor,
      has_next_page: Boolean = this.has_next_page,
      unknownFields: ByteString = this.unknownFields
    ): PageInfo = PageInfo(end_cursor, has_next_page, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PageInfo> = object : ProtoAdapter<PageInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        PageInfo::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewResponse.PageInfo",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
      ) {
        // Uses the same non-default checks as the two encode methods, so the computed size matches
        // the bytes actually written.
        override fun encodedSize(value: PageInfo): Int {
          var size = value.unknownFields.size
          if (value.end_cursor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.end_cursor)
          if (value.has_next_page != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
              value.has_next_page)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PageInfo) {
          // Fields go out in ascending tag order, followed by the preserved unknown bytes.
          if (value.end_cursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.end_cursor)
          if (value.has_next_page != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.has_next_page)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: PageInfo) {
          // ReverseProtoWriter fills its buffer from the back, so these steps run in the reverse
          // order of the forward encode. The final byte layout is the same: tag 1, then tag 2,
          // then the unknown bytes.
          writer.writeBytes(value.unknownFields)
          if (value.has_next_page != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.has_next_page)
          if (value.end_cursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.end_cursor)
        }

        override fun decode(reader: ProtoReader): PageInfo {
          var end_cursor: String = ""
          var has_next_page: Boolean = false
          // forEachTag reads every field in the input. Unrecognised tags pass through
          // readUnknownField and are collected into the returned bytes. If tag 1 or tag 2 appears
          // twice, the later value overwrites the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> end_cursor = ProtoAdapter.STRING.decode(reader)
              2 -> has_next_page = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PageInfo(
            end_cursor = end_cursor,
            has_next_page = has_next_page,
            unknownFields = unknownFields
          )
        }

        // Redaction here only drops the unknown bytes. The cursor and the flag are kept as they
        // are.
        override fun redact(value: PageInfo): PageInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStatusViewResponse> = object : ProtoAdapter<GetStatusViewResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStatusViewResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      // The repeated adapters are always called, and an empty list adds nothing to the size. Each
      // card and each tab string is counted with its own tag, matching what encode writes.
      override fun encodedSize(value: GetStatusViewResponse): Int {
        var size = value.unknownFields.size
        size += Card.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cards)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.order_tabs)
        if (value.page_info != null) size += PageInfo.ADAPTER.encodedSizeWithTag(4, value.page_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStatusViewResponse) {
        // Every card is written as its own tag-1 entry, in list order. The same applies to each
        // order tab under tag 3.
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.order_tabs)
        if (value.page_info != null) PageInfo.ADAPTER.encodeWithTag(writer, 4, value.page_info)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetStatusViewResponse) {
        // The steps are in reverse tag order because ReverseProtoWriter prepends. The output
        // matches the forward encode: cards, subtitle, tabs, page info, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.page_info != null) PageInfo.ADAPTER.encodeWithTag(writer, 4, value.page_info)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.order_tabs)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
      }

      override fun decode(reader: ProtoReader): GetStatusViewResponse {
        // Repeated tags 1 and 3 append in arrival order, so interleaved cards and tabs each keep
        // their own sequence. A repeated tag 2 or tag 4 replaces the earlier value; tag 4 entries
        // are not merged.
        val cards = mutableListOf<Card>()
        var subtitle: String = ""
        val order_tabs = mutableListOf<String>()
        var page_info: PageInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cards.add(Card.ADAPTER.decode(reader))
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> order_tabs.add(ProtoAdapter.STRING.decode(reader))
            4 -> page_info = PageInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStatusViewResponse(
          cards = cards,
          subtitle = subtitle,
          order_tabs = order_tabs,
          page_info = page_info,
          unknownFields = unknownFields
        )
      }

      // Each card is redacted through Card.ADAPTER, and page_info through PageInfo's redact, which
      // only clears its unknown bytes. Unknown bytes are dropped here too. Subtitle and order_tabs
      // pass through unchanged.
      override fun redact(value: GetStatusViewResponse): GetStatusViewResponse = value.copy(
        cards = value.cards.redactElements(Card.ADAPTER),
        page_info = value.page_info?.let(PageInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
