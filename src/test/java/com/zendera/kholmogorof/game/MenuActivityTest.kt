/*
 * Robolectric tests of MenuActivity: its balance label reads the points in SharedPreferences again
 * on every resume, and its button starts GameActivity.
 */
package com.zendera.kholmogorof.game

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zendera.kholmogorof.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @Test
    fun showsBalanceReadAgainOnEveryResume() {
        // The controller is kept so the test can pause and resume the same activity.
        val controller = Robolectric.buildActivity(MenuActivity::class.java).setup()
        val balance = controller.get().requireViewById<TextView>(R.id.balance_tv)
        // With no points stored, the menu shows 5000 and writes it back.
        assertEquals("Balance: 5,000", balance.text.toString())
        assertEquals(5000, prefs.getInt("points", 0))

        prefs.edit().putInt("points", 12345).commit()
        // A resume reads the stored points again, and 12345 shows grouped as 12,345.
        controller.pause().resume()
        assertEquals("Balance: 12,345", balance.text.toString())

        prefs.edit().putInt("points", 0).commit()
        controller.pause().resume()
        // A stored balance of 0 shows as 5,000 again.
        assertEquals("Balance: 5,000", balance.text.toString())
    }

    @Test
    fun buttonOpensTheGame() {
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.space_man_btn).performClick()
        assertEquals(GameActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}
