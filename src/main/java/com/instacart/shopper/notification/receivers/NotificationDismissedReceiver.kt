/*
 * Concrete receiver; its dismissal tracking and logging all come from BaseNotificationReceiver.
 */
package com.instacart.shopper.notification.receivers

class NotificationDismissedReceiver : BaseNotificationReceiver() {
}
