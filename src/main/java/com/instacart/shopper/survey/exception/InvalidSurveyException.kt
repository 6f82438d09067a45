/*
 * Exception subclass that holds only a message, passed unchanged to Exception.
 */
package com.instacart.shopper.survey.exception

class InvalidSurveyException(message: String) : Exception(message)
