package com.instacart.shopper.internaltools

/**
 * The internal-tools screens' component, reached through its parent.
 */
interface InternalToolsComponent {
    interface Parent : InternalToolsComponentParent
}
