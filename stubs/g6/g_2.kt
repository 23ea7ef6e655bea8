// Stand-in for the text style resolver used by q.ComposeLambda case 4; the stand-in styles carry no
// direction-dependent defaults, so a style resolves to itself.
package g6

object g_2 {
    fun v0(style: i2.k0, layoutDirection: v2.k_2): Any = style
}
