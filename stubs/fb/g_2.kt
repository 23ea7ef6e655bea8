// Stand-in for a latch waiter removed by app.dispatch.DispatchLambda.
package fb

class g_2
