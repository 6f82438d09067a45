/*
 * Describes one chat message for rendering: its type, an optional header, the body content, an
 * optional read receipt and an optional resend action. It is a ChatParent, so ChatList draws it
 * with Chat. Hand-written equals and hashCode compare every field, including the click lambdas.
 */
package com.instacart.shopper.communication.chat.compose

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.delivery.translation.TranslatedTextSpec

/**
 * resendClick has no default, so every caller must pass it, even if only as null.
 */
class ChatSpec(
    val chatType: ChatType,
    val chatHeader: ValueText?,
    val content: Content,
    val readAt: TextSpec? = null,
    val resendClick: (() -> Unit)?
) : ChatParent() {
    /**
     * Holds the message body: text, an optional image with its tap action, opacity, selectability
     * and an optional translation.
     */
    class Content(
        val text: TextSpec,
        val imageUrl: String? = null,
        val imageClick: (() -> Unit)? = null,
        val alpha: Float = 1f,
        val isTextSelectable: Boolean = false,
        val translatedText: TranslatedTextSpec? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false

            if (text != other.text) return false
            if (imageUrl != other.imageUrl) return false
            // Function values usually compare by reference, so two Content built with separate but
            // identical lambdas are unequal.
            if (imageClick != other.imageClick) return false
            // Float.compare treats NaN as equal to NaN and 0f as unequal to -0f, which stays
            // consistent with alpha.hashCode below.
            if (java.lang.Float.compare(alpha, other.alpha) != 0) return false
            if (isTextSelectable != other.isTextSelectable) return false
            return translatedText == other.translatedText
        }

        override fun hashCode(): Int {
            // Each field is folded in with a multiplier of 31, and null optionals add 0. For
            // example, a null imageUrl adds nothing before the next multiply.
            var result = text.hashCode()
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (imageClick?.hashCode() ?: 0)
            result = 31 * result + alpha.hashCode()
            result = 31 * result + isTextSelectable.hashCode()
            result = 31 * result + (translatedText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Content(text=" + text + ", imageUrl=" + imageUrl + ", imageClick=" + imageClick + ", alpha=" + alpha +
                ", isTextSelectable=" + isTextSelectable + ", translatedText=" + translatedText + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatSpec) return false

        if (chatType != other.chatType) return false
        if (chatHeader != other.chatHeader) return false
        if (content != other.content) return false
        if (readAt != other.readAt) return false
        // resendClick follows the same reference rule, so two specs with fresh lambdas compare
        // unequal.
        return resendClick == other.resendClick
    }

    override fun hashCode(): Int {
        var result = chatType.hashCode()
        result = 31 * result + (chatHeader?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + (readAt?.hashCode() ?: 0)
        result = 31 * result + (resendClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChatSpec(chatType=" + chatType + ", chatHeader=" + chatHeader + ", content=" + content +
            ", readAt=" + readAt + ", resendClick=" + resendClick + ")"
}
