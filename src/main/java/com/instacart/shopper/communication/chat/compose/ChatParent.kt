/*
 * Base type that ChatList dispatches on to choose each entry's composable.
 */
package com.instacart.shopper.communication.chat.compose

abstract class ChatParent
