// Stand-ins for a functional library's interfaces: a two-argument consumer, a two-argument
// function and a predicate.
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
