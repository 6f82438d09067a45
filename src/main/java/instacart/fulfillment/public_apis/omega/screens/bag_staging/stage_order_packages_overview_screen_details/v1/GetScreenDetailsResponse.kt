/*
 * Defines two immutable proto3 messages for the Wire runtime: a response that may wrap a View, and
 * the View itself, which holds a title, a repeated list of OrderCard entries and an optional
 * footer IDSButton. Each class has a companion ProtoAdapter that sizes, encodes, decodes and
 * redacts it. The outer adapter hands tag 1 to View.ADAPTER, which in turn hands tags 2 and 3 to
 * OrderCard.ADAPTER and IDSButton.ADAPTER. Fields with tags not handled here are kept as raw
 * unknownFields bytes, so they survive a decode and re-encode. Instances are never changed in
 * place; copy builds a new one.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.Companion.STRING
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import okio.ByteString

/**
 * Response for the stage order packages overview screen.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsResponse${'$'}View#ADAPTER",
    schemaIndex = 0,
    label = OMIT_IDENTITY,
  )
  public val content: View? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are unavailable here, so this always throws; create changed values with copy or the
   * constructor instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    // Preserved unknown bytes take part in equality, so two responses with the same content but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed. A real hash of 0 is
    // simply recomputed on every call, which is still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null content adds 0, so an empty response with no unknown fields hashes to the hash of
      // ByteString.EMPTY.
      result = result * 37 + (content?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null content is left out, so an empty response prints as GetScreenDetailsResponse{}.
    if (content != null) result += """content=$content"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(content: View? = this.content, unknownFields: ByteString =
      this.unknownFields): GetScreenDetailsResponse = GetScreenDetailsResponse(content,
      unknownFields)

  public companion object {
    // JvmField exposes the adapter as a plain static field, so Java callers can use
    // GetScreenDetailsResponse.ADAPTER directly.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/stage_order_packages_overview_screen_details/v1/stage_order_packages_overview_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // With a null content this adds nothing, so the size is then just the length of
        // unknownFields.
        size += View.ADAPTER.encodedSizeWithTag(1, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        View.ADAPTER.encodeWithTag(writer, 1, value.content)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse):
          Unit {
        // The reverse writer fills its buffer from the end backwards, so the steps run in the
        // opposite order to the forward encode: unknownFields come first here so that they still
        // end up last in the output.
        writer.writeBytes(value.unknownFields)
        View.ADAPTER.encodeWithTag(writer, 1, value.content)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var content: View? = null
        // forEachTag visits each field in the input and returns the bytes that readUnknownField
        // collected for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The value is assigned, not merged, so if tag 1 appears twice the later View replaces
            // the earlier one.
            1 -> content = View.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          content = content,
          unknownFields = unknownFields
        )
      }

      // Redaction discards the unknown bytes and passes a non-null content through
      // View.ADAPTER.redact; a null content stays null.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        content = value.content?.let(View.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Content of the stage order packages overview screen.
   */
  public class View(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = OMIT_IDENTITY,
    )
    public val title: String = "",
    orders: List<OrderCard> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      jsonName = "footerButton",
      schemaIndex = 2,
      label = OMIT_IDENTITY,
    )
    public val footer_button: IDSButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = 
          "instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.OrderCard#ADAPTER",
      schemaIndex = 1,
      label = REPEATED,
    )
    /**
     * The constructor argument goes through immutableCopyOf, and this property, not the raw
     * parameter, is what equals, hashCode, toString and the adapter read.
     */
    public val orders: List<OrderCard> = immutableCopyOf("orders", orders)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (orders != other.orders) return false
      if (footer_button != other.footer_button) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + orders.hashCode()
        result = result * 37 + (footer_button?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the other fields, title is always printed, even when empty, and it goes through
      // sanitize first; orders and footer_button appear only when non-empty or non-null.
      result += """title=${sanitize(title)}"""
      if (orders.isNotEmpty()) result += """orders=$orders"""
      if (footer_button != null) result += """footer_button=$footer_button"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    public fun copy(
      title: String = this.title,
      orders: List<OrderCard> = this.orders,
      footer_button: IDSButton? = this.footer_button,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(title, orders, footer_button, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsResponse.View", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/bag_staging/stage_order_packages_overview_screen_details/v1/stage_order_packages_overview_screen_details.proto"
      ) {
        public override fun encodedSize(`value`: View): Int {
          var size = value.unknownFields.size
          // Under proto3 rules an empty title is not written. For example, title "" adds 0 bytes,
          // and decoding then leaves title at its "" default, so the value round-trips unchanged.
          if (value.title != "") size += STRING.encodedSizeWithTag(1, value.title)
          // Each OrderCard is written as its own tag-2 record; an empty list adds nothing.
          size += OrderCard.ADAPTER.asRepeated().encodedSizeWithTag(2, value.orders)
          size += IDSButton.ADAPTER.encodedSizeWithTag(3, value.footer_button)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: View): Unit {
          // The skip conditions here must match those in encodedSize, or the size computed
          // beforehand would not match the bytes actually written.
          if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
          OrderCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orders)
          IDSButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: View): Unit {
          // The reverse writer emits fields in the order 3, 2, 1 so that the final bytes read 1,
          // 2, 3 followed by unknownFields, the same as the forward encode.
          writer.writeBytes(value.unknownFields)
          IDSButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
          OrderCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orders)
          if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
        }

        public override fun decode(reader: ProtoReader): View {
          var title: String = ""
          // Each tag-2 record appends one element, so orders keep the order in which they arrive
          // on the wire.
          val orders: MutableList<OrderCard> = mutableListOf()
          var footer_button: IDSButton? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = STRING.decode(reader)
              2 -> orders.add(OrderCard.ADAPTER.decode(reader))
              // As with title, a repeated tag 3 replaces any earlier footer_button rather than
              // merging with it.
              3 -> footer_button = IDSButton.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            orders = orders,
            footer_button = footer_button,
            unknownFields = unknownFields
          )
        }

        // The title is kept as it is; each order and a non-null footer are redacted by their own
        // adapters, and the unknown bytes are dropped.
        public override fun redact(`value`: View): View = value.copy(
          orders = value.orders.redactElements(OrderCard.ADAPTER),
          footer_button = value.footer_button?.let(IDSButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
