// Stand-in for the platform random source that app.random.ThreadLocalRandomSource extends.
package platformrandom

import java.util.Random

abstract class RandomSource {
    abstract fun getRandom(): Random
}
