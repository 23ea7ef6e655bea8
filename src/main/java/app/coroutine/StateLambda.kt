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
    val nodeComponent: Any?,
    val root: Any?,
    val networkSettings: Any?,
    val blockedSurface: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any, Any?>
{
    /**
     * Places navigator, destination, arguments and flag into the general slots and selects kind 3.
     */
    constructor(state: Ref.BooleanRef,
                pin: Navigator,
                arrivingEntry: NavDestinationHolder,
                slide: Bundle?
    ) : this(
        pin,
        arrivingEntry,
        slide,
        state,
        3
    )

    override fun invoke(p1: Any): Any? {
        when (kind) {
            // The callback always runs. Only when the resolved value differs are both states
            // updated, the scope applied and the flag set.
            0 -> {
                val scope = p1 as DpOps
                val owner = nodeComponent as StateOwner
                StateBinding.bind(scope, owner.holder)
                val currentState = scope.state
                val value = StateOwner.resolve(owner, currentState.value)
                if (value != currentState.value) {
                    owner.holder.state.value = value
                    (root as HandlerStor).state.value = value
                    (networkSettings as ((StateOwner) -> Unit)?)?.invoke(owner)
                    scope.apply()
                    (blockedSurface as Ref.BooleanRef).element = true
                } else {
                    (networkSettings as ((StateOwner) -> Unit)?)?.invoke(owner)
                }
            }
            // Kinds 1 and 2 share applyWithRenderer, which branches on kind again.
            1 -> {
                p1 as StateScope
                return applyWithRenderer()
            }
            2 -> {
                p1 as StateScope
                return applyWithRenderer()
            }
            else -> {
                // Any other kind, such as 3 from the secondary constructor, sets the flag before
                // navigating.
                val entry = p1 as NavEntry
                (blockedSurface as Ref.BooleanRef).element = true
                (nodeComponent as Navigator).navigate(
                    root as NavDestinationHolder,
                    networkSettings as Bundle?,
                    entry,
                    emptyList()
                )
            }
        }
        return Unit
    }

    fun applyWithRenderer(): EffectResult {
        when (kind) {
            // Replaces the holder's entry and returns a disposal action bound to that holder.
            1 -> {
                val holder = nodeComponent as EntryHolder
                holder.entry = Entry(
                    root as EntrySource,
                    networkSettings as LayoutInfo,
                    blockedSurface as EntryOptions
                )
                return DisposeAction(2, holder)
            }
            else -> {
                // An inactive field gets no input session but still returns a default result.
                val fieldState = nodeComponent as FieldState
                if (fieldState.isActive()) {
                    val service = root as InputService
                    val value = networkSettings as InputValue
                    val options = blockedSurface as InputOptions
                    // The callback holds this ref, which is filled only after startInput returns.
                    // Callbacks fired during startInput therefore see no session.
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val callback = SessionCallback(fieldState.input, fieldState.onChange, sessionRef, 8)
                    val platformService = service.platformService
                    platformService.startInput(value, options, callback, fieldState.onAction)
                    val session = InputSession(service, platformService)
                    // The same session is published to the service, the callback ref and the field
                    // state.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    fieldState.session = session
                }
                return DefaultEffectResult()
            }
        }
    }
}
