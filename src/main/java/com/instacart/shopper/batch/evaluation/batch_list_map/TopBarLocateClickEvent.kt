/*
 * A payload-free class rather than an object, so every use constructs a new instance.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

class TopBarLocateClickEvent: BatchListMapEvent()
