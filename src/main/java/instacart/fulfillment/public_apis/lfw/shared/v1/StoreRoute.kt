/*
 * StoreRoute is an immutable proto3 message for the Wire runtime that holds a route's distance
 * unit, distance, travel time and travel mode. Its companion ADAPTER turns it into bytes and back.
 * Fields left at their zero or UNKNOWN default are not written. Unrecognized tags, and enum
 * numbers this code does not know, are kept in unknownFields so that re-encoding preserves them.
 * equals, hashCode and toString are hand-written over the four fields, and copy stands in for a
 * builder.
 */
package instacart.fulfillment.public_apis.lfw.shared.v1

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
 * Each parameter defaults to the proto3 identity value, so StoreRoute() encodes to zero bytes;
 * unknownFields carries raw bytes of tags the decoder could not place.
 */
public class StoreRoute(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute${'$'}DistanceUnit#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val unit: DistanceUnit = DistanceUnit.DISTANCE_UNIT_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val distance: Double = 0.0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "travelTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val travel_time: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute${'$'}Mode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val mode: Mode = Mode.MODE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StoreRoute, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build a changed message with copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two routes with the same four fields but different
   * preserved bytes are unequal; distance uses IEEE comparison here, so 0.0 equals -0.0.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StoreRoute) return false
    if (unknownFields != other.unknownFields) return false
    if (unit != other.unit) return false
    if (distance != other.distance) return false
    if (travel_time != other.travel_time) return false
    if (mode != other.mode) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where 0 means not yet computed; a
   * combined result of exactly 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + unit.hashCode()
      result = result * 37 + distance.hashCode()
      result = result * 37 + travel_time.hashCode()
      result = result * 37 + mode.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All four fields are printed even at their defaults, and unknownFields is left out, e.g.
   * StoreRoute{unit=DISTANCE_UNIT_MILES, distance=2.5, travel_time=300, mode=MODE_DRIVING}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """unit=$unit"""
    result += """distance=$distance"""
    result += """travel_time=$travel_time"""
    result += """mode=$mode"""
    return result.joinToString(prefix = "StoreRoute{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so unknownFields carries over unless it is
   * passed explicitly, which redact relies on.
   */
  public fun copy(
    unit: DistanceUnit = this.unit,
    distance: Double = this.distance,
    travel_time: Long = this.travel_time,
    mode: Mode = this.mode,
    unknownFields: ByteString = this.unknownFields,
  ): StoreRoute = StoreRoute(unit, distance, travel_time, mode, unknownFields)

  public enum class DistanceUnit(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Unknown/unspecified unit.
     */
    DISTANCE_UNIT_UNKNOWN(0),
    /**
     * Metric kilometers.
     */
    DISTANCE_UNIT_KILOMETERS(1),
    /**
     * Imperial miles.
     */
    DISTANCE_UNIT_MILES(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DistanceUnit> = object :
          EnumAdapter<DistanceUnit>(DistanceUnit::class, Syntax.PROTO_3, DISTANCE_UNIT_UNKNOWN) {
        override fun fromValue(`value`: Int): DistanceUnit? = DistanceUnit.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): DistanceUnit? = when (value) {
        0 -> DISTANCE_UNIT_UNKNOWN
        1 -> DISTANCE_UNIT_KILOMETERS
        2 -> DISTANCE_UNIT_MILES
        else -> null
      }
    }
  }

  public enum class Mode(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Unknown/unspecified mode.
     */
    MODE_UNKNOWN(0),
    /**
     * Driving route.
     */
    MODE_DRIVING(1),
    /**
     * Walking route.
     */
    MODE_WALKING(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Mode> = object : EnumAdapter<Mode>(Mode::class,
          Syntax.PROTO_3, MODE_UNKNOWN) {
        override fun fromValue(`value`: Int): Mode? = Mode.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Mode? = when (value) {
        0 -> MODE_UNKNOWN
        1 -> MODE_DRIVING
        2 -> MODE_WALKING
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED because an embedded StoreRoute is written as a length-prefixed byte run;
     * the type URL and proto path name this message's schema.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<StoreRoute> = object : ProtoAdapter<StoreRoute>(
      FieldEncoding.LENGTH_DELIMITED, 
      StoreRoute::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/shared/v1/store_route.proto"
    ) {
      // Sums unknownFields plus tag and value bytes for each non-default field, e.g. distance 2.5
      // adds 9 (1 tag + 8 fixed) and travel_time 300 adds 3 (1 tag + 2 varint).
      override fun encodedSize(`value`: StoreRoute): Int {
        var size = value.unknownFields.size
        if (value.unit != DistanceUnit.DISTANCE_UNIT_UNKNOWN) size += DistanceUnit.ADAPTER.encodedSizeWithTag(1, value.unit)
        // Double.equals compares exactly, so -0.0 and NaN count as non-default here and are
        // written.
        if (!value.distance.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.distance)
        if (value.travel_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.travel_time)
        if (value.mode != Mode.MODE_UNKNOWN) size += Mode.ADAPTER.encodedSizeWithTag(4, value.mode)
        return size
      }

      // Fields go out in tag order, with preserved unknown bytes last; the skip conditions must
      // match encodedSize or the length prefix would be wrong.
      override fun encode(writer: ProtoWriter, `value`: StoreRoute) {
        if (value.unit != DistanceUnit.DISTANCE_UNIT_UNKNOWN) DistanceUnit.ADAPTER.encodeWithTag(writer, 1, value.unit)
        if (!value.distance.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.distance)
        if (value.travel_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.travel_time)
        if (value.mode != Mode.MODE_UNKNOWN) Mode.ADAPTER.encodeWithTag(writer, 4, value.mode)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to yield the
      // same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StoreRoute) {
        writer.writeBytes(value.unknownFields)
        if (value.mode != Mode.MODE_UNKNOWN) Mode.ADAPTER.encodeWithTag(writer, 4, value.mode)
        if (value.travel_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.travel_time)
        if (!value.distance.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.distance)
        if (value.unit != DistanceUnit.DISTANCE_UNIT_UNKNOWN) DistanceUnit.ADAPTER.encodeWithTag(writer, 1, value.unit)
      }

      // Absent fields keep these defaults; if a tag repeats, the later value overwrites the
      // earlier one.
      override fun decode(reader: ProtoReader): StoreRoute {
        var unit: DistanceUnit = DistanceUnit.DISTANCE_UNIT_UNKNOWN
        var distance: Double = 0.0
        var travelTime: Long = 0L
        var mode: Mode = Mode.MODE_UNKNOWN
        // forEachTag returns the bytes collected by readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown number such as unit 7 is stored back as an unknown varint field, so unit
            // stays DISTANCE_UNIT_UNKNOWN but the 7 is written again on encode.
            1 -> try {
              unit = DistanceUnit.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> distance = ProtoAdapter.DOUBLE.decode(reader)
            3 -> travelTime = ProtoAdapter.INT64.decode(reader)
            4 -> try {
              mode = Mode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return StoreRoute(
          unit = unit,
          distance = distance,
          travel_time = travelTime,
          mode = mode,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the preserved unknown bytes are dropped.
      override fun redact(`value`: StoreRoute): StoreRoute = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
