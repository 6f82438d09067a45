/*
 * Models one damaged item as a proto3 message: a damage category, a fractional quantity and an
 * optional free-text comment, plus the adapter that sizes, writes, reads and redacts it. Fields
 * holding their proto3 default, DAMAGE_TYPE_UNKNOWN and 0.0, are skipped on encode and restored by
 * decode's starting values. The comment goes through the StringValue wrapper adapter, so null
 * (absent) stays distinct from an empty string. DamageType maps wire integers to constants; an
 * integer it does not know is not fatal to decode but is kept in unknownFields, which both encode
 * paths write back out.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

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

class DamagedItem(
  @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem${'$'}DamageType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "damageType",
      schemaIndex = 0,
  )
  val damage_type: DamageType = DamageType.DAMAGE_TYPE_UNKNOWN,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val quantity: Double = 0.0,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 2,
  )
  val comment: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DamagedItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance with unspecified fields copied from this one; the cached hash of the
   * original is never invalidated because nothing is mutated.
   */
  fun copy(
    damage_type: DamageType = this.damage_type,
    quantity: Double = this.quantity,
    comment: String? = this.comment,
    unknownFields: ByteString = this.unknownFields,
  ): DamagedItem = DamagedItem(damage_type, quantity, comment, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DamagedItem) return false
    if (unknownFields != other.unknownFields) return false
    if (damage_type != other.damage_type) return false
    if (quantity != other.quantity) return false
    if (comment != other.comment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + damage_type.hashCode()
      result = result * 37 + quantity.hashCode()
      result = result * 37 + (comment?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Type and quantity are always printed, even at their defaults; only a null comment is left
    // out.
    result += """damage_type=$damage_type"""
    result += """quantity=$quantity"""
    if (comment != null) result += """comment=$comment"""
    return result.joinToString(prefix = "DamagedItem{", separator = ", ", postfix = "}")
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  enum class DamageType(
    override val value: Int,
  ) : WireEnum {
    // Value 0 is the proto3 default: an absent field 1 decodes to this constant, and encode never
    // writes it.
    DAMAGE_TYPE_UNKNOWN(0),
    DAMAGE_TYPE_EXPIRED(1),
    DAMAGE_TYPE_PAST_SHELF_LIFE(2),
    DAMAGE_TYPE_DAMAGE_FACILITY(3),
    DAMAGE_TYPE_DAMAGE_SHIPPING(4),
    DAMAGE_TYPE_RECALLED(5),
    DAMAGE_TYPE_WRONG_COUNT(6),
    DAMAGE_TYPE_OTHER(7),
    DAMAGE_TYPE_BY_SUPPLIER(8),
    DAMAGE_TYPE_TEMP_NOT_COMPLIANT(9),
    ;

    companion object {
      /**
       * The EnumAdapter is given DAMAGE_TYPE_UNKNOWN as its identity value, the one that needs no
       * bytes on the wire.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DamageType> = object : EnumAdapter<DamageType>(
        DamageType::class, 
        Syntax.PROTO_3, 
        fromValue(0)
        ) {
        // A null result from fromValue makes EnumAdapter decoding throw
        // EnumConstantNotFoundException, which DamagedItem's decode catches.
        override fun fromValue(value: Int): DamageType? = DamageType.fromValue(value)
      }

      /**
       * Covers exactly 0 to 9; any other integer, such as 10 or -1, gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): DamageType? = when (value) {
            0 -> DAMAGE_TYPE_UNKNOWN
            1 -> DAMAGE_TYPE_EXPIRED
            2 -> DAMAGE_TYPE_PAST_SHELF_LIFE
            3 -> DAMAGE_TYPE_DAMAGE_FACILITY
            4 -> DAMAGE_TYPE_DAMAGE_SHIPPING
            5 -> DAMAGE_TYPE_RECALLED
            6 -> DAMAGE_TYPE_WRONG_COUNT
            7 -> DAMAGE_TYPE_OTHER
            8 -> DAMAGE_TYPE_BY_SUPPLIER
            9 -> DAMAGE_TYPE_TEMP_NOT_COMPLIANT
            else -> null
          }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DamagedItem> = object : ProtoAdapter<DamagedItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      DamagedItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      override fun encodedSize(value: DamagedItem): Int {
        var size = value.unknownFields.size
        // Size adds up only the fields that will actually be written; for example
        // DAMAGE_TYPE_EXPIRED costs 2 bytes (one key byte, one varint byte).
        if (value.damage_type != DamageType.DAMAGE_TYPE_UNKNOWN) size +=
            DamageType.ADAPTER.encodedSizeWithTag(1, value.damage_type)
        // equals() treats -0.0 as different from the 0.0 default, so -0.0 is still written
        if (!value.quantity.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.quantity)
        // A comment is counted whenever it is non-null, even when empty, because encode writes the
        // wrapper in that case too.
        if (value.comment != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
            value.comment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DamagedItem) {
        if (value.damage_type != DamageType.DAMAGE_TYPE_UNKNOWN) DamageType.ADAPTER.encodeWithTag(
            writer, 1, value.damage_type)
        // A non-zero quantity such as 2.5 costs 9 bytes: one key byte plus a fixed 8-byte double.
        if (!value.quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        if (value.comment != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.comment)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse order because ReverseProtoWriter builds output back to front; the
      // resulting bytes match the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: DamagedItem) {
        writer.writeBytes(value.unknownFields)
        if (value.comment != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.comment)
        if (!value.quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        if (value.damage_type != DamageType.DAMAGE_TYPE_UNKNOWN) DamageType.ADAPTER.encodeWithTag(
            writer, 1, value.damage_type)
      }

      override fun decode(reader: ProtoReader): DamagedItem {
        var damage_type: DamageType = DamageType.DAMAGE_TYPE_UNKNOWN
        var quantity: Double = 0.0
        var comment: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An integer with no DamageType constant, say 12, is stored as a VARINT unknown field
            // so it is re-emitted on encode; damage_type keeps its prior value,
            // DAMAGE_TYPE_UNKNOWN if none was read.
            1 -> try {
              damage_type = DamageType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> quantity = ProtoAdapter.DOUBLE.decode(reader)
            // STRING_VALUE reads a length-delimited wrapper, so a present but empty comment
            // decodes to an empty string, not null.
            3 -> comment = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DamagedItem(
          damage_type = damage_type,
          quantity = quantity,
          comment = comment,
          unknownFields = unknownFields
        )
      }

      // Only the comment is passed to a redactor; type and quantity are kept as is, and unknown
      // bytes, including any unrecognised damage type captured during decode, are dropped.
      override fun redact(value: DamagedItem): DamagedItem = value.copy(
        comment = value.comment?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
