// Stand-in for DeepLinkDispatch 6's results (com.airbnb:deeplinkdispatch is not served by the registry
// at a version with this API).
package com.airbnb.deeplinkdispatch

import android.content.Intent
import androidx.core.app.TaskStackBuilder

/** What a deep link handler gives back: one intent, or a back stack of them. */
data class DeepLinkMethodResult(val intent: Intent?, val taskStackBuilder: TaskStackBuilder?)

/** Whether a deep link was handled, and with what; error is empty on success. */
data class DeepLinkResult(
    val isSuccessful: Boolean,
    val uriString: String? = null,
    val error: String = "",
    val deepLinkMatchResult: DeepLinkMatchResult? = null,
    val methodResult: DeepLinkMethodResult = DeepLinkMethodResult(null, null),
)
