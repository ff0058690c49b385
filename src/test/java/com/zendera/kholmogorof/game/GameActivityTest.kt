/*
 * Robolectric tests of a GameActivity round: setting the bet, starting, the multiplier climbing on
 * timed ticks, and settling into the points balance and the history list. Time is driven by idling
 * the main looper a millisecond at a time. The random target is overwritten through reflection
 * right after the round starts. Before each test the HistoryDatabase instance is cleared and the
 * balance is set to 5000.
 */
package com.zendera.kholmogorof.game

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zendera.kholmogorof.R
import com.zendera.kholmogorof.databinding.ActivityGameBinding
import com.zendera.kholmogorof.game.database.HistoryDatabase
import com.zendera.kholmogorof.game.model.HistorySpaceManItem
import com.zendera.kholmogorof.game.viewholder.CoefficientHistoryItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    /**
     * A getter, so each use asks for the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun freshHistory() {
        // The app keeps one database for its process; each test gets its own.
        HistoryDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, null)
        prefs.edit().putInt("points", 5000).commit()
    }

    private fun open(): Pair<GameActivity, ActivityGameBinding> {
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        // Binds to the content view's first child, the root the activity set, so the test sees the
        // activity's own views.
        return activity to ActivityGameBinding.bind(content.getChildAt(0))
    }

    /** The target is drawn at random; a test fixes it once the round has started. */
    private fun startRound(activity: GameActivity, binding: ActivityGameBinding, target: Double) {
        binding.confirmBet.performClick()
        // Set after the click that draws the target but before the looper runs any tick, so the
        // round climbs toward this value.
        GameActivity::class.java.getDeclaredField("generatedX").apply { isAccessible = true }
            .set(activity, target)
    }

    /** Lets [ms] pass on the main looper a millisecond at a time, as the round's ticks do. */
    private fun play(ms: Int) {
        // The first idle runs whatever is due now, and the one-millisecond steps then fire each
        // delayed tick at its own time.
        looper.idle()
        repeat(ms) { looper.idleFor(Duration.ofMillis(1)) }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls up to 200 times with 10 ms of real sleep in between, about two seconds in all,
        // idling the looper each time, then fails.
        repeat(200) {
            looper.idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun controlsSetTheBet() {
        val (activity, binding) = open()
        assertEquals("5,000", binding.balanceTv.text.toString())
        assertEquals("10.0", binding.currentBet.text.toString())
        // From the default of 10, these three clicks add 1, 5 and 10 to give 26.
        binding.addBet.performClick()
        binding.add5.performClick()
        binding.add10.performClick()
        assertEquals("26.0", binding.currentBet.text.toString())
        binding.minusBet.performClick()
        assertEquals("25.0", binding.currentBet.text.toString())
        // Thirty steps down from 25 would pass zero, but the bet stops at 1.0.
        repeat(30) { binding.minusBet.performClick() }
        assertEquals("1.0", binding.currentBet.text.toString())

        binding.icBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blankOrTooHighBetStartsNothing() {
        val (_, binding) = open()
        // A blank bet does nothing, not even a toast.
        binding.currentBet.text = ""
        binding.confirmBet.performClick()
        assertEquals(0, ShadowToast.shownToastCount())
        // Half a point over the 5000 balance is refused with a toast, and no round starts.
        binding.currentBet.text = "5000.5"
        binding.confirmBet.performClick()
        assertEquals("Não há pontos suficientes!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, binding.confirmBet.visibility)
        assertEquals(View.GONE, binding.cashOutBtn.visibility)
    }

    @Test
    fun cashOutCreditsBetTimesMultiplier() {
        val (activity, binding) = open()
        startRound(activity, binding, 2.0)
        // The bet that was checked at the start stays the round's bet.
        binding.add10.performClick()
        assertEquals(View.GONE, binding.confirmBet.visibility)
        assertEquals(View.VISIBLE, binding.cashOutBtn.visibility)
        play(80)
        // After 80 ms the multiplier reads 1.03x, and 10 × 1.03 = 10.3 is offered and credited as
        // 10 whole points, giving 5010.
        assertEquals("1.03x", binding.xLabel.text.toString())
        assertEquals("Cash out 10", binding.cashOutBtn.text.toString())

        binding.cashOutBtn.performClick()
        assertEquals("Win!", ShadowToast.getTextOfLatestToast())
        assertEquals(5010, prefs.getInt("points", 0))
        assertEquals("5,010", binding.balanceTv.text.toString())
        assertEquals(View.VISIBLE, binding.confirmBet.visibility)
    }

    @Test
    fun reachingTheTargetTakesTheBetAndRefillsALowBalance() {
        val (activity, binding) = open()
        val start = binding.plane.translationY
        startRound(activity, binding, 1.05)
        // 200 ms is enough to reach the 1.05 target, which ends the round as a loss of the bet:
        // 5000 − 10 = 4990.
        play(200)
        assertEquals("1.05x", binding.xLabel.text.toString())
        assertEquals("Lose!", ShadowToast.getTextOfLatestToast())
        assertEquals(4990, prefs.getInt("points", 0))
        assertEquals("4,990", binding.balanceTv.text.toString())
        assertTrue(binding.plane.translationY > start)
        // The plane moved down on the loss; 500 ms later it is back and the label shows 1.0x
        // again.
        play(500)
        assertEquals(start, binding.plane.translationY)
        assertEquals("1.0x", binding.xLabel.text.toString())

        // From 105, losing 10 leaves 95, and the balance is refilled to 10,000 with its own toast.
        prefs.edit().putInt("points", 105).commit()
        startRound(activity, binding, 1.01)
        play(100)
        assertEquals("You lose all balance, but you can try again!", ShadowToast.getTextOfLatestToast())
        assertEquals(10000, prefs.getInt("points", 0))
        assertEquals("10,000", binding.balanceTv.text.toString())
    }

    @Test
    fun historyListsEachRoundNewestFirst() {
        val (activity, binding) = open()
        // An empty history hides the list once the database answers.
        waitFor { binding.historyRv.visibility == View.GONE }

        startRound(activity, binding, 1.05)
        play(1000)
        waitFor { binding.historyRv.adapter?.itemCount == 1 }
        startRound(activity, binding, 4.5)
        // Cashing out at once still records 4.5, the drawn target, rather than the multiplier
        // reached.
        binding.cashOutBtn.performClick()
        waitFor { binding.historyRv.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, binding.historyRv.visibility)

        // Lets the list lay out its rows so that their view holders can be found.
        play(100)
        val rows = (0 until 2).map {
            binding.historyRv.findViewHolderForAdapterPosition(it)!!.itemView as TextView
        }
        assertEquals(listOf("4.5 X", "1.05 X"), rows.map { it.text.toString() })
    }

    @Test
    fun historyRowBackgroundFollowsTheValue() {
        val (activity, binding) = open()
        // Four values, one per drawable; 1.99 against 2.0 shows the step at 2.
        val backgrounds = listOf("1.99", "2.0", "3.5", "4.0").map { value ->
            val row = activity.layoutInflater.inflate(R.layout.spaceman_history_item, binding.historyRv, false)
            CoefficientHistoryItemViewHolder(row).bind(HistorySpaceManItem(null, value))
            shadowOf(row.background).createdFromResId
        }
        assertEquals(listOf(R.drawable.history_cef_item_1, R.drawable.history_cef_item_2,
            R.drawable.history_cef_item_3, R.drawable.history_cef_item_4), backgrounds)
    }
}
