/*
 * Models a proto3 response as immutable Wire messages: a top-level message with repeated
 * warehouses and order items and an optional eligibility screen, which nests a pay state, a batch
 * item list, a collapsible row and a shared two-string content row. Each class is paired with a
 * companion ProtoAdapter. Its decode reads tags into local variables and then calls the
 * constructor, while encodedSize and both encode methods skip default scalars and null messages
 * under identical conditions so sizes and bytes agree. Unrecognized tags survive as unknownFields
 * and are written back after the known fields, and each instance caches its hash code in the
 * Message base.
 */
package instacart.fulfillment.public_apis.heavy_pay.v1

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
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart
import okio.ByteString

/**
 * Top-level response. The two lists come in as constructor parameters and are stored through
 * immutableCopyOf below, while eligibility is stored as given. A null eligibility means tag 3 is
 * absent, and the adapter never writes it.
 */
public class GetTrustworthyHeavyPayResponse(
  warehouses: List<Warehouse> = emptyList(),
  order_items: List<OrderItem> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse${'$'}EligibilityScreen#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val eligibility: EligibilityScreen? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTrustworthyHeavyPayResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This annotation is metadata for Wire's reflective and JSON paths; the ADAPTER methods further
   * down hard-code the same tag 1 and do not read it. REPEATED means one tag-1 record per
   * Warehouse, each a length-delimited nested message.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse${'$'}Warehouse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored through immutableCopyOf instead of keeping the caller's list, so the property stays
   * read-only after construction even though decode passes in a mutable list.
   */
  public val warehouses: List<Warehouse> = immutableCopyOf("warehouses", warehouses)

  /**
   * jsonName maps the snake_case property to orderItems for JSON output; the binary encoding uses
   * only the tag number 2.
   */
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse${'$'}OrderItem#ADAPTER",
    jsonName = "orderItems",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Same read-only storage as warehouses; copy and decode both reach this line through the
   * constructor, so every instance goes through it.
   */
  public val order_items: List<OrderItem> = immutableCopyOf("order_items", order_items)

  /**
   * HIDDEN keeps newBuilder uncallable from Kotlin source while it still overrides the base
   * member; Kotlin code builds new values with the constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    replaceWith = ReplaceWith(expression = "copy(warehouses = warehouses)"),
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, so a Java caller that reaches it fails immediately rather than
   * getting a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields first, so two responses with identical known fields but different
   * preserved unknown bytes are unequal. The lists compare element by element in order through
   * each nested message's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTrustworthyHeavyPayResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (warehouses != other.warehouses) return false
    if (order_items != other.order_items) return false
    if (eligibility != other.eligibility) return false
    return true
  }

  /**
   * Computed once and cached in the base class's hashCode field, where 0 means not yet computed; a
   * combined result that is itself 0 is recomputed on every call. Caching is sound only because
   * every field is immutable after construction. Fields fold as ((u*37 + w)*37 + o)*37 + e in
   * declaration order, with e = 0 for a null screen.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + warehouses.hashCode()
      result = result * 37 + order_items.hashCode()
      result = result * 37 + (eligibility?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists appear only when non-empty and eligibility only when non-null, so a default response
   * prints as GetTrustworthyHeavyPayResponse{}. Unknown fields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (warehouses.isNotEmpty()) result += "warehouses=$warehouses"
    if (order_items.isNotEmpty()) result += "order_items=$order_items"
    if (eligibility != null) result += "eligibility=$eligibility"
    return result.joinToString(prefix = "GetTrustworthyHeavyPayResponse{", separator = ", ", postfix
        = "}")
  }

  /**
   * Builds a new response through the constructor, so replacement lists are stored through
   * immutableCopyOf again. unknownFields carries over unless overridden, and redact overrides it
   * to drop them.
   */
  public fun copy(
    warehouses: List<Warehouse> = this.warehouses,
    order_items: List<OrderItem> = this.order_items,
    eligibility: EligibilityScreen? = this.eligibility,
    unknownFields: ByteString = this.unknownFields,
  ): GetTrustworthyHeavyPayResponse = GetTrustworthyHeavyPayResponse(warehouses, order_items,
      eligibility, unknownFields)

  /**
   * Screen content nested under tag 3 of the response. title follows proto3 default rules, so an
   * empty string and absence look the same. The three nested rows use null for absence.
   * show_all_items_label is a wrapped string for which null and empty differ on the wire.
   */
  public class EligibilityScreen(
    title: String = "",
    subheader: List<CompositeTextPart> = emptyList(),
    heavy_pay_state: HeavyPayState? = null,
    heavy_items_in_this_batch: HeavyItemsInThisBatch? = null,
    show_all_items_label: String? = null,
    collapsible_order_items_row: CollapsibleOrderItemsRow? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EligibilityScreen, Nothing>(ADAPTER, unknownFields) {
    // OMIT_IDENTITY means an empty title is not written, so a decoder gets "" whether the sender
    // had an empty title or sent none.
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = title

    // Each CompositeTextPart is a separate tag-2 record, and decode appends them in arrival order,
    // so order is preserved.
    @field:WireField(
      tag = 2,
      adapter =
          "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    // Read-only storage via immutableCopyOf, same as the response's lists.
    public val subheader: List<CompositeTextPart> = immutableCopyOf("subheader", subheader)

    // For a message-typed field the identity is null, so OMIT_IDENTITY only skips a null state; a
    // non-null but empty HeavyPayState is still written as a key and zero length.
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse${'$'}EligibilityScreen${'$'}HeavyPayState#ADAPTER",
      jsonName = "heavyPayState",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    // Null when tag 3 was absent; no default instance is substituted.
    public val heavy_pay_state: HeavyPayState? = heavy_pay_state

    // Tag 4 holds a full nested HeavyItemsInThisBatch message, skipped only when null.
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse${'$'}EligibilityScreen${'$'}HeavyItemsInThisBatch#ADAPTER",
      jsonName = "heavyItemsInThisBatch",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val heavy_items_in_this_batch: HeavyItemsInThisBatch? = heavy_items_in_this_batch

    // No OMIT_IDENTITY and the STRING_VALUE adapter: the value travels inside a
    // google.protobuf.StringValue wrapper, so a present empty label is written and decodes back as
    // "" rather than null.
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "showAllItemsLabel",
      schemaIndex = 4,
    )
    // Deprecated for callers, yet the adapter, equals, hashCode and toString all still handle it
    // like any other field.
    @Deprecated(message = "show_all_items_label is deprecated")
    public val show_all_items_label: String? = show_all_items_label

    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse${'$'}EligibilityScreen${'$'}CollapsibleOrderItemsRow#ADAPTER",
      jsonName = "collapsibleOrderItemsRow",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    // Null means tag 6 was absent; the row carries its own title and packed ids.
    public val collapsible_order_items_row: CollapsibleOrderItemsRow? = collapsible_order_items_row

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      replaceWith = ReplaceWith(expression = "copy(title = title)"),
      level = DeprecationLevel.HIDDEN,
    )
    // Always throws AssertionError; use the constructor or copy to create screens.
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks unknownFields and all six members; nested rows compare through their own equals, so
    // two screens are equal only when the whole tree, including every nested unknown byte,
    // matches.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EligibilityScreen) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subheader != other.subheader) return false
      if (heavy_pay_state != other.heavy_pay_state) return false
      if (heavy_items_in_this_batch != other.heavy_items_in_this_batch) return false
      if (show_all_items_label != other.show_all_items_label) return false
      if (collapsible_order_items_row != other.collapsible_order_items_row) return false
      return true
    }

    // Same cached 37-multiplier chain as the response, folding members in declaration order. A
    // null member contributes 0 at its position, so where a set field sits in the chain affects
    // the result, not just its value.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subheader.hashCode()
        result = result * 37 + (heavy_pay_state?.hashCode() ?: 0)
        result = result * 37 + (heavy_items_in_this_batch?.hashCode() ?: 0)
        result = result * 37 + (show_all_items_label?.hashCode() ?: 0)
        result = result * 37 + (collapsible_order_items_row?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // title is always printed, even when empty, while the other members appear only when non-empty
    // or non-null. title passes through sanitize before joining.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      if (subheader.isNotEmpty()) result += "subheader=$subheader"
      if (heavy_pay_state != null) result += "heavy_pay_state=$heavy_pay_state"
      if (heavy_items_in_this_batch != null) result += "heavy_items_in_this_batch=$heavy_items_in_this_batch"
      if (show_all_items_label != null) result += "show_all_items_label=$show_all_items_label"
      if (collapsible_order_items_row != null) result +=
          "collapsible_order_items_row=$collapsible_order_items_row"
      return result.joinToString(prefix = "EligibilityScreen{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(title = x) changes only the title and
    // keeps the rest, including unknownFields.
    public fun copy(
      title: String = this.title,
      subheader: List<CompositeTextPart> = this.subheader,
      heavy_pay_state: HeavyPayState? = this.heavy_pay_state,
      heavy_items_in_this_batch: HeavyItemsInThisBatch? = this.heavy_items_in_this_batch,
      show_all_items_label: String? = this.show_all_items_label,
      collapsible_order_items_row: CollapsibleOrderItemsRow? = this.collapsible_order_items_row,
      unknownFields: ByteString = this.unknownFields,
    ): EligibilityScreen = EligibilityScreen(title, subheader, heavy_pay_state,
        heavy_items_in_this_batch, show_all_items_label, collapsible_order_items_row, unknownFields)

    public companion object {
      // Adapter for screens, used by the response adapter for tag 3. Its constructor arguments are
      // the length-delimited wire type, the Kotlin class, the type URL used when packing into
      // google.protobuf.Any, proto3 syntax, a null identity because a message value has no default
      // to skip, and the source .proto path.
      @JvmField
      public val ADAPTER: ProtoAdapter<EligibilityScreen> = object :
          ProtoAdapter<EligibilityScreen>(
        FieldEncoding.LENGTH_DELIMITED, 
        EligibilityScreen::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse.EligibilityScreen", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
      ) {
        // Must equal the exact byte count encode writes, because a parent writing this screen
        // under tag 3 uses it as the length prefix. Each condition mirrors encode. For example, a
        // screen with only title "Hi" is 1 key byte + 1 length byte + 2 text bytes = 4 bytes, plus
        // any unknown bytes.
        public override fun encodedSize(value: EligibilityScreen): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          // asRepeated counts one tagged record per part and adds nothing for an empty list, which
          // is why no emptiness check appears here.
          size += CompositeTextPart.ADAPTER.asRepeated().encodedSizeWithTag(2, value.subheader)
          if (value.heavy_pay_state != null) size += HeavyPayState.ADAPTER.encodedSizeWithTag(3,
              value.heavy_pay_state)
          if (value.heavy_items_in_this_batch != null) size +=
              HeavyItemsInThisBatch.ADAPTER.encodedSizeWithTag(4, value.heavy_items_in_this_batch)
          if (value.show_all_items_label != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.show_all_items_label)
          if (value.collapsible_order_items_row != null) size +=
              CollapsibleOrderItemsRow.ADAPTER.encodedSizeWithTag(6,
              value.collapsible_order_items_row)
          return size
        }

        // Writes known fields in ascending tag order, each skipped under the same condition as
        // encodedSize, then appends the preserved unknown bytes unchanged. Adding a field means
        // updating this method, the reverse encode, encodedSize, decode and redact together.
        public override fun encode(writer: ProtoWriter, value: EligibilityScreen) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.subheader)
          if (value.heavy_pay_state != null) HeavyPayState.ADAPTER.encodeWithTag(writer, 3,
              value.heavy_pay_state)
          if (value.heavy_items_in_this_batch != null)
              HeavyItemsInThisBatch.ADAPTER.encodeWithTag(writer, 4, value.heavy_items_in_this_batch)
          if (value.show_all_items_label != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
              value.show_all_items_label)
          if (value.collapsible_order_items_row != null)
              CollapsibleOrderItemsRow.ADAPTER.encodeWithTag(writer, 6,
              value.collapsible_order_items_row)
          // Unknown bytes always go after every known tag, so a round trip keeps their content but
          // not their original position among known fields.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the start, so this writes
        // unknownFields first and then tags 6 down to 1. The finished bytes read in the same order
        // as the forward encode, and a nested message's length can be taken after its body is
        // written.
        public override fun encode(writer: ReverseProtoWriter, value: EligibilityScreen) {
          writer.writeBytes(value.unknownFields)
          if (value.collapsible_order_items_row != null)
              CollapsibleOrderItemsRow.ADAPTER.encodeWithTag(writer, 6,
              value.collapsible_order_items_row)
          if (value.show_all_items_label != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
              value.show_all_items_label)
          if (value.heavy_items_in_this_batch != null)
              HeavyItemsInThisBatch.ADAPTER.encodeWithTag(writer, 4, value.heavy_items_in_this_batch)
          if (value.heavy_pay_state != null) HeavyPayState.ADAPTER.encodeWithTag(writer, 3,
              value.heavy_pay_state)
          CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.subheader)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Every local starts at its proto3 default and is overwritten only when its tag appears,
        // so absent fields keep their defaults. forEachTag loops until the message ends and
        // returns the bytes gathered by readUnknownField, which become unknownFields.
        public override fun decode(reader: ProtoReader): EligibilityScreen {
          var title: String = ""
          val subheader = mutableListOf<CompositeTextPart>()
          var heavyPayState: HeavyPayState? = null
          var heavyItemsInThisBatch: HeavyItemsInThisBatch? = null
          var showAllItemsLabel: String? = null
          var collapsibleOrderItemsRow: CollapsibleOrderItemsRow? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears more than once, each assignment overwrites the last, so the final
              // title in the input wins.
              1 -> title = ProtoAdapter.STRING.decode(reader)
              // Repeated tag 2 appends one part per record, keeping arrival order.
              2 -> subheader.add(CompositeTextPart.ADAPTER.decode(reader))
              // A second tag-3 record replaces the earlier state as a whole; the two are not
              // merged.
              3 -> heavyPayState = HeavyPayState.ADAPTER.decode(reader)
              4 -> heavyItemsInThisBatch = HeavyItemsInThisBatch.ADAPTER.decode(reader)
              // Decodes through the StringValue wrapper; if tag 5 never appears the label stays
              // null.
              5 -> showAllItemsLabel = ProtoAdapter.STRING_VALUE.decode(reader)
              // As with tags 3 and 4, the last tag-6 record replaces any earlier one.
              6 -> collapsibleOrderItemsRow = CollapsibleOrderItemsRow.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable subheader list is handed to the constructor, which stores it through
          // immutableCopyOf, so callers never see it as mutable.
          return EligibilityScreen(
            title = title,
            subheader = subheader,
            heavy_pay_state = heavyPayState,
            heavy_items_in_this_batch = heavyItemsInThisBatch,
            show_all_items_label = showAllItemsLabel,
            collapsible_order_items_row = collapsibleOrderItemsRow,
            unknownFields = unknownFields
          )
        }

        // Produces a copy in which each nested member goes through its own adapter's redact and
        // unknownFields is emptied; title is kept unchanged. The ?.let calls leave null members
        // null without invoking redact.
        public override fun redact(value: EligibilityScreen): EligibilityScreen = value.copy(
          subheader = value.subheader.redactElements(CompositeTextPart.ADAPTER),
          heavy_pay_state = value.heavy_pay_state?.let(HeavyPayState.ADAPTER::redact),
          heavy_items_in_this_batch =
              value.heavy_items_in_this_batch?.let(HeavyItemsInThisBatch.ADAPTER::redact),
          show_all_items_label =
              value.show_all_items_label?.let(ProtoAdapter.STRING_VALUE::redact),
          collapsible_order_items_row =
              value.collapsible_order_items_row?.let(CollapsibleOrderItemsRow.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed version number for Java serialization of this message class.
      private const val serialVersionUID: Long = 0L
    }

    // Pay state for the screen: an optional ContentRow and a list of text parts. With neither set
    // it encodes to nothing beyond its unknown fields.
    public class HeavyPayState(
      content: ContentRow? = null,
      description: List<CompositeTextPart> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<HeavyPayState, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 1,
        adapter =
            "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse${'$'}ContentRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      /**
       * Null when tag 1 is absent; when present it is a nested ContentRow message, not inline
       * strings.
       */
      public val content: ContentRow? = content

      @field:WireField(
        tag = 2,
        adapter =
            "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
      )
      /**
       * Read-only storage; decode builds the list by appending one part per tag-2 record.
       */
      public val description: List<CompositeTextPart> = immutableCopyOf("description", description)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        replaceWith = ReplaceWith(expression = "copy(content = content)"),
        level = DeprecationLevel.HIDDEN,
      )
      /**
       * Always throws AssertionError; states are created through the constructor or copy.
       */
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Equal only when unknown bytes, content and the ordered description list all match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeavyPayState) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        if (description != other.description) return false
        return true
      }

      /**
       * Cached like the parent's hash; content folds in as 0 when null, before description.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (content?.hashCode() ?: 0)
          result = result * 37 + description.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Both members are optional in the output, so a state with neither set prints
       * HeavyPayState{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (content != null) result += "content=$content"
        if (description.isNotEmpty()) result += "description=$description"
        return result.joinToString(prefix = "HeavyPayState{", separator = ", ", postfix = "}")
      }

      /**
       * Defaults keep every current value, including unknownFields, unless a parameter overrides
       * it.
       */
      public fun copy(
        content: ContentRow? = this.content,
        description: List<CompositeTextPart> = this.description,
        unknownFields: ByteString = this.unknownFields,
      ): HeavyPayState = HeavyPayState(content, description, unknownFields)

      public companion object {
        // Adapter for pay states, used by the screen adapter for tag 3; identity is null, as for
        // every message type here.
        @JvmField
        public val ADAPTER: ProtoAdapter<HeavyPayState> = object :
            ProtoAdapter<HeavyPayState>(
          FieldEncoding.LENGTH_DELIMITED, 
          HeavyPayState::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse.EligibilityScreen.HeavyPayState", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
        ) {
          // Example: content = ContentRow(leading = "a") adds 1 key byte + 1 length byte + 3 inner
          // bytes (key, length, one character) = 5 bytes, and an empty description adds 0.
          public override fun encodedSize(value: HeavyPayState): Int {
            var size = value.unknownFields.size
            if (value.content != null) size += ContentRow.ADAPTER.encodedSizeWithTag(1, value.content)
            size += CompositeTextPart.ADAPTER.asRepeated().encodedSizeWithTag(2,
                value.description)
            return size
          }

          // Forward order: content under tag 1, then every description part under tag 2, then
          // unknown bytes.
          public override fun encode(writer: ProtoWriter, value: HeavyPayState) {
            if (value.content != null) ContentRow.ADAPTER.encodeWithTag(writer, 1, value.content)
            CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.description)
            writer.writeBytes(value.unknownFields)
          }

          // Mirror of the forward encode: unknown bytes, then description, then content, so the
          // final bytes still put tag 1 before tag 2.
          public override fun encode(writer: ReverseProtoWriter, value: HeavyPayState) {
            writer.writeBytes(value.unknownFields)
            CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.description)
            if (value.content != null) ContentRow.ADAPTER.encodeWithTag(writer, 1, value.content)
          }

          // Starts with null content and an empty list, so a state with no known tags decodes to
          // the default values plus its unknown fields.
          public override fun decode(reader: ProtoReader): HeavyPayState {
            var content: ContentRow? = null
            val description = mutableListOf<CompositeTextPart>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A second tag-1 record replaces the earlier content.
                1 -> content = ContentRow.ADAPTER.decode(reader)
                // Each tag-2 record appends one part in arrival order.
                2 -> description.add(CompositeTextPart.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return HeavyPayState(
              content = content,
              description = description,
              unknownFields = unknownFields
            )
          }

          // content goes through ContentRow's redact, which only clears that row's unknown fields;
          // description parts go through CompositeTextPart's own redact; this state's unknown
          // bytes are dropped.
          public override fun redact(value: HeavyPayState): HeavyPayState = value.copy(
            content = value.content?.let(ContentRow.ADAPTER::redact),
            description = value.description.redactElements(CompositeTextPart.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed version number for Java serialization of this message class.
        private const val serialVersionUID: Long = 0L
      }
    }

    // A title, a list of 64-bit order item ids and an optional footer row. Nothing here checks the
    // ids against the response's order_items, so the decoder accepts any values.
    public class HeavyItemsInThisBatch(
      title: String = "",
      order_item_ids: List<Long> = emptyList(),
      footer: ContentRow? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<HeavyItemsInThisBatch, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val title: String = title

      /**
       * PACKED puts all ids in one tag-2 record holding a byte length followed by back-to-back
       * varints, instead of one record per id.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "orderItemIds",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
      )
      /**
       * Held as List<Long>, so each id is a boxed value; list order is kept as received.
       */
      public val order_item_ids: List<Long> = immutableCopyOf("order_item_ids", order_item_ids)

      @field:WireField(
        tag = 3,
        adapter =
            "instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse${'$'}ContentRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      /**
       * Null when tag 3 is absent; a non-null empty ContentRow is still written as a key and zero
       * length.
       */
      public val footer: ContentRow? = footer

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        replaceWith = ReplaceWith(expression = "copy(title = title)"),
        level = DeprecationLevel.HIDDEN,
      )
      /**
       * Always throws AssertionError; use the constructor or copy.
       */
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * order_item_ids compare element by element in order, so the same ids in a different order
       * make two batches unequal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeavyItemsInThisBatch) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (order_item_ids != other.order_item_ids) return false
        if (footer != other.footer) return false
        return true
      }

      /**
       * Cached 37-multiplier chain over unknownFields, title, the id list and footer, with a null
       * footer folding in as 0.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + order_item_ids.hashCode()
          result = result * 37 + (footer?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * title is always printed; an empty id list and a null footer are left out.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        if (order_item_ids.isNotEmpty()) result += "order_item_ids=$order_item_ids"
        if (footer != null) result += "footer=$footer"
        return result.joinToString(prefix = "HeavyItemsInThisBatch{", separator = ", ", postfix = "}")
      }

      /**
       * Defaults keep the current values; a replacement id list goes through immutableCopyOf in
       * the constructor.
       */
      public fun copy(
        title: String = this.title,
        order_item_ids: List<Long> = this.order_item_ids,
        footer: ContentRow? = this.footer,
        unknownFields: ByteString = this.unknownFields,
      ): HeavyItemsInThisBatch = HeavyItemsInThisBatch(title, order_item_ids, footer, unknownFields)

      public companion object {
        // Adapter for batch item lists, used by the screen adapter for tag 4.
        @JvmField
        public val ADAPTER: ProtoAdapter<HeavyItemsInThisBatch> = object :
            ProtoAdapter<HeavyItemsInThisBatch>(
          FieldEncoding.LENGTH_DELIMITED, 
          HeavyItemsInThisBatch::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse.EligibilityScreen.HeavyItemsInThisBatch", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
        ) {
          // Example: ids [1, 300] take 1 + 2 = 3 varint bytes, plus 1 length byte and 1 key byte,
          // so 5 bytes for tag 2. An empty list contributes nothing, so no check is needed.
          public override fun encodedSize(value: HeavyItemsInThisBatch): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_item_ids)
            if (value.footer != null) size += ContentRow.ADAPTER.encodedSizeWithTag(3, value.footer)
            return size
          }

          // Forward order is title, packed ids, footer, then unknown bytes; every condition
          // matches encodedSize.
          public override fun encode(writer: ProtoWriter, value: HeavyItemsInThisBatch) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_item_ids)
            if (value.footer != null) ContentRow.ADAPTER.encodeWithTag(writer, 3, value.footer)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse writer: unknown bytes, footer, ids, then title, which leaves tags ascending in
          // the finished bytes.
          public override fun encode(writer: ReverseProtoWriter, value: HeavyItemsInThisBatch) {
            writer.writeBytes(value.unknownFields)
            if (value.footer != null) ContentRow.ADAPTER.encodeWithTag(writer, 3, value.footer)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_item_ids)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          }

          // orderItemIds starts null and is allocated only for the first id, so a batch without
          // ids never allocates a list here and ends up with emptyList().
          public override fun decode(reader: ProtoReader): HeavyItemsInThisBatch {
            var title: String = ""
            var orderItemIds: MutableList<Long>? = null
            var footer: ContentRow? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> title = ProtoAdapter.STRING.decode(reader)
                // Runs once per id: each INT64.decode reads one varint, and the reader returns tag
                // 2 again while the packed record still has bytes.
                2 -> {
                  // Capacity is set only on the first visit. Example: a 6-byte packed record
                  // holding three 2-byte ids gets capacity 6 for 3 values; later records for tag 2
                  // reuse the list and it grows as needed.
                  if (orderItemIds == null) {
                    // Presize from the bytes left in the field; each packed value takes at least one
                    val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                        .coerceAtMost(Int.MAX_VALUE.toLong())
                        .toInt()
                    // The capacity was clamped to Int.MAX_VALUE before toInt, so a very long field
                    // cannot wrap into a negative size, which ArrayList would reject.
                    orderItemIds = ArrayList(initialCapacity)
                  }
                  // The !! holds because the branch above assigned the list on this or an earlier
                  // visit.
                  orderItemIds!!.add(ProtoAdapter.INT64.decode(reader))
                }
                // The last tag-3 record replaces any earlier footer.
                3 -> footer = ContentRow.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // A tag 2 that never appeared leaves orderItemIds null, which becomes an empty list
            // here.
            return HeavyItemsInThisBatch(
              title = title,
              order_item_ids = orderItemIds ?: emptyList(),
              footer = footer,
              unknownFields = unknownFields
            )
          }

          // Only footer is passed on, to ContentRow's redact, which only drops that row's unknown
          // fields. title and ids stay as they are, and this batch's own unknown fields are
          // cleared.
          public override fun redact(value: HeavyItemsInThisBatch): HeavyItemsInThisBatch =
              value.copy(
            footer = value.footer?.let(ContentRow.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed version number for Java serialization of this message class.
        private const val serialVersionUID: Long = 0L
      }
    }

    // A title with packed item ids, laid out like HeavyItemsInThisBatch without the footer. Tags 1
    // and 2 share encodings, so bytes of one decode as the other, with a tag 3 kept as an unknown
    // field.
    public class CollapsibleOrderItemsRow(
      title: String = "",
      order_item_ids: List<Long> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<CollapsibleOrderItemsRow, Nothing>(ADAPTER,
        unknownFields) {
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      /**
       * An empty title is skipped on encode and decodes back as "".
       */
      public val title: String = title

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "orderItemIds",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
      )
      /**
       * Read-only list; packed on the wire like the batch's ids.
       */
      public val order_item_ids: List<Long> = immutableCopyOf("order_item_ids", order_item_ids)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        replaceWith = ReplaceWith(expression = "copy(title = title)"),
        level = DeprecationLevel.HIDDEN,
      )
      /**
       * Always throws AssertionError; use the constructor or copy.
       */
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Equal only when unknown bytes, title and the ordered id list all match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollapsibleOrderItemsRow) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (order_item_ids != other.order_item_ids) return false
        return true
      }

      /**
       * Cached chain: unknownFields, then title, then ids, each step multiplied by 37.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + order_item_ids.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * title always printed after sanitize; the id list only when non-empty.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        if (order_item_ids.isNotEmpty()) result += "order_item_ids=$order_item_ids"
        return result.joinToString(prefix = "CollapsibleOrderItemsRow{", separator = ", ", postfix =
            "}")
      }

      /**
       * Defaults keep current values, so copy(title = x) keeps the ids and unknown bytes.
       */
      public fun copy(title: String = this.title, order_item_ids: List<Long> = this.order_item_ids,
          unknownFields: ByteString = this.unknownFields): CollapsibleOrderItemsRow =
          CollapsibleOrderItemsRow(title, order_item_ids, unknownFields)

      public companion object {
        // Adapter for collapsible rows, used by the screen adapter for tag 6.
        @JvmField
        public val ADAPTER: ProtoAdapter<CollapsibleOrderItemsRow> = object :
            ProtoAdapter<CollapsibleOrderItemsRow>(
          FieldEncoding.LENGTH_DELIMITED, 
          CollapsibleOrderItemsRow::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse.EligibilityScreen.CollapsibleOrderItemsRow", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
        ) {
          // Example: title "Top" with no ids is 1 key byte + 1 length byte + 3 bytes = 5 bytes; an
          // empty id list adds 0.
          public override fun encodedSize(value: CollapsibleOrderItemsRow): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_item_ids)
            return size
          }

          // Title, packed ids, then unknown bytes, under the same conditions as encodedSize.
          public override fun encode(writer: ProtoWriter, value: CollapsibleOrderItemsRow) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_item_ids)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse writer order is unknown bytes, ids, title, giving ascending tags in the final
          // bytes.
          public override fun encode(writer: ReverseProtoWriter, value: CollapsibleOrderItemsRow) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_item_ids)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          }

          // Same decoding pattern as the batch: title defaults to "" and the id list is allocated
          // on the first id.
          public override fun decode(reader: ProtoReader): CollapsibleOrderItemsRow {
            var title: String = ""
            var orderItemIds: MutableList<Long>? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> title = ProtoAdapter.STRING.decode(reader)
                2 -> {
                  // Presizes once from the remaining field length; any further tag-2 records
                  // append to the same list.
                  if (orderItemIds == null) {
                    // Presize from the bytes left in the field; each packed value takes at least one
                    val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                        .coerceAtMost(Int.MAX_VALUE.toLong())
                        .toInt()
                    // The capacity is clamped before conversion, so it cannot be negative.
                    orderItemIds = ArrayList(initialCapacity)
                  }
                  // Non-null because the branch above runs on the first id.
                  orderItemIds!!.add(ProtoAdapter.INT64.decode(reader))
                }
                else -> reader.readUnknownField(tag)
              }
            }
            // A missing tag 2 gives an empty list instead of null.
            return CollapsibleOrderItemsRow(
              title = title,
              order_item_ids = orderItemIds ?: emptyList(),
              unknownFields = unknownFields
            )
          }

          // Keeps title and ids and clears only the unknown fields.
          public override fun redact(value: CollapsibleOrderItemsRow): CollapsibleOrderItemsRow =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed version number for Java serialization of this message class.
        private const val serialVersionUID: Long = 0L
      }
    }
  }

  /**
   * Two strings, leading and trailing, used as HeavyPayState.content and
   * HeavyItemsInThisBatch.footer. An all-empty row encodes to nothing but its unknown fields. A
   * parent still writes a non-null empty row as a key and a zero length, so its presence survives
   * a round trip.
   */
  public class ContentRow(
    leading: String = "",
    trailing: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ContentRow, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    /**
     * Empty means absent on the wire; decode returns "" in both cases.
     */
    public val leading: String = leading

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    /**
     * Same default rule as leading, under tag 2.
     */
    public val trailing: String = trailing

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      replaceWith = ReplaceWith(expression = "copy(leading = leading)"),
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError; rows are built with the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Rows are equal only when both strings and the unknown bytes match; swapping leading and
     * trailing gives a different row.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ContentRow) return false
      if (unknownFields != other.unknownFields) return false
      if (leading != other.leading) return false
      if (trailing != other.trailing) return false
      return true
    }

    /**
     * leading folds in before trailing, so the same two strings in the other order take different
     * places in the chain.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + leading.hashCode()
        result = result * 37 + trailing.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Both strings are always printed after sanitize, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """leading=${sanitize(leading)}"""
      result += """trailing=${sanitize(trailing)}"""
      return result.joinToString(prefix = "ContentRow{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current strings and unknown bytes.
     */
    public fun copy(
      leading: String = this.leading,
      trailing: String = this.trailing,
      unknownFields: ByteString = this.unknownFields,
    ): ContentRow = ContentRow(leading, trailing, unknownFields)

    public companion object {
      // Adapter for content rows, used by the pay state for tag 1 and by the batch for tag 3.
      @JvmField
      public val ADAPTER: ProtoAdapter<ContentRow> = object : ProtoAdapter<ContentRow>(
        FieldEncoding.LENGTH_DELIMITED, 
        ContentRow::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse.ContentRow", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
      ) {
        // Example: leading "ab" with an empty trailing is 1 key byte + 1 length byte + 2 bytes = 4
        // bytes, plus unknown bytes.
        public override fun encodedSize(value: ContentRow): Int {
          var size = value.unknownFields.size
          if (value.leading != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.leading)
          if (value.trailing != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.trailing)
          return size
        }

        // Writes leading, then trailing, then unknown bytes, each string only when non-empty.
        public override fun encode(writer: ProtoWriter, value: ContentRow) {
          if (value.leading != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.leading)
          if (value.trailing != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trailing)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer: unknown bytes, trailing, leading, so tag 1 still comes first in the
        // output.
        public override fun encode(writer: ReverseProtoWriter, value: ContentRow) {
          writer.writeBytes(value.unknownFields)
          if (value.trailing != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trailing)
          if (value.leading != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.leading)
        }

        // Both strings start at "" and a repeated tag overwrites, so the last value for each tag
        // wins.
        public override fun decode(reader: ProtoReader): ContentRow {
          var leading: String = ""
          var trailing: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> leading = ProtoAdapter.STRING.decode(reader)
              2 -> trailing = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ContentRow(
            leading = leading,
            trailing = trailing,
            unknownFields = unknownFields
          )
        }

        // Keeps both strings and clears only unknown fields, so parents that redact a ContentRow
        // keep its leading and trailing text.
        public override fun redact(value: ContentRow): ContentRow = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed version number for Java serialization of this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One warehouse entry: a 64-bit id, a name and an image URL string, all proto3 scalars for which
   * 0 or empty means absent.
   */
  public class Warehouse(
    id: Long = 0L,
    name: String = "",
    image_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Warehouse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    /**
     * An id of 0 is never written, so it decodes back as 0 whether it was sent or not.
     */
    public val id: Long = id

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val name: String = name

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    /**
     * jsonName gives imageUrl in JSON; the binary format uses tag 3 only.
     */
    public val image_url: String = image_url

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      replaceWith = ReplaceWith(expression = "copy(id = id)"),
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError; use the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when unknown bytes, id, name and image_url all match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Warehouse) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (image_url != other.image_url) return false
      return true
    }

    /**
     * id.hashCode() folds the 64-bit Long into an Int before the multiply-by-37 chain; for
     * example, id 5 hashes to 5.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + image_url.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All three members are always printed, the id raw and the strings after sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=$id"""
      result += """name=${sanitize(name)}"""
      result += """image_url=${sanitize(image_url)}"""
      return result.joinToString(prefix = "Warehouse{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep current values, including unknown bytes.
     */
    public fun copy(
      id: Long = this.id,
      name: String = this.name,
      image_url: String = this.image_url,
      unknownFields: ByteString = this.unknownFields,
    ): Warehouse = Warehouse(id, name, image_url, unknownFields)

    public companion object {
      // Adapter for warehouses, used by the response adapter once per tag-1 record.
      @JvmField
      public val ADAPTER: ProtoAdapter<Warehouse> = object : ProtoAdapter<Warehouse>(
        FieldEncoding.LENGTH_DELIMITED, 
        Warehouse::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse.Warehouse", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
      ) {
        // Example: Warehouse(id = 5) is one key byte (value 8, from tag 1 and varint wire type)
        // plus one varint byte, 2 bytes. A negative id takes 10 varint bytes because INT64 writes
        // negatives sign-extended.
        public override fun encodedSize(value: Warehouse): Int {
          var size = value.unknownFields.size
          if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.image_url)
          return size
        }

        // id, name, image_url, then unknown bytes, each under the same condition as encodedSize.
        public override fun encode(writer: ProtoWriter, value: Warehouse) {
          if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer order is the forward order backwards, which yields the same final bytes.
        public override fun encode(writer: ReverseProtoWriter, value: Warehouse) {
          writer.writeBytes(value.unknownFields)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        }

        // Defaults are 0 and "", overwritten per tag; the last occurrence of each tag wins.
        public override fun decode(reader: ProtoReader): Warehouse {
          var id: Long = 0L
          var name: String = ""
          var imageUrl: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.INT64.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> imageUrl = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Warehouse(
            id = id,
            name = name,
            image_url = imageUrl,
            unknownFields = unknownFields
          )
        }

        // Keeps id, name and image_url; only unknown fields are removed.
        public override fun redact(value: Warehouse): Warehouse = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed version number for Java serialization of this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One order item: its id, a warehouse_id, image URL, name, product id and a weight as a 32-bit
   * float. The decoder accepts any warehouse_id; nothing here checks it against the response's
   * warehouses.
   */
  public class OrderItem(
    id: Long = 0L,
    warehouse_id: Long = 0L,
    image_url: String = "",
    name: String = "",
    product_id: Long = 0L,
    weight_in_grams: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OrderItem, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val id: Long = id

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "warehouseId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    /**
     * Zero is skipped on encode like the other INT64 members, so 0 and absent decode alike.
     */
    public val warehouse_id: Long = warehouse_id

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val image_url: String = image_url

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val name: String = name

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "productId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    /**
     * INT64 varint like id; a 0 product_id is never written.
     */
    public val product_id: Long = product_id

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      jsonName = "weightInGrams",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    /**
     * Default 0.0f; the encode checks below decide which zero values are written.
     */
    public val weight_in_grams: Float = weight_in_grams

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      replaceWith = ReplaceWith(expression = "copy(id = id)"),
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError; use the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknown bytes and all six members, the weight by Float comparison.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OrderItem) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (warehouse_id != other.warehouse_id) return false
      if (image_url != other.image_url) return false
      if (name != other.name) return false
      if (product_id != other.product_id) return false
      if (weight_in_grams != other.weight_in_grams) return false
      return true
    }

    /**
     * Six members fold into the cached 37-multiplier chain after unknownFields, in declaration
     * order.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + warehouse_id.hashCode()
        result = result * 37 + image_url.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + product_id.hashCode()
        result = result * 37 + weight_in_grams.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Every member is printed, including zero ids and a 0.0 weight; only the two strings go
     * through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=$id"""
      result += """warehouse_id=$warehouse_id"""
      result += """image_url=${sanitize(image_url)}"""
      result += """name=${sanitize(name)}"""
      result += """product_id=$product_id"""
      result += """weight_in_grams=$weight_in_grams"""
      return result.joinToString(prefix = "OrderItem{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep each current value, so copy(weight_in_grams = w) changes only the weight.
     */
    public fun copy(
      id: Long = this.id,
      warehouse_id: Long = this.warehouse_id,
      image_url: String = this.image_url,
      name: String = this.name,
      product_id: Long = this.product_id,
      weight_in_grams: Float = this.weight_in_grams,
      unknownFields: ByteString = this.unknownFields,
    ): OrderItem = OrderItem(id, warehouse_id, image_url, name, product_id, weight_in_grams,
        unknownFields)

    public companion object {
      // Adapter for order items, used by the response adapter once per tag-2 record.
      @JvmField
      public val ADAPTER: ProtoAdapter<OrderItem> = object : ProtoAdapter<OrderItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        OrderItem::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse.OrderItem", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
      ) {
        // weight uses FLOAT, a fixed 32-bit encoding, so any weight that passes the zero check
        // costs a key byte plus 4 bytes = 5 bytes, regardless of its size.
        public override fun encodedSize(value: OrderItem): Int {
          var size = value.unknownFields.size
          if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.warehouse_id)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.image_url)
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          if (value.product_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
              value.product_id)
          // .equals(0.0f) compares boxed values, under which -0.0f differs from 0.0f, so a
          // negative-zero weight is written while positive zero is skipped. Both encode methods
          // use the same test, keeping size and output in step.
          if (!value.weight_in_grams.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6,
              value.weight_in_grams)
          return size
        }

        // Tags 1 through 6 in ascending order, then unknown bytes; the conditions match
        // encodedSize one for one.
        public override fun encode(writer: ProtoWriter, value: OrderItem) {
          if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
          if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.warehouse_id)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
          if (value.product_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.product_id)
          if (!value.weight_in_grams.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
              value.weight_in_grams)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer: unknown bytes, then tags 6 down to 1, giving ascending tags in the
        // finished bytes.
        public override fun encode(writer: ReverseProtoWriter, value: OrderItem) {
          writer.writeBytes(value.unknownFields)
          if (!value.weight_in_grams.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
              value.weight_in_grams)
          if (value.product_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.product_id)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.warehouse_id)
          if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        }

        // All members start at their defaults and are overwritten per tag, with the last
        // occurrence winning.
        public override fun decode(reader: ProtoReader): OrderItem {
          var id: Long = 0L
          var warehouseId: Long = 0L
          var imageUrl: String = ""
          var name: String = ""
          var productId: Long = 0L
          var weightInGrams: Float = 0.0f
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.INT64.decode(reader)
              2 -> warehouseId = ProtoAdapter.INT64.decode(reader)
              3 -> imageUrl = ProtoAdapter.STRING.decode(reader)
              4 -> name = ProtoAdapter.STRING.decode(reader)
              5 -> productId = ProtoAdapter.INT64.decode(reader)
              // FLOAT reads the fixed 4 bytes of tag 6.
              6 -> weightInGrams = ProtoAdapter.FLOAT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OrderItem(
            id = id,
            warehouse_id = warehouseId,
            image_url = imageUrl,
            name = name,
            product_id = productId,
            weight_in_grams = weightInGrams,
            unknownFields = unknownFields
          )
        }

        // Keeps every scalar, including name and image_url; only unknown fields are cleared.
        public override fun redact(value: OrderItem): OrderItem = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed version number for Java serialization of this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Adapter for whole responses; it reads and writes the top level and hands each nested record
     * to the Warehouse, OrderItem and EligibilityScreen adapters.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTrustworthyHeavyPayResponse> = object :
        ProtoAdapter<GetTrustworthyHeavyPayResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTrustworthyHeavyPayResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
    ) {
      // Example: a response with only Warehouse(id = 5) is 1 key byte + 1 length byte + 2 inner
      // bytes = 4 bytes. Empty lists add nothing, and a null screen is skipped.
      public override fun encodedSize(value: GetTrustworthyHeavyPayResponse): Int {
        var size = value.unknownFields.size
        size += Warehouse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.warehouses)
        size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.order_items)
        if (value.eligibility != null) size +=
            EligibilityScreen.ADAPTER.encodedSizeWithTag(3, value.eligibility)
        return size
      }

      // Writes every warehouse, then every order item, then the screen if present, then unknown
      // bytes.
      public override fun encode(writer: ProtoWriter, value: GetTrustworthyHeavyPayResponse) {
        Warehouse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.warehouses)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.order_items)
        if (value.eligibility != null) EligibilityScreen.ADAPTER.encodeWithTag(writer, 3,
            value.eligibility)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: unknown bytes, screen, order items, warehouses, so the finished bytes
      // match the forward order.
      public override fun encode(writer: ReverseProtoWriter,
          value: GetTrustworthyHeavyPayResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.eligibility != null) EligibilityScreen.ADAPTER.encodeWithTag(writer, 3,
            value.eligibility)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.order_items)
        Warehouse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.warehouses)
      }

      // Each tag-1 or tag-2 record appends one decoded element, keeping arrival order; other tags
      // are kept as unknown bytes.
      public override fun decode(reader: ProtoReader): GetTrustworthyHeavyPayResponse {
        val warehouses = mutableListOf<Warehouse>()
        val orderItems = mutableListOf<OrderItem>()
        var eligibility: EligibilityScreen? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> warehouses.add(Warehouse.ADAPTER.decode(reader))
            2 -> orderItems.add(OrderItem.ADAPTER.decode(reader))
            // A second tag-3 record replaces the earlier screen instead of merging with it.
            3 -> eligibility = EligibilityScreen.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The two mutable lists are stored through immutableCopyOf by the constructor.
        return GetTrustworthyHeavyPayResponse(
          warehouses = warehouses,
          order_items = orderItems,
          eligibility = eligibility,
          unknownFields = unknownFields
        )
      }

      // Redacts every warehouse and order item, which for those types only clears unknown fields,
      // passes a non-null eligibility to the screen's redact, and drops the response's own unknown
      // fields.
      public override fun redact(value: GetTrustworthyHeavyPayResponse):
          GetTrustworthyHeavyPayResponse = value.copy(
        warehouses = value.warehouses.redactElements(Warehouse.ADAPTER),
        order_items = value.order_items.redactElements(OrderItem.ADAPTER),
        eligibility = value.eligibility?.let(EligibilityScreen.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
