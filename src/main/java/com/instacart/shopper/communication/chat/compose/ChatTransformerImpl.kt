/*
 * Turns a list of chat message view states into the ordered row specs a chat screen draws, and
 * picks the screen title. getMessages maps each message by its numeric type to an alert, chat
 * bubble or info row. It then appends a date footer for the last message and places banners: the
 * connect banner goes first in the list, and a supplied banner text goes last. Headers, info rows
 * and the footer format times with the locale given to the constructor. getDescriptionTimeStamp
 * builds the header shared by customer and companion bubbles.
 */
package com.instacart.shopper.communication.chat.compose

import android.content.res.Resources
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.communication.chat.ChatMessageViewState
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.ids.compose.orEmpty
import java.text.DateFormat
import java.util.Locale

internal class ChatTransformerImpl(
    private val locale: Locale,
    private val resources: Resources,
) : ChatTransformer {

    /**
     * Uses the injected locale, as the footer below does.
     */
    private val timeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale)

    override fun getMessages(
        messages: List<ChatMessageViewState>,
        bannerText: String?,
        customerName: String?,
        isConnectText: Boolean,
        isInspectedItemCaptureNeeded: Boolean,
        imageUrlClick: (String) -> Unit,
        cardClick: (placeholderId: Long) -> Unit,
    ): ArrayList<ChatParent> {
        // Rows are added in message order. Message types other than 0, 1, 2, 5, 6 and 7 match no
        // branch and add no row.
        val specs = ArrayList<ChatParent>()
        messages.forEach { messageViewState ->
            when (messageViewState.type) {
                // Alert row, its icon chosen by the message's icon type
                0 -> {
                    // Any icon type not listed here falls back to the notification icon.
                    val icon = when (messageViewState.iconType) {
                        "refund" -> Icons.Refund
                        "replacement" -> Icons.Replace
                        "approved" -> Icons.Approved
                        "customer_prefers" -> Icons.Sort
                        else -> Icons.Notification
                    }
                    specs += AlertViewSpec(messageViewState.message?.toTextSpec().orEmpty(), icon)
                }
                // Customer bubble with a description-and-time header. Of the three bubble kinds,
                // only this one carries translatedText, and it never offers a resend action. As in
                // the other bubbles, imageClick is set only when an image URL exists and the send
                // did not fail, so a failed message's image cannot be tapped.
                1 -> {
                    specs += ChatSpec(
                        chatType = ChatType.CUSTOMER,
                        chatHeader = getDescriptionTimeStamp(messageViewState).toTextSpec(),
                        content = ChatSpec.Content(
                            text = messageViewState.message?.toTextSpec().orEmpty(),
                            imageUrl = messageViewState.imageUrl,
                            imageClick = messageViewState.imageUrl
                                ?.takeIf { !messageViewState.failedToSend }
                                ?.let { url -> { imageUrlClick(url) } },
                            alpha = messageViewState.alpha,
                            translatedText = messageViewState.translatedText,
                        ),
                        readAt = messageViewState.readAtTimestamp,
                        resendClick = null
                    )
                }
                // Shopper rows show only the time, never the description. A failed send makes the
                // card tappable to retry with its resendId.
                2 -> {
                    specs += ChatSpec(
                        chatType = ChatType.SHOPPER,
                        chatHeader = buildString {
                            messageViewState.timestamp?.let { append(timeFormat.format(it)) }
                        }.toTextSpec(),
                        content = ChatSpec.Content(
                            text = messageViewState.message?.toTextSpec().orEmpty(),
                            imageUrl = messageViewState.imageUrl,
                            imageClick = messageViewState.imageUrl
                                ?.takeIf { !messageViewState.failedToSend }
                                ?.let { url -> { imageUrlClick(url) } },
                            alpha = messageViewState.alpha,
                        ),
                        readAt = messageViewState.readAtTimestamp,
                        resendClick = { cardClick(messageViewState.resendId) }.takeIf { messageViewState.failedToSend }
                    )
                }
                // Companion bubble, with the same header as the customer bubble but no translated
                // text or resend action.
                5 -> {
                    specs += ChatSpec(
                        chatType = ChatType.Companion,
                        chatHeader = getDescriptionTimeStamp(messageViewState).toTextSpec(),
                        content = ChatSpec.Content(
                            text = messageViewState.message?.toTextSpec().orEmpty(),
                            imageUrl = messageViewState.imageUrl,
                            imageClick = messageViewState.imageUrl
                                ?.takeIf { !messageViewState.failedToSend }
                                ?.let { url -> { imageUrlClick(url) } },
                            alpha = messageViewState.alpha,
                        ),
                        readAt = messageViewState.readAtTimestamp,
                        resendClick = null
                    )
                }
                // Info row without a time. Type 7 below builds the same row with the message's
                // short time.
                6 -> {
                    specs += ChatInfoSpec(
                        text = messageViewState.message?.toTextSpec().orEmpty(),
                        timestamp = null
                    )
                }
                7 -> {
                    specs += ChatInfoSpec(
                        text = messageViewState.message?.toTextSpec().orEmpty(),
                        timestamp = messageViewState.timestamp?.let { timeFormat.format(it).toTextSpec() }
                    )
                }
            }
        }

        // Footer row after all message rows, dated from the last message only. A time from today
        // reads as the today string, a comma and the short time; an older one uses a medium date
        // and a short time. If the last message has no timestamp, the footer is still added, with
        // empty text.
        if (messages.isNotEmpty()) {
            specs += AlertViewSpec(
                text = messages.last().timestamp
                    ?.let { date ->
                        val isToday = DateExt.isToday(date)
                        val dateHeader = if (isToday) "${resources.getString(R.string.today)}, " else ""
                        val dateFormat = if (isToday) {
                            DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                        } else {
                            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
                        }
                        "$dateHeader${dateFormat.format(date)}".toTextSpec()
                    } ?: "".toTextSpec(),
                icon = null
            )
        }

        // The connect banner appears only when no banner text is given and isConnectText is set.
        // It is inserted at index 0, above every message row, and names the customer, or falls
        // back to the generic customer string when customerName is null.
        if (bannerText.isNullOrBlank()) {
            if (isConnectText) {
                val customerNameSpec: TextSpec = customerName?.toTextSpec()
                    ?: ResourceText(R.string.the_customer)

                val bannerSpec = LocalBannerSpec(
                    text = ResourceTextWithFormatArgs(
                        resource = R.string.chat_connect_order_banner,
                        formatArgs = listOf(customerNameSpec)
                    )
                )
                specs.add(
                    0,
                    bannerSpec
                )
            }
        }

        // A null or blank bannerText adds no row here. The banner is appended after the
        // footer.
        if (!isInspectedItemCaptureNeeded && !bannerText.isNullOrBlank()) {
            // When isInspectedItemCaptureNeeded is true, a non-blank bannerText is not shown at
            // all, because the connect banner above is also skipped whenever the text is
            // non-blank.
            val bannerSpec = LocalBannerSpec(
                text = bannerText.toTextSpec()
            )
            specs.add(bannerSpec)
        }

        return specs
    }

    /**
     * The title falls back in order: a non-blank retailerTitle, then a non-blank
     * orderRetailerName, then the generic chat string. For example, retailerTitle " " with
     * orderRetailerName "Store" yields "Store".
     */
    override fun getScreenTitle(orderRetailerName: String, retailerTitle: String?): TextSpec {
        return when {
            retailerTitle?.isNotBlank() == true -> {
                retailerTitle.toTextSpec()
            }
            orderRetailerName.isNotBlank() -> {
                orderRetailerName.toTextSpec()
            }
            else -> {
                ResourceText(com.instacart.shopper.communication.chat.R.string.text_chat)
            }
        }
    }

    /**
     * Builds the header as description, " - ", then the short time, e.g. "Pickup - 3:15 PM". A
     * blank description leaves only the time. With a null timestamp, a non-blank description keeps
     * its trailing separator, and when both are missing the result is an empty string.
     */
    fun getDescriptionTimeStamp(it: ChatMessageViewState): String {
        return buildString {
            if (it.description.isNotBlank()) {
                append(it.description)
                append(" - ")
            }

            it.timestamp?.let { date ->
                append(timeFormat.format(date))
            }
        }
    }
}
