// Stand-in for the toolkit's tween animation spec: it keeps the duration.
package animationspec

class TweenSpec(val durationMillis: Int)

fun tween(durationMillis: Int) = TweenSpec(durationMillis)
