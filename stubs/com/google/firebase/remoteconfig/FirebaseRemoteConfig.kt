/*
 * Stand-in for Firebase Remote Config, a server's service that no package registry serves. It
 * holds only what the app calls. fetch reads the values from a properties file on this machine,
 * named by the system property firebase.remoteconfig.file, and fails when the property is missing
 * or the file can't be read; activate makes the fetched values the active ones. Its tasks are real
 * play-services-tasks Tasks, so their listeners run on the main thread.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private var defaults: Map<String, String> = emptyMap()
    private var fetched: Map<String, String>? = null
    private var fetchedAtMillis = 0L
    private var active: Map<String, String> = emptyMap()

    /** Settings only shape fetch(), which the app does not call; it passes its interval itself. */
    @Suppress("UNUSED_PARAMETER")
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> =
        Tasks.forResult(null)

    /**
     * Reads the values, unless the last fetch is younger than [minimumFetchIntervalInSeconds]:
     * then those values stand.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        val now = System.currentTimeMillis()
        if (fetched != null && now - fetchedAtMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null)
        }
        val path = System.getProperty(FILE_PROPERTY)
            ?: return Tasks.forException(IllegalStateException("$FILE_PROPERTY is not set"))
        val properties = Properties()
        try {
            File(path).reader().use { properties.load(it) }
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        fetched = properties.stringPropertyNames().associateWith { properties.getProperty(it) }
        fetchedAtMillis = now
        return Tasks.forResult(null)
    }

    /** Answers true when fetched values that were not active yet became the active ones. */
    fun activate(): Task<Boolean> {
        val values = fetched
        if (values == null || values === active) return Tasks.forResult(false)
        active = values
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    companion object {
        const val FILE_PROPERTY = "firebase.remoteconfig.file"
        private val shared by lazy { FirebaseRemoteConfig() }

        /**
         * Hands out one shared instance with no setup, whereas the library's getInstance needs an
         * initialized default FirebaseApp and throws IllegalStateException otherwise.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
