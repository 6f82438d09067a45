/*
 * Models what a task step button action leads to: nothing, a sheet to present, or an omega
 * transition. The base class treats any two results of the same runtime class as equal. Each of
 * the three subclasses shown overrides equals and hashCode so they compare their one payload
 * instead.
 */
package com.instacart.shopper.task.platform.taskStep

interface TaskStepBehaviorData {

    sealed class ActionResult {

        /**
         * This class-only equality covers only subclasses that don't override it.
         */
        override fun equals(other: Any?): Boolean = this.javaClass == other?.javaClass

        /**
         * Hashing the class name keeps the hash in line with class-only equality.
         */
        override fun hashCode(): Int = this.javaClass.name.hashCode()

        class None(val throwable: Throwable? = null) : ActionResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is None) return false

                // Two None results are equal when both throwables are null, or when the throwables
                // themselves are equal.
                if (throwable != other.throwable) return false

                return true
            }

            override fun hashCode(): Int {
                // A null throwable hashes to 0.
                return throwable?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "None(throwable=$throwable)"
            }
        }

        class PresentSheet(val sheetData: TaskStepAuxiliaryAction) : ActionResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PresentSheet) return false

                // Equality here rests on the sheet type's data class equality, so sheets with the
                // same field values match.
                if (sheetData != other.sheetData) return false

                return true
            }

            override fun hashCode(): Int {
                return sheetData.hashCode()
            }

            override fun toString(): String {
                return "PresentSheet(sheetData=$sheetData)"
            }
        }

        /**
         * Indicates that action has a next transition on omega
         * @data - the data received from the response of action
         */
        class ExecuteOmegaTransition(val data: TaskStepButtonEventData?) : ActionResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ExecuteOmegaTransition) return false

                // Null data is equal only to other null data.
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                // A null payload hashes to 0, the same as a None without a throwable.
                return data?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "ExecuteOmegaTransition(data=$data)"
            }
        }
    }
}
