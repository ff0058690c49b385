/* Part of the Firebase Remote Config stand-in (see FirebaseRemoteConfig.kt). */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    /**
     * Takes negative intervals; the library's builder rejects them.
     */
    class Builder {
        /** Twelve hours unless set, the service's documented default. */
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
