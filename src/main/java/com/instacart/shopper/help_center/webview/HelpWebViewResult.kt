/*
 * MVI result whose single case carries a HelpWebViewEffect to emit.
 */
package com.instacart.shopper.help_center.webview

import com.instacart.shopper.mvi.MviResult

sealed class HelpWebViewResult : MviResult() {
    data class SendEffect(val effect: HelpWebViewEffect) : HelpWebViewResult()
}
