/*
 * Empty class with no members, so it holds no state or behavior.
 */
package com.instacart.shopper.help_center.screen

class ISHelpCenterScreenTranslator {
}
