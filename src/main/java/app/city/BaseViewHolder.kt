package app.city

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the city lists, bound to one item.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(itemData: ItemData?, position: Int)
}
