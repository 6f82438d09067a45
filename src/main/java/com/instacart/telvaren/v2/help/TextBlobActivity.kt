/*
 * Displays the "title" and "body" intent extras as a top-bar title and a self-scrolling text view.
 * Both the bar's back arrow and the home menu item go through the back-press dispatcher, so any
 * registered back callbacks still run.
 */
package com.instacart.telvaren.v2.help

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.databinding.IsActivityTextBlobBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class TextBlobActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        IsActivityTextBlobBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
        binding.isTextBlobText.text = intent.getStringExtra("body")
        // Lets the TextView scroll its own text when the body is longer than the view.
        binding.isTextBlobText.movementMethod = ScrollingMovementMethod()
        binding.isTextBlobTopNav.apply {
            setTitle(intent.getStringExtra("title"))
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Returns true to consume the home item after forwarding it as a back press; other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

}
