// Stand-in for a logger that app.dispatch.DispatchLambda kind 15 writes a message to.
package g2

class w_2 {
    val messages = mutableListOf<String>()
}

object u_2 {
    fun e(logger: w_2, message: String) {
        logger.messages += message
    }
}
