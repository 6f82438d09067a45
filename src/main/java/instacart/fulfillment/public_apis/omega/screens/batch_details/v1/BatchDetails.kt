package instacart.fulfillment.public_apis.omega.screens.batch_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import instacart.fulfillment.public_apis.shared.design.v1.Alert

public class BatchDetails(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails${'$'}Design#ADAPTER",
    schemaIndex = 0,
  )
  public val design: Design? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchDetails, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (design != other.design) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (design?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (design != null) result += """design=$design"""
    return result.joinToString(prefix = "BatchDetails{", separator = ", ", postfix = "}")
  }

  public fun copy(
    design: Design? = this.design,
    unknownFields: ByteString = this.unknownFields,
  ): BatchDetails = BatchDetails(design, unknownFields)

  public class Design(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails${'$'}Design${'$'}General#ADAPTER",
      schemaIndex = 0,
    )
    public val general: General? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Design, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Design) return false
      if (unknownFields != other.unknownFields) return false
      if (general != other.general) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (general?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (general != null) result += """general=$general"""
      return result.joinToString(prefix = "Design{", separator = ", ", postfix = "}")
    }

    public fun copy(
      general: General? = this.general,
      unknownFields: ByteString = this.unknownFields,
    ): Design = Design(general, unknownFields)

    public class General(
      warehouse_groups: List<WarehouseGroup> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<General, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails${'$'}Design${'$'}General${'$'}WarehouseGroup#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
      )
      public val warehouse_groups: List<WarehouseGroup> = immutableCopyOf("warehouse_groups", warehouse_groups)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is General) return false
        if (unknownFields != other.unknownFields) return false
        if (warehouse_groups != other.warehouse_groups) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + warehouse_groups.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (warehouse_groups.isNotEmpty()) result += """warehouse_groups=$warehouse_groups"""
        return result.joinToString(prefix = "General{", separator = ", ", postfix = "}")
      }

      public fun copy(
        warehouse_groups: List<WarehouseGroup> = this.warehouse_groups,
        unknownFields: ByteString = this.unknownFields,
      ): General = General(warehouse_groups, unknownFields)

      public class WarehouseGroup(
        work: List<Work> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<WarehouseGroup, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails${'$'}Design${'$'}General${'$'}WarehouseGroup${'$'}Work#ADAPTER",
          label = WireField.Label.REPEATED,
          schemaIndex = 0,
        )
        public val work: List<Work> = immutableCopyOf("work", work)

        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is WarehouseGroup) return false
          if (unknownFields != other.unknownFields) return false
          if (work != other.work) return false
          return true
        }

        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + work.hashCode()
            super.hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          if (work.isNotEmpty()) result += """work=$work"""
          return result.joinToString(prefix = "WarehouseGroup{", separator = ", ", postfix = "}")
        }

        public fun copy(
          work: List<Work> = this.work,
          unknownFields: ByteString = this.unknownFields,
        ): WarehouseGroup = WarehouseGroup(work, unknownFields)

        public class Work(
          @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
          )
          public val delivery_note: String? = null,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
          )
          public val picking_instructions: String? = null,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Work, Nothing>(ADAPTER, unknownFields) {
          @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
          )
          override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Work) return false
            if (unknownFields != other.unknownFields) return false
            if (delivery_note != other.delivery_note) return false
            if (picking_instructions != other.picking_instructions) return false
            return true
          }

          override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (delivery_note?.hashCode() ?: 0)
              result = result * 37 + (picking_instructions?.hashCode() ?: 0)
              super.hashCode = result
            }
            return result
          }

          override fun toString(): String {
            val result = mutableListOf<String>()
            if (delivery_note != null) result += """delivery_note=${sanitize(delivery_note)}"""
            if (picking_instructions != null) result += """picking_instructions=${sanitize(picking_instructions)}"""
            return result.joinToString(prefix = "Work{", separator = ", ", postfix = "}")
          }

          public fun copy(
            delivery_note: String? = this.delivery_note,
            picking_instructions: String? = this.picking_instructions,
            unknownFields: ByteString = this.unknownFields,
          ): Work = Work(delivery_note, picking_instructions, unknownFields)

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Work> = object : ProtoAdapter<Work>(
              FieldEncoding.LENGTH_DELIMITED,
              Work::class,
              "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails.Design.General.WarehouseGroup.Work",
              Syntax.PROTO_3,
              null,
              "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
            ) {
              override fun encodedSize(`value`: Work): Int {
                var size = value.unknownFields.size
                if (value.delivery_note != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.delivery_note)
                if (value.picking_instructions != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.picking_instructions)
                return size
              }

              override fun encode(writer: ProtoWriter, `value`: Work) {
                if (value.delivery_note != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.delivery_note)
                if (value.picking_instructions != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.picking_instructions)
                writer.writeBytes(value.unknownFields)
              }

              override fun encode(writer: ReverseProtoWriter, `value`: Work) {
                writer.writeBytes(value.unknownFields)
                if (value.picking_instructions != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.picking_instructions)
                if (value.delivery_note != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.delivery_note)
              }

              override fun decode(reader: ProtoReader): Work {
                var delivery_note: String? = null
                var picking_instructions: String? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> delivery_note = ProtoAdapter.STRING.decode(reader)
                    2 -> picking_instructions = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return Work(
                  delivery_note = delivery_note,
                  picking_instructions = picking_instructions,
                  unknownFields = unknownFields
                )
              }

              override fun redact(`value`: Work): Work = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
          }
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<WarehouseGroup> = object : ProtoAdapter<WarehouseGroup>(
            FieldEncoding.LENGTH_DELIMITED,
            WarehouseGroup::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails.Design.General.WarehouseGroup",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
          ) {
            override fun encodedSize(`value`: WarehouseGroup): Int {
              var size = value.unknownFields.size
              size += Work.ADAPTER.asRepeated().encodedSizeWithTag(1, value.work)
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: WarehouseGroup) {
              Work.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.work)
              writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: WarehouseGroup) {
              writer.writeBytes(value.unknownFields)
              Work.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.work)
            }

            override fun decode(reader: ProtoReader): WarehouseGroup {
              val work = mutableListOf<Work>()
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> work.add(Work.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
              }
              return WarehouseGroup(
                work = work,
                unknownFields = unknownFields
              )
            }

            override fun redact(`value`: WarehouseGroup): WarehouseGroup = value.copy(
              work = value.work.redactElements(Work.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<General> = object : ProtoAdapter<General>(
          FieldEncoding.LENGTH_DELIMITED,
          General::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails.Design.General",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
        ) {
          override fun encodedSize(`value`: General): Int {
            var size = value.unknownFields.size
            size += WarehouseGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.warehouse_groups)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: General) {
            WarehouseGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.warehouse_groups)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: General) {
            writer.writeBytes(value.unknownFields)
            WarehouseGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.warehouse_groups)
          }

          override fun decode(reader: ProtoReader): General {
            val warehouse_groups = mutableListOf<WarehouseGroup>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> warehouse_groups.add(WarehouseGroup.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return General(
              warehouse_groups = warehouse_groups,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: General): General = value.copy(
            warehouse_groups = value.warehouse_groups.redactElements(WarehouseGroup.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Design> = object : ProtoAdapter<Design>(
        FieldEncoding.LENGTH_DELIMITED,
        Design::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails.Design",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
      ) {
        override fun encodedSize(`value`: Design): Int {
          var size = value.unknownFields.size
          if (value.general != null) size += General.ADAPTER.encodedSizeWithTag(1, value.general)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Design) {
          if (value.general != null) General.ADAPTER.encodeWithTag(writer, 1, value.general)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Design) {
          writer.writeBytes(value.unknownFields)
          if (value.general != null) General.ADAPTER.encodeWithTag(writer, 1, value.general)
        }

        override fun decode(reader: ProtoReader): Design {
          var general: General? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> general = General.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Design(
            general = general,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Design): Design = value.copy(
          general = value.general?.let(General.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class ItemSummary(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val formatted_item_and_unit_count: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val customer_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ItemSummary, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ItemSummary) return false
      if (unknownFields != other.unknownFields) return false
      if (formatted_item_and_unit_count != other.formatted_item_and_unit_count) return false
      if (customer_name != other.customer_name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + formatted_item_and_unit_count.hashCode()
        result = result * 37 + customer_name.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """formatted_item_and_unit_count=${sanitize(formatted_item_and_unit_count)}"""
      result += """customer_name=${sanitize(customer_name)}"""
      return result.joinToString(prefix = "ItemSummary{", separator = ", ", postfix = "}")
    }

    public fun copy(
      formatted_item_and_unit_count: String = this.formatted_item_and_unit_count,
      customer_name: String = this.customer_name,
      unknownFields: ByteString = this.unknownFields,
    ): ItemSummary = ItemSummary(formatted_item_and_unit_count, customer_name, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ItemSummary> = object : ProtoAdapter<ItemSummary>(
        FieldEncoding.LENGTH_DELIMITED,
        ItemSummary::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails.ItemSummary",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
      ) {
        override fun encodedSize(`value`: ItemSummary): Int {
          var size = value.unknownFields.size
          if (value.formatted_item_and_unit_count != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.formatted_item_and_unit_count)
          if (value.customer_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.customer_name)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ItemSummary) {
          if (value.formatted_item_and_unit_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.formatted_item_and_unit_count)
          if (value.customer_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.customer_name)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: ItemSummary) {
          writer.writeBytes(value.unknownFields)
          if (value.customer_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.customer_name)
          if (value.formatted_item_and_unit_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.formatted_item_and_unit_count)
        }

        override fun decode(reader: ProtoReader): ItemSummary {
          var formatted_item_and_unit_count: String = ""
          var customer_name: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> formatted_item_and_unit_count = ProtoAdapter.STRING.decode(reader)
              2 -> customer_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ItemSummary(
            formatted_item_and_unit_count = formatted_item_and_unit_count,
            customer_name = customer_name,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: ItemSummary): ItemSummary = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class ContactCustomer(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val call_customer_button_title: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val message_customer_button_title: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.Alert#ADAPTER",
      schemaIndex = 2,
    )
    public val call_disabled_alert: Alert? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.Alert#ADAPTER",
      schemaIndex = 3,
    )
    public val chat_disabled_alert: Alert? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ContactCustomer, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ContactCustomer) return false
      if (unknownFields != other.unknownFields) return false
      if (call_customer_button_title != other.call_customer_button_title) return false
      if (message_customer_button_title != other.message_customer_button_title) return false
      if (call_disabled_alert != other.call_disabled_alert) return false
      if (chat_disabled_alert != other.chat_disabled_alert) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (call_customer_button_title?.hashCode() ?: 0)
        result = result * 37 + (message_customer_button_title?.hashCode() ?: 0)
        result = result * 37 + (call_disabled_alert?.hashCode() ?: 0)
        result = result * 37 + (chat_disabled_alert?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (call_customer_button_title != null) result += """call_customer_button_title=${sanitize(call_customer_button_title)}"""
      if (message_customer_button_title != null) result += """message_customer_button_title=${sanitize(message_customer_button_title)}"""
      if (call_disabled_alert != null) result += """call_disabled_alert=$call_disabled_alert"""
      if (chat_disabled_alert != null) result += """chat_disabled_alert=$chat_disabled_alert"""
      return result.joinToString(prefix = "ContactCustomer{", separator = ", ", postfix = "}")
    }

    public fun copy(
      call_customer_button_title: String? = this.call_customer_button_title,
      message_customer_button_title: String? = this.message_customer_button_title,
      call_disabled_alert: Alert? = this.call_disabled_alert,
      chat_disabled_alert: Alert? = this.chat_disabled_alert,
      unknownFields: ByteString = this.unknownFields,
    ): ContactCustomer = ContactCustomer(call_customer_button_title, message_customer_button_title, call_disabled_alert, chat_disabled_alert, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ContactCustomer> = object : ProtoAdapter<ContactCustomer>(
        FieldEncoding.LENGTH_DELIMITED,
        ContactCustomer::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails.ContactCustomer",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
      ) {
        override fun encodedSize(`value`: ContactCustomer): Int {
          var size = value.unknownFields.size
          if (value.call_customer_button_title != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.call_customer_button_title)
          if (value.message_customer_button_title != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message_customer_button_title)
          if (value.call_disabled_alert != null) size += Alert.ADAPTER.encodedSizeWithTag(3, value.call_disabled_alert)
          if (value.chat_disabled_alert != null) size += Alert.ADAPTER.encodedSizeWithTag(4, value.chat_disabled_alert)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ContactCustomer) {
          if (value.call_customer_button_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.call_customer_button_title)
          if (value.message_customer_button_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message_customer_button_title)
          if (value.call_disabled_alert != null) Alert.ADAPTER.encodeWithTag(writer, 3, value.call_disabled_alert)
          if (value.chat_disabled_alert != null) Alert.ADAPTER.encodeWithTag(writer, 4, value.chat_disabled_alert)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: ContactCustomer) {
          writer.writeBytes(value.unknownFields)
          if (value.chat_disabled_alert != null) Alert.ADAPTER.encodeWithTag(writer, 4, value.chat_disabled_alert)
          if (value.call_disabled_alert != null) Alert.ADAPTER.encodeWithTag(writer, 3, value.call_disabled_alert)
          if (value.message_customer_button_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message_customer_button_title)
          if (value.call_customer_button_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.call_customer_button_title)
        }

        override fun decode(reader: ProtoReader): ContactCustomer {
          var call_customer_button_title: String? = null
          var message_customer_button_title: String? = null
          var call_disabled_alert: Alert? = null
          var chat_disabled_alert: Alert? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> call_customer_button_title = ProtoAdapter.STRING.decode(reader)
              2 -> message_customer_button_title = ProtoAdapter.STRING.decode(reader)
              3 -> call_disabled_alert = Alert.ADAPTER.decode(reader)
              4 -> chat_disabled_alert = Alert.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ContactCustomer(
            call_customer_button_title = call_customer_button_title,
            message_customer_button_title = message_customer_button_title,
            call_disabled_alert = call_disabled_alert,
            chat_disabled_alert = chat_disabled_alert,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: ContactCustomer): ContactCustomer = value.copy(
          call_disabled_alert = value.call_disabled_alert?.let(Alert.ADAPTER::redact),
          chat_disabled_alert = value.chat_disabled_alert?.let(Alert.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class Warehouse(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val warehouse_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Warehouse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Warehouse) return false
      if (unknownFields != other.unknownFields) return false
      if (warehouse_id != other.warehouse_id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + warehouse_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """warehouse_id=$warehouse_id"""
      return result.joinToString(prefix = "Warehouse{", separator = ", ", postfix = "}")
    }

    public fun copy(
      warehouse_id: Long = this.warehouse_id,
      unknownFields: ByteString = this.unknownFields,
    ): Warehouse = Warehouse(warehouse_id, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Warehouse> = object : ProtoAdapter<Warehouse>(
        FieldEncoding.LENGTH_DELIMITED,
        Warehouse::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails.Warehouse",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
      ) {
        override fun encodedSize(`value`: Warehouse): Int {
          var size = value.unknownFields.size
          if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.warehouse_id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Warehouse) {
          if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.warehouse_id)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Warehouse) {
          writer.writeBytes(value.unknownFields)
          if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.warehouse_id)
        }

        override fun decode(reader: ProtoReader): Warehouse {
          var warehouse_id: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Warehouse(
            warehouse_id = warehouse_id,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Warehouse): Warehouse = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchDetails> = object : ProtoAdapter<BatchDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchDetails::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
    ) {
      override fun encodedSize(`value`: BatchDetails): Int {
        var size = value.unknownFields.size
        if (value.design != null) size += Design.ADAPTER.encodedSizeWithTag(1, value.design)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchDetails) {
        if (value.design != null) Design.ADAPTER.encodeWithTag(writer, 1, value.design)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BatchDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.design != null) Design.ADAPTER.encodeWithTag(writer, 1, value.design)
      }

      override fun decode(reader: ProtoReader): BatchDetails {
        var design: Design? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> design = Design.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchDetails(
          design = design,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: BatchDetails): BatchDetails = value.copy(
        design = value.design?.let(Design.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
