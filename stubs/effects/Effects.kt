// Stand-ins for the effect results and the input session callback that app.coroutine.StateLambda
// returns and hands on.
package effects

import kotlin.jvm.internal.Ref

class DisposeAction(val kind: Int, val holder: foundation.EntryHolder) : runtime.EffectResult

class SessionCallback(
    val input: Any?,
    val onChange: Any?,
    val session: Ref.ObjectRef<input.InputSession>,
    val kind: Int,
)
