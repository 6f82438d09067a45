/*
 * Defines the closed set of item kinds in the referral history list: a titled header, a single
 * divider, and a referral that carries its status and display strings. Each kind implements equals
 * and hashCode by value, so two items with the same fields compare equal.
 */
package com.instacart.shopper.referrals

sealed class ReferralsHistorySection {
    class Header(
        val title: String
    ) : ReferralsHistorySection() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false
            return title == other.title
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String {
            return "Header(title=$title)"
        }
    }

    /**
     * Divider is a singleton object, so equals reduces to a type check and hashCode returns a
     * fixed constant.
     */
    object Divider : ReferralsHistorySection() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Divider
        }

        override fun hashCode(): Int {
            return 883754963
        }

        override fun toString(): String {
            return "Divider"
        }
    }

    class Referral(
        val status: Status,
        val name: String,
        val amount: String,
        val message: String,
        val zone: String
    ) : ReferralsHistorySection() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Referral) return false

            if (status != other.status) return false
            if (name != other.name) return false
            if (amount != other.amount) return false
            if (message != other.message) return false
            if (zone != other.zone) return false

            return true
        }

        /**
         * Combines the fields in the same order that equals compares them, multiplying by 31 at
         * each step, so equal referrals always hash alike.
         */
        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + zone.hashCode()
            return result
        }

        override fun toString(): String {
            return "Referral(status=$status, name=$name, amount=$amount, message=$message, zone=$zone)"
        }
    }
}
