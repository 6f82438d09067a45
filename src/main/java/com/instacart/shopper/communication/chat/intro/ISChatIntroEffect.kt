/*
 * One-off outcomes for the intro screen: visibility flags after an edit, the saved intro with its
 * locale, or an optional template message.
 */
package com.instacart.shopper.communication.chat.intro

import java.util.Locale

sealed class ISChatIntroEffect {
    data class EditIntroEffect(val showCarousel: Boolean, val showButton: Boolean, val showLengthWarning: Boolean): ISChatIntroEffect()
    data class SaveIntroEffect(val intro: String, val selectedLocale: Locale?): ISChatIntroEffect()
    data class IntroTemplateEffect(val message: String?): ISChatIntroEffect()
}
