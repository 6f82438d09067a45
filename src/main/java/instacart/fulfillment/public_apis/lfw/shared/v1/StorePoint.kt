/*
 * Models a store point as a proto3 message with nested DemandData, WaitTime, PromotionData, Label
 * and ParkingData messages and a Demand enum, each an immutable Wire Message whose companion
 * ADAPTER computes size, encodes, decodes and redacts it. The top-level adapter hands nested
 * fields to the nested adapters and to the LatLng, IDSText, IDSIcon, IconTag and IDSColor
 * adapters, so encoding and decoding walk the message tree from the top down. Plain scalar and
 * enum fields go on the wire only when they differ from their proto3 default, while wrapper-typed
 * fields such as logo_url go out whenever they are non-null. Decoding keeps unrecognised tags and
 * out-of-range enum numbers in unknownFields, and the encoders write those bytes back, so data
 * from a newer schema survives a round trip. equals, hashCode and toString take every field and
 * the unknown bytes into account, and hashCode is computed once and then cached.
 */
package instacart.fulfillment.public_apis.lfw.shared.v1

import com.google.type.LatLng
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint.Demand.DEMAND_UNKNOWN
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.shared.design.v1.IconTag

import okio.ByteString

class StorePoint(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseLocationId",
    schemaIndex = 0
  )
  val warehouse_location_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseId",
    schemaIndex = 1
  )
  val warehouse_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.google.type.LatLng#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val location: LatLng? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val priority: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "logoUrl",
    schemaIndex = 5
  )
  val logo_url: String? = null,
  @Deprecated(message = "demand is deprecated")
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint${'$'}Demand#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val demand: Demand = DEMAND_UNKNOWN,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint${'$'}DemandData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "demandData",
    schemaIndex = 7
  )
  val demand_data: DemandData? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint${'$'}PromotionData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "promotionData",
    schemaIndex = 8
  )
  val promotion_data: PromotionData? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint${'$'}ParkingData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "parkingData",
    schemaIndex = 9
  )
  val parking_data: ParkingData? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "orbitRadiusMeters",
    schemaIndex = 10
  )
  val orbit_radius_meters: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StorePoint, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, and the Nothing return type tells the compiler that no value
  // comes back; use copy to derive a changed instance instead.
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Builds a new StorePoint in which every argument left out keeps this instance's value,
  // unknownFields included. Unknown bytes therefore ride along unless a caller passes
  // ByteString.EMPTY.
  fun copy(
    warehouse_location_id: Long = this.warehouse_location_id,
    warehouse_id: Long = this.warehouse_id,
    location: LatLng? = this.location,
    name: String = this.name,
    priority: Long = this.priority,
    logo_url: String? = this.logo_url,
    demand: Demand = this.demand,
    demand_data: DemandData? = this.demand_data,
    promotion_data: PromotionData? = this.promotion_data,
    parking_data: ParkingData? = this.parking_data,
    orbit_radius_meters: Int? = this.orbit_radius_meters,
    unknownFields: ByteString = this.unknownFields
  ): StorePoint = StorePoint(warehouse_location_id, warehouse_id, location, name, priority, logo_url,
      demand, demand_data, promotion_data, parking_data, orbit_radius_meters, unknownFields)

  // Structural equality across all eleven fields and the unknown bytes; the checks stop at the
  // first difference.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StorePoint) return false
    // Unknown bytes are compared first, so two points whose known fields all match but which were
    // decoded from payloads with different extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (location != other.location) return false
    if (name != other.name) return false
    if (priority != other.priority) return false
    if (logo_url != other.logo_url) return false
    if (demand != other.demand) return false
    if (demand_data != other.demand_data) return false
    if (promotion_data != other.promotion_data) return false
    if (parking_data != other.parking_data) return false
    if (orbit_radius_meters != other.orbit_radius_meters) return false
    return true
  }

  // Caches the hash in the Message base class's hashCode slot, so the fields are read only on the
  // first call; this holds up because every property is a val.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks "not yet computed"; if the combined hash really is 0, the loop runs again on
    // every call and still returns 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, so field
      // order affects the result: for unknown hash u and id hash a, the first two steps give u*37
      // + a.
      result = result * 37 + warehouse_location_id.hashCode()
      result = result * 37 + warehouse_id.hashCode()
      // A null nested value adds 0, the same as a present value whose own hash is 0.
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + name.hashCode()
      result = result * 37 + priority.hashCode()
      result = result * 37 + (logo_url?.hashCode() ?: 0)
      result = result * 37 + demand.hashCode()
      result = result * 37 + (demand_data?.hashCode() ?: 0)
      result = result * 37 + (promotion_data?.hashCode() ?: 0)
      result = result * 37 + (parking_data?.hashCode() ?: 0)
      result = result * 37 + (orbit_radius_meters?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists non-nullable fields always and nullable ones only when set, for example
  // StorePoint{warehouse_location_id=0, warehouse_id=0, name=, priority=0, demand=DEMAND_UNKNOWN}
  // for a default instance.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_location_id=$warehouse_location_id"""
    result += """warehouse_id=$warehouse_id"""
    if (location != null) result += """location=$location"""
    // Only name goes through sanitize here; logo_url and the nested messages are interpolated as
    // they stand.
    result += """name=${sanitize(name)}"""
    result += """priority=$priority"""
    if (logo_url != null) result += """logo_url=$logo_url"""
    result += """demand=$demand"""
    if (demand_data != null) result += """demand_data=$demand_data"""
    if (promotion_data != null) result += """promotion_data=$promotion_data"""
    if (parking_data != null) result += """parking_data=$parking_data"""
    if (orbit_radius_meters != null) result += """orbit_radius_meters=$orbit_radius_meters"""
    return result.joinToString(prefix = "StorePoint{", separator = ", ", postfix = "}")
  }

  // Wire enum whose value is the number written on the wire; fromValue maps numbers back to
  // constants, and the message decoders rely on it when reading tag 7 and DemandData tag 3.
  enum class Demand(
    override val `value`: Int
  ) : WireEnum {
    /**
     * Number 0 is the proto3 default, so encoders leave out a demand or type field holding this
     * constant and decoders start from it.
     */
    DEMAND_UNKNOWN(0),
    DEMAND_LOW(1),
    DEMAND_MODERATE(2),
    DEMAND_HIGH(3),
    DEMAND_SUGGESTED(4),
    DEMAND_BALANCED(5),
    DEMAND_LARGE_LOW(6),
    DEMAND_GUARANTEE(7);

    companion object {
      /**
       * Adapter for Demand on its own, built with PROTO_3 syntax and DEMAND_UNKNOWN as its
       * identity value; message adapters call it for tag 7 and for DemandData's tag 3.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Demand> = object : EnumAdapter<Demand>(
          Demand::class,
          PROTO_3,
          DEMAND_UNKNOWN
      ) {
        // Hands the lookup to the companion's fromValue, so both paths share one table; a null
        // result here makes the adapter reject the number.
        override fun fromValue(`value`: Int): Demand? = Demand.fromValue(value)
      }

      /**
       * Returns the constant for 0 through 7 and null otherwise, so 8 or -1 give null; while
       * decoding, that null leads to EnumConstantNotFoundException, which the message decoders
       * catch and turn into an unknown field.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Demand? = when (value) {
        0 -> DEMAND_UNKNOWN
        1 -> DEMAND_LOW
        2 -> DEMAND_MODERATE
        3 -> DEMAND_HIGH
        4 -> DEMAND_SUGGESTED
        5 -> DEMAND_BALANCED
        6 -> DEMAND_LARGE_LOW
        7 -> DEMAND_GUARANTEE
        else -> null
      }
    }
  }

  // Holds optional parking text and icon. Both fields are nullable message fields, so an instance
  // with neither set encodes to its unknown bytes alone.
  class ParkingData(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val text: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val icon: IDSIcon? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ParkingData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; derive changed instances through copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance in which each argument left out keeps the current value, unknown
     * bytes included.
     */
    fun copy(
      text: IDSText? = this.text,
      icon: IDSIcon? = this.icon,
      unknownFields: ByteString = this.unknownFields
    ): ParkingData = ParkingData(text, icon, unknownFields)

    /**
     * Equal only when unknown bytes, text and icon all match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ParkingData) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (icon != other.icon) return false
      return true
    }

    /**
     * Same cached 37-multiplier scheme as StorePoint: u*37 + text hash, then that times 37 plus
     * the icon hash, with null counting as 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (text?.hashCode() ?: 0)
        result = result * 37 + (icon?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints only fields that are set, so an empty instance prints ParkingData{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (text != null) result += """text=$text"""
      if (icon != null) result += """icon=$icon"""
      return result.joinToString(prefix = "ParkingData{", separator = ", ", postfix = "}")
    }

    /**
     * Holds the adapter that every encode, decode and size call for this message goes through.
     */
    companion object {
      /**
       * Registered with its type URL and proto file path, and with LENGTH_DELIMITED encoding,
       * since it is embedded as a length-prefixed sub-message.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ParkingData> = object : ProtoAdapter<ParkingData>(
          FieldEncoding.LENGTH_DELIMITED, 
          ParkingData::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint.ParkingData", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/shared/v1/store_point.proto"
        ) {
        // Starts from the unknown-byte count and adds each present field with its tag, using the
        // same null checks as both encode methods so the computed length matches the bytes
        // written.
        override fun encodedSize(`value`: ParkingData): Int {
          var size = value.unknownFields.size
          if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
          if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ParkingData) {
          if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
          // Unknown bytes go out after the known fields, which keeps tags from a newer schema in
          // the output.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back, so fields are written in reverse
        // (unknown bytes, tag 2, tag 1) to produce the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: ParkingData) {
          writer.writeBytes(value.unknownFields)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
          if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        }

        // Locals start at the defaults, so a tag that never appears leaves its field null; the
        // forEachTag call returns the unknown bytes gathered by readUnknownField.
        override fun decode(reader: ProtoReader): ParkingData {
          var text: IDSText? = null
          var icon: IDSIcon? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A second tag 1 in the same payload replaces the earlier value, so the last
              // occurrence wins.
              1 -> text = IDSText.ADAPTER.decode(reader)
              2 -> icon = IDSIcon.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ParkingData(
            text = text,
            icon = icon,
            unknownFields = unknownFields
          )
        }

        // Passes text and icon through their own adapters' redact and drops all unknown bytes.
        override fun redact(`value`: ParkingData): ParkingData = value.copy(
          text = value.text?.let(IDSText.ADAPTER::redact),
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins the Java serialization version identifier of this message class at 0.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Demand details: a semantic colour name, text, a Demand type, an integer rank and an optional
  // WaitTime. The two strings use STRING_VALUE, so null and "" are told apart on the wire, whereas
  // type and rank are dropped when they hold DEMAND_UNKNOWN or 0.
  class DemandData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "idsSemanticColor",
      schemaIndex = 0
    )
    val ids_semantic_color: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 1
    )
    val text: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint${'$'}Demand#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val type: Demand = DEMAND_UNKNOWN,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val rank: Int = 0,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint${'$'}DemandData${'$'}WaitTime#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "waitTime",
      schemaIndex = 4
    )
    val wait_time: WaitTime? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DemandData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; derive changed instances through copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * New instance in which each argument left out keeps the current value, unknown bytes
     * included.
     */
    fun copy(
      ids_semantic_color: String? = this.ids_semantic_color,
      text: String? = this.text,
      type: Demand = this.type,
      rank: Int = this.rank,
      wait_time: WaitTime? = this.wait_time,
      unknownFields: ByteString = this.unknownFields
    ): DemandData = DemandData(ids_semantic_color, text, type, rank, wait_time, unknownFields)

    /**
     * Field-by-field equality that also requires identical unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DemandData) return false
      if (unknownFields != other.unknownFields) return false
      if (ids_semantic_color != other.ids_semantic_color) return false
      if (text != other.text) return false
      if (type != other.type) return false
      if (rank != other.rank) return false
      if (wait_time != other.wait_time) return false
      return true
    }

    /**
     * Cached hash built as in StorePoint; nullable strings and wait_time add 0 when absent.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ids_semantic_color?.hashCode() ?: 0)
        result = result * 37 + (text?.hashCode() ?: 0)
        result = result * 37 + type.hashCode()
        result = result * 37 + rank.hashCode()
        result = result * 37 + (wait_time?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * type and rank are always printed; the nullable fields appear only when set, and neither
     * string goes through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ids_semantic_color != null) result += """ids_semantic_color=$ids_semantic_color"""
      if (text != null) result += """text=$text"""
      result += """type=$type"""
      result += """rank=$rank"""
      if (wait_time != null) result += """wait_time=$wait_time"""
      return result.joinToString(prefix = "DemandData{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Adapter for DemandData, registered with its type URL and proto file path.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DemandData> = object : ProtoAdapter<DemandData>(
          FieldEncoding.LENGTH_DELIMITED, 
          DemandData::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint.DemandData", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/shared/v1/store_point.proto"
        ) {
        // Mirrors the encode conditions: a rank of 0 adds nothing, rank 3 adds one tag byte plus
        // one varint byte, and text "" still adds its wrapper bytes because only null is skipped.
        override fun encodedSize(`value`: DemandData): Int {
          var size = value.unknownFields.size
          if (value.ids_semantic_color != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.ids_semantic_color)
          if (value.text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.text)
          if (value.type != DEMAND_UNKNOWN) size += Demand.ADAPTER.encodedSizeWithTag(3, value.type)
          if (value.rank != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.rank)
          if (value.wait_time != null) size += WaitTime.ADAPTER.encodedSizeWithTag(5, value.wait_time)
          return size
        }

        // Writes tags 1 to 5 in order and skips defaults, then appends the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: DemandData) {
          if (value.ids_semantic_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.ids_semantic_color)
          if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
          if (value.type != DEMAND_UNKNOWN) Demand.ADAPTER.encodeWithTag(writer, 3, value.type)
          if (value.rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rank)
          if (value.wait_time != null) WaitTime.ADAPTER.encodeWithTag(writer, 5, value.wait_time)
          writer.writeBytes(value.unknownFields)
        }

        // Same fields written back to front for the reverse writer: unknown bytes first, then tags
        // 5 down to 1.
        override fun encode(writer: ReverseProtoWriter, `value`: DemandData) {
          writer.writeBytes(value.unknownFields)
          if (value.wait_time != null) WaitTime.ADAPTER.encodeWithTag(writer, 5, value.wait_time)
          if (value.rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rank)
          if (value.type != DEMAND_UNKNOWN) Demand.ADAPTER.encodeWithTag(writer, 3, value.type)
          if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
          if (value.ids_semantic_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.ids_semantic_color)
        }

        // Absent tags leave type as DEMAND_UNKNOWN and rank as 0, which cannot be told apart from
        // a sender that set those values explicitly.
        override fun decode(reader: ProtoReader): DemandData {
          var ids_semantic_color: String? = null
          var text: String? = null
          var type: Demand = DEMAND_UNKNOWN
          var rank: Int = 0
          var wait_time: WaitTime? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ids_semantic_color = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
              // An unrecognised enum number must not abort decoding of the whole message, so the
              // failure is caught for this tag alone.
              3 -> try {
                type = Demand.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Stores the raw number as a VARINT under tag 3: for a type of 9, type stays
                // DEMAND_UNKNOWN, the encoder skips it, and the unknown bytes write 9 back under
                // tag 3.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> rank = ProtoAdapter.INT32.decode(reader)
              5 -> wait_time = WaitTime.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DemandData(
            ids_semantic_color = ids_semantic_color,
            text = text,
            type = type,
            rank = rank,
            wait_time = wait_time,
            unknownFields = unknownFields
          )
        }

        // Redacts the two strings and wait_time through their adapters and clears unknown bytes;
        // type and rank keep their values.
        override fun redact(`value`: DemandData): DemandData = value.copy(
          ids_semantic_color = value.ids_semantic_color?.let(ProtoAdapter.STRING_VALUE::redact),
          text = value.text?.let(ProtoAdapter.STRING_VALUE::redact),
          wait_time = value.wait_time?.let(WaitTime.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Wait-time display block with a title string and an optional header icon; title uses plain
     * STRING, so "" means unset and is never written.
     */
    class WaitTime(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val title: String = "",
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "headerIcon",
        schemaIndex = 1
      )
      val header_icon: IDSIcon? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<WaitTime, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws AssertionError; derive changed instances through copy.
       */
      @Deprecated(message = "Builders are not available in Kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * New instance in which each argument left out keeps the current value, unknown bytes
       * included.
       */
      fun copy(
        title: String = this.title,
        header_icon: IDSIcon? = this.header_icon,
        unknownFields: ByteString = this.unknownFields
      ): WaitTime = WaitTime(title, header_icon, unknownFields)

      /**
       * Equal only when unknown bytes, title and header_icon all match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WaitTime) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (header_icon != other.header_icon) return false
        return true
      }

      /**
       * Cached hash over unknown bytes, title and header_icon, with a null icon counting as 0.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + (header_icon?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * title is always printed, through sanitize; header_icon only when set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        if (header_icon != null) result += """header_icon=$header_icon"""
        return result.joinToString(prefix = "WaitTime{", separator = ", ", postfix = "}")
      }

      companion object {
        /**
         * Adapter for WaitTime, registered under the nested type URL DemandData.WaitTime.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WaitTime> = object : ProtoAdapter<WaitTime>(
            FieldEncoding.LENGTH_DELIMITED, 
            WaitTime::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint.DemandData.WaitTime", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/shared/v1/store_point.proto"
          ) {
          // An empty title adds nothing; a one-character title adds three bytes (tag, length,
          // character), and header_icon adds its tagged sub-message size.
          override fun encodedSize(`value`: WaitTime): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            if (value.header_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.header_icon)
            return size
          }

          // Writes title only when non-empty, then the icon, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: WaitTime) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.header_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.header_icon)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse-writer order: unknown bytes, then tag 2, then tag 1.
          override fun encode(writer: ReverseProtoWriter, `value`: WaitTime) {
            writer.writeBytes(value.unknownFields)
            if (value.header_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.header_icon)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          }

          // Missing tags leave title as "" and header_icon as null; any later duplicate tag
          // overwrites the earlier one.
          override fun decode(reader: ProtoReader): WaitTime {
            var title: String = ""
            var header_icon: IDSIcon? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> title = ProtoAdapter.STRING.decode(reader)
                2 -> header_icon = IDSIcon.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return WaitTime(
              title = title,
              header_icon = header_icon,
              unknownFields = unknownFields
            )
          }

          // Only header_icon is redacted and unknown bytes dropped; title is kept unchanged.
          override fun redact(`value`: WaitTime): WaitTime = value.copy(
            header_icon = value.header_icon?.let(IDSIcon.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Pins the Java serialization version identifier of this message class at 0.
         */
        private const val serialVersionUID: Long = 0L
      }
    }
  }

  // Promotion display data: optional text, icon and tag, plus two lists, map overlay ids and
  // labels. The list parameters are not properties themselves; the class body turns them into the
  // stored properties declared below.
  class PromotionData(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val text: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val icon: IDSIcon? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IconTag#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val tag: IconTag? = null,
    map_overlay_ids: List<Long> = emptyList(),
    labels: List<Label> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PromotionData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Packed repeated int64: on the wire all ids share one tag and one length prefix instead of
     * one tag per element.
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED,
      jsonName = "mapOverlayIds",
      schemaIndex = 3
    )
    /**
     * The stored list is whatever immutableCopyOf returns for the constructor argument; copy,
     * equals, hashCode and the adapter all read this property, not the parameter.
     */
    val map_overlay_ids: List<Long> = immutableCopyOf("map_overlay_ids", map_overlay_ids)

    /**
     * Non-packed repeated message: each Label is written as its own tag 5 record.
     */
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint${'$'}PromotionData${'$'}Label#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 4
    )
    /**
     * Stored labels list, produced from the constructor argument in the same way as
     * map_overlay_ids.
     */
    val labels: List<Label> = immutableCopyOf("labels", labels)

    /**
     * Always throws AssertionError; derive changed instances through copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * New instance in which each argument left out keeps the current value; the lists passed in
     * are run through immutableCopyOf again by the constructor.
     */
    fun copy(
      text: IDSText? = this.text,
      icon: IDSIcon? = this.icon,
      tag: IconTag? = this.tag,
      map_overlay_ids: List<Long> = this.map_overlay_ids,
      labels: List<Label> = this.labels,
      unknownFields: ByteString = this.unknownFields
    ): PromotionData = PromotionData(text, icon, tag, map_overlay_ids, labels, unknownFields)

    /**
     * Lists compare element by element in order, so the same ids in a different order make two
     * instances unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PromotionData) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (icon != other.icon) return false
      if (tag != other.tag) return false
      if (map_overlay_ids != other.map_overlay_ids) return false
      if (labels != other.labels) return false
      return true
    }

    /**
     * Cached hash; list hashes depend on element order, in line with equals.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (text?.hashCode() ?: 0)
        result = result * 37 + (icon?.hashCode() ?: 0)
        result = result * 37 + (tag?.hashCode() ?: 0)
        result = result * 37 + map_overlay_ids.hashCode()
        result = result * 37 + labels.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Empty lists and null fields are left out of the printed form.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (text != null) result += """text=$text"""
      if (icon != null) result += """icon=$icon"""
      if (tag != null) result += """tag=$tag"""
      if (map_overlay_ids.isNotEmpty()) result += """map_overlay_ids=$map_overlay_ids"""
      if (labels.isNotEmpty()) result += """labels=$labels"""
      return result.joinToString(prefix = "PromotionData{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Adapter for PromotionData, registered with its type URL and proto file path.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PromotionData> = object : ProtoAdapter<PromotionData>(
          FieldEncoding.LENGTH_DELIMITED, 
          PromotionData::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint.PromotionData", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/shared/v1/store_point.proto"
        ) {
        // Adds the packed id run and every label record to the unknown-byte count; an empty list
        // adds nothing, matching encode, which writes nothing for it.
        override fun encodedSize(`value`: PromotionData): Int {
          var size = value.unknownFields.size
          if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
          if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
          if (value.tag != null) size += IconTag.ADAPTER.encodedSizeWithTag(3, value.tag)
          size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.map_overlay_ids)
          size += Label.ADAPTER.asRepeated().encodedSizeWithTag(5, value.labels)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PromotionData) {
          if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
          if (value.tag != null) IconTag.ADAPTER.encodeWithTag(writer, 3, value.tag)
          // Packed ids go out as one length-delimited run under tag 4, and each label as a
          // separate tag 5 record, all ahead of the unknown bytes.
          ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.map_overlay_ids)
          Label.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.labels)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order for the back-to-front writer: unknown bytes, labels, ids, tag, icon, text.
        override fun encode(writer: ReverseProtoWriter, `value`: PromotionData) {
          writer.writeBytes(value.unknownFields)
          Label.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.labels)
          ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.map_overlay_ids)
          if (value.tag != null) IconTag.ADAPTER.encodeWithTag(writer, 3, value.tag)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
          if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        }

        // labels is allocated up front, while map_overlay_ids stays null until its first tag 4
        // arrives, so a payload without ids never allocates a list.
        override fun decode(reader: ProtoReader): PromotionData {
          val labels = mutableListOf<Label>()
          var text: IDSText? = null
          var icon: IDSIcon? = null
          var tag: IconTag? = null
          var map_overlay_ids: MutableList<Long>? = null
          val unknownFields = reader.forEachTag { fieldTag ->
            when (fieldTag) {
              1 -> text = IDSText.ADAPTER.decode(reader)
              2 -> icon = IDSIcon.ADAPTER.decode(reader)
              3 -> tag = IconTag.ADAPTER.decode(reader)
              // Each pass through tag 4 appends one decoded Int64, so repeated or split runs
              // accumulate in the order they arrive.
              4 -> {
                // Presizing happens only on the first element; later passes reuse the list and
                // grow it as usual.
                if (map_overlay_ids == null) {
                  // Presize from the remaining field length, one byte per element at minimum.
                  val minimumByteSize = 1
                  // The reader's minimum remaining length, divided by 1, sets the capacity and is
                  // capped at Int.MAX_VALUE before narrowing to Int: 24 bytes give capacity 24,
                  // although larger varints mean fewer ids may actually arrive.
                  val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                      .coerceAtMost(Int.MAX_VALUE.toLong())
                      .toInt()
                  map_overlay_ids = ArrayList(initialCapacity)
                }
                // The list is non-null at this point because the branch above assigns it whenever
                // it was still null.
                map_overlay_ids!!.add(ProtoAdapter.INT64.decode(reader))
              }
              5 -> labels.add(Label.ADAPTER.decode(reader))
              else -> reader.readUnknownField(fieldTag)
            }
          }
          // No tag 4 seen means the null local becomes emptyList(), so decoded instances never
          // carry a null id list.
          return PromotionData(
            text = text,
            icon = icon,
            tag = tag,
            map_overlay_ids = map_overlay_ids ?: emptyList(),
            labels = labels,
            unknownFields = unknownFields
          )
        }

        // Redacts text, icon, tag and each label through their adapters and clears unknown bytes;
        // map_overlay_ids passes through unchanged.
        override fun redact(`value`: PromotionData): PromotionData = value.copy(
          text = value.text?.let(IDSText.ADAPTER::redact),
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          tag = value.tag?.let(IconTag.ADAPTER::redact),
          labels = value.labels.redactElements(Label.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * One promotion label: optional text and a background IDSColor, whose IDS_COLOR_UNKNOWN
     * default is treated as unset.
     */
    class Label(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val text: IDSText? = null,
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Label, Nothing>(ADAPTER, unknownFields) {
      /**
       * Always throws AssertionError; derive changed instances through copy.
       */
      @Deprecated(message = "Builders are not available in Kotlin")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * New instance in which each argument left out keeps the current value, unknown bytes
       * included.
       */
      fun copy(
        text: IDSText? = this.text,
        background: IDSColor = this.background,
        unknownFields: ByteString = this.unknownFields
      ): Label = Label(text, background, unknownFields)

      /**
       * Equal only when unknown bytes, text and background all match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Label) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (background != other.background) return false
        return true
      }

      /**
       * Cached hash over unknown bytes, text and the enum background.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (text?.hashCode() ?: 0)
          result = result * 37 + background.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * background is always printed; text only when set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (text != null) result += """text=$text"""
        result += """background=$background"""
        return result.joinToString(prefix = "Label{", separator = ", ", postfix = "}")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Label> = object : ProtoAdapter<Label>(
            FieldEncoding.LENGTH_DELIMITED, 
            Label::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint.PromotionData.Label", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/shared/v1/store_point.proto"
          ) {
          // background adds bytes only when it is not IDS_COLOR_UNKNOWN, the same check both
          // encode methods use.
          override fun encodedSize(`value`: Label): Int {
            var size = value.unknownFields.size
            if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
            if (value.background != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(2, value.background)
            return size
          }

          // Writes text, then a non-default background, then the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: Label) {
            if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
            if (value.background != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse-writer order: unknown bytes, tag 2, tag 1.
          override fun encode(writer: ReverseProtoWriter, `value`: Label) {
            writer.writeBytes(value.unknownFields)
            if (value.background != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background)
            if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
          }

          // background starts at IDS_COLOR_UNKNOWN, so a missing or unreadable colour leaves it at
          // that default.
          override fun decode(reader: ProtoReader): Label {
            var text: IDSText? = null
            var background: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> text = IDSText.ADAPTER.decode(reader)
                // A colour number IDSColor does not know is caught here so the rest of the label
                // still decodes.
                2 -> try {
                  background = IDSColor.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Keeps the raw colour number as a VARINT under tag 2, so re-encoding writes the
                  // same number back even though background reads as IDS_COLOR_UNKNOWN.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return Label(
              text = text,
              background = background,
              unknownFields = unknownFields
            )
          }

          // Redacts only text and clears unknown bytes; background stays as it is.
          override fun redact(`value`: Label): Label = value.copy(
            text = value.text?.let(IDSText.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Pins the Java serialization version identifier of this message class at 0.
         */
        private const val serialVersionUID: Long = 0L
      }
    }
  }

  companion object {
    /**
     * Entry point for encoding and decoding whole StorePoint messages, registered with its type
     * URL and proto file path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StorePoint> = object : ProtoAdapter<StorePoint>(
        FieldEncoding.LENGTH_DELIMITED, 
        StorePoint::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/shared/v1/store_point.proto"
      ) {
      // Sum of unknown bytes and each present field, using the encode conditions: warehouse_id = 5
      // adds two bytes (key for tag 2, one-byte varint), while orbit_radius_meters = 0 still adds
      // its tagged wrapper because only null is skipped.
      override fun encodedSize(`value`: StorePoint): Int {
        var size = value.unknownFields.size
        if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.warehouse_location_id)
        if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.warehouse_id)
        if (value.location != null) size += LatLng.ADAPTER.encodedSizeWithTag(3, value.location)
        // name is skipped when empty, but logo_url is skipped only when null, so logo_url = ""
        // still costs wrapper bytes.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
        if (value.priority != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.priority)
        if (value.logo_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.logo_url)
        if (value.demand != DEMAND_UNKNOWN) size += Demand.ADAPTER.encodedSizeWithTag(7, value.demand)
        if (value.demand_data != null) size += DemandData.ADAPTER.encodedSizeWithTag(8, value.demand_data)
        if (value.promotion_data != null) size += PromotionData.ADAPTER.encodedSizeWithTag(9, value.promotion_data)
        if (value.parking_data != null) size += ParkingData.ADAPTER.encodedSizeWithTag(10, value.parking_data)
        if (value.orbit_radius_meters != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(11, value.orbit_radius_meters)
        return size
      }

      // Writes tags 1 to 11 in ascending order, skipping defaults and nulls, then appends the
      // unknown bytes so fields read from a newer schema are kept.
      override fun encode(writer: ProtoWriter, `value`: StorePoint) {
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.warehouse_location_id)
        if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.warehouse_id)
        if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 3, value.location)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        if (value.priority != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.priority)
        if (value.logo_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.logo_url)
        if (value.demand != DEMAND_UNKNOWN) Demand.ADAPTER.encodeWithTag(writer, 7, value.demand)
        if (value.demand_data != null) DemandData.ADAPTER.encodeWithTag(writer, 8, value.demand_data)
        if (value.promotion_data != null) PromotionData.ADAPTER.encodeWithTag(writer, 9, value.promotion_data)
        if (value.parking_data != null) ParkingData.ADAPTER.encodeWithTag(writer, 10, value.parking_data)
        if (value.orbit_radius_meters != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 11, value.orbit_radius_meters)
        writer.writeBytes(value.unknownFields)
      }

      // Back-to-front writer, so the order runs unknown bytes, then tag 11 down to tag 1,
      // producing the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StorePoint) {
        writer.writeBytes(value.unknownFields)
        if (value.orbit_radius_meters != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 11, value.orbit_radius_meters)
        if (value.parking_data != null) ParkingData.ADAPTER.encodeWithTag(writer, 10, value.parking_data)
        if (value.promotion_data != null) PromotionData.ADAPTER.encodeWithTag(writer, 9, value.promotion_data)
        if (value.demand_data != null) DemandData.ADAPTER.encodeWithTag(writer, 8, value.demand_data)
        if (value.demand != DEMAND_UNKNOWN) Demand.ADAPTER.encodeWithTag(writer, 7, value.demand)
        if (value.logo_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.logo_url)
        if (value.priority != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.priority)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 3, value.location)
        if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.warehouse_id)
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.warehouse_location_id)
      }

      // Every local starts at the constructor default, so any tag missing from the input leaves
      // that field at its default or null; duplicate tags overwrite, so the last one wins.
      override fun decode(reader: ProtoReader): StorePoint {
        var warehouse_location_id: Long = 0L
        var warehouse_id: Long = 0L
        var location: LatLng? = null
        var name: String = ""
        var priority: Long = 0L
        var logo_url: String? = null
        var demand: Demand = DEMAND_UNKNOWN
        var demand_data: DemandData? = null
        var promotion_data: PromotionData? = null
        var parking_data: ParkingData? = null
        var orbit_radius_meters: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
            2 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
            3 -> location = LatLng.ADAPTER.decode(reader)
            4 -> name = ProtoAdapter.STRING.decode(reader)
            5 -> priority = ProtoAdapter.INT64.decode(reader)
            6 -> logo_url = ProtoAdapter.STRING_VALUE.decode(reader)
            // An out-of-range demand number is caught here so the rest of the message still
            // decodes.
            7 -> try {
              demand = Demand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // For a demand of 9, fromValue gives null, the adapter throws, and 9 is stored as a
              // VARINT under tag 7 while demand stays DEMAND_UNKNOWN; encode then skips demand but
              // writes 9 back through the unknown bytes.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> demand_data = DemandData.ADAPTER.decode(reader)
            9 -> promotion_data = PromotionData.ADAPTER.decode(reader)
            10 -> parking_data = ParkingData.ADAPTER.decode(reader)
            11 -> orbit_radius_meters = ProtoAdapter.INT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields is what forEachTag returned after the loop, holding every tag that reached
        // readUnknownField or addUnknownField.
        return StorePoint(
          warehouse_location_id = warehouse_location_id,
          warehouse_id = warehouse_id,
          location = location,
          name = name,
          priority = priority,
          logo_url = logo_url,
          demand = demand,
          demand_data = demand_data,
          promotion_data = promotion_data,
          parking_data = parking_data,
          orbit_radius_meters = orbit_radius_meters,
          unknownFields = unknownFields
        )
      }

      // Redacts location, logo_url, the three nested messages and orbit_radius_meters through
      // their adapters and drops unknown bytes; both ids, name, priority and demand keep their
      // values.
      override fun redact(`value`: StorePoint): StorePoint = value.copy(
        location = value.location?.let(LatLng.ADAPTER::redact),
        logo_url = value.logo_url?.let(ProtoAdapter.STRING_VALUE::redact),
        demand_data = value.demand_data?.let(DemandData.ADAPTER::redact),
        promotion_data = value.promotion_data?.let(PromotionData.ADAPTER::redact),
        parking_data = value.parking_data?.let(ParkingData.ADAPTER::redact),
        orbit_radius_meters = value.orbit_radius_meters?.let(ProtoAdapter.INT32_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version identifier of StorePoint at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
