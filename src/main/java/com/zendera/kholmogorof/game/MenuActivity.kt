/*
 * Shows the main menu: the space-man button opens GameActivity, and a points balance is kept in
 * the app's private shared preferences under "points". The balance is reread in onResume, so a
 * change made on another screen appears when the menu comes back to the front.
 */
package com.zendera.kholmogorof.game

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zendera.kholmogorof.R
import com.zendera.kholmogorof.databinding.ActivityMenuBinding
import com.zendera.kholmogorof.game.common.viewBinding
import java.text.NumberFormat

class MenuActivity: AppCompatActivity() {


    private val binding by viewBinding(ActivityMenuBinding::inflate)
    private val sharedPreferences by lazy {
        getSharedPreferences(packageName, MODE_PRIVATE)
    }
    private val prefEditor by lazy { sharedPreferences.edit() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.spaceManBtn.setOnClickListener {
            startActivity(Intent(this, GameActivity::class.java))
        }


    }

    override fun onResume() {
        super.onResume()
        var points = sharedPreferences.getInt("points", 0)
        // A stored 0 and a missing entry are handled the same way: the balance is reset to 5000
        // and saved, so the menu never shows a zero balance.
        if (points == 0) {
            points = 5000
            prefEditor.putInt("points", points).apply()
        }

        binding.balanceTv.text = getString(
            R.string.balance_s,
            NumberFormat.getIntegerInstance().format(points)
        )
    }
}
