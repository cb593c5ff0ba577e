/*
 * Shows the onboarding screen as a horizontally padded, two-column RecyclerView grid. Each line of
 * the raw onboarding resource becomes a header or publication item, and the list goes to a
 * PublicationsAdapter that uses an OnboardingCellBinder.
 */
package app

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cells.PublicationCellInfo.Header
import cells.PublicationCellInfo.HeaderType
import cells.PublicationCellInfo.Publication

import com.newspaperdirect.theday.android.R

import onboarding.OnboardingCellBinder
import onboarding.PublicationsAdapter

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = PublicationsAdapter(OnboardingCellBinder())
        val padding = resources.getDimensionPixelOffset(R.dimen.oem_onboarding_grid_horizontal_padding)
        setContentView(RecyclerView(this).apply {
            setPadding(padding, 0, padding, 0)
            // Lets rows scroll into the side padding instead of being clipped at its edge.
            clipToPadding = false
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // View type 2 is a Header (see PublicationCellInfo), so headers span both
                    // columns and publications take one.
                    override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 2) 2 else 1
                }
            }
            this.adapter = adapter
        })
        // "Type|title|description" lines are headers, others publication titles.
        adapter.submitList(resources.openRawResource(R.raw.onboarding).reader().readLines().map {
            val fields = it.split('|')
            // Any other field count, including a title with a stray '|', makes the whole line a
            // Publication title. HeaderType.valueOf throws on an unknown type name.
            if (fields.size == 3) Header(HeaderType.valueOf(fields[0]), fields[1], fields[2]) else Publication(it)
        })
    }
}
