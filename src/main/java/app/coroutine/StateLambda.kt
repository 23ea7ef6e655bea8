/*
 * Packs four captured values and a kind code into one single-argument function whose invoke
 * dispatches on the code. Kind 0 resolves a state owner's value and, if it changed, writes it to
 * both holders, runs the optional callback, applies the scope and sets the flag. Kinds 1 and 2 go
 * through applyWithRenderer, and any other kind sets the flag and navigates. The secondary
 * constructor builds the navigation form with kind 3.
 */
package app.coroutine

import android.os.Bundle
import effects.DisposeAction
import effects.SessionCallback
import foundation.Entry
import foundation.EntryHolder
import foundation.EntryOptions
import foundation.EntrySource
import input.InputOptions
import input.InputService
import input.InputSession
import input.InputValue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.LayoutInfo
import navigation.NavDestinationHolder
import navigation.NavEntry
import navigation.Navigator
import runtime.EffectResult
import runtime.StateScope
import textfield.FieldState

/** One lambda class whose behaviour is chosen by [kind]. */
class StateLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any, Any?>
{
    /**
     * Reorders the arguments so navigator, destination and bundle fill the first three slots and
     * the flag the fourth, matching the casts in the navigation branch.
     */
    constructor(navigated: Ref.BooleanRef,
                navigator: Navigator,
                destination: NavDestinationHolder,
                arguments: Bundle?
    ) : this(
        navigator,
        destination,
        arguments,
        navigated,
        3
    )

    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as StateApplyScope
                val owner = first as StateOwner
                StateBinding.bind(scope, owner.holder)
                val currentState = scope.state
                val value = StateOwner.resolve(owner, currentState.value)
                // When resolving leaves the value unchanged, only the callback runs, and the
                // holders, scope and flag stay untouched.
                if (value != currentState.value) {
                    owner.holder.state.value = value
                    (second as StateHolder).state.value = value
                    (third as ((StateOwner) -> Unit)?)?.invoke(owner)
                    scope.apply()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    (third as ((StateOwner) -> Unit)?)?.invoke(owner)
                }
            }
            1 -> {
                p1 as StateScope
                return applyWithRenderer()
            }
            2 -> {
                p1 as StateScope
                return applyWithRenderer()
            }
            else -> {
                val entry = p1 as NavEntry
                (fourth as Ref.BooleanRef).element = true
                (first as Navigator).navigate(
                    second as NavDestinationHolder,
                    third as Bundle?,
                    entry,
                    emptyList()
                )
            }
        }
        return Unit
    }

    /**
     * Kind 1 replaces the holder's entry and returns a dispose action for it. Any other kind
     * starts an input session only while the field state is active, and always returns the default
     * result.
     */
    fun applyWithRenderer(): EffectResult {
        when (kind) {
            1 -> {
                val holder = first as EntryHolder
                holder.entry = Entry(
                    second as EntrySource,
                    third as LayoutInfo,
                    fourth as EntryOptions
                )
                return DisposeAction(2, holder)
            }
            else -> {
                val fieldState = first as FieldState
                if (fieldState.isActive()) {
                    val service = second as InputService
                    val value = third as InputValue
                    val options = fourth as InputOptions
                    // The reference is handed to the callback while still empty and is filled only
                    // after the session is built, so the callback can reach the session later.
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val callback = SessionCallback(fieldState.input, fieldState.onChange, sessionRef, 8)
                    val platformService = service.platformService
                    platformService.startInput(value, options, callback, fieldState.onAction)
                    val session = InputSession(service, platformService)
                    service.currentSession.set(session)
                    sessionRef.element = session
                    fieldState.session = session
                }
                return DefaultEffectResult()
            }
        }
    }
}
