/*
 * Models the program details screen: a title and help screen name, plus optional instruction,
 * rewards and requirements sections. Rewards and requirements share one table shape, where rows
 * carry a label and columns pairing text with an AchievementIcon. Any section, and a section's
 * table, may be null.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementProgramDetailsScreenResponse (
  val title: String,
  val helpScreenName: String,
  val instruction: InstructionSection?,
  val rewards: TableSection?,
  val requirements: TableSection?
) {
  data class TableSection(
    val title: String,
    val table: Table?
  ) {
    data class Table(val rows: ArrayList<Row>) {
      data class Row(
        val label: String,
        val columns: ArrayList<Column>
      ) {
        data class Column(
          val text: String,
          val icon: AchievementIcon
        )
      }
    }
  }

  data class InstructionSection(
    val title: String,
    val imageUrl: String,
    val items: ArrayList<InstructionItem>
  ) {
    // Hash and string forms list items before imageUrl.
    override fun hashCode(): Int = (title.hashCode() * 31 + items.hashCode()) * 31 + imageUrl.hashCode()

    /**
     * Equality is still generated from all three properties, so this custom hash stays consistent
     * with equals.
     */
    override fun toString(): String = "InstructionSection(title=$title, items=$items, imageUrl=$imageUrl)"

    data class InstructionItem(
      val iconText: String,
      val title: String,
      val content: String
    )
  }
}
