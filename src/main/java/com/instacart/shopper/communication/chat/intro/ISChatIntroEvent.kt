/*
 * Actions on the chat intro screen, one subtype per action; the adapter emits IntroTemplateClick,
 * while loading, saving, locale choice and text edits carry their own inputs.
 */
package com.instacart.shopper.communication.chat.intro

import com.instacart.shopper.data.communication.ChatTemplate
import java.util.Locale

sealed class ISChatIntroEvent {
    data class LoadScreenEvent(val locale: Locale? = null): ISChatIntroEvent()
    data class SaveIntroClick(val intro: String): ISChatIntroEvent()
    data class IntroTemplateClick(val intro: ChatTemplate): ISChatIntroEvent()
    data class LocaleClickEvent(val locale: Locale): ISChatIntroEvent()
    data class EditIntroEvent(val intro: String): ISChatIntroEvent()
}
