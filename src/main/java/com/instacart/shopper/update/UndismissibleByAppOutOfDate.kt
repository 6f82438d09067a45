/*
 * Declares an interface with no members, usable only as a type.
 */
package com.instacart.shopper.update

interface UndismissibleByAppOutOfDate
