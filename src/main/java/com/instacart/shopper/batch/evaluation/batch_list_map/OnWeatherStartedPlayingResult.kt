/*
 * A field-less BatchListMapResult class whose type alone is all it carries.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

class OnWeatherStartedPlayingResult : BatchListMapResult()
