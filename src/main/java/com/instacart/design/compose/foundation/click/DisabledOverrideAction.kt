package com.instacart.design.compose.foundation.click

/**
 * A wrapper class that allows to additional modify click behavior for disabled buttons
 * 1. It makes the button to stay clickable, so onClick callback can be called.
 * 2. It adds the semantic flag that important for accessibility tools
 */
data class DisabledOverrideAction(val onClick: () -> Unit) : () -> Unit by onClick
