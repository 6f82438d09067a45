/*
 * Declares the parent contract that hands QRMailerActivity its generated component factory.
 */
package com.instacart.shopper.qr.mailer

import com.instacart.telvaren.v2.DaggerISAppComponent

interface QrmailerComponent {
    interface Parent {
        fun qrmailerComponent(): DaggerISAppComponent.QrmailerComponentFactory
    }
}
