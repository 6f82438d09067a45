/*
 * Pairs each indicator case with string resource ids for its title and subtitle.
 */
package com.instacart.telvaren.inbox.summary

import com.instacart.telvaren.inbox.R

enum class IndicatorSection(val title: Int, val subtitle: Int) {
    ERROR(R.string.inbox_summary_error_title, R.string.inbox_summary_error_subtitle),
    EMPTY(R.string.inbox_summary_no_messages_title, R.string.inbox_summary_no_messages_subtitle),
}
