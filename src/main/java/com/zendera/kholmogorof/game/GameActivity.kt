/*
 * Runs a crash-style betting round: a hidden multiplier is drawn, then a counter climbs from 1.0
 * by 0.01 per tick while the plane rises, until the player cashes out or the counter reaches the
 * drawn value. The balance lives in shared preferences under "points", and each finished round's
 * multiplier goes into the history database, whose observed list refills the recycler. All timing
 * runs through one main-looper handler, so every callback updates views on the UI thread.
 */
package com.zendera.kholmogorof.game

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zendera.kholmogorof.R
import com.zendera.kholmogorof.databinding.ActivityGameBinding
import com.zendera.kholmogorof.game.common.RVAdapter
import com.zendera.kholmogorof.game.common.ViewBindingPropertyDelegate
import com.zendera.kholmogorof.game.common.extensions.dpToPx
import com.zendera.kholmogorof.game.common.extensions.format
import com.zendera.kholmogorof.game.common.extensions.showToast
import com.zendera.kholmogorof.game.database.HistoryDatabase
import com.zendera.kholmogorof.game.model.HistorySpaceManItem
import com.zendera.kholmogorof.game.viewholder.CoefficientHistoryItemViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import kotlin.random.Random

class GameActivity : AppCompatActivity() {

    private val binding by ViewBindingPropertyDelegate(ActivityGameBinding::inflate)
    private lateinit var historyDatabase: HistoryDatabase

    /**
     * The factory ignores its second argument and gives every row the same layout and view holder.
     */
    private val historyAdapter by lazy {
        RVAdapter<HistorySpaceManItem> { parent, _ ->
            val view = layoutInflater.inflate(R.layout.spaceman_history_item, parent, false)
            CoefficientHistoryItemViewHolder(view)
        }
    }

    /**
     * The tick, fall and reset callbacks all share this handler, so
     * removeCallbacksAndMessages(null) clears them together.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val prefs by lazy { getSharedPreferences(packageName, MODE_PRIVATE) }
    /**
     * A single editor is reused, and apply() updates the in-memory preferences at once, so the
     * next getInt already sees the new value.
     */
    private val prefsEditor by lazy { prefs.edit() }

    private var isGameStarted = false
    /**
     * Non-null only while a round runs, because the tick dereferences it with !!.
     */
    private var generatedX: Double? = null
    private var currentX: Double = 1.0
    /**
     * Tick delay in ms. It is only lowered from 1.2 upward, so below that the earlier value holds:
     * 40 in the first round and 60 after any stopGameRound.
     */
    private var speed: Long = 40L
    private var placedBet = 10f
    private var isWin: Boolean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initGame()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A round or fall still running stops with the screen instead of playing on without it.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initGame() {
        historyDatabase = HistoryDatabase.getInstance(this)
        binding.historyRv.adapter = historyAdapter
        historyDatabase.historyDao().getAllHistory().observe(this) { listFromDatabase ->
            if (listFromDatabase.isEmpty()) {
                binding.historyRv.visibility = View.GONE
            } else {
                binding.historyRv.visibility = View.VISIBLE
                // Sorting by id descending puts the newest round first, and scrolling to 0 shows
                // it.
                historyAdapter.setItems(listFromDatabase.sortedByDescending { it.id })
                binding.historyRv.scrollToPosition(0)
            }
        }
        val currentBalance = prefs.getInt("points", 0)
        binding.balanceTv.text = NumberFormat.getInstance().format(currentBalance)
        loseFallY = dpToPx(50f)
        resetPlane()
        binding.currentBet.setText(placedBet.toString())

        binding.confirmBet.setOnClickListener {
            val bet = binding.currentBet.text.toString()
            if (bet.isNotBlank()) {
                val currentPoints = prefs.getInt("points", 0)
                // Only checks the bet against the stored balance (default 0); the balance itself
                // changes in stopGameRound.
                if (bet.toFloat() <= currentPoints) {
                    placedBet = bet.toFloat()
                    startGameRound()
                } else {
                    showToast("Não há pontos suficientes!")
                }

            }
        }

        binding.cashOutBtn.setOnClickListener {
            isWin = true
            stopGameRound()
        }

        binding.icBack.setOnClickListener {
            finish()
        }

        binding.minusBet.setOnClickListener {
            // The decrement only applies while the bet is above 1, and the bet of a running round,
            // checked when it started, stays as it is.
            if (!isGameStarted && placedBet > 1) {
                placedBet -= 1
                binding.currentBet.setText(placedBet.toString())
            }
        }

        binding.addBet.setOnClickListener {
            if (isGameStarted) return@setOnClickListener
            placedBet += 1
            binding.currentBet.setText(placedBet.toString())
        }

        binding.add5.setOnClickListener {
            if (isGameStarted) return@setOnClickListener
            placedBet += 5
            binding.currentBet.setText(placedBet.toString())
        }

        binding.add10.setOnClickListener {
            if (isGameStarted) return@setOnClickListener
            placedBet += 10
            binding.currentBet.setText(placedBet.toString())
        }
    }


