/*
 * Describes one removed item as a reason code, a double quantity and an optional comment, and
 * converts it to and from proto3 bytes through its companion ADAPTER. Reason and quantity are left
 * off the wire when they hold their defaults (REMOVAL_REASON_UNKNOWN, 0.0), and decode restores
 * those defaults for any field that is absent. The comment uses the STRING_VALUE wrapper, so null
 * (not sent) stays distinct from an empty string. During decode, a reason number that
 * RemovalReason does not map is stored as an unknown varint field instead of failing the decode.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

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
import okio.ByteString

/**
 * Details about removed items
 */
public class RemovedItem(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.RemovedItem${'$'}RemovalReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val reason: RemovedItem.RemovalReason = RemovedItem.RemovalReason.REMOVAL_REASON_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val quantity: Double = 0.0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  public val comment: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovedItem, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovedItem) return false
    if (unknownFields != other.unknownFields) return false
    if (reason != other.reason) return false
    if (quantity != other.quantity) return false
    if (comment != other.comment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + quantity.hashCode()
      result = result * 37 + (comment?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Reason and quantity are always printed, even at their defaults, but the comment is printed
    // only when it is non-null.
    result += """reason=$reason"""
    result += """quantity=$quantity"""
    if (comment != null) result += """comment=$comment"""
    return result.joinToString(prefix = "RemovedItem{", separator = ", ", postfix = "}")
  }

  /**
   * @deprecated Builders are deprecated and only available in a javaInterop build; see
   * <https://square.github.io/wire/wire_compiler/#kotlin>
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    reason: RemovedItem.RemovalReason = this.reason,
    quantity: Double = this.quantity,
    comment: String? = this.comment,
    unknownFields: ByteString = this.unknownFields,
  ): RemovedItem = RemovedItem(reason, quantity, comment, unknownFields)

  /**
   * Each constant carries its wire number in value, and that number, not the ordinal, is what gets
   * encoded.
   */
  public enum class RemovalReason(
    override val `value`: Int,
  ) : WireEnum {
    REMOVAL_REASON_UNKNOWN(0),
    REMOVAL_REASON_EXPIRING(1),
    REMOVAL_REASON_PAST_SHELF_LIFE(2),
    REMOVAL_REASON_DAMAGED(3),
    REMOVAL_REASON_RECALLED(4),
    REMOVAL_REASON_OTHER(5),
    REMOVAL_REASON_MOVE(6),
    ;

    public companion object {
      /**
       * Uses REMOVAL_REASON_UNKNOWN as the proto3 identity value and delegates lookups to
       * fromValue. A null result makes decode throw EnumConstantNotFoundException, which the
       * message decoder catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<RemovalReason> = object : EnumAdapter<RemovalReason>(
        RemovalReason::class, 
        Syntax.PROTO_3, 
        REMOVAL_REASON_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): RemovalReason? = RemovalReason.fromValue(value)
      }

      /**
       * Any number outside 0 to 6 returns null; for example, 7 gives null rather than
       * REMOVAL_REASON_OTHER.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): RemovalReason? = when (value) {
        0 -> REMOVAL_REASON_UNKNOWN
        1 -> REMOVAL_REASON_EXPIRING
        2 -> REMOVAL_REASON_PAST_SHELF_LIFE
        3 -> REMOVAL_REASON_DAMAGED
        4 -> REMOVAL_REASON_RECALLED
        5 -> REMOVAL_REASON_OTHER
        6 -> REMOVAL_REASON_MOVE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemovedItem> = object : ProtoAdapter<RemovedItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovedItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.RemovedItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      override fun encodedSize(`value`: RemovedItem): Int {
        var size = value.unknownFields.size
        // Each condition here must match the one in both encode methods, or the size would
        // disagree with the bytes written. A message with an UNKNOWN reason, 0.0 quantity and null
        // comment measures just its unknown bytes.
        if (value.reason != RemovedItem.RemovalReason.REMOVAL_REASON_UNKNOWN) size +=
            RemovedItem.RemovalReason.ADAPTER.encodedSizeWithTag(1, value.reason)
        // Because -0.0 != 0.0 is false, a negative-zero quantity is also left out and decodes back
        // as 0.0.
        if (value.quantity != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.quantity)
        // Only null is skipped, so an empty comment is still written under tag 3.
        if (value.comment != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.comment)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RemovedItem) {
        if (value.reason != RemovedItem.RemovalReason.REMOVAL_REASON_UNKNOWN)
            RemovedItem.RemovalReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
        if (value.quantity != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        if (value.comment != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.comment)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse tag order because this writer prepends, which yields the
      // same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RemovedItem) {
        writer.writeBytes(value.unknownFields)
        if (value.comment != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.comment)
        if (value.quantity != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        if (value.reason != RemovedItem.RemovalReason.REMOVAL_REASON_UNKNOWN)
            RemovedItem.RemovalReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
      }

      override fun decode(reader: ProtoReader): RemovedItem {
        var reason: RemovedItem.RemovalReason =
            RemovedItem.RemovalReason.REMOVAL_REASON_UNKNOWN
        var quantity: Double = 0.0
        var comment: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped reason number is recorded as an unknown VARINT under tag 1 with its raw
            // value, and reason keeps whatever it held before. If tag 1 appears more than once,
            // the last recognised value wins.
            1 -> try {
              reason = RemovedItem.RemovalReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Repeated tags overwrite earlier values, so the last occurrence on the wire is the
            // one kept.
            2 -> quantity = ProtoAdapter.DOUBLE.decode(reader)
            3 -> comment = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemovedItem(
          reason = reason,
          quantity = quantity,
          comment = comment,
          unknownFields = unknownFields
        )
      }

      // Reason and quantity are kept as they are. A non-null comment is passed through
      // STRING_VALUE.redact, a null comment stays null, and all unknown fields are dropped.
      override fun redact(`value`: RemovedItem): RemovedItem = value.copy(
        comment = value.comment?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
