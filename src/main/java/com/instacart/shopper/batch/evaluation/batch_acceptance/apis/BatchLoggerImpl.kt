/*
 * Declares BatchLoggerImpl as a public class that has no members or behavior.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.apis

public class BatchLoggerImpl
