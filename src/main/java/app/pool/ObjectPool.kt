/*
 * Keeps released objects in a fixed-size array used as a stack, with 256 slots by default: release
 * pushes an object, and pop returns the newest one or null when the pool is empty.
 */
package app.pool

open class ObjectPool {
    val items : Array<Any?>
    var size = 0

    constructor(maxSize : Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    constructor() {
        items = arrayOfNulls(256)
    }

    open fun pop() : Any? {
        val count = size
        if (count > 0) {
            val index = count - 1
            val obj = items[index]
            items[index] = null
            size--
            return obj
        }

        return null
    }

    open fun release(instance : Any) : Boolean {
        val count = size

        // Compares by identity over the filled slots, so releasing the same instance twice throws
        // IllegalStateException; a full pool returns false.
        val exists = items.slice(0 until count).any{ instance === it }
        check(!exists) { "Already in the pool!" }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        return false
    }
}
