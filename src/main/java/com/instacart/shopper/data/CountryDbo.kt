/*
 * Holds one country row as an immutable value: identifiers, currency, calling code, address and
 * postal-code placeholders, validation patterns, policy links and a FeatureFlags object. Only
 * feature_flags has an adapter, held by the nested Adapter, so every other field is a plain text,
 * number or boolean value. Data-class equality and hashCode cover all nineteen fields.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.data.driver.FeatureFlags

/**
 * active is nullable, so null is a third state apart from true and false; the regex fields are
 * kept as strings and nothing here compiles or checks them.
 */
data class CountryDbo(
    val id: Long,
    val active: Boolean?,
    val currency: String,
    val name: String,
    val alpha_2: String,
    val alpha_3: String,
    val flag: String?,
    val calling_code: Long?,
    val address1_placeholder: String?,
    val address2_placeholder: String?,
    val city_placeholder: String?,
    val state_placeholder: String?,
    val phone_validation_regex: String?,
    val postal_code_placeholder: String?,
    val postal_code_validation_regex: String?,
    val postal_code_validation_message: String?,
    val privacy_policy_url: String?,
    val shopper_terms_url: String?,
    val feature_flags: FeatureFlags,
) {
    /**
     * trimMargin drops each line's indentation up to the bar, giving one field per line;
     * feature_flags prints through FeatureFlags' own toString.
     */
    override fun toString(): String = """
    |CountryDbo [
    |  id: $id
    |  active: $active
    |  currency: $currency
    |  name: $name
    |  alpha_2: $alpha_2
    |  alpha_3: $alpha_3
    |  flag: $flag
    |  calling_code: $calling_code
    |  address1_placeholder: $address1_placeholder
    |  address2_placeholder: $address2_placeholder
    |  city_placeholder: $city_placeholder
    |  state_placeholder: $state_placeholder
    |  phone_validation_regex: $phone_validation_regex
    |  postal_code_placeholder: $postal_code_placeholder
    |  postal_code_validation_regex: $postal_code_validation_regex
    |  postal_code_validation_message: $postal_code_validation_message
    |  privacy_policy_url: $privacy_policy_url
    |  shopper_terms_url: $shopper_terms_url
    |  feature_flags: $feature_flags
    |]
    """.trimMargin()

    /**
     * Holds the one entity adapter this row type declares, typed to FeatureFlags.
     */
    class Adapter(
        val feature_flagsAdapter: ISEntitySqlDelightAdapter<FeatureFlags>
    )
}
