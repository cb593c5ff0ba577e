/*
 * Page-set action. toString returns the title that ArrayAdapter displays, and enabled starts
 * false.
 */
package pagesets

class PageSetAction(val title: String, val restricted: Boolean, val selection: Selection?) {
    var enabled = false

    override fun toString() = title

    class Selection {
        var pages: Set<Int> = emptySet()
    }

    interface Listener {
        fun onSelected(position: Int)
    }
}
