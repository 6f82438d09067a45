/*
 * Outcomes of handling each ISChatIntroEvent; EditIntroResult, SaveIntroResult and
 * IntroTemplateResult carry the same fields as the matching effects.
 */
package com.instacart.shopper.communication.chat.intro

import com.instacart.shopper.data.communication.ChatIntroSettingsPayload
import java.util.Locale

sealed class ISChatIntroResult {
    data class LoadScreenResult(val locale: Locale?, val introPayload: ChatIntroSettingsPayload): ISChatIntroResult()
    data class SaveIntroResult(val intro: String, val selectedLocale: Locale?) : ISChatIntroResult()
    data class IntroTemplateResult(val message: String?): ISChatIntroResult()
    /**
     * Unlike LoadScreenResult, the payload may be null here, so a locale change can arrive without
     * settings data.
     */
    data class LocaleClickResult(val locale: Locale, val introPayload: ChatIntroSettingsPayload?): ISChatIntroResult()
    data class EditIntroResult(val showCarousel: Boolean, val showButton: Boolean, val showLengthWarning: Boolean): ISChatIntroResult()
}
