/*
 * Robolectric tests that build ComposeLambda and UnaryLambda with a case number and a captured
 * value, then invoke them as Compose does. The modifier cases run inside a composition that a
 * state counter forces to recompose, showing that their results are reused while their inputs stay
 * the same. The measure cases are called directly on a fake measurable that logs its constraints.
 * The key-hash case is checked across recompositions and a ReusableContent key change.
 */
package q

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import b2.d2_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Passed unchanged to every measure call in these tests; the assertions compare against it and
     * against its a value.
     */
    private val constraints = v2.a_2(v2.a_2.a(0L, 0, 1000, 0, 1000, 0))
    private val asked = mutableListOf<Long>()
    /**
     * Always reports a 30 by 20 placeable and logs each constraints value it is measured with into
     * asked.
     */
    private val measurable = object : y1.l0 {
        override fun d(constraints: Long) = y1.a1_2(30, 20).also { asked += constraints }
    }

    @Test
    fun modifierCasesRememberWhatTheirInputsLeaveUnchanged() {
        var tick by mutableIntStateOf(0)
        var insets by mutableStateOf(x.w1_2())
        var style by mutableStateOf(i2.k0(fontSize = 14f))
        val resolver = n2.t_2()
        val paddings = mutableListOf<Any?>()
        val sizes = mutableListOf<c1.Chain>()
        compose.setContent {
            CompositionLocalProvider(d2_2.f provides v2.b_2(2f), d2_2.i provides resolver, d2_2.l provides v2.k_2.Ltr) {
                // Reading tick subscribes this content to it, so tick++ forces a recomposition
                // while the inputs stay the same.
                tick
                paddings += ComposeLambda(2, insets).invoke(c1.o_2.b, currentComposer, 0)
                sizes += ComposeLambda(4, style).invoke(c1.o_2.b, currentComposer, 0) as c1.Chain
            }
        }
        tick++
        compose.waitForIdle()
        assertSame(paddings[0], paddings[1])
        // The font resolver from the local was looked up only once across both compositions.
        assertEquals(1, resolver.lookups)
        // A new insets object and a larger font size change both inputs, so the padding is rebuilt
        // and the resolver is consulted again.
        insets = x.w1_2()
        style = i2.k0(fontSize = 20f)
        compose.waitForIdle()
        assertNotSame(paddings[1], paddings[2])
        assertEquals(2, resolver.lookups)

        // The measure policy is kept; its size holder was refreshed in place with the new style.
        val policy = sizes.last().inner as ComposeLambda
        assertSame(sizes.first().inner, policy)
        // The child is measured once, with constraints built from the refreshed 20-size style, and
        // the result keeps the child's 30 by 20.
        val result = policy.invoke(y1.o0_2(), measurable, constraints) as y1.n0_2
        assertEquals(v2.a_2.a(0L, 400, 1000, 40, 1000, 0), asked.single())
        assertEquals(listOf(30, 20), listOf(result.width, result.height))
    }

    @Test
    fun measureCasesPlaceWhatTheyMeasuredAndUnaryCasesCompareAndPassArgumentDefaults() {
        val layer = n0_2()
        val first = ComposeLambda(0, layer).invoke(y1.o0_2(), measurable, constraints) as y1.n0_2
        val second = ComposeLambda(1, null).invoke(y1.o0_2(), measurable, constraints) as y1.n0_2
        assertSame(layer, (first.placement as v_2).layer)
        // Both measure cases pass the incoming constraints through unchanged.
        assertEquals(listOf(constraints.a, constraints.a), asked)
        assertEquals(listOf(30, 20), listOf((first.placement as v_2).placeable.a_5, (second.placement as a0_2).placeable.b))

        assertTrue(UnaryLambda(0, "a").invoke("a") as Boolean)
        assertEquals(false, UnaryLambda(0, "a").invoke("b"))
        // Case 0 compares by equality with the captured value, so null matches null.
        assertEquals(true, UnaryLambda(0, null).invoke(null))
        // The other case passes each argument of the start destination on with its default.
        val arguments = mapOf<Any?, Any?>("id" to 7, "name" to "x")
        assertEquals("graph" to arguments, UnaryLambda(1, "graph").invoke(u4.x_2(arguments)))
    }

    @Test
    fun keyHashIsWrittenOnlyWhenItChangesAndLastCaseShowsItsItem() {
        var tick by mutableIntStateOf(0)
        var group by mutableIntStateOf(0)
        val item = app.compose.ui.p2_2()
        // Cleared first so that only writes from this test are counted.
        h_2.keyHashes.clear()
        compose.setContent {
            // Changing the group key gives the content a new identity, which changes its composite
            // key hash.
            ReusableContent(group) {
                tick
                ComposeLambda(6, c1.o_2.b).invoke(q0.t2_2(currentComposer), currentComposer, 0)
                ComposeLambda(8, item).invoke(null, currentComposer, 0)
            }
        }
        repeat(2) {
            tick++
            compose.waitForIdle()
        }
        // Two recompositions with an unchanged key produce a single hash write.
        assertEquals(1, h_2.keyHashes.size)
        group = 1
        compose.waitForIdle()
        assertEquals(2, h_2.keyHashes.toSet().size)
        // Case 8 hands its captured item to o2_2.b, which records each item it is given.
        assertSame(item, app.compose.ui.o2_2.shown.last())
    }
}
