package app.channel2

class SequenceIterator(private val sequence: GeneratorSpec) : Iterator<Any> {

    // -2: first value not computed yet, -1: next value not computed yet, 0: no more values, 1: next value is set
    private var nextState: Int = -2
    private var nextValue: Any? = null

    private fun calcNext() {
        // The first call uses the initial supplier; later calls step from the previous value. A
        // null result ends the sequence.
        val nextItem = if (nextState == -2) (sequence.initial)() else (sequence.step)(nextValue!!)
        nextValue = nextItem
        nextState = if (nextItem == null) 0 else 1
    }

    override fun next(): Any {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextValue!!
        // Marks the value as consumed, so the next hasNext or next computes the following one.
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) calcNext()
        return nextState == 1
    }
}
