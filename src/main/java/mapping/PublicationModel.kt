/*
 * Model holding a publication title, plus a String extension that builds one.
 */
package mapping

class PublicationModel(val title: String)

fun String.toPublicationModel(): PublicationModel = PublicationModel(this)
