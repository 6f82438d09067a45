package com.instacart.shopper.login.utils

import com.instacart.shopper.agent_support.SupportCategory

/**
 * Support category for login chats, identified by grouping; screenName is empty.
 */
internal val LOGIN_SUPPORT_CATEGORY = SupportCategory(
    grouping = "log_in",
    screenName = ""
)
