/*
 * Declares an empty translator class that the view model's constructor receives.
 */
package com.instacart.shopper.performance.feedback

class ShopperMetricsUserFeedbackTranslator
