/*
 * getBoolean casts the value at index: null stays null, and a non-Boolean throws.
 */
package data

class Record(val values: List<Any?>) {
    class Reader(private val record: Record) {
        fun getBoolean(index: Int): Boolean? = record.values[index] as Boolean?
    }
}
