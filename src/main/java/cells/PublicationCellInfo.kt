/*
 * Onboarding grid items: headers use view type 2 and publications 1. isSameItem matches on class
 * plus key (the header title or the publication string) and ignores header descriptions.
 */
package cells

sealed class PublicationCellInfo(val viewType: Int, private val key: String) {
    fun isSameItem(other: PublicationCellInfo): Boolean = javaClass == other.javaClass && key == other.key

    data class Header(val type: HeaderType, val title: String, val description: String) :
        PublicationCellInfo(2, title)

    data class Publication(val publication: String) : PublicationCellInfo(1, publication)

    enum class HeaderType { Top, Big }
}
