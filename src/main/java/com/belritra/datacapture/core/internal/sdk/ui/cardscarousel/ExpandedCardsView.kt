package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ListView
import kotlin.math.abs

/**
 * The expanded carousel: every card in a vertical list. A downward fling runs onSwipeDown.
 */
@SuppressLint("ViewConstructor")
internal class ExpandedCardsView(context: Context) : ListView(context) {

    var data: List<CardData> = emptyList()
        private set

    var cardSubViewListener: CardsCarouselView.Listener? = null
    var cardEventListener: CardsCarouselView.Listener? = null
    var onSwipeDown: () -> Unit = NoOpAction.instance

    /**
     * The card view shown for each item id; the adapter keeps one view per id.
     */
    val viewsInUse: MutableMap<String, CardView> = mutableMapOf()

    val gestureListener: GestureDetector.OnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (velocityY > 0 && abs(velocityY) > abs(velocityX) && !canScrollVertically(-1)) {
                onSwipeDown()
                return true
            }
            return false
        }
    }

    private val gestureDetector: GestureDetector by lazy(GestureDetectorFactory(context, this))

    init {
        divider = null
        adapter = ExpandedCardsAdapter(this)
    }

    fun setData(items: List<CardData>) {
        data = items.toList()
        (adapter as ExpandedCardsAdapter).notifyDataSetChanged()
    }

    fun bind(cardView: CardView, item: CardData) {
        cardView.setCardData(item)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }
}
