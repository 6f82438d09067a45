/*
 * Declares an empty translator class with no members or behavior.
 */
package com.instacart.shopper.help_center.category

class HelpCategoryContentTranslator
