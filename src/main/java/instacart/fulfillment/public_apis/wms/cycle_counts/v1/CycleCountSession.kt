/*
 * Defines the immutable proto3 message for one cycle count session: its ids, machine, counted
 * item, removed items, quantity, expiration dates and finish or cancel times. Its companion
 * ADAPTER converts between the message and its binary protobuf form. Encoding skips scalars that
 * hold their default value and null optional fields, writes every list element under its own tag,
 * and appends unknown fields last. Decoding starts from those defaults and fills fields as tags
 * arrive, so an absent field and a default one read back the same. Equality, hashing and text
 * output all cover the same nine fields plus the unknown-field bytes.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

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
 * Every field is set only through the constructor. The two list arguments are stored as immutable
 * copies, so a change to a list the caller keeps does not reach the message.
 */
class CycleCountSession(
  cycle_count_session_id:kotlin.Long = 0L,
  batch_id:kotlin.Long = 0L,
  machine_id:kotlin.String = "",
  cycle_count_item:CycleCountItem? = null,
  removed_items:kotlin.collections.List<RemovedItem> = emptyList(),
  quantity:kotlin.Double? = null,
  expiration_dates:kotlin.collections.List<com.google.type.Date> = emptyList(),
  completed_at:java.time.Instant? = null,
  canceled_at:java.time.Instant? = null,
  unknownFields:ByteString = ByteString.EMPTY
) : Message<CycleCountSession, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "cycleCountSessionId",
      schemaIndex = 0
  )
  /**
   * OMIT_IDENTITY means the value 0 is never written. A session id of 0 therefore cannot be told
   * apart from an unset one after a round trip.
   */
  val cycle_count_session_id:kotlin.Long = cycle_count_session_id

  /**
   * Batch associated with cycle count.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "batchId",
      schemaIndex = 1
  )
  val batch_id:kotlin.Long = batch_id

  /**
   * Machine associated with cycle count.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "machineId",
      schemaIndex = 2
  )
  /**
   * An empty machine id is omitted on the wire, and decoding treats a missing tag 3 as that same
   * default.
   */
  val machine_id:kotlin.String = machine_id

  /**
   * The cycle count item
   */
  @WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountItem#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "cycleCountItem",
      schemaIndex = 3
  )
  /**
   * Null marks an absent item; there is no default instance here, so callers must null-check
   * before reading nested fields.
   */
  val cycle_count_item:CycleCountItem? = cycle_count_item

  /**
   * The list of RemovedItems associated with this count
   */
  @WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.RemovedItem#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "removedItems",
      schemaIndex = 4
  )
  /**
   * Repeated field: each element is written as its own tag-5 record, and the original order is
   * kept through encode and decode.
   */
  val removed_items:kotlin.collections.List<RemovedItem> =
      immutableCopyOf("removed_items", removed_items)

  /**
   * The quantity of the given item.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
      schemaIndex = 5
  )
  /**
   * The DOUBLE_VALUE wrapper has no OMIT_IDENTITY, so zero stays distinct from unset. For example,
   * 0.0 is encoded as a present wrapper, while null writes nothing and decodes back to null.
   */
  val quantity:kotlin.Double? = quantity

  /**
   * The expiration dates of the given item.
   */
  @WireField(
      tag = 7,
      adapter = "com.google.type.Date#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "expirationDates",
      schemaIndex = 6
  )
  val expiration_dates:kotlin.collections.List<com.google.type.Date> =
      immutableCopyOf("expiration_dates", expiration_dates)

  /**
   * The date/time the session finished.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "completedAt",
      schemaIndex = 7
  )
  /**
   * The INSTANT adapter carries this as a protobuf Timestamp. Null means the session has not
   * completed and nothing is written for tag 8.
   */
  val completed_at:java.time.Instant? = completed_at

  /**
   * The date/time the session was canceled.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "canceledAt",
      schemaIndex = 8
  )
  /**
   * Nothing in this class stops both completed_at and canceled_at from being set at once.
   */
  val canceled_at:java.time.Instant? = canceled_at

  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. Use copy to derive a changed message instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so only the named fields change. For example,
   * copy(quantity = 2.0) keeps every other field and the unknown-field bytes, then builds a new
   * message through the constructor.
   */
  fun copy(
    cycle_count_session_id:kotlin.Long = this.cycle_count_session_id,
    batch_id:kotlin.Long = this.batch_id,
    machine_id:kotlin.String = this.machine_id,
    cycle_count_item:CycleCountItem? = this.cycle_count_item,
    removed_items:kotlin.collections.List<RemovedItem> =
        this.removed_items,
    quantity:kotlin.Double? = this.quantity,
    expiration_dates:kotlin.collections.List<com.google.type.Date> = this.expiration_dates,
    completed_at:java.time.Instant? = this.completed_at,
    canceled_at:java.time.Instant? = this.canceled_at,
    unknownFields:ByteString = this.unknownFields
  ): instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession =
      instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession(cycle_count_session_id, batch_id, machine_id, cycle_count_item, removed_items, quantity, expiration_dates, completed_at, canceled_at, unknownFields)

  /**
   * Unknown fields take part in equality. Two sessions with identical known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_session_id != other.cycle_count_session_id) return false
    if (batch_id != other.batch_id) return false
    if (machine_id != other.machine_id) return false
    if (cycle_count_item != other.cycle_count_item) return false
    if (removed_items != other.removed_items) return false
    if (quantity != other.quantity) return false
    if (expiration_dates != other.expiration_dates) return false
    if (completed_at != other.completed_at) return false
    if (canceled_at != other.canceled_at) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, with 0 meaning "not yet computed". A
   * hash that happens to come out as 0 is therefore recomputed on every call. Null fields add 0,
   * and each step multiplies the running value by 37 before adding the next field.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cycle_count_session_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + machine_id.hashCode()
      result = result * 37 + (cycle_count_item?.hashCode() ?: 0)
      result = result * 37 + removed_items.hashCode()
      result = result * 37 + (quantity?.hashCode() ?: 0)
      result = result * 37 + expiration_dates.hashCode()
      result = result * 37 + (completed_at?.hashCode() ?: 0)
      result = result * 37 + (canceled_at?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The three scalar fields are always printed, even at their defaults. Nullable fields and empty
   * lists are left out, so a session with no quantity shows no quantity entry. The machine id goes
   * through sanitize before it is added.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cycle_count_session_id=$cycle_count_session_id"""
    result += """batch_id=$batch_id"""
    result += """machine_id=${sanitize(machine_id)}"""
    if (cycle_count_item != null) result += """cycle_count_item=$cycle_count_item"""
    if (removed_items.isNotEmpty()) result += """removed_items=$removed_items"""
    if (quantity != null) result += """quantity=$quantity"""
    if (expiration_dates.isNotEmpty()) result += """expiration_dates=$expiration_dates"""
    if (completed_at != null) result += """completed_at=$completed_at"""
    if (canceled_at != null) result += """canceled_at=$canceled_at"""
    return result.joinToString(prefix = "CycleCountSession{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Registered as length-delimited proto3 under the type URL shown, so the message can be nested
     * in others or packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CycleCountSession> = object : ProtoAdapter<CycleCountSession>(
      FieldEncoding.LENGTH_DELIMITED, 
      CycleCountSession::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      // Must apply exactly the same skip conditions as both encode methods. If a field were
      // counted here but not written, or the reverse, length prefixes would disagree with the
      // bytes actually written. The repeated adapters contribute 0 for empty lists.
      override fun encodedSize(`value`: CycleCountSession): Int {
        var size = value.unknownFields.size
        if (value.cycle_count_session_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.cycle_count_session_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
        if (value.machine_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.machine_id)
        if (value.cycle_count_item != null) size +=
            CycleCountItem.ADAPTER.encodedSizeWithTag(4,
                value.cycle_count_item)
        size +=
            RemovedItem.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.removed_items)
        if (value.quantity != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(6, value.quantity)
        size += com.google.type.Date.ADAPTER.asRepeated().encodedSizeWithTag(7,
            value.expiration_dates)
        if (value.completed_at != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(8, value.completed_at)
        if (value.canceled_at != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(9, value.canceled_at)
        return size
      }

      // Writes fields in ascending tag order, then appends the preserved unknown bytes so
      // unrecognized data survives re-encoding.
      override fun encode(writer: ProtoWriter, `value`: CycleCountSession) {
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.machine_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.machine_id)
        if (value.cycle_count_item != null)
            CycleCountItem.ADAPTER.encodeWithTag(writer, 4, value.cycle_count_item)
        RemovedItem.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.removed_items)
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6, value.quantity)
        com.google.type.Date.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.expiration_dates)
        if (value.completed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 8,
            value.completed_at)
        if (value.canceled_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 9,
            value.canceled_at)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields go in descending tag order, starting with the
      // unknown bytes. The finished output therefore has the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CycleCountSession) {
        writer.writeBytes(value.unknownFields)
        if (value.canceled_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 9,
            value.canceled_at)
        if (value.completed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 8,
            value.completed_at)
        com.google.type.Date.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.expiration_dates)
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6, value.quantity)
        RemovedItem.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.removed_items)
        if (value.cycle_count_item != null)
            CycleCountItem.ADAPTER.encodeWithTag(writer, 4,
                value.cycle_count_item)
        if (value.machine_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.machine_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
      }

      // The redacted copy passes nested messages and list elements through their own adapters'
      // redact and drops unknown fields. The id, batch and machine scalars are copied unchanged
      // because they are not listed here.
      override fun redact(`value`: CycleCountSession): CycleCountSession = value.copy(
        cycle_count_item = value.cycle_count_item?.let(CycleCountItem.ADAPTER::redact),
        removed_items = value
            .removed_items.redactElements(RemovedItem.ADAPTER),
        quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        expiration_dates = value
            .expiration_dates.redactElements(com.google.type.Date.ADAPTER),
        completed_at = value.completed_at?.let(ProtoAdapter.INSTANT::redact),
        canceled_at = value.canceled_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )

      // Locals start at the proto3 defaults. For a scalar tag that appears more than once, the
      // last value read wins. Tags outside 1 to 9 are kept by readUnknownField, and forEachTag
      // returns them as the unknown-field bytes.
      override fun decode(reader: ProtoReader): CycleCountSession {
        var cycle_count_session_id:kotlin.Long = 0L
        var batch_id:kotlin.Long = 0L
        var machine_id:kotlin.String = ""
        var cycle_count_item:CycleCountItem? = null
        val removed_items = mutableListOf<RemovedItem>()
        var quantity:kotlin.Double? = null
        val expiration_dates = mutableListOf<com.google.type.Date>()
        var completed_at:java.time.Instant? = null
        var canceled_at:java.time.Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cycle_count_session_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_id = ProtoAdapter.INT64.decode(reader)
            3 -> machine_id = ProtoAdapter.STRING.decode(reader)
            4 -> cycle_count_item =
                CycleCountItem.ADAPTER.decode(reader)
            // Appends instead of replacing, so three tag-5 records yield a three-element list.
            5 -> removed_items.add(RemovedItem.ADAPTER.decode(reader))
            // A repeated tag 4 replaces the earlier item and does not merge with it; the same
            // holds for quantity here.
            6 -> quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            7 -> expiration_dates.add(com.google.type.Date.ADAPTER.decode(reader))
            8 -> completed_at = ProtoAdapter.INSTANT.decode(reader)
            9 -> canceled_at = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above are handed to the constructor, which stores immutable
        // copies of them.
        return instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession(
          cycle_count_session_id = cycle_count_session_id,
          batch_id = batch_id,
          machine_id = machine_id,
          cycle_count_item = cycle_count_item,
          removed_items = removed_items,
          quantity = quantity,
          expiration_dates = expiration_dates,
          completed_at = completed_at,
          canceled_at = canceled_at,
          unknownFields = unknownFields
        )
      }
    }

    /**
     * Fixed value used for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
