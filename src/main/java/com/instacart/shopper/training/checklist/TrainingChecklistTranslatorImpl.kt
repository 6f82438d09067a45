/*
 * Declares TrainingChecklistTranslatorImpl as a class with no body, constructor parameters or
 * members.
 */
package com.instacart.shopper.training.checklist

class TrainingChecklistTranslatorImpl
