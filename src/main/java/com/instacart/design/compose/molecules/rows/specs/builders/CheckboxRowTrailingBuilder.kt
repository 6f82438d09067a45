/*
 * Trailing slot of a checkbox row; image() comes from ImageBuilderProvider.
 */
package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider

class CheckboxRowTrailingBuilder : ImageBuilderProvider
