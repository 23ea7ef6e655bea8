// Binds the one-letter Composer members that q.ComposeLambda calls to the served
// androidx.compose.runtime.Composer (q0.p_2 and q0.t_2), so its groups run in the real composition.
@file:OptIn(InternalComposeApi::class)

package q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

internal fun Composer.S(key: Int) = startReplaceGroup(key)

@Suppress("DEPRECATION")
internal fun Composer.T(key: Int) = startReplaceableGroup(key)

internal fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

internal fun Composer.g(value: Any?) = changed(value)

internal fun Composer.i(value: Any?) = changedInstance(value)

internal fun Composer.I() = rememberedValue()

internal fun Composer.c0(value: Any?) = updateRememberedValue(value)

internal fun <T> Composer.l(local: CompositionLocal<T>) = consume(local)

internal fun Composer.y() = skipping

internal fun Composer.N() = skipToGroupEnd()

internal val Composer.O: Boolean get() = inserting

internal val Composer.P: Int get() = compoundKeyHash
