/*
 * Defines an immutable proto3 message for one section of a safety item, with nested Items and
 * Action messages and a SectionType enum. Each message class has a companion ProtoAdapter that
 * computes encoded sizes, encodes forward or in reverse, decodes tag by tag and redacts, and
 * Section's adapter hands nested fields to the SectionType, Items and Action adapters. Tags a
 * decoder does not recognise are kept as unknownFields bytes and written back after the known
 * fields, so a decode and encode round trip preserves them. Builders are unavailable, so changed
 * instances come from copy, which re-runs the constructor's oneof check.
 */
package instacart.fulfillment.public_apis.safety_alerts.v1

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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A generic section of the safety item model.
 * Holds either a text description or a bullet list, plus an optional action.
 */
class Section(
  /**
   * The type of this section of the safety item.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.safety_alerts.v1.Section${'$'}SectionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: SectionType = SectionType.SECTION_TYPE_UNKNOWN,
  /**
   * The title of the section. May be zero-length if no title exists.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: String = "",
  /**
   * A text field for the section.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "section_element",
    schemaIndex = 2,
  )
  val description: String? = null,
  /**
   * A list for the section.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.safety_alerts.v1.Section${'$'}Items#ADAPTER",
    jsonName = "bulletPoints",
    oneofName = "section_element",
    schemaIndex = 3,
  )
  val bullet_points: Items? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.safety_alerts.v1.Section${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Section, Nothing>(ADAPTER, unknownFields) {
  /**
   * Enforces the section_element oneof: having both null is allowed, but setting both description
   * and bullet_points makes require throw IllegalArgumentException. The adapter's decode also
   * builds through this constructor, so the same rule applies to decoded input.
   */
  init {
    require(countNonNull(description, bullet_points) <= 1) {
      "At most one of description, bullet_points may be non-null"
    }
  }

  /**
   * Always throws; callers needing a modified instance use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two sections with identical known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Section) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (bullet_points != other.bullet_points) return false
    if (action != other.action) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really is 0 is recomputed on every call. Null fields contribute 0 to the running
   * result times 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (bullet_points?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * type and title are always listed, while description, bullet_points and action appear only when
   * non-null. An unset oneof therefore shows neither of its members.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """title=${sanitize(title)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    if (bullet_points != null) result += """bullet_points=$bullet_points"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
  }

  /**
   * Because this calls the constructor, switching a section from description to a bullet list
   * needs both bullet_points = Items(...) and description = null. Otherwise the oneof check
   * throws.
   */
  fun copy(
    type: SectionType = this.type,
    title: String = this.title,
    description: String? = this.description,
    bullet_points: Items? = this.bullet_points,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): Section = Section(type, title, description, bullet_points, action, unknownFields)

  /**
   * Each constant's value is the number written on the wire for field 1.
   */
  enum class SectionType(
    override val value: Int,
  ) : WireEnum {
    // Zero is the proto3 default, so a section whose type is this constant has no tag 1 in its
    // encoding.
    SECTION_TYPE_UNKNOWN(0),
    SECTION_TYPE_ALERT_INFO(1),
    SECTION_TYPE_CONTENT(2),
    SECTION_TYPE_LISTED_ITEMS(3),
    ;

    companion object {
      /**
       * SECTION_TYPE_UNKNOWN is passed as the adapter's identity value, and lookups go through the
       * companion fromValue.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<SectionType> = object : EnumAdapter<SectionType>(
        SectionType::class,
        Syntax.PROTO_3,
        SECTION_TYPE_UNKNOWN
      ) {
        override fun fromValue(value: Int) = SectionType.fromValue(value)
      }

      /**
       * Numbers outside 0 to 3 give null, for example 7 returns null. The decode in Section's
       * adapter catches the resulting EnumConstantNotFoundException.
       */
      @JvmStatic
      fun fromValue(value: Int): SectionType? = when (value) {
        0 -> SECTION_TYPE_UNKNOWN
        1 -> SECTION_TYPE_ALERT_INFO
        2 -> SECTION_TYPE_CONTENT
        3 -> SECTION_TYPE_LISTED_ITEMS
        else -> null
      }
    }
  }

  /**
   * Wraps a repeated string field so that a bullet list can sit inside the Section oneof as a
   * single message.
   */
  class Items(
    items: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Items, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    val items: List<String> = immutableCopyOf("items", items)

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality is ordered, so ["a","b"] and ["b","a"] are different Items.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Items) return false
      if (unknownFields != other.unknownFields) return false
      if (items != other.items) return false
      return true
    }

    /**
     * The same cached-hash scheme as Section, where 0 means not yet computed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + items.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * An empty list prints as "Items{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (items.isNotEmpty()) result += """items=${sanitize(items)}"""
      return result.joinToString(prefix = "Items{", separator = ", ", postfix = "}")
    }

    fun copy(
      items: List<String> = this.items,
      unknownFields: ByteString = this.unknownFields,
    ): Items = Items(items, unknownFields)

    /**
     * The adapter's URL and proto path arguments identify this nested type and the schema file
     * that declares it.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Items> = object : ProtoAdapter<Items>(
        FieldEncoding.LENGTH_DELIMITED, 
        Items::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.Section.Items", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
      ) {
        // Each string becomes its own tag 1 record. For example ["a","bc"] costs (1 key + 1 length
        // + 1) + (1 + 1 + 2) = 7 bytes plus the unknown bytes, and an empty list adds 0.
        override fun encodedSize(value: Items): Int {
          var size = value.unknownFields.size
          size += STRING.asRepeated().encodedSizeWithTag(1, value.items)
          return size
        }

        // Items are written in list order, then the retained unknown bytes.
        override fun encode(writer: ProtoWriter, value: Items) {
          STRING.asRepeated().encodeWithTag(writer, 1, value.items)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer builds output back to front, so the steps here run in the opposite
        // order to produce the same bytes as the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: Items) {
          writer.writeBytes(value.unknownFields)
          STRING.asRepeated().encodeWithTag(writer, 1, value.items)
        }

        // Each tag 1 occurrence appends, so the list order follows the wire order. Any other tag
        // is retained as an unknown field.
        override fun decode(reader: ProtoReader): Items {
          val items = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> items.add(STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Items(
            items = items,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped, and the bullet text is kept unchanged.
        override fun redact(value: Items): Items = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Both strings default to "" and are omitted from the encoding when empty.
   */
  class Action(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    /**
     * URL for a clickable "action" link.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Action, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, title and url, so retained unknown bytes affect equality.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Action) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (url != other.url) return false
      return true
    }

    /**
     * Uses the same lazy cache in the hashCode field, with title and url folded in by multiplying
     * by 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + url.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Unlike Section's optional fields, both values are printed even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """url=${sanitize(url)}"""
      return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    fun copy(
      title: String = this.title,
      url: String = this.url,
      unknownFields: ByteString = this.unknownFields,
    ): Action = Action(title, url, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
        FieldEncoding.LENGTH_DELIMITED, 
        Action::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.Section.Action", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
      ) {
        // Empty strings are skipped, matching the encoders. For example, title "Go" with an empty
        // url is 1 key + 1 length + 2 = 4 bytes.
        override fun encodedSize(value: Action): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += STRING.encodedSizeWithTag(1, value.title)
          if (value.url != "") size += STRING.encodedSizeWithTag(2, value.url)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Action) {
          if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
          if (value.url != "") STRING.encodeWithTag(writer, 2, value.url)
          writer.writeBytes(value.unknownFields)
        }

        // This mirrors the forward encoder in reverse: unknown bytes first, then url, then title.
        override fun encode(writer: ReverseProtoWriter, value: Action) {
          writer.writeBytes(value.unknownFields)
          if (value.url != "") STRING.encodeWithTag(writer, 2, value.url)
          if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
        }

        // If a tag repeats, the last value read wins.
        override fun decode(reader: ProtoReader): Action {
          var title: String = ""
          var url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = STRING.decode(reader)
              2 -> url = STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Action(
            title = title,
            url = url,
            unknownFields = unknownFields
          )
        }

        // title and url are kept, and only the retained unknown bytes are cleared.
        override fun redact(value: Action): Action = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
      FieldEncoding.LENGTH_DELIMITED, 
      Section::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.Section", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
    ) {
      // type and title are skipped at their identity values. description and bullet_points are
      // passed even when null, because encodedSizeWithTag adds nothing for null while a
      // set-but-empty oneof member still counts. For example, description "" adds 2 bytes, one for
      // the key and one for the zero length.
      override fun encodedSize(value: Section): Int {
        var size = value.unknownFields.size
        if (value.type != SectionType.SECTION_TYPE_UNKNOWN) size += SectionType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.title != "") size += STRING.encodedSizeWithTag(2, value.title)
        size += STRING.encodedSizeWithTag(3, value.description)
        size += Items.ADAPTER.encodedSizeWithTag(4, value.bullet_points)
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(5, value.action)
        return size
      }

      // The field order here is 1, 2, 5, 3, 4. The reverse encoder below walks this exact sequence
      // backwards, so both writers emit identical bytes, and changing one order means changing the
      // other.
      override fun encode(writer: ProtoWriter, value: Section) {
        if (value.type != SectionType.SECTION_TYPE_UNKNOWN) SectionType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.title != "") STRING.encodeWithTag(writer, 2, value.title)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 5, value.action)
        STRING.encodeWithTag(writer, 3, value.description)
        Items.ADAPTER.encodeWithTag(writer, 4, value.bullet_points)
        writer.writeBytes(value.unknownFields)
      }

      // This is the forward sequence reversed: unknown bytes, then 4, 3, 5, 2 and 1.
      override fun encode(writer: ReverseProtoWriter, value: Section) {
        writer.writeBytes(value.unknownFields)
        Items.ADAPTER.encodeWithTag(writer, 4, value.bullet_points)
        STRING.encodeWithTag(writer, 3, value.description)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 5, value.action)
        if (value.title != "") STRING.encodeWithTag(writer, 2, value.title)
        if (value.type != SectionType.SECTION_TYPE_UNKNOWN) SectionType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Locals start at the proto3 defaults, and a repeated tag overwrites the earlier value. Tags
      // 3 and 4 are stored independently here, and the constructor's oneof check then runs on the
      // result.
      override fun decode(reader: ProtoReader): Section {
        var type: SectionType = SectionType.SECTION_TYPE_UNKNOWN
        var title: String = ""
        var description: String? = null
        var bullet_points: Items? = null
        var action: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised enum number does not fail the decode. type keeps its prior value,
            // and the raw number is stored as a varint unknown field. For example, 9 leaves
            // SECTION_TYPE_UNKNOWN and re-emits 9 on encode.
            1 -> try {
              type = SectionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> title = STRING.decode(reader)
            3 -> description = STRING.decode(reader)
            4 -> bullet_points = Items.ADAPTER.decode(reader)
            5 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Section(
          type = type,
          title = title,
          description = description,
          bullet_points = bullet_points,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Nested Items and Action are redacted through their own adapters, title and description are
      // kept, and this message's unknown bytes are cleared.
      override fun redact(value: Section): Section = value.copy(
        bullet_points = value.bullet_points?.let(Items.ADAPTER::redact),
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
