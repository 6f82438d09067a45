/*
 * Exposes the generated factory through which receivers reach their analytics provider.
 */
package com.instacart.shopper.notification.receivers

import com.instacart.telvaren.v2.DaggerISAppComponent

interface NotificationComponent {
    interface Parent {
        fun notificationComponent(): DaggerISAppComponent.NotificationComponent_98313895Factory
    }
}
