/*
 * Display data for one message row: id, subject with its text style, time as text, unread flag and
 * an optional icon.
 */
package com.instacart.telvaren.inbox.summary

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.icon.Icon

data class MessageSummaryRow(
    val id: Long,
    val subject: String,
    val subjectFont: TextStyleSpec,
    val time: String,
    val unread: Boolean,
    val icon: Icon?
)
