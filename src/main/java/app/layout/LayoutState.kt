/*
 * Holds a kind code with a start line and an end line, which four constructors set, and derives a
 * flag and a text form from them.
 */
package app.layout

import app.analytics.Sdk
import com.google.gson.Gson

class LayoutState {
    val mKind: Int

    @JvmField var startLine: Int = 0
    @JvmField var endLine: Int = 0

    constructor(kind : Int) {
        mKind = kind
    }

    constructor(startLine : Int, endLine : Int, kind : Int) {
        mKind = kind
        this.startLine = startLine
        this.endLine = endLine
    }

    constructor() {
        // The no-argument form sets kind 3 and endLine -1, while startLine stays 0.
        mKind = 3
        endLine = -1
    }

    constructor(data : Map<String, Any>) {
        mKind = 6
        // Both keys must hold Int values; a missing key or a value of another type makes the cast
        // throw.
        startLine = data["format"] as Int
        endLine = data["quality"] as Int
    }

    /**
     * Maps endLine to a flag, for example 42 gives 16; any unlisted value gives 0.
     */
    fun getFlagValue() : Int {
        return when (endLine) {
            2 -> 10
            5 -> 11
            29 -> 12
            42 -> 16
            22 -> 0x40000000
            23 -> 15
            else -> 0
        }
    }

    override fun toString() : String {
        // Kind 2 prints fixed zero fields plus startLine and endLine. Kind 9 serializes through a
        // shared Gson that is created on first use, and falls back to the default text if that
        // throws.
        return when (mKind) {
            2 -> {
                val current = endLine
                val available = startLine
                "LayoutState{mAvailable=0, mCurrentPosition=0, mItemDirection=0, mLayoutDirection=0, mStartLine=$available, mEndLine=$current}"
            }
            9 -> try {
                if (Sdk.gson == null) Sdk.gson = Gson()
                Sdk.gson!!.toJson(this)
            } catch (e : Exception) { super.toString() }
            else -> super.toString()
        }
    }
}
