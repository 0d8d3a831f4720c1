/*
 * Subclasses get a nullable item, so each bind implementation must handle a missing entry.
 */
package ui.cityselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a selection list: binds the item at its position. */
abstract class BaseListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(itemData: Item?, position: Int)
}
