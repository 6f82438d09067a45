/*
 * Component contract that showIDSError looks up to obtain the alert renderer.
 */
package com.instacart.shopper.core.errors

interface CoreErrorsParent {
  fun errorAlertRenderer(): ErrorAlertRendererImpl
}
