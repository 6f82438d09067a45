/*
 * Declares an empty class with no members, parameters or behaviour.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

class SectionSheetDataBuilder
