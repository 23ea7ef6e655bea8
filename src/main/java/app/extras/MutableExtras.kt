/*
 * Copies the initial extras' entries into its own map and reads extras from it by key.
 */
package app.extras

class MutableExtras(initialExtras: Extras = DefaultExtras) : Extras() {
    init {
        map += initialExtras.map
    }

    override fun getExtra(key: ExtraKey): Any? = map[key]
}
