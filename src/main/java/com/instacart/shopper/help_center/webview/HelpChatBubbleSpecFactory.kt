/*
 * Only holds a themed context and an ISDiskLogRouletteImpl as public properties; it has no
 * methods.
 */
package com.instacart.shopper.help_center.webview

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.bug.report.ISDiskLogRouletteImpl

class HelpChatBubbleSpecFactory(
    val context: ContextThemeWrapper,
    val rouletteApi: ISDiskLogRouletteImpl
) {

}
