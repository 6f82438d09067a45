/*
 * A field-less BatchListMapResult class, so each construction yields a new instance.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

class MapFilterOrientationCompletedResult : BatchListMapResult()
