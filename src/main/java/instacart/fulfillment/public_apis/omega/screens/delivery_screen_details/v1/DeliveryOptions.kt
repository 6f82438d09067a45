/*
 * Defines an immutable proto3 message holding delivery flags, three optional nested messages, an
 * optional wrapped PIN string and a repeated list of review steps. Each class has a Wire
 * ProtoAdapter that maps it to and from the protobuf wire format. The outer adapter calls the
 * nested adapters for tags 6 to 8 and the ReviewStep adapter for tag 10, so sizing, encoding,
 * decoding and redaction all descend through the nested types. Every class keeps unrecognised tags
 * in unknownFields so they survive a decode-encode round trip, and equals, hashCode and copy
 * include them. Instances come only from constructors, copy and decode, never builders.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are written only when they differ from their default (false or
 * null), so a message with every flag false, every nullable field null and an empty list encodes
 * to just its unknown bytes. The nullable nested fields tell absent apart from present-but-empty:
 * a non-null CertifiedDelivery with a zero timer is still written, as an empty length-delimited
 * entry. delivery_pin uses the StringValue wrapper, so null means absent, while any non-null
 * string, empty included, is sent. order_review_steps arrives as a plain constructor parameter and
 * is stored in the body.
 */
class DeliveryOptions(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isRxDelivery",
      schemaIndex = 0,
  )
  val is_rx_delivery: Boolean = false,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isLmdDelivery",
      schemaIndex = 1,
  )
  val is_lmd_delivery: Boolean = false,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isUnattended",
      schemaIndex = 2,
  )
  val is_unattended: Boolean = false,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isAlcoholic",
      schemaIndex = 3,
  )
  val is_alcoholic: Boolean = false,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "shouldCollectSignature",
      schemaIndex = 4,
  )
  val should_collect_signature: Boolean = false,
  @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOptions${'$'}CertifiedDelivery#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "certifiedDelivery",
      schemaIndex = 5,
  )
  val certified_delivery: DeliveryOptions.CertifiedDelivery? = null,
  @field:WireField(
      tag = 7,
      adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOptions${'$'}Gifting#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
  )
  val gifting: DeliveryOptions.Gifting? = null,
  @field:WireField(
      tag = 8,
      adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOptions${'$'}Returns#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
  )
  val returns: DeliveryOptions.Returns? = null,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "deliveryPin",
      schemaIndex = 8,
  )
  val delivery_pin: String? = null,
  order_review_steps: List<ReviewStep> = emptyList(),
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "is1pd",
      schemaIndex = 10,
  )
  val is_1pd: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeliveryOptions, Nothing>(ADAPTER, unknownFields) {
  // Declared in the body rather than the constructor so the list the caller passes goes through
  // Wire's immutableCopyOf before it is stored, with the field name supplied for that helper's
  // error messages; decode hands in a mutable list here.
  @field:WireField(
      tag = 10,
      adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.ReviewStep#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "orderReviewSteps",
      schemaIndex = 9,
  )
  val order_review_steps: List<ReviewStep> = immutableCopyOf("order_review_steps",
      order_review_steps)

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  // Hidden from Kotlin callers and always throws AssertionError, so instances must be made through
  // the constructor or copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first and then every declared field in tag order, so two messages with
  // the same known fields but different preserved unknown bytes are not equal; nested messages and
  // the review-step list compare through their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeliveryOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (is_rx_delivery != other.is_rx_delivery) return false
    if (is_lmd_delivery != other.is_lmd_delivery) return false
    if (is_unattended != other.is_unattended) return false
    if (is_alcoholic != other.is_alcoholic) return false
    if (should_collect_signature != other.should_collect_signature) return false
    if (certified_delivery != other.certified_delivery) return false
    if (gifting != other.gifting) return false
    if (returns != other.returns) return false
    if (delivery_pin != other.delivery_pin) return false
    if (order_review_steps != other.order_review_steps) return false
    if (is_1pd != other.is_1pd) return false
    return true
  }

  // Caches the result in the Message base field, where 0 means not yet computed; if the combined
  // value happens to be 0 it is simply recomputed on every call. The multiply-by-37 chain covers
  // the same fields as equals, so equal messages hash alike, and since all fields are vals a
  // cached value stays valid.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_rx_delivery.hashCode()
      result = result * 37 + is_lmd_delivery.hashCode()
      result = result * 37 + is_unattended.hashCode()
      result = result * 37 + is_alcoholic.hashCode()
      result = result * 37 + should_collect_signature.hashCode()
      result = result * 37 + (certified_delivery?.hashCode() ?: 0)
      result = result * 37 + (gifting?.hashCode() ?: 0)
      result = result * 37 + (returns?.hashCode() ?: 0)
      result = result * 37 + (delivery_pin?.hashCode() ?: 0)
      result = result * 37 + order_review_steps.hashCode()
      result = result * 37 + is_1pd.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Booleans are always listed, while null nested values, a null PIN and an empty review-step list
  // are left out, and unknownFields never appear; a default instance prints
  // DeliveryOptions{is_rx_delivery=false, is_lmd_delivery=false, is_unattended=false,
  // is_alcoholic=false, should_collect_signature=false, is_1pd=false}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_rx_delivery=$is_rx_delivery"""
    result += """is_lmd_delivery=$is_lmd_delivery"""
    result += """is_unattended=$is_unattended"""
    result += """is_alcoholic=$is_alcoholic"""
    result += """should_collect_signature=$should_collect_signature"""
    if (certified_delivery != null) result += """certified_delivery=$certified_delivery"""
    if (gifting != null) result += """gifting=$gifting"""
    if (returns != null) result += """returns=$returns"""
    if (delivery_pin != null) result += """delivery_pin=$delivery_pin"""
    if (order_review_steps.isNotEmpty()) result += """order_review_steps=$order_review_steps"""
    result += """is_1pd=$is_1pd"""
    return result.joinToString(prefix = "DeliveryOptions{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(is_unattended = true) changes one flag
  // and keeps everything else, unknownFields included. The result is built through the primary
  // constructor, so a passed review-step list again goes through immutableCopyOf.
  fun copy(
    is_rx_delivery: Boolean = this.is_rx_delivery,
    is_lmd_delivery: Boolean = this.is_lmd_delivery,
    is_unattended: Boolean = this.is_unattended,
    is_alcoholic: Boolean = this.is_alcoholic,
    should_collect_signature: Boolean = this.should_collect_signature,
    certified_delivery: DeliveryOptions.CertifiedDelivery? = this.certified_delivery,
    gifting: DeliveryOptions.Gifting? = this.gifting,
    returns: DeliveryOptions.Returns? = this.returns,
    delivery_pin: String? = this.delivery_pin,
    order_review_steps: List<ReviewStep> = this.order_review_steps,
    is_1pd: Boolean = this.is_1pd,
    unknownFields: ByteString = this.unknownFields,
  ):
      DeliveryOptions =
      DeliveryOptions(is_rx_delivery, is_lmd_delivery, is_unattended, is_alcoholic,
      should_collect_signature, certified_delivery, gifting, returns, delivery_pin,
      order_review_steps, is_1pd, unknownFields)

  // Nested message with one proto3 string whose default is empty; a default name is never written,
  // so on the wire it is the same as an absent field.
  class Gifting(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "recipientName",
        schemaIndex = 0,
    )
    val recipient_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DeliveryOptions.Gifting, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeliveryOptions.Gifting) return false
      if (unknownFields != other.unknownFields) return false
      if (recipient_name != other.recipient_name) return false
      return true
    }

    // Same lazy caching as the outer hashCode: 0 in the base field means the hash has not been
    // computed yet.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + recipient_name.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Always listed, even when it holds the default, since the field is never null; the value is
      // passed through sanitize before it is joined in.
      result += """recipient_name=${sanitize(recipient_name)}"""
      return result.joinToString(prefix = "Gifting{", separator = ", ", postfix = "}")
    }

    fun copy(recipient_name: String = this.recipient_name, unknownFields: ByteString =
        this.unknownFields): DeliveryOptions.Gifting = DeliveryOptions.Gifting(recipient_name,
        unknownFields)

    companion object {
      // LENGTH_DELIMITED because a message is embedded as a length-prefixed run of bytes inside
      // its parent; the type URL names it when packed into an Any, and the null identity means the
      // parent omits this field only when it is null.
      @JvmField
      val ADAPTER: ProtoAdapter<DeliveryOptions.Gifting> = object :
          ProtoAdapter<DeliveryOptions.Gifting>(
          FieldEncoding.LENGTH_DELIMITED, 
          DeliveryOptions.Gifting::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOptions.Gifting", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
        ) {
        // Must count exactly what both encode methods write, since a parent uses this size as the
        // length prefix. For example, recipient_name "abc" takes one key byte, one length byte and
        // three bytes of text, 5 in total, plus any unknown bytes; a default name adds nothing.
        override fun encodedSize(value: DeliveryOptions.Gifting): Int {
          var size = value.unknownFields.size
          if (value.recipient_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.recipient_name)
          return size
        }

        // Writes the field before the preserved unknown bytes; the reverse variant below writes
        // the same pieces in the opposite order because a ReverseProtoWriter fills its output from
        // the end, which yields the same final bytes.
        override fun encode(writer: ProtoWriter, value: DeliveryOptions.Gifting) {
          if (value.recipient_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.recipient_name)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: DeliveryOptions.Gifting) {
          writer.writeBytes(value.unknownFields)
          if (value.recipient_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.recipient_name)
        }

        // Starts from the proto3 default and lets forEachTag walk every tag in the encoded
        // message. A repeated tag 1 overwrites the earlier value, and any other tag is copied into
        // the unknown bytes that forEachTag returns. Input with no fields yields a Gifting holding
        // the default name.
        override fun decode(reader: ProtoReader): DeliveryOptions.Gifting {
          var recipient_name = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> recipient_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeliveryOptions.Gifting(
            recipient_name = recipient_name,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are dropped; recipient_name stays in the redacted copy.
        override fun redact(value: DeliveryOptions.Gifting): DeliveryOptions.Gifting =
            value.copy(unknownFields = ByteString.EMPTY)
      }

      // Fixed serial version used for Java serialization of this message.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds one signed 64-bit timer counted in seconds; 0 is its default and is never written, so a
  // zero timer and a missing field decode to the same value.
  class CertifiedDelivery(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "timerDurationSeconds",
        schemaIndex = 0,
    )
    val timer_duration_seconds: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DeliveryOptions.CertifiedDelivery, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeliveryOptions.CertifiedDelivery) return false
      if (unknownFields != other.unknownFields) return false
      if (timer_duration_seconds != other.timer_duration_seconds) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + timer_duration_seconds.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """timer_duration_seconds=$timer_duration_seconds"""
      return result.joinToString(prefix = "CertifiedDelivery{", separator = ", ", postfix = "}")
    }

    fun copy(timer_duration_seconds: Long = this.timer_duration_seconds, unknownFields: ByteString
        = this.unknownFields): DeliveryOptions.CertifiedDelivery =
        DeliveryOptions.CertifiedDelivery(timer_duration_seconds, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeliveryOptions.CertifiedDelivery> = object :
          ProtoAdapter<DeliveryOptions.CertifiedDelivery>(
          FieldEncoding.LENGTH_DELIMITED, 
          DeliveryOptions.CertifiedDelivery::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOptions.CertifiedDelivery", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
        ) {
        // INT64 is a plain varint. A value of 300 costs one key byte plus two varint bytes, 3 in
        // total, while any negative value takes the full ten varint bytes, 11 in total.
        override fun encodedSize(value: DeliveryOptions.CertifiedDelivery): Int {
          var size = value.unknownFields.size
          if (value.timer_duration_seconds != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(1, value.timer_duration_seconds)
          return size
        }

        override fun encode(writer: ProtoWriter, value: DeliveryOptions.CertifiedDelivery) {
          if (value.timer_duration_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.timer_duration_seconds)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: DeliveryOptions.CertifiedDelivery) {
          writer.writeBytes(value.unknownFields)
          if (value.timer_duration_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.timer_duration_seconds)
        }

        // A repeated tag 1 keeps its last value; any other tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): DeliveryOptions.CertifiedDelivery {
          var timer_duration_seconds = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> timer_duration_seconds = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeliveryOptions.CertifiedDelivery(
            timer_duration_seconds = timer_duration_seconds,
            unknownFields = unknownFields
          )
        }

        // The timer is kept; only the unknown bytes are cleared.
        override fun redact(value: DeliveryOptions.CertifiedDelivery):
            DeliveryOptions.CertifiedDelivery = value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Four independent flags on tags 1 to 4. The first two carry Kotlin @Deprecated, which only
  // warns callers; sizing, encoding, decoding, equality and toString still treat them exactly like
  // the other two.
  class Returns(
    @Deprecated(message = "has_automate_return_flow is deprecated")
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasAutomateReturnFlow",
        schemaIndex = 0,
    )
    val has_automate_return_flow: Boolean = false,
    @Deprecated(message = "has_discard_order_flow is deprecated")
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasDiscardOrderFlow",
        schemaIndex = 1,
    )
    val has_discard_order_flow: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasReturnsM2ContactCxFlow",
        schemaIndex = 2,
    )
    val has_returns_m2_contact_cx_flow: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasReturnsM2Dot1Flow",
        schemaIndex = 3,
    )
    val has_returns_m2_dot_1_flow: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DeliveryOptions.Returns, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeliveryOptions.Returns) return false
      if (unknownFields != other.unknownFields) return false
      if (has_automate_return_flow != other.has_automate_return_flow) return false
      if (has_discard_order_flow != other.has_discard_order_flow) return false
      if (has_returns_m2_contact_cx_flow != other.has_returns_m2_contact_cx_flow) return false
      if (has_returns_m2_dot_1_flow != other.has_returns_m2_dot_1_flow) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + has_automate_return_flow.hashCode()
        result = result * 37 + has_discard_order_flow.hashCode()
        result = result * 37 + has_returns_m2_contact_cx_flow.hashCode()
        result = result * 37 + has_returns_m2_dot_1_flow.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All four flags are always printed, the deprecated ones included.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """has_automate_return_flow=$has_automate_return_flow"""
      result += """has_discard_order_flow=$has_discard_order_flow"""
      result += """has_returns_m2_contact_cx_flow=$has_returns_m2_contact_cx_flow"""
      result += """has_returns_m2_dot_1_flow=$has_returns_m2_dot_1_flow"""
      return result.joinToString(prefix = "Returns{", separator = ", ", postfix = "}")
    }

    fun copy(
      has_automate_return_flow: Boolean = this.has_automate_return_flow,
      has_discard_order_flow: Boolean = this.has_discard_order_flow,
      has_returns_m2_contact_cx_flow: Boolean = this.has_returns_m2_contact_cx_flow,
      has_returns_m2_dot_1_flow: Boolean = this.has_returns_m2_dot_1_flow,
      unknownFields: ByteString = this.unknownFields,
    ): DeliveryOptions.Returns = DeliveryOptions.Returns(has_automate_return_flow,
        has_discard_order_flow, has_returns_m2_contact_cx_flow, has_returns_m2_dot_1_flow,
        unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeliveryOptions.Returns> = object :
          ProtoAdapter<DeliveryOptions.Returns>(
          FieldEncoding.LENGTH_DELIMITED, 
          DeliveryOptions.Returns::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOptions.Returns", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
        ) {
        // Each true flag costs two bytes (one key byte, since tags up to 15 fit in one, and one
        // varint byte) and a false flag costs nothing; with only flags 3 and 4 set the size is 4
        // plus any unknown bytes.
        override fun encodedSize(value: DeliveryOptions.Returns): Int {
          var size = value.unknownFields.size
          if (value.has_automate_return_flow) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_automate_return_flow)
          if (value.has_discard_order_flow) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_discard_order_flow)
          if (value.has_returns_m2_contact_cx_flow) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_returns_m2_contact_cx_flow)
          if (value.has_returns_m2_dot_1_flow) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_returns_m2_dot_1_flow)
          return size
        }

        override fun encode(writer: ProtoWriter, value: DeliveryOptions.Returns) {
          if (value.has_automate_return_flow) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.has_automate_return_flow)
          if (value.has_discard_order_flow) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.has_discard_order_flow)
          if (value.has_returns_m2_contact_cx_flow) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.has_returns_m2_contact_cx_flow)
          if (value.has_returns_m2_dot_1_flow) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
              value.has_returns_m2_dot_1_flow)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first, then tags 4 down to 1, because the reverse writer prepends; the
        // finished output reads tags 1 to 4 followed by the unknown bytes, matching the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: DeliveryOptions.Returns) {
          writer.writeBytes(value.unknownFields)
          if (value.has_returns_m2_dot_1_flow) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
              value.has_returns_m2_dot_1_flow)
          if (value.has_returns_m2_contact_cx_flow) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.has_returns_m2_contact_cx_flow)
          if (value.has_discard_order_flow) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.has_discard_order_flow)
          if (value.has_automate_return_flow) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.has_automate_return_flow)
        }

        // Each flag starts false and is set only by its own tag; a flag sent more than once keeps
        // its last value.
        override fun decode(reader: ProtoReader): DeliveryOptions.Returns {
          var has_automate_return_flow = false
          var has_discard_order_flow = false
          var has_returns_m2_contact_cx_flow = false
          var has_returns_m2_dot_1_flow = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> has_automate_return_flow = ProtoAdapter.BOOL.decode(reader)
              2 -> has_discard_order_flow = ProtoAdapter.BOOL.decode(reader)
              3 -> has_returns_m2_contact_cx_flow = ProtoAdapter.BOOL.decode(reader)
              4 -> has_returns_m2_dot_1_flow = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeliveryOptions.Returns(
            has_automate_return_flow = has_automate_return_flow,
            has_discard_order_flow = has_discard_order_flow,
            has_returns_m2_contact_cx_flow = has_returns_m2_contact_cx_flow,
            has_returns_m2_dot_1_flow = has_returns_m2_dot_1_flow,
            unknownFields = unknownFields
          )
        }

        // The flags are kept as they are; only the unknown bytes are cleared.
        override fun redact(value: DeliveryOptions.Returns): DeliveryOptions.Returns =
            value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Top-level adapter, also handed to the Message base class through the constructor, which is
     * how instance-level encoding finds it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeliveryOptions> = object : ProtoAdapter<DeliveryOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeliveryOptions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOptions", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // Sums the key-plus-payload size of each field that encode would write, plus the unknown
      // bytes. For example, is_rx_delivery and is_1pd true with a 300-second certified_delivery
      // gives 2 + 2 + (1 key + 1 length + 3) = 9, plus unknown bytes.
      override fun encodedSize(value: DeliveryOptions): Int {
        var size = value.unknownFields.size
        if (value.is_rx_delivery) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.is_rx_delivery)
        if (value.is_lmd_delivery) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_lmd_delivery)
        if (value.is_unattended) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_unattended)
        if (value.is_alcoholic) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_alcoholic)
        if (value.should_collect_signature) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.should_collect_signature)
        // A present nested message is counted even when it is empty: CertifiedDelivery with a zero
        // timer adds its key byte and a zero length byte, 2 in total.
        if (value.certified_delivery != null) size +=
            DeliveryOptions.CertifiedDelivery.ADAPTER.encodedSizeWithTag(6,
            value.certified_delivery)
        if (value.gifting != null) size += DeliveryOptions.Gifting.ADAPTER.encodedSizeWithTag(7,
            value.gifting)
        if (value.returns != null) size += DeliveryOptions.Returns.ADAPTER.encodedSizeWithTag(8,
            value.returns)
        // The PIN is sized as a wrapper message, so any non-null value, even an empty one, adds a
        // key byte and a length prefix.
        if (value.delivery_pin != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.delivery_pin)
        // The repeated adapter is called without a check; an empty list adds 0, and each element
        // is counted with its own tag-10 key and length prefix.
        size += ReviewStep.ADAPTER.asRepeated().encodedSizeWithTag(10, value.order_review_steps)
        if (value.is_1pd) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_1pd)
        return size
      }

      // Writes fields in ascending tag order, skipping defaults exactly where encodedSize skipped
      // them, then appends the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: DeliveryOptions) {
        if (value.is_rx_delivery) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_rx_delivery)
        if (value.is_lmd_delivery) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_lmd_delivery)
        if (value.is_unattended) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_unattended)
        if (value.is_alcoholic) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_alcoholic)
        if (value.should_collect_signature) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.should_collect_signature)
        if (value.certified_delivery != null)
            DeliveryOptions.CertifiedDelivery.ADAPTER.encodeWithTag(writer, 6,
            value.certified_delivery)
        if (value.gifting != null) DeliveryOptions.Gifting.ADAPTER.encodeWithTag(writer, 7,
            value.gifting)
        if (value.returns != null) DeliveryOptions.Returns.ADAPTER.encodeWithTag(writer, 8,
            value.returns)
        if (value.delivery_pin != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9,
            value.delivery_pin)
        // Each review step becomes its own tag-10 entry in list order; an empty list writes
        // nothing.
        ReviewStep.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.order_review_steps)
        if (value.is_1pd) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_1pd)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode: unknown bytes first, then tags 11 down to 1, since the
      // reverse writer prepends, so the finished bytes match the forward output. A new field has
      // to be added at the matching position here, in the forward encode and in encodedSize.
      override fun encode(writer: ReverseProtoWriter, value: DeliveryOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.is_1pd) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_1pd)
        ReviewStep.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.order_review_steps)
        if (value.delivery_pin != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9,
            value.delivery_pin)
        if (value.returns != null) DeliveryOptions.Returns.ADAPTER.encodeWithTag(writer, 8,
            value.returns)
        if (value.gifting != null) DeliveryOptions.Gifting.ADAPTER.encodeWithTag(writer, 7,
            value.gifting)
        if (value.certified_delivery != null)
            DeliveryOptions.CertifiedDelivery.ADAPTER.encodeWithTag(writer, 6,
            value.certified_delivery)
        if (value.should_collect_signature) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.should_collect_signature)
        if (value.is_alcoholic) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_alcoholic)
        if (value.is_unattended) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_unattended)
        if (value.is_lmd_delivery) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_lmd_delivery)
        if (value.is_rx_delivery) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_rx_delivery)
      }

      // Collects every field into locals seeded with the proto3 defaults, then builds one instance
      // at the end. Scalars and nested messages keep the last occurrence of their tag, and a later
      // nested message replaces an earlier one instead of merging with it. Tag 10 appends, so the
      // steps keep their wire order.
      override fun decode(reader: ProtoReader): DeliveryOptions {
        var is_rx_delivery = false
        var is_lmd_delivery = false
        var is_unattended = false
        var is_alcoholic = false
        var should_collect_signature = false
        var certified_delivery: DeliveryOptions.CertifiedDelivery? = null
        var gifting: DeliveryOptions.Gifting? = null
        var returns: DeliveryOptions.Returns? = null
        var delivery_pin: String? = null
        // Mutable only while reading; the constructor stores it through immutableCopyOf.
        val order_review_steps = mutableListOf<ReviewStep>()
        var is_1pd = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_rx_delivery = ProtoAdapter.BOOL.decode(reader)
            2 -> is_lmd_delivery = ProtoAdapter.BOOL.decode(reader)
            3 -> is_unattended = ProtoAdapter.BOOL.decode(reader)
            4 -> is_alcoholic = ProtoAdapter.BOOL.decode(reader)
            5 -> should_collect_signature = ProtoAdapter.BOOL.decode(reader)
            6 -> certified_delivery = DeliveryOptions.CertifiedDelivery.ADAPTER.decode(reader)
            7 -> gifting = DeliveryOptions.Gifting.ADAPTER.decode(reader)
            8 -> returns = DeliveryOptions.Returns.ADAPTER.decode(reader)
            // When tag 9 is absent the PIN stays null, which is how decode keeps no PIN apart from
            // an empty one.
            9 -> delivery_pin = ProtoAdapter.STRING_VALUE.decode(reader)
            10 -> order_review_steps.add(ReviewStep.ADAPTER.decode(reader))
            11 -> is_1pd = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeliveryOptions(
          is_rx_delivery = is_rx_delivery,
          is_lmd_delivery = is_lmd_delivery,
          is_unattended = is_unattended,
          is_alcoholic = is_alcoholic,
          should_collect_signature = should_collect_signature,
          certified_delivery = certified_delivery,
          gifting = gifting,
          returns = returns,
          delivery_pin = delivery_pin,
          order_review_steps = order_review_steps,
          is_1pd = is_1pd,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message and each review step with its own adapter, passes the
      // PIN through STRING_VALUE's redact and drops the unknown bytes, while the boolean flags are
      // copied unchanged. Null nested values and a null PIN stay null because of the safe calls.
      override fun redact(value: DeliveryOptions): DeliveryOptions = value.copy(
        certified_delivery = value.certified_delivery?.let(DeliveryOptions.CertifiedDelivery.ADAPTER::redact),
        gifting = value.gifting?.let(DeliveryOptions.Gifting.ADAPTER::redact),
        returns = value.returns?.let(DeliveryOptions.Returns.ADAPTER::redact),
        delivery_pin = value.delivery_pin?.let(ProtoAdapter.STRING_VALUE::redact),
        order_review_steps = value.order_review_steps.redactElements(ReviewStep.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used for Java serialization; the nested classes declare the same value.
     */
    private const val serialVersionUID: Long = 0L
  }
}
