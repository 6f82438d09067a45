/*
 * Renders conversation sections as a RecyclerView list. ChatAdapter flattens its
 * ConversationSection list into positions where each section gives a header row followed by one
 * row per conversation. getItemViewType and getConversation both walk the sections in that same
 * order to map a position back to a header or a conversation. When there are no rows at all, it
 * reports a single placeholder row instead. Row taps go to mListener, which is lateinit, so it
 * must be assigned before any row is clicked.
 */
package com.instacart.shopper.communication

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.data.BadgeType
import com.instacart.shopper.data.communication.Conversation
import com.instacart.shopper.data.communication.ConversationSection
import com.instacart.shopper.data.delivery.Country
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.localization.Region
import com.instacart.shopper.localization.getTimeString
import com.instacart.shopper.picking.utils.BadgeUtilsImpl
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ISCommunicationAdapters {
    /**
     * Holds the listener that bound rows call on tap; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    abstract class BaseChatAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
        lateinit var mListener: ISCommunicationListener
    }

    /**
     * A null badgeUtils leaves avatar backgrounds untouched when rows are bound.
     */
    class ChatAdapter(val badgeUtils: BadgeUtilsImpl?, mConversations: ArrayList<ConversationSection>) : BaseChatAdapter<RecyclerView.ViewHolder>() {
        val mConversations: ArrayList<ConversationSection> = mConversations

        override fun getItemCount(): Int {
            val itemCount = realItemCount
            // Reports one row when nothing is there, so the TYPE_EMPTY placeholder can be shown.
            return if (itemCount == 0) 1 else itemCount
        }

        private val realItemCount: Int
            get() {
                var count = 0
                for (section in mConversations) {
                    // Counts one header per section plus its conversations, so an empty section
                    // still adds a header; sections of sizes 2 and 3 give 3 + 4 = 7.
                    count += 1 + section.conversations.size
                }
                return count
            }

        // Each section takes one header row followed by its conversation rows.
        fun getConversation(position: Int): Conversation? {
            // insertedRowCount is bumped first to step past the header; with sections of sizes 2
            // and 3, position 4 skips the first section (4 is not below 3), moves to 4, and
            // returns index 0 of the second section.
            var insertedRowCount = 0
            for (section in mConversations) {
                insertedRowCount++
                if (position < insertedRowCount + section.conversations.size) {
                    return section.conversations[position - insertedRowCount]
                }
                insertedRowCount += section.conversations.size
            }
            return null
        }

        override fun getItemViewType(position: Int): Int {
            // With nothing to show, position 0 is the placeholder row.
            if (realItemCount == 0) {
                return TYPE_EMPTY
            }
            var insertedRowCount = 0
            for (section in mConversations) {
                // A position is a header only when it lands exactly on a section start; with sizes
                // 2 and 3 the starts are 0 and 3, and every other position falls through to
                // TYPE_ROW.
                if (insertedRowCount == position) {
                    return TYPE_HEADER
                }
                insertedRowCount += section.conversations.size + 1
            }
            return TYPE_ROW
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Views are inflated without a parent, so layout params are set here: full list width,
            // content height.
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            return when (viewType) {
                TYPE_ROW -> {
                    val chatRow = View.inflate(parent.context, R.layout.list_communication_chat_row, null)
                    chatRow.layoutParams = layoutParams
                    ChatViewHolder(chatRow)
                }

                TYPE_EMPTY -> {
                    val emptyParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
                    val emptyView = View.inflate(parent.context, R.layout.list_communication_chat_empty, null)
                    emptyView.layoutParams = emptyParams
                    // Using the list's measured height as the minimum lets the placeholder fill
                    // the visible area.
                    emptyView.minimumHeight = parent.measuredHeight
                    EmptyViewHolder(emptyView)
                }

                else -> {
                    // Any view type other than row or empty is treated as a section header.
                    val sectionHeader = View.inflate(parent.context, R.layout.list_section_header, null)
                    sectionHeader.layoutParams = layoutParams
                    SectionHeaderViewHolder(sectionHeader)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val context = holder.itemView.context
            when (getItemViewType(position)) {
                TYPE_ROW -> {
                    // Only row positions reach this branch; the !! throws if the position maps
                    // into no section.
                    val conversation: Conversation = this.getConversation(position)!!
                    val viewHolder = holder as ChatViewHolder
                    val senderName = conversation.senderName
                    val title = viewHolder.titleTextView
                    // Falls back to the section title when the conversation has no sender name.
                    if (senderName != null) {
                        title.text = senderName
                    } else {
                        title.text = conversation.sectionTitle
                    }
                    if (badgeUtils != null) {
                        viewHolder.avatarView.imageView.background = badgeUtils.getBadgeDrawable(context, conversation.batchRank, BadgeType.Large)
                    }
                    viewHolder.messageTextView.text = conversation.lastMessageBody
                    val dateTextView = viewHolder.whenTextView
                    val date = conversation.lastMessageTimestamp
                    if (date != null) {
                        // messageDateCalendar holds the current time and todayCalendar holds the
                        // message time; the branches below compare their year and day-of-year
                        // values.
                        val messageDateCalendar = Calendar.getInstance()
                        val todayCalendar = Calendar.getInstance()
                        todayCalendar.time = date
                        var timeString: String?
                        if (messageDateCalendar[Calendar.YEAR] == todayCalendar[Calendar.YEAR] && messageDateCalendar[Calendar.DAY_OF_YEAR] == todayCalendar[Calendar.DAY_OF_YEAR]) {
                            // Same calendar day shows only the clock time.
                            timeString = getTimeString(date, context)
                        } else if (messageDateCalendar[Calendar.YEAR] == todayCalendar[Calendar.YEAR] && messageDateCalendar[Calendar.DAY_OF_YEAR] == todayCalendar[Calendar.DAY_OF_YEAR] + 1) {
                            // A current day one past the message day shows the localized yesterday
                            // text, e.g. a message on day 40 viewed on day 41.
                            timeString = context.getString(R.string.text_yesterday)
                        } else if (messageDateCalendar[Calendar.YEAR] == todayCalendar[Calendar.YEAR] && messageDateCalendar[Calendar.DAY_OF_YEAR] < todayCalendar[Calendar.DAY_OF_YEAR] + 7) {
                            // In the same year and less than seven days later, pattern "c" prints
                            // the stand-alone weekday; a message on day 40 qualifies on day 46 but
                            // not on day 47.
                            timeString = date.toStringFormat("c")
                        } else {
                            // Older dates get a full date whose field order follows the default
                            // locale's ISO3 country: month first for the fallback USA region, year
                            // first for Canada, day first for Australia.
                            val iso3Country = Locale.getDefault().isO3Country
                            val region = if (iso3Country == Country.Australia.iso3Code) {
                                Region.AUS
                            } else if (iso3Country == Country.Canada.iso3Code) {
                                Region.CAN
                            } else {
                                Region.USA
                            }
                            timeString = date.toStringFormat(if (region == Region.USA) "MMM d yyyy" else if (region == Region.CAN) "yyyy MMM d" else "d MMM yyyy", TimeZone.getDefault())
                        }
                        dateTextView.text = timeString
                    } else {
                        dateTextView.text = null
                    }
                    val unreadCount = conversation.unreadCount
                    // The badge is hidden at zero or below, but its text is still set from the
                    // count.
                    val isVisible = unreadCount > 0
                    val unreadTextView = viewHolder.unreadTextView
                    unreadTextView.isVisible = isVisible
                    unreadTextView.text = String.format(Locale.getDefault(), "%d", unreadCount)

                    // The click listener is replaced on every bind, so a recycled view opens the
                    // conversation it now shows.
                    viewHolder.itemView.setOnClickListener {
                        mListener.onConversationChosen(conversation)
                    }
                }

                TYPE_HEADER -> {
                    // The header title comes from the row just after it, the section's first
                    // conversation, so each section needs at least one conversation.
                    val headerTitle = this.getConversation(position + 1)!!.sectionTitle
                    (holder as SectionHeaderViewHolder).titleTextView.text = headerTitle
                }
            }
        }

        companion object {
            /**
             * View-type codes returned by getItemViewType and switched on in onCreateViewHolder
             * and onBindViewHolder.
             */
            private const val TYPE_HEADER: Int = 0
            private const val TYPE_ROW: Int = 1
            private const val TYPE_EMPTY: Int = 2
        }
    }

    class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView

        init {
            // The header layout's root must itself be a TextView, or this cast throws.
            titleTextView = itemView as TextView
        }
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView
        val messageTextView: TextView
        val whenTextView: TextView
        val unreadTextView: TextView
        val avatarView: ISAvatarView

        /**
         * Looks up the row's child views once per holder, so binding does not repeat findViewById.
         */
        init {
            titleTextView = itemView.findViewById(R.id.list_communication_row_title_textview)
            messageTextView = itemView.findViewById(R.id.list_communication_row_message_textview)
            whenTextView = itemView.findViewById(R.id.list_communication_row_when_textview)
            unreadTextView = itemView.findViewById(R.id.list_communication_row_unread_textview)
            val roleTextView: TextView = itemView.findViewById(R.id.list_communication_row_role_textview)
            avatarView = itemView.findViewById(R.id.list_communication_row_avatar_view)
        }
    }
}
