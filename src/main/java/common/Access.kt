/*
 * Global access flag, writable inside the module and read through isGranted.
 */
package common

object Access {
    internal var granted = false

    fun isGranted(): Boolean = granted
}
