/*
 * Where an icon is placed: leading, centered on top, or trailing.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

enum class IconAlignment {
    LEADING,
    TOP_CENTER,
    TRAILING;
}
