/*
 * Dialog listing titles in a plain list. A tap passes the row position to listener, which is read
 * at tap time, and nothing here dismisses the dialog.
 */
package views

import android.app.Dialog
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView

import pagesets.PageSetAction

class ActionSheetDialog(context: Context, titles: List<String>) : Dialog(context) {
    var listener: PageSetAction.Listener? = null

    init {
        setContentView(ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, titles)
            setOnItemClickListener { _, _, position, _ -> listener?.onSelected(position) }
        })
    }
}
