/*
 * Optional info page title and body, where null means InfoPageScaffold's default text.
 */
package com.instacart.shopper.diagnostic.tool.info_page

import com.instacart.design.compose.atoms.text.internal.ResourceText

data class InfoPageState(
    val title: ResourceText? = null,
    val content: ResourceText? = null,
)
