// Stand-ins for the context menu builder and state that app.dispatch.DispatchLambda kind 14 fills.
package t

class i_2 {
    val items = mutableListOf<Triple<q.k_2, Boolean, i0.x0_2>>()

    companion object {
        fun b(builder: i_2, item: q.k_2, enabled: Boolean, onClick: i0.x0_2) {
            builder.items += Triple(item, enabled, onClick)
        }
    }
}

class n_2
