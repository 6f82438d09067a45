/*
 * Builds two fixed cancellation-option sets once, at construction, from app resources. The default
 * set is the reasons array followed by an Other entry that takes details. The hide-with-cause set
 * is accepted-by-mistake followed by the same Other entry. Neither set changes after init.
 */
package com.instacart.shopper.remove.batch

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.locale.getResourcesByLocale
import com.instacart.shopper.remove.batch.impl.R
import java.util.Locale

class CancellationReasonWrapper(contextThemeWrapper: ContextThemeWrapper) {
    val defaultCancellationOptions: CancellationOptions

    val hideWithCauseOptions: CancellationOptions

    init {
        // Reasons are always read from the US-English resources
        val reasons =
            getResourcesByLocale(contextThemeWrapper, Locale.US)
                .getStringArray(R.array.is_batchRemove_reasons)
                .map { CancellationOptions.RemoveBatchOption(it, hasDetails = false) }

        // Other is read through the wrapper's own context, so unlike the reasons above it follows
        // the current locale. It is appended last, so it always ends the default list.
        val other =
            CancellationOptions.RemoveBatchOption(
                contextThemeWrapper.getString(com.instacart.shopper.data.R.string.is_other),
                hasDetails = true
            )

        defaultCancellationOptions =
            CancellationOptions(
                options = reasons + other,
                type = CancellationOptions.Type.Default
            )

        // Exactly two options, in order: accepted-by-mistake with no details, then Other with
        // details, both read in the wrapper's current locale.
        hideWithCauseOptions =
            CancellationOptions(
                listOf(
                    CancellationOptions.RemoveBatchOption(
                        contextThemeWrapper.getString(R.string.is_removeBatch_reason_acceptedByMistake),
                        hasDetails = false
                    ),
                    CancellationOptions.RemoveBatchOption(
                        contextThemeWrapper.getString(com.instacart.shopper.data.R.string.is_other),
                        hasDetails = true
                    )
                ),
                CancellationOptions.Type.HideWithCauseReasons
            )
    }
}
