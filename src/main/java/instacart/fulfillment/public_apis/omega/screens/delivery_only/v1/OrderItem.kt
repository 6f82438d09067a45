/*
 * OrderItem is an immutable proto3 message holding a title, an optional subtitle, an optional
 * tertiary line and a batch rank enum, and its companion ADAPTER converts it to and from wire
 * bytes. Decoding reads each tag into a local default, keeps unrecognized tags as raw bytes and
 * then builds the instance. Both encoders write only fields that differ from their defaults, plus
 * the preserved unknown bytes, and encodedSize must apply the same conditions so that sizes match.
 * equals, hashCode and toString cover the same four fields plus the unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_only.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import kotlin.collections.joinToString
import okio.ByteString

/**
 * title and batch_rank use OMIT_IDENTITY, so "" and IDS_IDENTIFIER_UNKNOWN are never written.
 * subtitle and tertiary use the STRING_VALUE wrapper adapter, so null (absent) stays distinct from
 * an empty string.
 */
class OrderItem(
  /**
   * The title to be displayed.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val title: String = "",
  /**
   * The subtitle to be displayed.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  @JvmField
  val subtitle: String? = null,
  /**
   * The tertiary information to be displayed.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  @JvmField
  val tertiary: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 3,
  )
  @JvmField
  val batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers must use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields defaults to this instance's bytes, so a copied message re-encodes any fields
   * this class does not know.
   */
  fun copy(
    title: String = this.title,
    subtitle: String? = this.subtitle,
    tertiary: String? = this.tertiary,
    batch_rank: IDSIdentifier = this.batch_rank,
    unknownFields: ByteString = this.unknownFields,
  ): OrderItem = OrderItem(title, subtitle, tertiary, batch_rank, unknownFields)

  /**
   * Unknown bytes take part in the comparison, so two items with equal known fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItem) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (tertiary != other.tertiary) return false
    if (batch_rank != other.batch_rank) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet. A
    // hash that really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (tertiary?.hashCode() ?: 0)
      result = result * 37 + batch_rank.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only title goes through sanitize, and null optionals are left out. A bare item prints as
   * OrderItem{title=, batch_rank=IDS_IDENTIFIER_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (tertiary != null) result += """tertiary=$tertiary"""
    result += """batch_rank=$batch_rank"""
    return result.joinToString(prefix = "OrderItem{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderItem> = object : ProtoAdapter<OrderItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.OrderItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto"
    ) {
      override fun encodedSize(value: OrderItem): Int {
        var size = value.unknownFields.size
        // An empty title adds no bytes, which matches encode skipping it.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
        if (value.tertiary != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.tertiary)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size += IDSIdentifier.ADAPTER.encodedSizeWithTag(4, value.batch_rank)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrderItem) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        if (value.tertiary != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.tertiary)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 4, value.batch_rank)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer back to front, so the steps run in mirror order. Unknown
      // bytes go first so that they end up last, and the output equals the forward encoder's
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: OrderItem) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 4, value.batch_rank)
        if (value.tertiary != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.tertiary)
        if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Starting from the defaults means an absent tag leaves the proto3 identity value or null.
      override fun decode(reader: ProtoReader): OrderItem {
        var title: String = ""
        var subtitle: String? = null
        var tertiary: String? = null
        var batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
        // forEachTag returns whatever readUnknownField and addUnknownField saved, which becomes
        // the new item's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> tertiary = ProtoAdapter.STRING_VALUE.decode(reader)
            // For an enum number this build does not know, batch_rank stays IDS_IDENTIFIER_UNKNOWN
            // and the raw number is saved as a varint under tag 4. Re-encoding then writes the
            // original value back.
            4 -> try {
              batch_rank = IDSIdentifier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderItem(
          title = title,
          subtitle = subtitle,
          tertiary = tertiary,
          batch_rank = batch_rank,
          unknownFields = unknownFields
        )
      }

      // Only subtitle and tertiary go through STRING_VALUE.redact, and only when they are
      // non-null. title and batch_rank are kept, and the unknown bytes are dropped.
      override fun redact(value: OrderItem): OrderItem = value.copy(
        subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
        tertiary = value.tertiary?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
