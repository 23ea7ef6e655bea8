// Stand-in for androidx.collection's MutableScatterSet, whose metadata and elements arrays the
// recomposer frame in app.compose.ui.MonthItemsOrFrameLambda walks: an open-addressing set of
// 2^n - 1 slots with one mark byte per slot, eight to a Long: 0x80 for an empty slot, below 0x80
// for a full one.
package collection

class MutableScatterSet<E> {
    var elements: Array<Any?> = arrayOfNulls(0)
    var metadata = LongArray(0)
    private var capacity = 0
    private var size = 0

    init {
        resize(7)
    }

    private fun resize(newCapacity: Int) {
        val oldElements = elements
        val oldMetadata = metadata
        val oldCapacity = capacity
        capacity = newCapacity
        elements = arrayOfNulls(newCapacity)
        metadata = LongArray((newCapacity + 15) / 8) { EMPTY_GROUP }
        size = 0
        for (index in 0 until oldCapacity) {
            @Suppress("UNCHECKED_CAST")
            if (isFull(oldMetadata, index)) add(oldElements[index] as E)
        }
    }

    private fun isFull(marks: LongArray, index: Int) = (marks[index shr 3] shr ((index and 7) shl 3) and 0xffL) < 0x80L

    /**
     * Probing starts at the raw hashCode modulo capacity and steps one slot at a time, unlike
     * androidx.collection, which scrambles the hash and probes groups of eight slots.
     */
    private fun slotOf(element: E): Int {
        var index = (element.hashCode() and Int.MAX_VALUE) % capacity
        while (isFull(metadata, index) && elements[index] != element) index = (index + 1) % capacity
        return index
    }

    fun findInsertIndex(element: E): Int {
        val index = slotOf(element)
        if (isFull(metadata, index)) return index
        if ((size + 1) * 8 > capacity * 7) {
            resize(capacity * 2 + 1)
            return findInsertIndex(element)
        }
        val shift = (index and 7) shl 3
        val mark = (element.hashCode() and 0x7f).toLong()
        metadata[index shr 3] = metadata[index shr 3] and (0xffL shl shift).inv() or (mark shl shift)
        size++
        return index
    }

    fun add(element: E): Boolean {
        val added = !contains(element)
        val index = findInsertIndex(element)
        elements[index] = element
        return added
    }

    fun addAll(other: MutableScatterSet<E>) {
        for (index in 0 until other.capacity) {
            @Suppress("UNCHECKED_CAST")
            if (isFull(other.metadata, index)) add(other.elements[index] as E)
        }
    }

    fun contains(element: E) = isFull(metadata, slotOf(element))

    fun isNotEmpty() = size > 0

    fun clear() {
        metadata.fill(EMPTY_GROUP)
        elements.fill(null)
        size = 0
    }

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
