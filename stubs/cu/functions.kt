// Stand-ins for a functional library's consumer, function and predicate interfaces.
package cu

interface b_2<T1, T2> {
    fun accept(first: T1, second: T2)
}

interface c_2<T1, T2, R> {
    fun apply(first: T1, second: T2): R
}

interface j_2<T> {
    fun test(value: T): Boolean
}
