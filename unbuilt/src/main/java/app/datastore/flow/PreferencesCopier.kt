/*
 * Runs a suspend block on a new MutablePreferences built from a shallow LinkedHashMap copy of the
 * input's map, then returns that copy.
 */
package app.datastore.flow

import androidx.datastore.preferences.core.MutablePreferences

class PreferencesCopier(
    private val block: suspend (MutablePreferences) -> Unit
){
    suspend operator fun invoke(mutablePreferences: MutablePreferences): MutablePreferences {
        val map = mutablePreferences.a()
        // The LinkedHashMap keeps the entry order, and the block's edits change this copy, not the
        // input's map.
        val linkedHashMap = LinkedHashMap(map)
        val mutablePreferences2 = MutablePreferences(linkedHashMap, false)
        this.block.invoke(mutablePreferences2)
        return mutablePreferences2
    }
}
