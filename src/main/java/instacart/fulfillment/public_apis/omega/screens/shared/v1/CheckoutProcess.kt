/*
 * Holds one checkout's kind, status, finalization time and tracking card as an immutable protobuf
 * message, and converts it to and from proto3 bytes through the companion ADAPTER. Encoding skips
 * any field still at its default (the UNKNOWN constants or null), so encodedSize must skip exactly
 * the same fields that encode does. Decoding starts from those defaults and overwrites each field
 * as its tag appears. Bytes it cannot interpret go to unknownFields, which equals, hashCode and
 * both encoders carry along.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * Each default matches the proto3 absent value, so CheckoutProcess() is a message with nothing
 * set. unknownFields keeps undecoded bytes so that re-encoding loses none of them.
 */
class CheckoutProcess(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: Type = Type.TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val status: Status = Status.STATUS_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "finalizedAt",
    schemaIndex = 2
  )
  val finalized_at: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trackingCard",
    schemaIndex = 3
  )
  val tracking_card: CheckoutTrackingCard? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckoutProcess, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message =
      "Shouldn't be used in Kotlin")
  /**
   * Always throws AssertionError; create instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two messages that decoded different unrecognized bytes are
   * unequal even when every known field matches.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutProcess) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (status != other.status) return false
    if (finalized_at != other.finalized_at) return false
    if (tracking_card != other.tracking_card) return false
    return true
  }

  /**
   * Computed once and cached in super.hashCode, with 0 meaning not yet computed. A result that
   * happens to be 0 is simply recomputed on each call. A null field contributes 0 before the next
   * multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + (finalized_at?.hashCode() ?: 0)
      result = result * 37 + (tracking_card?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * type and status are always printed, even at their UNKNOWN defaults, while the nullable fields
   * appear only when set, e.g. CheckoutProcess{type=TYPE_IN_STORE, status=STATUS_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "type=$type"
    result += "status=$status"
    if (finalized_at != null) result += "finalized_at=$finalized_at"
    if (tracking_card != null) result += "tracking_card=$tracking_card"
    return result.joinToString(prefix = "CheckoutProcess{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument not named is taken from this message; redact relies on this to keep type and
   * status.
   */
  fun copy(
    type: Type = this.type,
    status: Status = this.status,
    finalized_at: Instant? = this.finalized_at,
    tracking_card: CheckoutTrackingCard? = this.tracking_card,
    unknownFields: ByteString = this.unknownFields
  ): CheckoutProcess = CheckoutProcess(type, status, finalized_at, tracking_card, unknownFields)

  /**
   * A number added here must also be added to fromValue, or decoding it ends up in unknownFields
   * instead of type.
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    TYPE_UNKNOWN(0),
    TYPE_PAYMENT_BYPASS(1),
    TYPE_CHECKOUT_BYPASS(2),
    TYPE_IN_STORE(3),
    TYPE_BYPASS_PUSH(4),
    TYPE_BYPASS_PULL(5),
    TYPE_KROGER_BYPASS(6),
    TYPE_KROGER_IN_STORE(7),
    TYPE_BJS_BYPASS(8),
    TYPE_SCHNUCKS_IN_STORE(9),
    TYPE_ALBERTSONS_BYPASS(10),
    TYPE_PUBLIX_BYPASS(11),
    TYPE_WEGMANS_BYPASS(12),
    TYPE_ALDI_BYPASS(13);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        TYPE_UNKNOWN
      ) {
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> TYPE_UNKNOWN
        1 -> TYPE_PAYMENT_BYPASS
        2 -> TYPE_CHECKOUT_BYPASS
        3 -> TYPE_IN_STORE
        4 -> TYPE_BYPASS_PUSH
        5 -> TYPE_BYPASS_PULL
        6 -> TYPE_KROGER_BYPASS
        7 -> TYPE_KROGER_IN_STORE
        8 -> TYPE_BJS_BYPASS
        9 -> TYPE_SCHNUCKS_IN_STORE
        10 -> TYPE_ALBERTSONS_BYPASS
        11 -> TYPE_PUBLIX_BYPASS
        12 -> TYPE_WEGMANS_BYPASS
        13 -> TYPE_ALDI_BYPASS
        else -> null
      }
    }
  }

  /**
   * STATUS_UNKNOWN (0) is both the adapter default and the value that encode treats as absent.
   */
  enum class Status(
    override val value: Int
  ) : WireEnum {
    STATUS_UNKNOWN(0),
    STATUS_IN_PROGRESS(1),
    STATUS_APPROVED(2),
    STATUS_REJECTED(3),
    STATUS_ACTION_REQUIRED(4),
    STATUS_AUDITING_IN_PROGRESS(5),
    STATUS_CANCELED(6);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        Syntax.PROTO_3,
        STATUS_UNKNOWN
      ) {
        override fun fromValue(value: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Status? = when (value) {
        0 -> STATUS_UNKNOWN
        1 -> STATUS_IN_PROGRESS
        2 -> STATUS_APPROVED
        3 -> STATUS_REJECTED
        4 -> STATUS_ACTION_REQUIRED
        5 -> STATUS_AUDITING_IN_PROGRESS
        6 -> STATUS_CANCELED
        else -> null
      }
    }
  }

  /**
   * Passed to the Message constructor, so serializing an instance goes through it; the type URL
   * and proto path identify the schema.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutProcess> = object : ProtoAdapter<CheckoutProcess>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutProcess::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/shared/v1/checkout_process.proto"
    ) {
      // Adds the length of unknownFields to each non-default field with its tag. For example,
      // setting only type to TYPE_IN_STORE (3) gives one key byte plus one varint byte, so 2
      // bytes.
      override fun encodedSize(value: CheckoutProcess): Int {
        var size = value.unknownFields.size
        if (value.type != Type.TYPE_UNKNOWN)
          size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.status != Status.STATUS_UNKNOWN)
          size += Status.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.finalized_at != null)
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.finalized_at)
        if (value.tracking_card != null)
          size += CheckoutTrackingCard.ADAPTER.encodedSizeWithTag(4, value.tracking_card)
        return size
      }

      // Writes tags 1 to 4 in order, with the same skip conditions as encodedSize, then appends
      // unknownFields unchanged.
      override fun encode(writer: ProtoWriter, value: CheckoutProcess) {
        if (value.type != Type.TYPE_UNKNOWN)
          Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.status != Status.STATUS_UNKNOWN)
          Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.finalized_at != null)
          ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.finalized_at)
        if (value.tracking_card != null)
          CheckoutTrackingCard.ADAPTER.encodeWithTag(writer, 4, value.tracking_card)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the steps run in reverse: unknownFields first
      // and tag 1 last. This gives the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: CheckoutProcess) {
        writer.writeBytes(value.unknownFields)
        if (value.tracking_card != null)
          CheckoutTrackingCard.ADAPTER.encodeWithTag(writer, 4, value.tracking_card)
        if (value.finalized_at != null)
          ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.finalized_at)
        if (value.status != Status.STATUS_UNKNOWN)
          Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.type != Type.TYPE_UNKNOWN)
          Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // A missing tag leaves its field at the default that encode skips, and when a tag repeats,
      // the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): CheckoutProcess {
        var type: Type = Type.TYPE_UNKNOWN
        var status: Status = Status.STATUS_UNKNOWN
        var finalized_at: Instant? = null
        var tracking_card: CheckoutTrackingCard? = null
        // forEachTag reads until the message ends and returns the bytes collected by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number outside fromValue's range, e.g. 99, throws
            // EnumConstantNotFoundException. The number is kept as a varint unknown field under
            // its own tag and type stays TYPE_UNKNOWN, so the number survives re-encoding.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> finalized_at = ProtoAdapter.INSTANT.decode(reader)
            4 -> tracking_card = CheckoutTrackingCard.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutProcess(
          type = type,
          status = status,
          finalized_at = finalized_at,
          tracking_card = tracking_card,
          unknownFields = unknownFields
        )
      }

      // Passes finalized_at and tracking_card through their adapters' redact and drops
      // unknownFields; type and status are copied as they are.
      override fun redact(value: CheckoutProcess): CheckoutProcess = value.copy(
        finalized_at = value.finalized_at?.let(ProtoAdapter.INSTANT::redact),
        tracking_card = value.tracking_card?.let(CheckoutTrackingCard.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
