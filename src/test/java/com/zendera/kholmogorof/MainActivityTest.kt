/*
 * Robolectric tests of where MainActivity sends the user: MenuActivity, a Custom Tab in the
 * com.android.chrome package, or its own WebView. Each test writes the values that
 * FirebaseRemoteConfig's fetch reads from the file named by FILE_PROPERTY, then opens the
 * activity. It checks the outcome along with the url and isFirstOpenApp entries in the app's
 * SharedPreferences. Tests of a later launch seed those preferences first.
 */
package com.zendera.kholmogorof

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendera.kholmogorof.game.MenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @After
    fun clearSetting() {
        // The property is unset after every test, so a test that names no file gets a failing
        // fetch.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    private fun remoteConfig(text: String) {
        // The file is deleted when the JVM exits, and its text is read as Java properties.
        val file = File.createTempFile("remote", ".properties").apply { deleteOnExit(); writeText(text) }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the fetch and activate listeners, which land on the main looper, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun assertOpenedMenu(activity: MainActivity) {
        // nextStartedActivity removes the intent it returns, so each check consumes one started
        // activity.
        assertEquals(MenuActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    private fun assertShowedTab(activity: MainActivity, url: String) {
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals(url, tab.dataString)
    }

    @Test
    fun firstOpenWithEmptyUrlOpensMenu() {
        // An empty url value counts as no URL: nothing is stored, yet the first open is marked
        // done.
        remoteConfig("url=\n")
        val activity = open()
        assertOpenedMenu(activity)
        assertNull(prefs.getString("url", null))
        assertFalse(prefs.getBoolean("isFirstOpenApp", true))
    }

    @Test
    fun failedFetchOpensMenuAndFetchesAgainNextTime() {
        // No file is named, so the fetch fails and the menu opens.
        assertOpenedMenu(open())
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "/no/such/file.properties")
        assertOpenedMenu(open())
        remoteConfig("url=https://example.com/start\n")
        // The third launch still fetches, because the failed fetches stored nothing and started no
        // fetch interval.
        open()
        assertEquals("https://example.com/start", prefs.getString("url", null))
    }

    @Test
    fun firstOpenWithUrlStoresItAndShowsPageAfterPermissionAnswer() {
        remoteConfig("url=https://example.com/start\n")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals("https://example.com/start", prefs.getString("url", null))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The notification permission request shows up as a started activity. Once it is consumed
        // nothing else has started, so the page waits for the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A denied permission still leads to the page.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertShowedTab(activity, "https://example.com/start")
        // Coming back from the Custom Tab closes the launcher.
        assertFalse(activity.isFinishing)
        // Pausing and resuming acts as the return from the tab.
        controller.pause().resume()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingUrlKeyOpensMenu() {
        // A missing key reads as an empty string, which also routes to the menu.
        remoteConfig("other=1\n")
        assertOpenedMenu(open())
        assertNull(prefs.getString("url", null))
    }

    @Test
    fun laterOpenShowsStoredUrlWithoutFetching() {
        remoteConfig("url=https://example.com/new\n")
        // With the permission already granted no request is started, so the tab is the next
        // started activity.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        prefs.edit().putBoolean("isFirstOpenApp", false).putString("url", "https://example.com/old").commit()
        // The stored URL wins over the newer remote one.
        assertShowedTab(open(), "https://example.com/old")
    }

    @Test
    fun laterOpenWithoutUrlOpensMenu() {
        prefs.edit().putBoolean("isFirstOpenApp", false).commit()
        assertOpenedMenu(open())
    }

    @Test
    fun withoutChromeThePageLoadsInTheWebView() {
        // Makes startActivity throw for intents that no activity resolves, so the tab intent fails
        // and the page loads in the WebView instead.
        shadowOf(app).checkActivities(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        remoteConfig("url=https://example.com/start\n")
        val activity = open()
        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        val shadow = shadowOf(webView)
        assertEquals("https://example.com/start", shadow.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)

        val link = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://example.com/next")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client took the link itself and loaded it in the same WebView.
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(webView, link))
        assertEquals("https://example.com/next", shadow.lastLoadedUrl)

        // Back steps through the WebView history while it can, and only then finishes the
        // activity.
        shadow.setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(activity.isFinishing)
        shadow.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
