/*
 * Declares an empty deprecated interface with no members to implement.
 */
package com.instacart.design.inputs

@Deprecated("use new Input instead")
interface ValidationListener
