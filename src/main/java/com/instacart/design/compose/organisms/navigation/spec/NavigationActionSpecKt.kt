/*
 * Wraps an icon button spec as an Icon navigation action, leaving config null.
 */
package com.instacart.design.compose.organisms.navigation.spec

import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec

fun IconButtonSpec.asNavAction(): NavigationActionSpec.Icon = NavigationActionSpec.Icon(this)
