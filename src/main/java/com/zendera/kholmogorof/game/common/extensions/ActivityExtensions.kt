/*
 * Helpers for activities and numbers: fixed-decimal formatting, toasts, and dp-to-pixel
 * conversion.
 */
package com.zendera.kholmogorof.game.common.extensions

import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * For example, 3.14159.format(2) gives "3.14", using the default locale's decimal separator.
 */
fun Double.format(digits: Int) = "%.${digits}f".format(this)

fun AppCompatActivity.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Converts dp to pixels: 10 at density 2.0 gives 20.
 */
fun AppCompatActivity.dpToPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
)
