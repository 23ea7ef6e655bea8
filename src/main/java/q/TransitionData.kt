/*
 * Holds four optional transition parts, a hold flag and a map, defaulting to null, false and
 * empty.
 */
package q

internal data class TransitionData(
    val fade: a1_2? = null,
    val slide: h1_2? = null,
    val changeSize: m0_2? = null,
    val scale: e1_2? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any?, Any?> = emptyMap(),
)
