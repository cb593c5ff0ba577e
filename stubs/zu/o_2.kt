// Stand-in for a functional library's source of values, which g1_2's function returns.
package zu

open class o_2<T>
