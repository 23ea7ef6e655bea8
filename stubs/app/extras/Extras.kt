// Stand-in for the lifecycle library's creation extras that app.extras.MutableExtras extends.
package app.extras

abstract class Extras {
    val map = mutableMapOf<ExtraKey, Any?>()

    abstract fun getExtra(key: ExtraKey): Any?
}

object DefaultExtras : Extras() {
    override fun getExtra(key: ExtraKey): Any? = null
}

class ExtraKey
