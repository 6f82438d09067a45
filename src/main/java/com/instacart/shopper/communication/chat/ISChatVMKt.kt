/*
 * Builds the chat template list shown to the shopper by putting one intro entry in front of the
 * given templates.
 */
@file:JvmName("ISChatVMKt")

package com.instacart.shopper.communication.chat

import android.content.res.Resources
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.ext.StringExt.isNotBlankNorNull

fun recreateWithCustomIntroIfNonEmpty(
  chat: List<ChatTemplate>,
  chatIntro: String?,
  resources: Resources,
): List<ChatTemplate> {
  // An empty list is returned as is and gets no intro entry.
  if (chat.isEmpty()) {
    return chat
  }
  val customIntro: ChatTemplate =
    if (chatIntro.isNotBlankNorNull()) {
      ChatTemplate(
        message = chatIntro,
        title = resources.getString(R.string.is_custom_greeting),
      )
    } else {
      ChatTemplate(
        message = null,
        title = resources.getString(R.string.is_chatIntro_setIntro),
      )
    }
  return buildList {
    add(customIntro)
    addAll(chat)
  }
}
