/*
 * Defines an immutable proto3 message for a dashboard card, built on the Wire runtime: an optional
 * header, an optional store row, a list of delivery rows, an action button text and a batch id,
 * with Header, StoreRow, NavigationButton and DeliveryRow nested as messages of their own. Each
 * class pairs its values with a companion ProtoAdapter that measures, writes, reads and redacts
 * it. The outer adapter hands every nested field to that field's own adapter, so a card is encoded
 * or decoded as a tree in a single pass over one writer or reader. Singular fields equal to their
 * proto3 default are left off the wire and come back as that default on decode. Tags a decoder
 * does not recognise are kept as raw unknownFields bytes and written back after the known fields,
 * so they survive a decode and re-encode, while redact drops them.
 */
package instacart.fulfillment.public_apis.dashboard.batch_card.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * Immutable card message whose wire tag, adapter and label for each field come from its WireField
 * annotation. unknownFields carries the bytes of tags this class does not declare. The nullable
 * message fields use null for absent, while the string and the long use "" and 0, which is what
 * OMIT_IDENTITY treats as not present. The Kotlin property is header_ while declaredName keeps the
 * schema name as "header".
 */
public class ActiveBatchCard(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard${'$'}Header#ADAPTER",
    declaredName = "header",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val header_: Header? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard${'$'}StoreRow#ADAPTER",
    jsonName = "storeRow",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val store_row: StoreRow? = null,
  delivery_rows: List<DeliveryRow> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "actionButtonText",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val action_button_text: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val batch_id: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActiveBatchCard, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor so the constructor argument can be turned
   * into the stored list first. REPEATED means each element travels as its own tag 3 entry, and an
   * empty list writes nothing at all.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard${'$'}DeliveryRow#ADAPTER",
    jsonName = "deliveryRows",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * Wire's immutableCopyOf stores a read-only copy. Later changes to the caller's list, such as
   * the mutable list that decode fills, do not show through the message, and callers cannot change
   * the rows after construction.
   */
  public val delivery_rows: List<DeliveryRow> = immutableCopyOf("delivery_rows", delivery_rows)

  /**
   * Builders are not offered here: newBuilder always throws AssertionError. To derive a changed
   * card, call copy with named arguments instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop " +
      "build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Value equality over unknownFields and all five fields, with the list compared element by
   * element. Two cards with the same known fields but different retained unknown bytes are not
   * equal, because unknownFields is checked first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActiveBatchCard) return false
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (store_row != other.store_row) return false
    if (delivery_rows != other.delivery_rows) return false
    if (action_button_text != other.action_button_text) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The hash is computed once and cached in the hashCode field inherited from Message, where 0
   * means not yet computed; a card whose hash really comes out as 0 is just recomputed on each
   * call. The fold multiplies by 37 before adding each part, with 0 for a null nested message. It
   * covers the same fields as equals, so equal cards hash alike.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (header_?.hashCode() ?: 0)
      result = result * 37 + (store_row?.hashCode() ?: 0)
      result = result * 37 + delivery_rows.hashCode()
      result = result * 37 + action_button_text.hashCode()
      result = result * 37 + batch_id.hashCode()
      // Caching holds because every field is a val and the list is read-only, so the computed
      // value never goes stale.
      hashCode = result
    }
    return result
  }

  /**
   * Nested messages are listed only when non-null and the rows only when the list is non-empty.
   * The text and the id are always printed, so even a default card shows both.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_ != null) result += """header_=$header_"""
    if (store_row != null) result += """store_row=$store_row"""
    if (delivery_rows.isNotEmpty()) result += """delivery_rows=$delivery_rows"""
    // sanitize escapes the raw text before it is embedded, so characters inside it are not
    // confused with the separators and braces of this output.
    result += """action_button_text=${sanitize(action_button_text)}"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "ActiveBatchCard{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes. The result
   * goes through the constructor, so the list passes through immutableCopyOf again and the new
   * instance starts with no cached hash.
   */
  public fun copy(
    header_: Header? = this.header_,
    store_row: StoreRow? = this.store_row,
    delivery_rows: List<DeliveryRow> = this.delivery_rows,
    action_button_text: String = this.action_button_text,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields
  ): ActiveBatchCard = ActiveBatchCard(header_, store_row, delivery_rows, action_button_text,
      batch_id, unknownFields)

  /**
   * Header section of the card: an optional image and an optional title, both shared design
   * messages that are absent when null and written only when present.
   */
  public class Header(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
      jsonName = "headerImage",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val header_image: IDSImage? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "headerTitle",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val header_title: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Header, Nothing>(ADAPTER, unknownFields) {
    // As on the card, the builder path always throws; use copy to change a header.
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop " +
        "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equal only when the unknown bytes, the image and the title all match, with null equal only
    // to null.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Header) return false
      if (unknownFields != other.unknownFields) return false
      if (header_image != other.header_image) return false
      if (header_title != other.header_title) return false
      return true
    }

    // The same lazy cache as the card: 0 in hashCode means not computed, and a null part adds 0
    // before the next multiply by 37.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (header_image?.hashCode() ?: 0)
        result = result * 37 + (header_title?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Only non-null parts are printed, so a header with neither part prints as Header{}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (header_image != null) result += """header_image=$header_image"""
      if (header_title != null) result += """header_title=$header_title"""
      return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
    }

    public fun copy(
      header_image: IDSImage? = this.header_image,
      header_title: IDSText? = this.header_title,
      unknownFields: ByteString = this.unknownFields
    ): Header = Header(header_image, header_title, unknownFields)

    // Holds the adapter Wire uses for this type; @JvmField exposes ADAPTER as a plain static field
    // to Java callers.
    public companion object {
      // LENGTH_DELIMITED because a Header always travels as an embedded message. The type URL, the
      // PROTO_3 syntax and the .proto path describe the type to Wire, and null is passed as the
      // identity value, since a message type has none.
      @JvmField
      public val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
        FieldEncoding.LENGTH_DELIMITED, 
        Header::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard.Header",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/dashboard/batch_card/v1/batch_card.proto"
      ) {
        // Must count exactly the bytes that encode writes: the retained unknown bytes plus, for
        // each present part, its tag, its length prefix and its body, all measured by the nested
        // adapter. A mismatch would give an enclosing message a wrong length prefix.
        public override fun encodedSize(`value`: Header): Int {
          var size = value.unknownFields.size
          if (value.header_image != null) size += IDSImage.ADAPTER.encodedSizeWithTag(1, value.header_image)
          if (value.header_title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.header_title)
          return size
        }

        // Writes present parts in ascending tag order, then appends the retained unknown bytes
        // last.
        public override fun encode(writer: ProtoWriter, `value`: Header): Unit {
          if (value.header_image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.header_image)
          if (value.header_title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.header_title)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards. The steps therefore run in
        // the opposite order, unknown bytes first and then the parts from the highest tag down,
        // which yields the same byte layout as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: Header): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.header_title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.header_title)
          if (value.header_image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.header_image)
        }

        // Starts every part at absent and lets forEachTag walk each field of this message. A
        // recognised tag overwrites its local, so a tag seen twice keeps only the later value. Any
        // other tag is consumed by readUnknownField and gathered into the ByteString that
        // forEachTag returns.
        public override fun decode(reader: ProtoReader): Header {
          var header_image: IDSImage? = null
          var header_title: IDSText? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> header_image = IDSImage.ADAPTER.decode(reader)
              2 -> header_title = IDSText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Header(
            header_image = header_image,
            header_title = header_title,
            unknownFields = unknownFields
          )
        }

        // Redacts each present part through its own adapter, leaves a null part null, and drops
        // unknownFields entirely.
        public override fun redact(`value`: Header): Header = value.copy(
          header_image = value.header_image?.let(IDSImage.ADAPTER::redact),
          header_title = value.header_title?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serial version for Java serialization of this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Button holding a label and an address, both plain proto3 strings, so an empty string counts as
   * unset and is never written. address carries no jsonName because its JSON name is the field
   * name itself.
   */
  public class NavigationButton(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "buttonText",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val button_text: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val address: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<NavigationButton, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder path always throws here too; copy is the way to derive a changed button.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop " +
        "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when the unknown bytes and both strings match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NavigationButton) return false
      if (unknownFields != other.unknownFields) return false
      if (button_text != other.button_text) return false
      if (address != other.address) return false
      return true
    }

    /**
     * Cached like the others. Strings are non-null, so no null fallback is needed in the fold.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + button_text.hashCode()
        result = result * 37 + address.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both strings are always printed through sanitize, even when they are empty.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """button_text=${sanitize(button_text)}"""
      result += """address=${sanitize(address)}"""
      return result.joinToString(prefix = "NavigationButton{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values; the new button starts with an uncached hash.
     */
    public fun copy(
      button_text: String = this.button_text,
      address: String = this.address,
      unknownFields: ByteString = this.unknownFields
    ): NavigationButton = NavigationButton(button_text, address, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<NavigationButton> = object :
          ProtoAdapter<NavigationButton>(
        FieldEncoding.LENGTH_DELIMITED, 
        NavigationButton::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard.NavigationButton",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/dashboard/batch_card/v1/batch_card.proto"
      ) {
        // A string is counted only when non-empty, mirroring encode. For example, a button_text of
        // "Go" adds one tag byte, one length byte and two data bytes, four in all.
        public override fun encodedSize(`value`: NavigationButton): Int {
          var size = value.unknownFields.size
          if (value.button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.button_text)
          if (value.address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.address)
          return size
        }

        // Non-empty strings are written in tag order 1 then 2, followed by the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: NavigationButton): Unit {
          if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.button_text)
          if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address)
          writer.writeBytes(value.unknownFields)
        }

        // The mirror image of the forward encode: unknown bytes first, then tag 2, then tag 1, so
        // the final bytes match.
        public override fun encode(writer: ReverseProtoWriter, `value`: NavigationButton): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address)
          if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.button_text)
        }

        // A missing tag leaves its string at the empty default, and a repeated tag keeps the later
        // value.
        public override fun decode(reader: ProtoReader): NavigationButton {
          var button_text: String = ""
          var address: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> button_text = ProtoAdapter.STRING.decode(reader)
              2 -> address = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NavigationButton(
            button_text = button_text,
            address = address,
            unknownFields = unknownFields
          )
        }

        // There are no nested messages to recurse into, so only unknownFields is cleared;
        // button_text and address are kept as they are.
        public override fun redact(`value`: NavigationButton): NavigationButton =
            value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Store section: three optional texts and an optional NavigationButton, each a nested message
   * that is absent when null. title has no jsonName because its JSON name is the same as the field
   * name.
   */
  public class StoreRow(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val title: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "storeName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val store_name: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "storeAddress",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    public val store_address: IDSText? = null,
    @field:WireField(
      tag = 4,
      adapter =
          "instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard${'$'}NavigationButton#ADAPTER",
      jsonName = "navigationButton",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    public val navigation_button: NavigationButton? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<StoreRow, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders throw AssertionError; use copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop " +
        "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All four parts and the unknown bytes must match; null equals only null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is StoreRow) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (store_name != other.store_name) return false
      if (store_address != other.store_address) return false
      if (navigation_button != other.navigation_button) return false
      return true
    }

    /**
     * The four parts fold into the cached hash in declaration order. Reordering them would change
     * the hash values but not which rows are equal.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (store_name?.hashCode() ?: 0)
        result = result * 37 + (store_address?.hashCode() ?: 0)
        result = result * 37 + (navigation_button?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the parts that are present, so an empty row prints as StoreRow{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      if (store_name != null) result += """store_name=$store_name"""
      if (store_address != null) result += """store_address=$store_address"""
      if (navigation_button != null) result += """navigation_button=$navigation_button"""
      return result.joinToString(prefix = "StoreRow{", separator = ", ", postfix = "}")
    }

    /**
     * Any part left unnamed keeps its current value, including a null one.
     */
    public fun copy(
      title: IDSText? = this.title,
      store_name: IDSText? = this.store_name,
      store_address: IDSText? = this.store_address,
      navigation_button: NavigationButton? = this.navigation_button,
      unknownFields: ByteString = this.unknownFields
    ): StoreRow = StoreRow(title, store_name, store_address, navigation_button, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<StoreRow> = object : ProtoAdapter<StoreRow>(
        FieldEncoding.LENGTH_DELIMITED, 
        StoreRow::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard.StoreRow",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/dashboard/batch_card/v1/batch_card.proto"
      ) {
        // Sums the four optional parts, each measured by its own adapter. The navigation button's
        // size already includes its own strings and unknown bytes, since its adapter measures
        // them.
        public override fun encodedSize(`value`: StoreRow): Int {
          var size = value.unknownFields.size
          if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
          if (value.store_name != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.store_name)
          if (value.store_address != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.store_address)
          if (value.navigation_button != null) size += NavigationButton.ADAPTER.encodedSizeWithTag(4, value.navigation_button)
          return size
        }

        // Tags 1 to 4 in order, each only when present, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: StoreRow): Unit {
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
          if (value.store_name != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.store_name)
          if (value.store_address != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.store_address)
          if (value.navigation_button != null) NavigationButton.ADAPTER.encodeWithTag(writer, 4, value.navigation_button)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order for the reverse writer: unknown bytes, then tag 4 down to tag 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: StoreRow): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.navigation_button != null) NavigationButton.ADAPTER.encodeWithTag(writer, 4, value.navigation_button)
          if (value.store_address != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.store_address)
          if (value.store_name != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.store_name)
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        // Each tag is decoded by the matching adapter on the same reader. Tag 4 recurses into
        // NavigationButton's decoder, which reads just that embedded message before control
        // returns to this loop.
        public override fun decode(reader: ProtoReader): StoreRow {
          var title: IDSText? = null
          var store_name: IDSText? = null
          var store_address: IDSText? = null
          var navigation_button: NavigationButton? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = IDSText.ADAPTER.decode(reader)
              2 -> store_name = IDSText.ADAPTER.decode(reader)
              3 -> store_address = IDSText.ADAPTER.decode(reader)
              4 -> navigation_button = NavigationButton.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return StoreRow(
            title = title,
            store_name = store_name,
            store_address = store_address,
            navigation_button = navigation_button,
            unknownFields = unknownFields
          )
        }

        // Redaction goes one level deeper for the navigation button, whose own redact clears only
        // its unknown bytes and keeps its strings.
        public override fun redact(`value`: StoreRow): StoreRow = value.copy(
          title = value.title?.let(IDSText.ADAPTER::redact),
          store_name = value.store_name?.let(IDSText.ADAPTER::redact),
          store_address = value.store_address?.let(IDSText.ADAPTER::redact),
          navigation_button = value.navigation_button?.let(NavigationButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One delivery entry: a numeric id, a rank from the IDSIdentifier enum, and four optional texts.
   * rank is non-null and defaults to IDS_IDENTIFIER_UNKNOWN, which the encoders treat as absent,
   * just as they treat an id of 0. rank has no jsonName because its JSON name is the field name
   * itself.
   */
  public class DeliveryRow(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "deliveryId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val delivery_id: Long = 0,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "nameTitle",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    public val name_title: IDSText? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "nameValue",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    public val name_value: IDSText? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "dueTitle",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    public val due_title: IDSText? = null,
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "dueValue",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    public val due_value: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeliveryRow, Nothing>(ADAPTER, unknownFields) {
    // Builders are unavailable; copy derives changed rows.
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop " +
        "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // rank is compared as an enum constant; the texts compare by value, with null equal only to
    // null.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeliveryRow) return false
      if (unknownFields != other.unknownFields) return false
      if (delivery_id != other.delivery_id) return false
      if (rank != other.rank) return false
      if (name_title != other.name_title) return false
      if (name_value != other.name_value) return false
      if (due_title != other.due_title) return false
      if (due_value != other.due_value) return false
      return true
    }

    // Six parts plus the unknown bytes fold into the cached hash; the id and the rank are always
    // included, since they are never null.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + delivery_id.hashCode()
        result = result * 37 + rank.hashCode()
        result = result * 37 + (name_title?.hashCode() ?: 0)
        result = result * 37 + (name_value?.hashCode() ?: 0)
        result = result * 37 + (due_title?.hashCode() ?: 0)
        result = result * 37 + (due_value?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // delivery_id and rank always appear, so even a default row shows delivery_id=0. The texts
    // appear only when present.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """delivery_id=$delivery_id"""
      result += """rank=$rank"""
      if (name_title != null) result += """name_title=$name_title"""
      if (name_value != null) result += """name_value=$name_value"""
      if (due_title != null) result += """due_title=$due_title"""
      if (due_value != null) result += """due_value=$due_value"""
      return result.joinToString(prefix = "DeliveryRow{", separator = ", ", postfix = "}")
    }

    // Parameters mirror the constructor order; each defaults to the current value.
    public fun copy(
      delivery_id: Long = this.delivery_id,
      rank: IDSIdentifier = this.rank,
      name_title: IDSText? = this.name_title,
      name_value: IDSText? = this.name_value,
      due_title: IDSText? = this.due_title,
      due_value: IDSText? = this.due_value,
      unknownFields: ByteString = this.unknownFields
    ): DeliveryRow = DeliveryRow(delivery_id, rank, name_title, name_value, due_title, due_value,
        unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DeliveryRow> = object : ProtoAdapter<DeliveryRow>(
        FieldEncoding.LENGTH_DELIMITED, 
        DeliveryRow::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard.DeliveryRow",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/dashboard/batch_card/v1/batch_card.proto"
      ) {
        // delivery_id is skipped only at exactly 0L and rank only at IDS_IDENTIFIER_UNKNOWN. INT64
        // is a plain varint, so an id of 300 adds one tag byte plus two value bytes, while any
        // negative id costs ten value bytes.
        public override fun encodedSize(`value`: DeliveryRow): Int {
          var size = value.unknownFields.size
          if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.delivery_id)
          if (value.rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size += IDSIdentifier.ADAPTER.encodedSizeWithTag(2, value.rank)
          if (value.name_title != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.name_title)
          if (value.name_value != null) size += IDSText.ADAPTER.encodedSizeWithTag(4, value.name_value)
          if (value.due_title != null) size += IDSText.ADAPTER.encodedSizeWithTag(5, value.due_title)
          if (value.due_value != null) size += IDSText.ADAPTER.encodedSizeWithTag(6, value.due_value)
          return size
        }

        // Present fields are written in tag order 1 to 6, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: DeliveryRow): Unit {
          if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
          if (value.rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 2, value.rank)
          if (value.name_title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.name_title)
          if (value.name_value != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.name_value)
          if (value.due_title != null) IDSText.ADAPTER.encodeWithTag(writer, 5, value.due_title)
          if (value.due_value != null) IDSText.ADAPTER.encodeWithTag(writer, 6, value.due_value)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order for the reverse writer: unknown bytes, then tag 6 down to tag 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: DeliveryRow): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.due_value != null) IDSText.ADAPTER.encodeWithTag(writer, 6, value.due_value)
          if (value.due_title != null) IDSText.ADAPTER.encodeWithTag(writer, 5, value.due_title)
          if (value.name_value != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.name_value)
          if (value.name_title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.name_title)
          if (value.rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 2, value.rank)
          if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        }

        // Each local starts at its absent value. A missing tag therefore decodes as id 0, rank
        // IDS_IDENTIFIER_UNKNOWN and null texts.
        public override fun decode(reader: ProtoReader): DeliveryRow {
          var delivery_id: Long = 0
          var rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
          var name_title: IDSText? = null
          var name_value: IDSText? = null
          var due_title: IDSText? = null
          var due_value: IDSText? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
              // An enum number this build does not know throws EnumConstantNotFoundException. The
              // catch keeps that number as an unknown VARINT field under tag 2, so it is written
              // back on re-encode, while rank keeps its default or earlier value.
              2 ->
                  try {
                    rank = IDSIdentifier.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
              // The four texts are plain nested messages; a later occurrence of the same tag
              // replaces the earlier one.
              3 -> name_title = IDSText.ADAPTER.decode(reader)
              4 -> name_value = IDSText.ADAPTER.decode(reader)
              5 -> due_title = IDSText.ADAPTER.decode(reader)
              6 -> due_value = IDSText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeliveryRow(
            delivery_id = delivery_id,
            rank = rank,
            name_title = name_title,
            name_value = name_value,
            due_title = due_title,
            due_value = due_value,
            unknownFields = unknownFields
          )
        }

        // The texts are redacted and the unknown bytes dropped, but delivery_id and rank pass
        // through unchanged.
        public override fun redact(`value`: DeliveryRow): DeliveryRow = value.copy(
          name_title = value.name_title?.let(IDSText.ADAPTER::redact),
          name_value = value.name_value?.let(IDSText.ADAPTER::redact),
          due_title = value.due_title?.let(IDSText.ADAPTER::redact),
          due_value = value.due_value?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Adapter for the card itself, exposed to Java as a static field, with a fixed serial version.
   */
  public companion object {
    /**
     * LENGTH_DELIMITED because the card is a message; null is the identity value, as for the
     * nested types.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ActiveBatchCard> = object : ProtoAdapter<ActiveBatchCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActiveBatchCard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/dashboard/batch_card/v1/batch_card.proto"
    ) {
      // The repeated adapter adds one tagged, length-prefixed entry per row and 0 for an empty
      // list, so no emptiness check is needed. For example, a batch_id of 5 adds two bytes, one
      // key and one value.
      public override fun encodedSize(`value`: ActiveBatchCard): Int {
        var size = value.unknownFields.size
        if (value.header_ != null) size += Header.ADAPTER.encodedSizeWithTag(1, value.header_)
        if (value.store_row != null) size += StoreRow.ADAPTER.encodedSizeWithTag(2, value.store_row)
        size += DeliveryRow.ADAPTER.asRepeated().encodedSizeWithTag(3, value.delivery_rows)
        if (value.action_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.action_button_text)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.batch_id)
        return size
      }

      // Rows are written in list order under tag 3, each as its own entry, between the store row
      // and the text.
      public override fun encode(writer: ProtoWriter, `value`: ActiveBatchCard): Unit {
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
        if (value.store_row != null) StoreRow.ADAPTER.encodeWithTag(writer, 2, value.store_row)
        DeliveryRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.delivery_rows)
        if (value.action_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action_button_text)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // Fields run from tag 5 down to tag 1 after the unknown bytes. For the rows to come out in
      // list order, the repeated adapter walks them from last to first on this writer.
      public override fun encode(writer: ReverseProtoWriter, `value`: ActiveBatchCard): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.batch_id)
        if (value.action_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action_button_text)
        DeliveryRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.delivery_rows)
        if (value.store_row != null) StoreRow.ADAPTER.encodeWithTag(writer, 2, value.store_row)
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
      }

      // The local header maps to the header_ property. Each tag 3 entry appends one DeliveryRow,
      // so rows keep their wire order, and the constructor turns the mutable list into the stored
      // read-only one.
      public override fun decode(reader: ProtoReader): ActiveBatchCard {
        var header: Header? = null
        var store_row: StoreRow? = null
        val delivery_rows = mutableListOf<DeliveryRow>()
        var action_button_text: String = ""
        var batch_id: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header = Header.ADAPTER.decode(reader)
            2 -> store_row = StoreRow.ADAPTER.decode(reader)
            // Entries with tag 3 need not be next to each other on the wire; each one is appended
            // wherever it appears.
            3 -> delivery_rows.add(DeliveryRow.ADAPTER.decode(reader))
            4 -> action_button_text = ProtoAdapter.STRING.decode(reader)
            5 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActiveBatchCard(
          header_ = header,
          store_row = store_row,
          delivery_rows = delivery_rows,
          action_button_text = action_button_text,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // redactElements runs the row adapter's redact on every row. batch_id and action_button_text
      // are kept, a null header or store row stays null, and unknownFields is dropped.
      public override fun redact(`value`: ActiveBatchCard): ActiveBatchCard = value.copy(
        header_ = value.header_?.let(Header.ADAPTER::redact),
        store_row = value.store_row?.let(StoreRow.ADAPTER::redact),
        delivery_rows = value.delivery_rows.redactElements(DeliveryRow.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of the card class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
