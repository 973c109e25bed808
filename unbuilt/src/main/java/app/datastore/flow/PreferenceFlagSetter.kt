/*
 * Runs a suspend preferences transform and then calls set(true) on the returned object's b.a
 * before handing that object back.
 */
package app.datastore.flow

import androidx.datastore.preferences.core.MutablePreferences

class PreferenceFlagSetter(private val block: suspend (MutablePreferences) -> MutablePreferences) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences): MutablePreferences {
        val result = block(mutablePreferences)
        // Set after block runs, on whatever instance block returned, which need not be the
        // argument.
        result.b.a.set(true)
        return result
    }
}
