/*
 * Log tree and logout callback whose methods have no effect. isLoggable reports false for every
 * priority, and log and logout return without doing anything.
 */
package com.instacart.shopper.bitdrift

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.log.CompositeTree
import com.instacart.shopper.log.LogPriority

class BitdriftTree : CompositeTree.Tree, UserLogoutCallback {

    override fun isLoggable(priority: LogPriority): Boolean {
        return false
    }

    override fun log(data: CompositeTree.LogData) {
    }

    override fun logout() {
    }
}
