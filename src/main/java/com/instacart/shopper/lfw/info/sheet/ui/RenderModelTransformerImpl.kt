/*
 * Declares RenderModelTransformerImpl, a class with no members or behaviour.
 */
package com.instacart.shopper.lfw.info.sheet.ui

class RenderModelTransformerImpl
