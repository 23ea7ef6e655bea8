// Stand-in for the toolkit's stepped int range handed to n0.q2_2.
package ab

class d_2(val first: Int, val last: Int, val step: Int)
