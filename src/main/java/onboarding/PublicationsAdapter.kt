/*
 * Shows onboarding content as a RecyclerView list that mixes header rows and publication cells,
 * diffed with DiffUtil. Each item's viewType picks the view that onCreateViewHolder builds: 2
 * makes a header view, and any other value makes a publication cell. onBindViewHolder then fills
 * the view by the item's kind. Headers get text, sizing and a divider according to their header
 * type. Publications are mapped to a model and handed to the cell binder. Recycled publication
 * cells are reset, so reused views carry no earlier state.
 */
package onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import binding.PublicationCellBinder

import cells.PublicationCellInfo
import cells.PublicationCellInfo.Header
import cells.PublicationCellInfo.HeaderType
import cells.PublicationCellInfo.Publication

import com.newspaperdirect.pressreader.android.oem.onboarding.view.PublicationsHeaderView
import com.newspaperdirect.pressreader.android.onboarding.PublicationCell

import mapping.PublicationModel
import mapping.toPublicationModel

import util.Dimens

import views.BaseListAdapter

class PublicationsAdapter(cellBinder: OnboardingCellBinder) :
    BaseListAdapter<PublicationCellInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The constructor takes the concrete OnboardingCellBinder but stores it as the
     * PublicationCellBinder interface.
     */
    private val cellBinder: PublicationCellBinder = cellBinder

    override fun getItemViewType(position: Int): Int {
        // The item's viewType must agree with onCreateViewHolder, where 2 means a header and
        // anything else a publication cell.
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PublicationsViewHolder
        val cellInfo = getItem(position)
        if (cellInfo is Header) {
            (holder.itemView as PublicationsHeaderView).apply {
                findViewById<TextView>(com.newspaperdirect.theday.android.R.id.oem_onboarding_header).apply {
                    // Top headers allow two lines at 32sp with 4dp vertical padding. Other types
                    // get one line at 22sp with no vertical padding.
                    maxLines = if (cellInfo.type == HeaderType.Top) 2 else 1
                    textSize = if (cellInfo.type == HeaderType.Top) 32f else 22f
                    text = cellInfo.title
                    setPadding(
                        paddingLeft,
                        if (cellInfo.type == HeaderType.Top) Dimens.dpToPx(4) else 0,
                        paddingRight,
                        if (cellInfo.type == HeaderType.Top) Dimens.dpToPx(4) else 0
                    )
                }

                findViewById<TextView>(com.newspaperdirect.theday.android.R.id.oem_onboarding_header_description).apply {
                    // An empty description sets the view to GONE, so it takes no space in the
                    // header.
                    visibility = if (cellInfo.description.isNotEmpty()) View.VISIBLE else View.GONE
                    text = cellInfo.description
                }

                findViewById<View>(com.newspaperdirect.theday.android.R.id.oem_onboarding_divider).apply {
                    // Only Big headers show the divider.
                    visibility = if (cellInfo.type == HeaderType.Big) View.VISIBLE else View.GONE
                }
            }
        } else if (cellInfo is Publication) {
            holder.itemView.apply {
                (this as PublicationCell).apply {
                    // The publication is converted to a model on every bind before it is passed to
                    // the binder.
                    val publication = cellInfo.publication.toPublicationModel()
                    cellBinder.bind(this, publication)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            if (viewType == 2)
                PublicationsHeaderView(parent.context, null).apply {
                    val gridPadding =
                        resources.getDimensionPixelOffset(com.newspaperdirect.theday.android.R.dimen.oem_onboarding_grid_horizontal_padding)
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Negative margins equal to the grid padding stretch the header past the
                        // list's horizontal padding. setTextHorizontalMargin then indents the text
                        // by the same amount.
                        leftMargin = -gridPadding
                        rightMargin = -gridPadding

                    }
                    setTextHorizontalMargin(gridPadding)
                }
            else
                PublicationCell(parent.context).apply {
                    val resources = parent.context.resources
                    val sideGap =
                        resources.getDimensionPixelOffset(com.newspaperdirect.theday.android.R.dimen.oem_onboarding_grid_cell_horizontal_padding)
                    val verticalGap =
                        resources.getDimensionPixelOffset(com.newspaperdirect.theday.android.R.dimen.oem_onboarding_grid_cell_vertical_padding)
                    setPadding(sideGap, verticalGap, sideGap, verticalGap)
                    // The padding forms the gaps between cells, and clipToPadding false lets
                    // content draw into those gaps.
                    clipToPadding = false
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

        return PublicationsViewHolder(view)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as PublicationsViewHolder
        super.onViewRecycled(holder)
        (holder.itemView as? PublicationCell)?.apply {
            // Tags return to 0 and alpha, selection and state are reset, so a reused cell shows no
            // earlier fade or selection.
            tag = 0
            image.tag = 0
            alpha = 1f
            isSelected = false
            resetState()
        }
    }

    class PublicationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class DiffCallback : DiffUtil.ItemCallback<PublicationCellInfo>() {
        /**
         * areContentsTheSame compares whole items with ==. areItemsTheSame only asks isSameItem.
         */
        override fun areContentsTheSame(oldItem: PublicationCellInfo, newItem: PublicationCellInfo): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PublicationCellInfo, newItem: PublicationCellInfo): Boolean {
            // Identity comes from isSameItem, while content changes are detected by equals. Two
            // items with the same identity but different fields are therefore rebound, not moved.
            return oldItem.isSameItem(newItem)
        }
    }

    companion object {
        /**
         * One callback instance is shared by every adapter, which is possible because it holds no
         * state.
         */
        private val DIFF_CALLBACK = DiffCallback()
    }
}

/**
 * Binds only the title from the model and leaves every other cell field untouched.
 */
class OnboardingCellBinder : PublicationCellBinder {
    override fun bind(cell: PublicationCell, model: PublicationModel) {
        cell.title.text = model.title
    }
}
