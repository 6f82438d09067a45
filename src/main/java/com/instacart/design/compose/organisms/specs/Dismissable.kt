package com.instacart.design.compose.organisms.specs

/**
 * Something the user can dismiss; a null handler means it can't be dismissed.
 */
interface Dismissable {
    val onDismissRequest: (() -> Unit)?
}
