// Stand-in for the compose runtime's composable lambda wrapper used by
// app.compose.ui.MonthItemsOrFrameLambda.
package lambdas

class ComposableLambdaImpl(val key: Int, val block: Any, val tracked: Boolean)
