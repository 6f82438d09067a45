/*
 * Lists two origins: PushNotification and Worker.
 */
package com.instacart.shopper.lfw

enum class Source { PushNotification, Worker }
