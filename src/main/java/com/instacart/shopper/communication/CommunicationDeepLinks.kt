package com.instacart.shopper.communication

import android.content.Context
import android.content.Intent

import com.instacart.shopper.communication.chat.ISChatActivity
import com.instacart.shopper.communication.chat.intro.ISChatIntroActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object CommunicationDeepLinks {

	/** Returns a new Intent that opens the communication screen
	 * @param context The Context used to create the Intent
	 */
	@ShopperDeepLink
	@JvmStatic
	fun category(context: Context): Intent {
		return Intent(context, ISCommunicationActivity::class.java).apply {
			// Tags the launch so the communication screen can tell it came from the dashboard.
			putExtra("source", "dashboard")
		}
	}

	/** Returns a new Intent that opens the chat screen
	 * @param context The Context used to create the Intent
	 */
	@ShopperDeepLink
	@JvmStatic
	fun chat(context: Context): Intent {
		return Intent(context, ISChatActivity::class.java).apply {
			// If a chat screen is already in the task, the activities above it are closed instead
			// of stacking another copy.
			addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		}
	}

	/** Returns a new Intent that opens the chat intro screen
	 * @param context The Context used to create the Intent
	 */
	@ShopperDeepLink
	@JvmStatic
	fun chatIntros(context: Context): Intent {
		return Intent(context, ISChatIntroActivity::class.java)
	}

	/** Returns a new Intent that opens the chat screen for a new chat
	 * @param context The Context used to create the Intent
	 */
	@ShopperDeepLink
	@JvmStatic
	fun newChat(context: Context): Intent {
		return Intent(context, ISChatActivity::class.java).apply {
			addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			// Topic id 0 asks for a new chat rather than an existing topic.
			putExtra("topic_id", 0L)
		}
	}
}
