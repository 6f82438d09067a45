/*
 * Shows an error type, message and stack trace taken from the launching intent's extras, with a
 * button that finishes the screen. A checkbox writes to the companion's ignoreSame flag, which
 * lives for the whole process and can be read outside the activity.
 */
package com.instacart.telvaren.v2.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.instacart.telvaren.databinding.ActivityRedboxBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding

class ISRedboxActivity : AppCompatActivity() {

  val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRedboxBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.root.systemBarsPadding()
    binding.ignoreSame.setOnCheckedChangeListener { _, checked ->
      ignoreSame = checked
    }
    binding.dismissButton.setOnClickListener {
      finish()
    }
    // The listener is already attached when the checkbox is restored, so restoring a true value
    // fires it and writes the same value back.
    binding.ignoreSame.isChecked = ignoreSame
    binding.errorType.text = intent.getStringExtra("error_type")
    binding.errorMessage.text = intent.getStringExtra("message")
    binding.stacktrace.text = intent.getStringExtra("stacktrace")
  }

  companion object {
    var ignoreSame = false
  }
}
