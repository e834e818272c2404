/*
 * List adapter for auto-complete text fields that shows strings and narrows them through a
 * caller-supplied filter function. The displayed list, elements, is replaced by the nested filter:
 * performFiltering builds a new list from a locked copy of originalElements, and publishResults
 * swaps that list in and notifies the view.
 */
package nl.lanbetec.toolbox.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import nl.lanbetec.toolbox.R

class AutoCompleteAdapter(val context: Context, var elements: List<String>, val filterFunction: (CharSequence, List<String>) -> List<String>) : BaseAdapter(), Filterable {
    val lock: Any = Any()
    /**
     * Copy of the starting list; each filter pass works from it, so a narrower query never loses
     * entries hidden by an earlier one.
     */
    val originalElements: ArrayList<String> = ArrayList(elements)
    private val internalFilter = SignupFilter()

    override fun getCount(): Int {
        return elements.size
    }

    override fun getItem(position: Int): String {
        return elements[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)
        // Reuses the recycled view when one is given; the layout's root must be a TextView for the
        // cast below.
        val entryView = convertView ?: inflater.inflate(R.layout.part_autocomplete_entry, parent, false)

        (entryView as TextView).text = getItem(position)
        return entryView
    }

    override fun getFilter(): Filter {
        return internalFilter
    }

    inner class SignupFilter : Filter() {
        @Suppress("UNCHECKED_CAST")
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // This value will hold the items we publish back.
            val originalValues = synchronized(lock) { ArrayList(originalElements) }

            // A null or empty query restores every original entry without calling filterFunction.
            if (constraint == null || constraint.isEmpty()) {
                results.values = originalValues
                results.count = originalValues.size
            } else {
                val items = filterFunction(constraint, originalValues)
                results.values = items
                results.count = items.size
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
            // Let's go back to the UI and display the items.
            elements = filterResults.values as List<String>
            // An empty result invalidates the data set instead of signalling a change.
            if (filterResults.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
