/*
 * A singleton BatchListMapResult that carries no data and is shared by every reference.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

object NoOpResult : BatchListMapResult()
