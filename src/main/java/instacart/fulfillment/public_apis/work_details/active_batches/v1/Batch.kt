/*
 * Defines a protobuf batch message, its repeated path icons and each icon's optional warehouse,
 * plus the Wire adapters that size, encode, decode and redact them. Decoding nests top-down:
 * Batch's adapter reads each tag 2 entry through PathIcon's adapter, which in turn uses the
 * Warehouse, Type and LatLng adapters. Encoding follows the same nesting and has two paths, a
 * forward ProtoWriter and a ReverseProtoWriter, which must visit fields in opposite orders. Proto3
 * identity values (0, empty string, TYPE_UNKNOWN) are left off the wire, while wrapper and message
 * fields are written whenever non-null. All three messages keep the bytes of unrecognized tags and
 * count them in equality and hashing.
 */
package instacart.fulfillment.public_apis.work_details.active_batches.v1

import com.google.type.LatLng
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * batch_id is a proto3 int64, so 0 stands for unset and is never written; decoding a message
 * without tag 1 gives 0 again.
 */
class Batch(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  path_icons: List<PathIcon> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Batch, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.active_batches.v1.Batch${'$'}PathIcon#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "pathIcons",
    schemaIndex = 1,
  )
  /**
   * The passed list is stored through immutableCopyOf, so later changes to the caller's list do
   * not reach this message.
   */
  val path_icons: List<PathIcon> = immutableCopyOf("path_icons", path_icons)

  /**
   * Always throws AssertionError; build new values with the constructor or copy instead.
   */
  @Deprecated("Builders are not supported in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Batch) return false
    // Unknown bytes take part in equality, so two batches with the same id and icons but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (path_icons != other.path_icons) return false
    return true
  }

  override fun hashCode(): Int {
    // Message keeps a cached hash where 0 means not yet computed, so a hash that truly comes out
    // as 0 is recomputed on every call. Each field folds in as result * 37 + its hash; with
    // batch_id 5 and no icons, the result is (u * 37 + 5) * 37 + 1, where u is the unknownFields
    // hash and 1 is the hash of an empty list.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + path_icons.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    // batch_id is printed even when 0, but path_icons only when the list is non-empty.
    if (path_icons.isNotEmpty()) result += """path_icons=$path_icons"""
    return result.joinToString(prefix = "Batch{", separator = ", ", postfix = "}")
  }

  /**
   * Goes back through the constructor, so the path_icons passed here are copied again.
   */
  fun copy(batch_id: Long = this.batch_id, path_icons: List<PathIcon> = this.path_icons,
      unknownFields: ByteString = this.unknownFields): Batch = Batch(batch_id, path_icons,
      unknownFields)

  /**
   * type omits TYPE_UNKNOWN on the wire; warehouse and path_location are nested messages where
   * null means absent; address uses the StringValue wrapper, so null (absent) and "" are kept
   * apart.
   */
  class PathIcon(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.active_batches.v1.Batch${'$'}PathIcon${'$'}Type#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val type: Type = Type.TYPE_UNKNOWN,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.active_batches.v1.Batch${'$'}Warehouse#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val warehouse: Warehouse? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 2,
    )
    val address: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.google.type.LatLng#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "pathLocation",
      schemaIndex = 3,
    )
    val path_location: LatLng? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PathIcon, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not supported in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PathIcon) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (warehouse != other.warehouse) return false
      if (address != other.address) return false
      if (path_location != other.path_location) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        // Null fields each add 0, so an icon with only a type still has a stable hash.
        result = result * 37 + (warehouse?.hashCode() ?: 0)
        result = result * 37 + (address?.hashCode() ?: 0)
        result = result * 37 + (path_location?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """type=$type"""
      if (warehouse != null) result += """warehouse=$warehouse"""
      if (address != null) result += """address=$address"""
      if (path_location != null) result += """path_location=$path_location"""
      return result.joinToString(prefix = "PathIcon{", separator = ", ", postfix = "}")
    }

    fun copy(
      type: Type = this.type,
      warehouse: Warehouse? = this.warehouse,
      address: String? = this.address,
      path_location: LatLng? = this.path_location,
      unknownFields: ByteString = this.unknownFields,
    ): PathIcon = PathIcon(type, warehouse, address, path_location, unknownFields)

    // Each constant carries the integer written on the wire, and fromValue maps those integers
    // back.
    enum class Type(
      override val value: Int,
    ) : WireEnum {
      TYPE_UNKNOWN(0),

      TYPE_RESIDENTIAL(1),

      TYPE_BUSINESS(2),
      ;

      companion object {
        /**
         * Built for proto3 with TYPE_UNKNOWN as the identity value, and it resolves integers
         * through fromValue below.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          Syntax.PROTO_3,
          TYPE_UNKNOWN
        ) {
          override fun fromValue(value: Int): Type? = Type.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Type? = when(value) {
          0 -> TYPE_UNKNOWN
          1 -> TYPE_RESIDENTIAL
          2 -> TYPE_BUSINESS
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PathIcon> = object : ProtoAdapter<PathIcon>(
        FieldEncoding.LENGTH_DELIMITED, 
        PathIcon::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.active_batches.v1.Batch.PathIcon", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/active_batches/v1/active_batches.proto"
      ) {
        // Must count exactly the bytes that encode writes, using the same skip conditions, since
        // it is used to size this message when it is nested length-delimited inside a Batch.
        override fun encodedSize(`value`: PathIcon): Int {
          var size = value.unknownFields.size
          if (value.type != Type.TYPE_UNKNOWN) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
          if (value.warehouse != null) size += Warehouse.ADAPTER.encodedSizeWithTag(2, value.warehouse)
          if (value.address != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.address)
          if (value.path_location != null) size += LatLng.ADAPTER.encodedSizeWithTag(4,
              value.path_location)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PathIcon) {
          // TYPE_UNKNOWN is the proto3 default, so it is skipped and a decoder reads its absence
          // back as TYPE_UNKNOWN.
          if (value.type != Type.TYPE_UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          if (value.warehouse != null) Warehouse.ADAPTER.encodeWithTag(writer, 2, value.warehouse)
          if (value.address != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.address)
          if (value.path_location != null) LatLng.ADAPTER.encodeWithTag(writer, 4, value.path_location)
          // Unrecognized bytes go after the known fields, so a decode then encode round trip keeps
          // them, though they may end up after the known fields.
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: PathIcon) {
          // The reverse writer fills its buffer from the end, so fields go in last-first here
          // (unknown bytes, then tag 4 down to tag 1) to produce the same layout as the forward
          // encoder.
          writer.writeBytes(value.unknownFields)
          if (value.path_location != null) LatLng.ADAPTER.encodeWithTag(writer, 4, value.path_location)
          if (value.address != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.address)
          if (value.warehouse != null) Warehouse.ADAPTER.encodeWithTag(writer, 2, value.warehouse)
          if (value.type != Type.TYPE_UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        override fun decode(reader: ProtoReader): PathIcon {
          // The locals start at the proto3 defaults, so tags absent from the input leave
          // TYPE_UNKNOWN or null.
          var type: Type = Type.TYPE_UNKNOWN
          var warehouse: Warehouse? = null
          var address: String? = null
          var path_location: LatLng? = null
          // forEachTag returns the bytes gathered by readUnknownField and addUnknownField, which
          // become the new icon's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognized value such as 7 leaves type at TYPE_UNKNOWN and stores tag 1 as
              // varint 7 among the unknown fields, so re-encoding still writes it.
              1 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // A second tag 2 in the input replaces the earlier warehouse instead of merging with
              // it, and the same last-wins rule applies to tags 3 and 4.
              2 -> warehouse = Warehouse.ADAPTER.decode(reader)
              3 -> address = ProtoAdapter.STRING_VALUE.decode(reader)
              4 -> path_location = LatLng.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PathIcon(
            type = type,
            warehouse = warehouse,
            address = address,
            path_location = path_location,
            unknownFields = unknownFields
          )
        }

        // Keeps type, passes each present nested value through its own adapter's redact, and drops
        // all unknown bytes.
        override fun redact(`value`: PathIcon): PathIcon = value.copy(
          warehouse = value.warehouse?.let(Warehouse.ADAPTER::redact),
          address = value.address?.let(ProtoAdapter.STRING_VALUE::redact),
          path_location = value.path_location?.let(LatLng.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * name is a proto3 string whose empty default is never written; logo_url is a StringValue
   * wrapper where null means absent.
   */
  class Warehouse(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val name: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "logoUrl",
      schemaIndex = 1,
    )
    val logo_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Warehouse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not supported in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Warehouse) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (logo_url != other.logo_url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + (logo_url?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only name goes through sanitize; logo_url is printed as it is.
      result += """name=${sanitize(name)}"""
      if (logo_url != null) result += """logo_url=$logo_url"""
      return result.joinToString(prefix = "Warehouse{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String = this.name,
      logo_url: String? = this.logo_url,
      unknownFields: ByteString = this.unknownFields,
    ): Warehouse = Warehouse(name, logo_url, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Warehouse> = object : ProtoAdapter<Warehouse>(
        FieldEncoding.LENGTH_DELIMITED, 
        Warehouse::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.active_batches.v1.Batch.Warehouse", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/active_batches/v1/active_batches.proto"
      ) {
        override fun encodedSize(`value`: Warehouse): Int {
          var size = value.unknownFields.size
          // An empty name adds no bytes, and decoding a message without tag 1 gives "" back.
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          if (value.logo_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
              value.logo_url)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Warehouse) {
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          if (value.logo_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.logo_url)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Warehouse) {
          writer.writeBytes(value.unknownFields)
          if (value.logo_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.logo_url)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): Warehouse {
          var name: String = ""
          var logo_url: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              // A repeated tag 2 overwrites logo_url, so the last one read wins.
              2 -> logo_url = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Warehouse(
            name = name,
            logo_url = logo_url,
            unknownFields = unknownFields
          )
        }

        // name is kept unchanged, logo_url goes through the StringValue adapter's redact when
        // present, and unknown bytes are dropped.
        override fun redact(`value`: Warehouse): Warehouse = value.copy(
          logo_url = value.logo_url?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Batch> = object : ProtoAdapter<Batch>(
      FieldEncoding.LENGTH_DELIMITED, 
      Batch::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.active_batches.v1.Batch", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/active_batches/v1/active_batches.proto"
    ) {
      override fun encodedSize(`value`: Batch): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // Each icon is counted as its own tag 2 record with a length prefix, so an empty list adds
        // 0.
        size += PathIcon.ADAPTER.asRepeated().encodedSizeWithTag(2, value.path_icons)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Batch) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        // Icons are not packed; each one is written as a separate tag 2 record in list order.
        PathIcon.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.path_icons)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Batch) {
        writer.writeBytes(value.unknownFields)
        // In the reverse path the icons come after the unknown bytes and before batch_id,
        // mirroring the forward order.
        PathIcon.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.path_icons)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): Batch {
        var batch_id: Long = 0L
        // Icons are appended in the order their tag 2 records appear; the constructor then stores
        // an immutable copy.
        val path_icons = mutableListOf<PathIcon>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> path_icons.add(PathIcon.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Batch(
          batch_id = batch_id,
          path_icons = path_icons,
          unknownFields = unknownFields
        )
      }

      // Redacts every icon through PathIcon's adapter and clears unknown bytes, while batch_id is
      // kept.
      override fun redact(`value`: Batch): Batch = value.copy(
        path_icons = value.path_icons.redactElements(PathIcon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
