/*
 * Holds one immutable location reading as a protobuf message and converts it to and from the wire
 * format through the Wire library. Every reading field is nullable, and null means the field is
 * absent. Absent fields are skipped on encode, and fields that are not decoded stay null. The
 * companion ADAPTER does all of the byte work: encodedSize, the two encode paths, decode and
 * redact. The Location class supplies value equality, a cached hash, a readable string and copy,
 * and all of them run over the same eleven fields plus unknownFields. Tags that are not recognized
 * are kept in unknownFields, so they come back out when the message is re-encoded.
 */
package instacart.fulfillment.public_apis.locations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * Ten of the eleven fields use DOUBLE_VALUE, the google.protobuf.DoubleValue wrapper adapter, and
 * measured_at uses the Timestamp-based INSTANT adapter. Because of these wrappers, an explicit 0.0
 * is still written and stays distinct from null. The tag numbers in each WireField must match the
 * numbers used in the companion ADAPTER's size, encode and decode code.
 */
class Location(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 0,
  )
  val latitude: Double? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 1,
  )
  val longitude: Double? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 2,
  )
  val altitude: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 3,
  )
  val accuracy: Double? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 4,
  )
  val speed: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 5,
  )
  val direction: Double? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "measuredAt",
  )
  val measured_at: Instant? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 7,
    jsonName = "altitudeAccuracy",
  )
  val altitude_accuracy: Double? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 8,
    jsonName = "speedAccuracy",
  )
  val speed_accuracy: Double? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 9,
    jsonName = "directionAccuracy",
  )
  val direction_accuracy: Double? = null,
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.locations.v1.LocationPlatformIndicators#ADAPTER",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "platformIndicators",
  )
  val platform_indicators: LocationPlatformIndicators? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  // This always throws an AssertionError. DeprecationLevel.ERROR already stops Kotlin callers at
  // compile time, so the method only guards calls that get past that check.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only if their unknownFields bytes and all eleven fields match. The
  // cheap identity and type checks come first, so the field comparisons run only for another
  // Location.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Location) return false
    if (unknownFields != other.unknownFields) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (altitude != other.altitude) return false
    if (accuracy != other.accuracy) return false
    if (speed != other.speed) return false
    if (direction != other.direction) return false
    if (measured_at != other.measured_at) return false
    if (altitude_accuracy != other.altitude_accuracy) return false
    if (speed_accuracy != other.speed_accuracy) return false
    if (direction_accuracy != other.direction_accuracy) return false
    if (platform_indicators != other.platform_indicators) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the hashCode property inherited from Message, and 0 means it has not
    // been computed yet. A message whose hash happens to come out as 0 is therefore recomputed on
    // every call. The cache is sound only because every field is a read-only val.
    var result = hashCode
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. The field order therefore changes the result and has to stay the same as
      // the order used in equals.
      result = unknownFields.hashCode()
      result = result * 37 + (latitude?.hashCode() ?: 0)
      result = result * 37 + (longitude?.hashCode() ?: 0)
      result = result * 37 + (altitude?.hashCode() ?: 0)
      result = result * 37 + (accuracy?.hashCode() ?: 0)
      result = result * 37 + (speed?.hashCode() ?: 0)
      result = result * 37 + (direction?.hashCode() ?: 0)
      result = result * 37 + (measured_at?.hashCode() ?: 0)
      result = result * 37 + (altitude_accuracy?.hashCode() ?: 0)
      result = result * 37 + (speed_accuracy?.hashCode() ?: 0)
      result = result * 37 + (direction_accuracy?.hashCode() ?: 0)
      result = result * 37 + (platform_indicators?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, and unknownFields is never listed. A message with only
  // latitude 1.5 prints as Location{latitude=1.5}, and an empty message prints as Location{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    latitude?.let { result += """latitude=$it""" }
    longitude?.let { result += """longitude=$it""" }
    altitude?.let { result += """altitude=$it""" }
    accuracy?.let { result += """accuracy=$it""" }
    speed?.let { result += """speed=$it""" }
    direction?.let { result += """direction=$it""" }
    measured_at?.let { result += """measured_at=$it""" }
    altitude_accuracy?.let { result += """altitude_accuracy=$it""" }
    speed_accuracy?.let { result += """speed_accuracy=$it""" }
    direction_accuracy?.let { result += """direction_accuracy=$it""" }
    platform_indicators?.let { result += """platform_indicators=$it""" }
    return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so copy(speed = 2.0) changes only speed. Passing
  // null explicitly clears a field. unknownFields is carried over unless a caller replaces it, as
  // redact does.
  fun copy(
    latitude: Double? = this.latitude,
    longitude: Double? = this.longitude,
    altitude: Double? = this.altitude,
    accuracy: Double? = this.accuracy,
    speed: Double? = this.speed,
    direction: Double? = this.direction,
    measured_at: Instant? = this.measured_at,
    altitude_accuracy: Double? = this.altitude_accuracy,
    speed_accuracy: Double? = this.speed_accuracy,
    direction_accuracy: Double? = this.direction_accuracy,
    platform_indicators: LocationPlatformIndicators? = this.platform_indicators,
    unknownFields: ByteString = this.unknownFields,
  ): Location = Location(latitude, longitude, altitude, accuracy, speed, direction, measured_at, altitude_accuracy, speed_accuracy, direction_accuracy, platform_indicators, unknownFields)

  companion object {
    // @JvmField exposes the adapter to Java as a plain static field. LENGTH_DELIMITED is the
    // encoding used when a Location is nested inside another message. The type URL string
    // identifies this message when it is packed in a google.protobuf.Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
      FieldEncoding.LENGTH_DELIMITED, 
      Location::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.Location", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/locations/v1/locations.proto"
    ) {
      // The size must equal exactly the number of bytes that encode writes, so that an enclosing
      // message gets a correct length prefix. For example, latitude 1.5 takes 11 bytes: one outer
      // tag byte, one length byte holding 9, and then the wrapper's one-byte inner tag plus the
      // 8-byte double.
      override fun encodedSize(value: Location): Int {
        // Unknown fields are written back as raw bytes, so their size counts as-is.
        var size = value.unknownFields.size
        if (value.latitude != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1, value.latitude)
        if (value.longitude != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.longitude)
        if (value.altitude != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(3, value.altitude)
        if (value.accuracy != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(4, value.accuracy)
        if (value.speed != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(5, value.speed)
        if (value.direction != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(6, value.direction)
        if (value.measured_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.measured_at)
        if (value.altitude_accuracy != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(8, value.altitude_accuracy)
        if (value.speed_accuracy != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(9, value.speed_accuracy)
        if (value.direction_accuracy != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(10, value.direction_accuracy)
        if (value.platform_indicators != null) size += LocationPlatformIndicators.ADAPTER.encodedSizeWithTag(11,
            value.platform_indicators)
        return size
      }

      // Fields are written in ascending tag order, and null fields are skipped entirely. Any bytes
      // kept from decoding are appended last.
      override fun encode(writer: ProtoWriter, value: Location) {
        if (value.latitude != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.latitude)
        if (value.longitude != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.longitude)
        if (value.altitude != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3, value.altitude)
        if (value.accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4, value.accuracy)
        if (value.speed != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5, value.speed)
        if (value.direction != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6, value.direction)
        if (value.measured_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.measured_at)
        if (value.altitude_accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 8, value.altitude_accuracy)
        if (value.speed_accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 9, value.speed_accuracy)
        if (value.direction_accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 10, value.direction_accuracy)
        if (value.platform_indicators != null) LocationPlatformIndicators.ADAPTER.encodeWithTag(writer, 11, value.platform_indicators)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps here are the exact mirror
      // of the forward encode. Unknown fields go first and tag 1 goes last, which makes the
      // finished bytes read in the same order as the forward path produces. Any new field has to
      // be added in mirrored positions in both methods.
      override fun encode(writer: ReverseProtoWriter, value: Location) {
        writer.writeBytes(value.unknownFields)
        if (value.platform_indicators != null) LocationPlatformIndicators.ADAPTER.encodeWithTag(writer, 11, value.platform_indicators)
        if (value.direction_accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 10, value.direction_accuracy)
        if (value.speed_accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 9, value.speed_accuracy)
        if (value.altitude_accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 8, value.altitude_accuracy)
        if (value.measured_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.measured_at)
        if (value.direction != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6, value.direction)
        if (value.speed != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5, value.speed)
        if (value.accuracy != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4, value.accuracy)
        if (value.altitude != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3, value.altitude)
        if (value.longitude != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.longitude)
        if (value.latitude != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.latitude)
      }

      // Every field starts as null, so a tag that never appears on the wire leaves its field null
      // rather than set to a default.
      override fun decode(reader: ProtoReader): Location {
        var latitude: Double? = null
        var longitude: Double? = null
        var altitude: Double? = null
        var accuracy: Double? = null
        var speed: Double? = null
        var direction: Double? = null
        var measured_at: Instant? = null
        var altitude_accuracy: Double? = null
        var speed_accuracy: Double? = null
        var direction_accuracy: Double? = null
        var platform_indicators: LocationPlatformIndicators? = null
        // forEachTag reads tags until the end of this message's bytes and returns whatever
        // readUnknownField captured. If a tag appears twice, the later value replaces the earlier
        // one because each branch is a plain assignment.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> latitude = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            2 -> longitude = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            3 -> altitude = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            4 -> accuracy = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            5 -> speed = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            6 -> direction = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            7 -> measured_at = ProtoAdapter.INSTANT.decode(reader)
            8 -> altitude_accuracy = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            9 -> speed_accuracy = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            10 -> direction_accuracy = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            11 -> platform_indicators = LocationPlatformIndicators.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The fields are passed by name, so the order of the constructor parameters does not
        // matter here.
        return Location(
          latitude = latitude,
          longitude = longitude,
          altitude = altitude,
          accuracy = accuracy,
          speed = speed,
          direction = direction,
          measured_at = measured_at,
          altitude_accuracy = altitude_accuracy,
          speed_accuracy = speed_accuracy,
          direction_accuracy = direction_accuracy,
          platform_indicators = platform_indicators,
          unknownFields = unknownFields
        )
      }

      // Each non-null field is passed through its own adapter's redact, and null fields stay null.
      // platform_indicators is handed to LocationPlatformIndicators.ADAPTER, so what happens to it
      // is decided by that adapter. unknownFields is cleared so that no unparsed bytes survive
      // redaction.
      override fun redact(value: Location): Location = value.copy(
        latitude = value.latitude?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        longitude = value.longitude?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        altitude = value.altitude?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        accuracy = value.accuracy?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        speed = value.speed?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        direction = value.direction?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        measured_at = value.measured_at?.let(ProtoAdapter.INSTANT::redact),
        altitude_accuracy = value.altitude_accuracy?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        speed_accuracy = value.speed_accuracy?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        direction_accuracy = value.direction_accuracy?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        platform_indicators = value.platform_indicators?.let(LocationPlatformIndicators.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is serializable, and this fixed value sets the class's serialization version.
    private const val serialVersionUID: Long = 0L
  }
}
