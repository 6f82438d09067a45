package com.instacart.shopper.task.platform.taskStep

/**
 * ArrayList fields are mutable; equality follows their current contents.
 */
data class TaskStepFormData(
    val formValidationRules: ArrayList<FormValidationRuleData>,
    val formElements: ArrayList<Element>
)
