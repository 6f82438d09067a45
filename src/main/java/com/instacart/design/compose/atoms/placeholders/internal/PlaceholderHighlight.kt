/*
 * Declares a deprecated interface with no members, so implementers supply nothing.
 */
package com.instacart.design.compose.atoms.placeholders.internal

@Deprecated("")
interface PlaceholderHighlight {
}
