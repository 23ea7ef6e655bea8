// Stand-ins for the text input service, its platform side and session, used by
// app.coroutine.StateLambda kind 2.
package input

import java.util.concurrent.atomic.AtomicReference

class InputOptions

class InputValue

class InputService {
    val platformService = PlatformService()
    val currentSession = AtomicReference<InputSession?>()

    class PlatformService {
        val started = mutableListOf<List<Any?>>()

        fun startInput(value: InputValue, options: InputOptions, callback: effects.SessionCallback, onAction: Any?) {
            started += listOf(value, options, callback, onAction)
        }
    }
}

class InputSession(val service: InputService, val platformService: InputService.PlatformService)