    // Multiplier: weighted integer part plus two random decimal digits.
    private fun generateRandomX(): Double {
        // The upper bound is exclusive, so decimals run 00 to 98; integer part 2 with draw 7 gives
        // "2.07".
        val randomNumber = Random.nextInt(0, 99)
        val formattedRandomNumber =
            if (randomNumber <= 9) "0$randomNumber"
            else randomNumber.toString()
        return "${weightedIntegerPart()}.$formattedRandomNumber".toDouble()
    }

    private fun weightedIntegerPart(): Int {
        // A draw below 30 gives 4, 30 up to 45 gives 2 and the rest give 1, so about 30%, 15% and
        // 55% of rounds.
        val currentNumber = Math.random() * 100
        if (currentNumber < 30) return 4
        if (currentNumber < 12) return 3
        if (currentNumber < 45) return 2
        return 1
    }

    private fun startGameRound() {
        isGameStarted = true
        // A round started within 500 ms of the last one drops that round's pending fall and reset.
        handler.removeCallbacksAndMessages(null)
        // resetPlane shows the confirm button, so the button swap below must come after it.
        resetPlane()
        // This is set before the first tick is posted, since the tick dereferences it.
        generatedX = generateRandomX()
        binding.confirmBet.visibility = View.GONE
        binding.cashOutBtn.visibility = View.VISIBLE
        handler.postDelayed(updateXRunnable, 0)
    }

    private fun stopGameRound() {
        // Built before generatedX is cleared; the record holds the drawn crash point even after an
        // early cash-out.
        val historyItem = HistorySpaceManItem(
            null,
            generatedX.toString()
        )
        CoroutineScope(Dispatchers.IO).launch {
            historyDatabase.historyDao().insertHistoryItem(historyItem)
        }

        isGameStarted = false
        handler.removeCallbacks(updateXRunnable)
        // Unlike the 0 used elsewhere, the default here is 10000.
        val currentBalance = prefs.getInt("points", 10000)
        if (isWin == true) {
            // The payout uses the counter at cash-out, truncated to Int: balance 1000 with bet 10
            // at 1.50 becomes 1015.
            prefsEditor.putInt("points", (currentBalance + (placedBet * currentX)).toInt()).apply()
            showToast("Win!")
        } else {
            prefsEditor.putInt("points", (currentBalance - placedBet).toInt()).apply()
            showToast("Lose!")
            // The plane then drops loseFallY every loseFallSpeed ms until the 500 ms block below
            // removes the fall.
            handler.postDelayed(loseRunnable, 0)
        }

        var newBalance = prefs.getInt("points", 0)
        // Any balance under 100 is refilled to 10000.
        if (newBalance < 100) {
            prefsEditor.putInt("points", 10000).apply()
            newBalance = 10000
            showToast("You lose all balance, but you can try again!", Toast.LENGTH_LONG)
        }

        binding.balanceTv.text = NumberFormat.getInstance().format(newBalance)

        isWin = null
        generatedX = null
        currentX = 1.0
        speed = 60L
        binding.confirmBet.visibility = View.VISIBLE
        binding.cashOutBtn.visibility = View.GONE
        handler.postDelayed({
            handler.removeCallbacks(loseRunnable)
            resetPlane()
        }, 500)

    }

    private val updateXRunnable = object : Runnable {
        override fun run() {
            // The next delay comes from the current counter, falling from 35 ms at 1.2 to 15 ms
            // from 4.0.
            if (currentX >= 4.0) {
                speed = 15L
            } else if (currentX >= 3.0) {
                speed = 20L
            } else if (currentX >= 2.0) {
                speed = 25L
            } else if (currentX >= 1.5) {
                speed = 30L
            } else if (currentX >= 1.2) {
                speed = 35L
            }

            // Reaching the drawn value ends the round as a loss before another step; with
            // generatedX 1.05 that takes about five steps.
            if (currentX >= generatedX!!) {
                isWin = false
                stopGameRound()
            } else {
                // Rises by the counter's integer part in pixels: 1 px per tick below 2.0, then 2
                // px from 2.0, and so on.
                binding.plane.translationY -= currentX.toInt()
                currentX += 0.01
                // With bet 10 at counter 1.5 this shows "Cash out 15".
                binding.cashOutBtn.text = "Cash out ${(placedBet * currentX).format(0)}"
                binding.xLabel.text = getString(R.string.x_0, currentX.format(2))
                handler.postDelayed(this, speed)
            }
        }
    }

    /**
     * It has no end of its own and keeps reposting until the delayed block in stopGameRound, a new
     * round or onDestroy removes it.
     */
    private val loseRunnable = object : Runnable {
        override fun run() {
            binding.plane.translationY += loseFallY
            handler.postDelayed(this, loseFallSpeed)
        }
    }

    private fun resetPlane() {
        binding.confirmBet.visibility = View.VISIBLE
        binding.cashOutBtn.visibility = View.GONE
        // The plane starts 260 dp down, and ticks raise it by lowering translationY.
        binding.plane.translationY = dpToPx(260f)
        binding.xLabel.text = getString(R.string.x_0, "1.0")
    }

    /**
     * Set in initGame to 50 dp in pixels.
     */
    private var loseFallY: Float = 0f
    private var loseFallSpeed: Long = 3L
}
