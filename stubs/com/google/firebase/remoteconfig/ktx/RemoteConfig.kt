/* Part of the Firebase Remote Config stand-in (see ../FirebaseRemoteConfig.kt). */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

fun remoteConfigSettings(
    init: FirebaseRemoteConfigSettings.Builder.() -> Unit
): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().apply(init).build()
