/*
 * Supplies the chat screen's navigation icon as the design system's close icon; it takes no
 * parameters, so no click callback is passed in here.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon

@Composable
fun ChatScaffoldNavigationIcon() {
    return NavigationIcon(NavigationIconSpec.close())
}
