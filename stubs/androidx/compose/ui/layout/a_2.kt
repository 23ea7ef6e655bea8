// Stand-in for the toolkit's layout modifier factory used by q.ComposeLambda case 4.
package androidx.compose.ui.layout

object a_2 {
    fun g(modifier: c1.r_2, measure: Function3<*, *, *, *>): c1.r_2 = c1.Chain(modifier, measure)
}
