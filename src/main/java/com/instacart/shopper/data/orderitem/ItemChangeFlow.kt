/*
 * Declares ItemChangeFlow, an interface that has no members of its own.
 */
package com.instacart.shopper.data.orderitem

interface ItemChangeFlow
