package com.instacart.design.compose.organisms.navigation.spec

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec

@Deprecated("")
sealed class TrailingActionsSpec {
    data class Icons(
        val icon1: ClickableIconSpec,
        val icon2: ClickableIconSpec?,
    ) : TrailingActionsSpec()

    /**
     * LinkButton and Cart here carry no label, click handler or content.
     */
    class LinkButton : TrailingActionsSpec()

    class Cart : TrailingActionsSpec()
}
