/*
 * Models a delivery's bag data as immutable proto3 messages and converts them to and from the
 * protobuf wire format through Wire's ProtoAdapter. DeliveryBagData holds a bag count, a bag code,
 * a repeated list of nested Bag messages, packed ids of other deliveries in the batch and an
 * optional DisplayOptions message. Each Bag carries an index, scan identifiers, a verification
 * time and a VerifiedVia enum. Each message's companion ADAPTER sizes, encodes (forward or
 * reverse), decodes and redacts it, and the outer adapter hands every Bag to Bag.ADAPTER. Fields
 * at their proto3 defaults are never written, and decoded fields with unrecognised tags are kept
 * in unknownFields so that re-encoding writes them back.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Bag data of a delivery.
 *
 * @property num_of_bags: The number of bags
 * @property bag_code: The code of this set of bags
 * @property bags: The bags of this delivery
 * @property other_order_delivery_ids_in_batch: Ids of the other order deliveries in the same batch
 */
public class DeliveryBagData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "numOfBags",
    schemaIndex = 0
  )
  public val num_of_bags: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bagCode",
    schemaIndex = 1
  )
  public val bag_code: String = "",
  bags: List<Bag> = emptyList(),
  other_order_delivery_ids_in_batch: List<Long> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DisplayOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displayOptions",
    schemaIndex = 4
  )
  public val display_options: DisplayOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeliveryBagData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated message field: each Bag is written as its own tag-3 record, so three bags yield three
   * records, and an empty list writes nothing.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData\$Bag#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * Backed by the bags constructor parameter, which is not itself a property; every construction,
   * including copy and decode, goes through this initializer.
   */
  public val bags: List<Bag> = immutableCopyOf("bags", bags)

  /**
   * Packed repeated field: all ids share one length-delimited tag-4 record. For ids [1, 2] that is
   * one key byte, one length byte of 2 and one byte per id, four bytes in all.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "otherOrderDeliveryIdsInBatch",
    schemaIndex = 3
  )
  /**
   * Backed by the constructor parameter of the same name; decode passes emptyList when no tag-4
   * element was read.
   */
  public val other_order_delivery_ids_in_batch: List<Long> =
      immutableCopyOf("other_order_delivery_ids_in_batch", other_order_delivery_ids_in_batch)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. Kotlin callers cannot see it because of the hidden deprecation, so new values
   * come from the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before the known fields, so two messages with equal known fields but
   * different retained unknown bytes are not equal. The lists compare element by element.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeliveryBagData) return false
    if (unknownFields != other.unknownFields) return false
    if (num_of_bags != other.num_of_bags) return false
    if (bag_code != other.bag_code) return false
    if (bags != other.bags) return false
    if (other_order_delivery_ids_in_batch != other.other_order_delivery_ids_in_batch) return false
    if (display_options != other.display_options) return false
    return true
  }

  /**
   * Caches the result in the hashCode field inherited from Message. A computed hash of 0 looks the
   * same as "not yet computed", so it is recomputed on each call. Fields are mixed with a
   * multiply-by-37 step in the same order that equals checks them.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + num_of_bags.hashCode()
      result = result * 37 + bag_code.hashCode()
      result = result * 37 + bags.hashCode()
      result = result * 37 + other_order_delivery_ids_in_batch.hashCode()
      result = result * 37 + (display_options?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * num_of_bags and bag_code always appear, even at 0 and empty. The lists appear only when
   * non-empty and display_options only when set. bag_code is passed through Wire's sanitize before
   * it is shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """num_of_bags=$num_of_bags"""
    result += """bag_code=${sanitize(bag_code)}"""
    if (bags.isNotEmpty()) result += """bags=$bags"""
    if (other_order_delivery_ids_in_batch.isNotEmpty()) result +=
        """other_order_delivery_ids_in_batch=$other_order_delivery_ids_in_batch"""
    display_options?.let { result += """display_options=$it""" }
    return result.joinToString(prefix = "DeliveryBagData{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance through the primary constructor, so the list arguments pass through the
   * same initializers as any other construction. Arguments not given keep this instance's values,
   * including unknownFields.
   */
  public fun copy(
    num_of_bags: Long = this.num_of_bags,
    bag_code: String = this.bag_code,
    bags: List<Bag> = this.bags,
    other_order_delivery_ids_in_batch: List<Long> = this.other_order_delivery_ids_in_batch,
    display_options: DisplayOptions? = this.display_options,
    unknownFields: ByteString = this.unknownFields
  ): DeliveryBagData = DeliveryBagData(num_of_bags, bag_code, bags,
      other_order_delivery_ids_in_batch, display_options, unknownFields)

  public companion object {
    // Shared adapter for this message, also passed to the Message superclass by the constructor.
    // LENGTH_DELIMITED is the wire type used when the message is nested in another.
    @JvmField
    public val ADAPTER: ProtoAdapter<DeliveryBagData> = object :
        ProtoAdapter<DeliveryBagData>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeliveryBagData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // Must count exactly the bytes that encode writes, because the length prefix of a nested
      // message is taken from it. Defaults are skipped just as in encode: with num_of_bags 3 and
      // everything else default, the size is 2 bytes (one key byte, one varint byte) plus
      // unknownFields.size.
      public override fun encodedSize(value: DeliveryBagData): Int {
        var size = value.unknownFields.size
        // INT64 is a plain varint, so a negative count always takes ten value bytes.
        if (value.num_of_bags != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.num_of_bags)
        // For bag_code "abc": one key byte, one length byte and three UTF-8 bytes, 5 bytes in all.
        if (value.bag_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bag_code)
        // The repeated and packed sizes are added unconditionally; an empty list contributes zero.
        size += Bag.ADAPTER.asRepeated().encodedSizeWithTag(3, value.bags)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4,
            value.other_order_delivery_ids_in_batch)
        if (value.display_options != null) size +=
            DisplayOptions.ADAPTER.encodedSizeWithTag(5, value.display_options)
        return size
      }

      // Writes fields in ascending tag order and appends the retained unknown bytes last, so
      // re-encoding a decoded message places unrecognised fields after the known ones.
      public override fun encode(writer: ProtoWriter, value: DeliveryBagData): Unit {
        if (value.num_of_bags != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_of_bags)
        if (value.bag_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bag_code)
        Bag.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bags)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4,
            value.other_order_delivery_ids_in_batch)
        if (value.display_options != null) DisplayOptions.ADAPTER.encodeWithTag(writer, 5,
            value.display_options)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode for Wire's ReverseProtoWriter, which fills its buffer from
      // the end. The steps run in exactly the opposite order, unknown bytes first and tag 1 last,
      // so the finished output matches the forward encode. A field added to one encode must be
      // added to the other in the mirrored position.
      public override fun encode(writer: ReverseProtoWriter, value: DeliveryBagData): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.display_options != null) DisplayOptions.ADAPTER.encodeWithTag(writer, 5,
            value.display_options)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4,
            value.other_order_delivery_ids_in_batch)
        Bag.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bags)
        if (value.bag_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bag_code)
        if (value.num_of_bags != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_of_bags)
      }

      // Starts from proto3 defaults and overwrites each field as its tag appears. For a scalar tag
      // seen twice, the last value wins, while bags accumulate. Tags outside 1 to 5 are read into
      // the unknown bytes that forEachTag returns.
      public override fun decode(reader: ProtoReader): DeliveryBagData {
        var num_of_bags: Long = 0L
        var bag_code: String = ""
        val bags = mutableListOf<Bag>()
        // Left null until the first tag-4 element, so a message without ids ends up with
        // emptyList.
        var other_order_delivery_ids_in_batch: MutableList<Long>? = null
        var display_options: DisplayOptions? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> num_of_bags = ProtoAdapter.INT64.decode(reader)
            2 -> bag_code = ProtoAdapter.STRING.decode(reader)
            3 -> bags.add(Bag.ADAPTER.decode(reader))
            // Runs once per id; the list is created on the first one and appended to afterwards.
            4 -> {
              if (other_order_delivery_ids_in_batch == null) {
                // Presize from the remaining packed length, at least one byte per element.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                other_order_delivery_ids_in_batch = ArrayList(initialCapacity)
              }
              other_order_delivery_ids_in_batch!!.add(ProtoAdapter.INT64.decode(reader))
            }
            5 -> display_options = DisplayOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeliveryBagData(
          num_of_bags = num_of_bags,
          bag_code = bag_code,
          bags = bags,
          other_order_delivery_ids_in_batch = other_order_delivery_ids_in_batch ?: emptyList(),
          display_options = display_options,
          unknownFields = unknownFields
        )
      }

      // Keeps the count, bag code and batch ids unchanged, redacts each Bag and the display
      // options through their own adapters, and drops all unknown bytes.
      public override fun redact(value: DeliveryBagData): DeliveryBagData = value.copy(
        bags = value.bags.redactElements(Bag.ADAPTER),
        display_options = value.display_options?.let { DisplayOptions.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the message's Java serialization.
    private const val serialVersionUID: Long = 0L
  }

  /**
   * A single bag in a [DeliveryBagData] message
   *
   * @property index: The index of this bag
   * @property bag_scan_identifier: The scan identifier of the bag
   * @property verified_at: When the bag was verified
   */
  public class Bag(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val index: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "bagScanIdentifier",
      schemaIndex = 1
    )
    public val bag_scan_identifier: Long = 0L,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "verifiedAt",
      schemaIndex = 2
    )
    public val verified_at: Instant? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData\$Bag\$VerifiedVia#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "verifiedVia",
      schemaIndex = 3
    )
    public val verified_via: VerifiedVia = VerifiedVia.VERIFIED_VIA_UNKNOWN,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "bagScanIdentifierV2",
      schemaIndex = 4
    )
    public val bag_scan_identifier_v2: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Bag, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Same rule as the outer equals: unknownFields are compared first, and verified_at is compared
     * by Instant equality.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Bag) return false
      if (unknownFields != other.unknownFields) return false
      if (index != other.index) return false
      if (bag_scan_identifier != other.bag_scan_identifier) return false
      if (verified_at != other.verified_at) return false
      if (verified_via != other.verified_via) return false
      if (bag_scan_identifier_v2 != other.bag_scan_identifier_v2) return false
      return true
    }

    /**
     * A null verified_at or bag_scan_identifier_v2 contributes 0. verified_via contributes its
     * enum hashCode, which is identity-based, so a Bag's hash is stable within one run but can
     * differ between runs.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + index.hashCode()
        result = result * 37 + bag_scan_identifier.hashCode()
        result = result * 37 + (verified_at?.hashCode() ?: 0)
        result = result * 37 + verified_via.hashCode()
        result = result * 37 + (bag_scan_identifier_v2?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * verified_via always appears, even as VERIFIED_VIA_UNKNOWN. verified_at and
     * bag_scan_identifier_v2 appear only when non-null, so an empty v2 string still shows as
     * bag_scan_identifier_v2=.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """index=$index"""
      result += """bag_scan_identifier=$bag_scan_identifier"""
      verified_at?.let { result += """verified_at=$it""" }
      result += """verified_via=$verified_via"""
      bag_scan_identifier_v2?.let { result += """bag_scan_identifier_v2=$it""" }
      return result.joinToString(prefix = "Bag{", separator = ", ", postfix = "}")
    }

    /**
     * Like the outer copy, any argument left out keeps this Bag's value, including unknownFields.
     */
    public fun copy(
      index: Long = this.index,
      bag_scan_identifier: Long = this.bag_scan_identifier,
      verified_at: Instant? = this.verified_at,
      verified_via: VerifiedVia = this.verified_via,
      bag_scan_identifier_v2: String? = this.bag_scan_identifier_v2,
      unknownFields: ByteString = this.unknownFields
    ): Bag = Bag(index, bag_scan_identifier, verified_at, verified_via, bag_scan_identifier_v2,
        unknownFields)

    /**
     * How a bag was verified.
     *
     * @property VERIFIED_VIA_SCANNER: Verified with the scanner
     * @property VERIFIED_VIA_FORCE_MARK: Force marked as verified
     */
    public enum class VerifiedVia(
      override val `value`: Int
    ) : WireEnum {
      // Zero is the proto3 default. A Bag whose verified_via is VERIFIED_VIA_UNKNOWN writes no tag
      // 4, and a Bag decoded without tag 4 gets this value.
      VERIFIED_VIA_UNKNOWN(0),
      VERIFIED_VIA_SCANNER(1),
      VERIFIED_VIA_FORCE_MARK(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<VerifiedVia> = object : EnumAdapter<VerifiedVia>(
          VerifiedVia::class, 
          PROTO_3, 
          VERIFIED_VIA_UNKNOWN
        ) {
          // Delegates to the companion lookup. A null result surfaces as the
          // EnumConstantNotFoundException that the Bag decoder catches.
          public override fun fromValue(value: Int): VerifiedVia? = VerifiedVia.fromValue(value)
        }

        /**
         * Maps wire numbers 0 to 2 to constants and returns null for every other number, for
         * example 7.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): VerifiedVia? = when (value) {
          0 -> VERIFIED_VIA_UNKNOWN
          1 -> VERIFIED_VIA_SCANNER
          2 -> VERIFIED_VIA_FORCE_MARK
          else -> null
        }
      }
    }

    public companion object {
      /**
       * Adapter for the Bag message itself, and the one the outer message uses for every element
       * of bags.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Bag> = object : ProtoAdapter<Bag>(
        FieldEncoding.LENGTH_DELIMITED, 
        Bag::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData.Bag", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
      ) {
        // Only non-default fields count. bag_scan_identifier_v2 uses the StringValue wrapper, so
        // it is skipped only when null, and an empty string still costs its key and wrapper bytes.
        public override fun encodedSize(value: Bag): Int {
          var size = value.unknownFields.size
          if (value.index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.index)
          if (value.bag_scan_identifier != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(2, value.bag_scan_identifier)
          // verified_at is encoded as a Timestamp message and is sized only when set.
          if (value.verified_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
              value.verified_at)
          if (value.verified_via != VerifiedVia.VERIFIED_VIA_UNKNOWN) size +=
              VerifiedVia.ADAPTER.encodedSizeWithTag(4, value.verified_via)
          if (value.bag_scan_identifier_v2 != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.bag_scan_identifier_v2)
          return size
        }

        // Uses the same ascending order and default skipping as encodedSize; the two must stay in
        // step.
        public override fun encode(writer: ProtoWriter, value: Bag): Unit {
          if (value.index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.index)
          if (value.bag_scan_identifier != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.bag_scan_identifier)
          if (value.verified_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
              value.verified_at)
          if (value.verified_via != VerifiedVia.VERIFIED_VIA_UNKNOWN) VerifiedVia.ADAPTER.encodeWithTag(writer, 4, value.verified_via)
          if (value.bag_scan_identifier_v2 != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.bag_scan_identifier_v2)
          writer.writeBytes(value.unknownFields)
        }

        // Exact reverse of the forward encode: unknown bytes first and index last.
        public override fun encode(writer: ReverseProtoWriter, value: Bag): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.bag_scan_identifier_v2 != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.bag_scan_identifier_v2)
          if (value.verified_via != VerifiedVia.VERIFIED_VIA_UNKNOWN) VerifiedVia.ADAPTER.encodeWithTag(writer, 4, value.verified_via)
          if (value.verified_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
              value.verified_at)
          if (value.bag_scan_identifier != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.bag_scan_identifier)
          if (value.index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.index)
        }

        public override fun decode(reader: ProtoReader): Bag {
          var index: Long = 0L
          var bag_scan_identifier: Long = 0L
          var verified_at: Instant? = null
          var verified_via: VerifiedVia = VerifiedVia.VERIFIED_VIA_UNKNOWN
          var bag_scan_identifier_v2: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> index = ProtoAdapter.INT64.decode(reader)
              2 -> bag_scan_identifier = ProtoAdapter.INT64.decode(reader)
              3 -> verified_at = ProtoAdapter.INSTANT.decode(reader)
              // An enum number this code does not know, such as 7, leaves verified_via at
              // VERIFIED_VIA_UNKNOWN and is stored as a tag-4 varint in unknownFields. Encode then
              // skips tag 4 for the default value but writes the stored 7 back from unknownFields,
              // so the number survives a round trip.
              4 -> try {
                verified_via = VerifiedVia.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Decodes the StringValue wrapper; when the field is absent the value stays null,
              // which is distinct from an empty string.
              5 -> bag_scan_identifier_v2 = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Bag(
            index = index,
            bag_scan_identifier = bag_scan_identifier,
            verified_at = verified_at,
            verified_via = verified_via,
            bag_scan_identifier_v2 = bag_scan_identifier_v2,
            unknownFields = unknownFields
          )
        }

        // index, bag_scan_identifier and verified_via are kept. The timestamp and the v2
        // identifier go through their adapters' redact, and unknown bytes are dropped, which also
        // discards any unrecognised verified_via number held there.
        public override fun redact(value: Bag): Bag = value.copy(
          verified_at = value.verified_at?.let { ProtoAdapter.INSTANT.redact(it) },
          bag_scan_identifier_v2 = value.bag_scan_identifier_v2?.let {
              ProtoAdapter.STRING_VALUE.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serialization version for Bag, fixed at zero as for the outer message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }
}
