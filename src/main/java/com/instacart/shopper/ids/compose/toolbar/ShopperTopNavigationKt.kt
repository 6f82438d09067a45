/*
 * Holds sample composables for ShopperTopNavigationBase. Each sample passes a title, an up button
 * and a scroll behaviour, and gets its pinned content from another lambda in the same object. The
 * pinned sample shows a large identifier icon for id 1. The collapsing sample shows a
 * DefaultTitle.
 */
package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.DefaultTitle
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.largeIdentifierIconsId

object ShopperTopNavigationSamples {
    /**
     * This is declared above the lambda that uses it. Object properties are initialized top to
     * bottom, so a later declaration would still be null when it is read.
     */
    val `lambda_1231468747`: @Composable () -> Unit = {
        IdentifierIcon(
            id = largeIdentifierIconsId(1),
            size = IconSize.Large,
            spec = null
        )
    }
    val `_lambda_684997137`: @Composable () -> Unit = {
        ShopperTopNavigationBase(
            title = "Title".toTextSpec(),
            scrollBehavior = TopNavigationScrollBehavior.pinned(),
            navigationIcon = IconButtonSpec.up(),
            pinnedContent = lambda_1231468747
        )
    }
    /**
     * This is placed before lambda_241478917 for the same reason: its value must be set before
     * that lambda captures it.
     */
    val `_lambda_1161951319`: @Composable () -> Unit = {
        DefaultTitle(
            text = "Pinned Title".toTextSpec()
        )
    }
    /**
     * This pairs the collapsing scroll behaviour with text as pinned content, where the pinned
     * sample above uses an icon.
     */
    val `lambda_241478917`: @Composable () -> Unit = {
        ShopperTopNavigationBase(
            title = "Collapsing Screen Title".toTextSpec(),
            scrollBehavior = TopNavigationScrollBehavior.collapsing(),
            navigationIcon = IconButtonSpec.up(),
            pinnedContent = _lambda_1161951319
        )
    }
}
