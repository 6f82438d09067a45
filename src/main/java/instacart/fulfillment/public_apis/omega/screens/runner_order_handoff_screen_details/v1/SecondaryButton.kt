/*
 * Models a secondary button on the runner order handoff screen as a proto3 message that pairs an
 * optional IDSCircleButton with a ButtonAction and keeps any unrecognized wire bytes. The
 * companion ADAPTER is the only path to and from bytes: decode starts from defaults, reads tags
 * until -1 and builds an immutable instance. encodedSize and both encode overloads skip the same
 * default values, so the computed size matches the bytes written. Instances are compared, hashed
 * and printed by value, and copy derives a changed instance.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSCircleButton
import okio.ByteString

/**
 * The constructor defaults equal the proto3 identity values, so an instance built with no
 * arguments and empty unknownFields encodes to zero bytes.
 */
class SecondaryButton(
    button: IDSCircleButton? = null,
    action: ButtonAction = ButtonAction.BUTTON_ACTION_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecondaryButton, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSCircleButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val button: IDSCircleButton? = button

    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.SecondaryButton${'$'}ButtonAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    /**
     * BUTTON_ACTION_UNKNOWN is the identity value, so OMIT_IDENTITY keeps it off the wire, and a
     * decoded message with no tag 2 yields it.
     */
    val action: ButtonAction = action

    fun copy(
        button: IDSCircleButton? = this.button,
        action: ButtonAction = this.action,
        unknownFields: ByteString = this.unknownFields
    ): SecondaryButton = SecondaryButton(button, action, unknownFields)

    /**
     * Equality also compares unknownFields, so two buttons with the same fields but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecondaryButton) return false
        if (unknownFields != other.unknownFields) return false
        if (button != other.button) return false
        return action == other.action
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed. It is
     * built by multiplying the running value by 37 before adding each field's hash in declaration
     * order, and a null button contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (button?.hashCode() ?: 0)
            result = result * 37 + action.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The button entry appears only when it is set, while action is always printed, even when it
     * is BUTTON_ACTION_UNKNOWN.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (button != null) result += """button=$button"""
        result += """action=$action"""
        return result.joinToString(prefix = "SecondaryButton{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    enum class ButtonAction(
        override val value: Int
    ) : WireEnum {
        BUTTON_ACTION_UNKNOWN(0),

        BUTTON_ACTION_CALL(1),

        BUTTON_ACTION_RESTAGE_ORDER(2),

        BUTTON_ACTION_REFUND_ITEMS(3);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ButtonAction> = object : EnumAdapter<ButtonAction>(
                ButtonAction::class,
                Syntax.PROTO_3,
                BUTTON_ACTION_UNKNOWN
            ) {
                override fun fromValue(value: Int): ButtonAction? = ButtonAction.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ButtonAction? = when (value) {
                0 -> BUTTON_ACTION_UNKNOWN
                1 -> BUTTON_ACTION_CALL
                2 -> BUTTON_ACTION_RESTAGE_ORDER
                3 -> BUTTON_ACTION_REFUND_ITEMS
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecondaryButton> = object :
                ProtoAdapter<SecondaryButton>(
            FieldEncoding.LENGTH_DELIMITED,
            SecondaryButton::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.SecondaryButton",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/runner_order_handoff_screen_details/v1/runner_order_handoff_screen_details.proto"
        ) {
            // Starts from the size of the preserved unknown bytes and adds each field only under
            // the same conditions encode uses, so the length prefix written for this message
            // matches its body.
            override fun encodedSize(`value`: SecondaryButton): Int {
                var size = value.unknownFields.size
                if (value.button != null) size +=
                        IDSCircleButton.ADAPTER.encodedSizeWithTag(1, value.button)
                if (value.action != ButtonAction.BUTTON_ACTION_UNKNOWN) size +=
                        ButtonAction.ADAPTER.encodedSizeWithTag(2, value.action)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SecondaryButton) {
                if (value.button != null) IDSCircleButton.ADAPTER.encodeWithTag(writer, 1,
                        value.button)
                if (value.action != ButtonAction.BUTTON_ACTION_UNKNOWN) ButtonAction.ADAPTER.encodeWithTag(
                        writer, 2, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in the opposite
            // order of the forward encode to give the same byte layout: tag 1, then tag 2, then
            // the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: SecondaryButton) {
                writer.writeBytes(value.unknownFields)
                if (value.action != ButtonAction.BUTTON_ACTION_UNKNOWN) ButtonAction.ADAPTER.encodeWithTag(
                        writer, 2, value.action)
                if (value.button != null) IDSCircleButton.ADAPTER.encodeWithTag(writer, 1,
                        value.button)
            }

            // Fields start at their defaults and are overwritten as tags arrive, so a repeated tag
            // keeps the last value read. The reader collects unrecognized tags and returns them as
            // unknownFields.
            override fun decode(reader: ProtoReader): SecondaryButton {
                var button: IDSCircleButton? = null
                var action: ButtonAction = ButtonAction.BUTTON_ACTION_UNKNOWN
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> button = IDSCircleButton.ADAPTER.decode(reader)
                        2 -> try {
                            action = ButtonAction.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An unrecognized action number is kept as a varint unknown field
                            // while action stays BUTTON_ACTION_UNKNOWN. For example, tag 2
                            // carrying 7 decodes to BUTTON_ACTION_UNKNOWN with 7 preserved in
                            // unknownFields, and encode writes that 7 back out.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecondaryButton(
                    button = button,
                    action = action,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction recurses into the nested button, keeps the action unchanged and drops all
            // unknown bytes.
            override fun redact(`value`: SecondaryButton): SecondaryButton = value.copy(
                button = value.button?.let(IDSCircleButton.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
