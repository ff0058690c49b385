/*
 * Decides at launch whether to open a remotely configured web address or the game menu. On the
 * first launch it fetches and activates Firebase Remote Config, saves a non-empty "url" value in
 * private preferences and clears the first-launch flag; later launches read only the saved value.
 * A url opens in a Chrome custom tab, after a notification permission request on Android 13 and
 * later, and loads in the layout's WebView when Chrome can't be started. When the url is empty or
 * the fetch fails, the activity finishes and starts MenuActivity.
 */
package com.zendera.kholmogorof

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.zendera.kholmogorof.databinding.ActivityMainBinding
import com.zendera.kholmogorof.game.MenuActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    /**
     * Pinning the custom tab to this package makes launchUrl throw ActivityNotFoundException when
     * it isn't installed, which showWebContent turns into the WebView path.
     */
    private var chromePackageName = "com.android.chrome"
    /**
     * Set once a custom tab has been launched, so that onResume closes this activity when it comes
     * back to the front.
     */
    private var isTabsOpened = false
    /**
     * Holds the fetched url so the permission callback, which is registered before the fetch
     * starts, can open it later.
     */
    var launchUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        // A missing key reads as true, so a fresh install takes the fetch path.
        val isFirstOpenApp = sharedPreferences?.getBoolean("isFirstOpenApp", true) ?: true
        val url = sharedPreferences?.getString("url", null)
        // Registered up front because result launchers must be registered before the activity is
        // started. The callback ignores whether permission was granted, so the url opens either
        // way.
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { _: Boolean ->
                showWebContent(launchUrl)
            }
        if (isFirstOpenApp) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
                // A zero interval makes each fetch go to the server instead of returning cached
                // values.
                minimumFetchIntervalInSeconds = 0
            }
            remoteConfig.setConfigSettingsAsync(configSettings).addOnSuccessListener {
                remoteConfig.fetch(0).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        remoteConfig.activate().addOnSuccessListener {
                            // The flag is cleared only once the remote values are active, so a
                            // fetch that fails or never finishes is tried again at the next launch.
                            editor?.putBoolean("isFirstOpenApp", false)?.apply()
                            val url = remoteConfig.getString("url")
                            // An empty remote url means the menu is shown and no url is stored,
                            // so later launches also go to the menu.
                            if (url.isEmpty()) {
                                finish()
                                startActivity(Intent(this, MenuActivity::class.java))
                            } else {
                                launchUrl = url
                                editor!!.putString("url", url).apply()
                                // TIRAMISU is API 33, where POST_NOTIFICATIONS became a runtime
                                // permission. Older versions open the url directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    when {
                                        ContextCompat.checkSelfPermission(
                                            this,
                                            Manifest.permission.POST_NOTIFICATIONS
                                        ) != PackageManager.PERMISSION_GRANTED -> {
                                            requestPermissionLauncher.launch(
                                                Manifest.permission.POST_NOTIFICATIONS
                                            )
                                        }
                                        else -> {
                                            showWebContent(url)
                                        }
                                    }
                                } else {
                                    showWebContent(url)
                                }

                            }
                        }.addOnFailureListener {
                            it.printStackTrace()
                            finish()
                            startActivity(Intent(this, MenuActivity::class.java))
                        }
                    } else {
                        // A fetch that completes without success also leads to the menu. The
                        // first-launch flag stays true, so the next launch fetches again.
                        finish()
                        startActivity(Intent(this, MenuActivity::class.java))
                    }
                }.addOnFailureListener {
                    it.printStackTrace()
                    finish()
                    startActivity(Intent(this, MenuActivity::class.java))
                }
            }
                .addOnFailureListener {
                    it.printStackTrace()
                    finish()
                    startActivity(Intent(this, MenuActivity::class.java))
                }
            // Mapping "url" to an empty string means a missing remote key reads as empty, which
            // leads to the menu. This call is asynchronous and runs alongside the fetch chain
            // above.
            remoteConfig.setDefaultsAsync(
                mapOf(
                    "url" to ""
                )
            )
        } else {
            // Non-null only when an earlier launch saved a non-empty remote url, since the empty
            // case never writes the key.
            if (url != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when {
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED -> {
                            // Still inside onCreate, so registering here is allowed. The launcher
                            // is created and launched at once, and it opens the url whatever the
                            // user answers.
                            registerForActivityResult(
                                ActivityResultContracts.RequestPermission(),
                            ) { _: Boolean ->
                                showWebContent(url)
                            }.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                        else -> {
                            showWebContent(url)

                        }
                    }

                } else {
                    showWebContent(url)
                }
            } else {
                // A flag already cleared with no saved url means the remote value was empty, so
                // each later launch goes straight to the menu.
                finish()
                startActivity(Intent(this, MenuActivity::class.java))
            }
        }
    }

    private fun showWebContent(url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.setPackage(chromePackageName)
            // The custom tab runs as a separate activity. isTabsOpened is set only after this call
            // returns without throwing.
            customTabsIntent.launchUrl(this, Uri.parse(url))
            isTabsOpened = true
        } catch (e: ActivityNotFoundException) {
            // Without Chrome, the page loads in this activity's own WebView.
            loadWebView(url)
        }
    }

    /**
     * Returns the network's country code in upper case, for example "us" becomes "US". It is empty
     * when no network country is known.
     */
    private fun getDeviceLocale(): String {
        val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkCountryIso.uppercase()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(url: String) {
        // JavaScript, DOM storage and database storage are turned on so pages that rely on scripts
        // and local storage can run.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Each navigation is loaded in this same WebView instead of being handed to
                // another app. Returning true tells the WebView the client has handled the
                // request.
                view?.loadUrl(request?.url.toString())
                return true
            }
        }
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history first. Only at its first page does it leave the
        // activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // After a custom tab has been launched, the next resume finishes this activity, so leaving
        // the tab doesn't return to this screen.
        if (isTabsOpened) finish()
    }

}
