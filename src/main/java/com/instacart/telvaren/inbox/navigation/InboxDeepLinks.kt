/*
 * Maps the inbox deep links to launch intents: each annotated function builds an explicit Intent
 * for one screen (the inbox summary, a message's detail or the task list) from the given Context,
 * with no extras or flags added.
 */
package com.instacart.telvaren.inbox.navigation

import android.content.Context
import android.content.Intent
import com.instacart.telvaren.inbox.detail.InboxMessageDetailActivity
import com.instacart.telvaren.inbox.summary.InboxSummaryContainerActivity
import com.instacart.telvaren.inbox.task.TaskActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object InboxDeepLinks {

  @JvmStatic
  @ShopperDeepLink
  fun inbox(context: Context): Intent {
    return Intent(context, InboxSummaryContainerActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink
  fun inboxMessage(context: Context): Intent {
    return Intent(context, InboxMessageDetailActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink
  fun tasks(context: Context): Intent {
    return Intent(context, TaskActivity::class.java)
  }
}
