// Stand-ins for the toolkit's font weight and font family resolver used by q.ComposeLambda case 4;
// the resolver answers each lookup with a typeface state naming what was asked.
package n2

data class d0_2(val weight: Int) {
    companion object {
        val f = d0_2(400)
    }
}

interface r_2

class t_2 : r_2 {
    var lookups = 0

    fun b(family: Any?, weight: d0_2, style: Int, synthesis: Int): Any {
        lookups++
        return q0.s3_2(listOf(family, weight, style, synthesis))
    }
}
