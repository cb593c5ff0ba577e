/*
 * Contract for filling a PublicationCell from a PublicationModel.
 */
package binding

import com.newspaperdirect.pressreader.android.onboarding.PublicationCell

import mapping.PublicationModel

interface PublicationCellBinder {
    fun bind(cell: PublicationCell, model: PublicationModel)
}
