/*
 * Lets the parent injector supply the factory the activity uses to build its per-survey component.
 */
package com.instacart.shopper.survey.sentiment_drivers

import com.instacart.telvaren.v2.DaggerISAppComponent

interface SentimentDriversComponent {
  interface Parent {
    fun sentimentDriversComponent(): DaggerISAppComponent.SentimentDriversComponentFactory
  }
}
