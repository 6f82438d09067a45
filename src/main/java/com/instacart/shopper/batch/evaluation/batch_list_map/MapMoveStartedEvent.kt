/*
 * A field-less BatchListMapEvent class that carries nothing beyond its type.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

class MapMoveStartedEvent : BatchListMapEvent()
