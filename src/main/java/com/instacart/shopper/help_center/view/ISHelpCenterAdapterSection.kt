/*
 * Models the rows of the help-center list as a closed set of section types, so code that renders
 * them can switch over every case. Most types just hold values. Category maps its string id to an
 * icon through the Id enum, Categories compares its array by content, and Message copies its
 * fields from a HelpCenterMessage.
 */
package com.instacart.shopper.help_center.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.help_center.HelpCenterMessage
import com.instacart.shopper.help_center.MessageStatus

sealed class ISHelpCenterAdapterSection {

    /**
     * A header can carry either a literal title or a resource id; they default to an empty string
     * and 0.
     */
    data class Header(
        val title: String = "",
        val titleRes: Int = 0
    ) : ISHelpCenterAdapterSection()

    data class Divider(
        @ColorRes val background: Int = android.R.color.transparent
    ) : ISHelpCenterAdapterSection()

    data class Category(
        val id: String,
        val title: String
    ) : ISHelpCenterAdapterSection() {
        /**
         * Gives an empty id and title, which image() resolves to the generic icon because
         * UNKNOWN's value is also empty.
         */
        internal constructor() : this("", "")

        // Falls back to the generic icon when the id matches no known category
        fun image(): Int {
            // Searches the entries in declaration order and returns the first one whose value
            // equals id exactly, so "Shopping" with a capital letter gets the generic icon.
            return Id.entries.find { it.value == id }?.resId ?: Id.UNKNOWN.resId
        }

        enum class Id(val value: kotlin.String, @DrawableRes val resId: kotlin.Int) {

            ID_APP("shopper_app", R.drawable.is_help_center_shopper_app),
            ID_DELIVERY("delivering", R.drawable.is_help_center_delivery),
            ID_EARNINGS("pay_and_earnings", R.drawable.is_help_center_earnings),
            ID_METRICS("how_am_i_doing", R.drawable.is_help_center_metrics),
            ID_PERKS("shopper_perks", R.drawable.is_help_center_perks),
            ID_PROFILE("profile_and_settings", R.drawable.is_help_center_profile_settings),
            ID_SAFETY("your_safety", R.drawable.is_help_center_safety),
            ID_SHOPPING("shopping", R.drawable.is_help_center_shopping),
            ID_STARTING("getting_started", R.drawable.is_help_center_getting_started),
            UNKNOWN("", R.drawable.help_category_generic);

        }
    }

    data class Categories(
        val categories: Array<Category>
    ) : ISHelpCenterAdapterSection() {

        /**
         * Replaces the generated equals, which would compare arrays by reference, so two sections
         * holding equal categories in the same order are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as Categories

            if (!categories.contentEquals(other.categories)) return false

            return true
        }

        /**
         * Hashes the array contents to stay consistent with the content-based equals.
         */
        override fun hashCode(): Int {
            return categories.contentHashCode()
        }
    }

    data class Link(
        val title: String,
        val url: String,
        val showBottomDivider: Boolean
    ) : ISHelpCenterAdapterSection()

    data class Message(
        val title: String?,
        val content: String,
        val status: MessageStatus
    ) : ISHelpCenterAdapterSection() {
        /**
         * Copies title, content and status from a HelpCenterMessage; the title may be null.
         */
        constructor(message: HelpCenterMessage) : this(message.title, message.content, message.status)
    }

    object ContactEmergencyServices : ISHelpCenterAdapterSection()
    object NoArticles : ISHelpCenterAdapterSection()
}
