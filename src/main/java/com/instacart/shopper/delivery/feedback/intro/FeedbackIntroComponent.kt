/*
 * Declares what the host must provide so FeedbackIntroActivity can obtain its component factory.
 */
package com.instacart.shopper.delivery.feedback.intro

import com.instacart.telvaren.v2.DaggerISAppComponent

interface FeedbackIntroComponent {

    fun interface Parent {

        fun feedbackIntroComponent(): DaggerISAppComponent.FeedbackIntroComponent_db09a115Factory
    }
}
