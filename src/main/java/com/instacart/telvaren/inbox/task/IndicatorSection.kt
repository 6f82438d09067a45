/*
 * Pairs title and subtitle string resource ids for two indicator states, error and empty, read
 * through each constant's fields.
 */
package com.instacart.telvaren.inbox.task

import androidx.annotation.StringRes
import com.instacart.telvaren.inbox.R

enum class IndicatorSection(@StringRes val title: Int, @StringRes val subtitle: Int) {
    ERROR(R.string.task_summary_error_title, R.string.task_summary_error_subtitle),
    EMPTY(R.string.task_summary_no_messages_title, R.string.task_summary_no_messages_subtitle),
}
