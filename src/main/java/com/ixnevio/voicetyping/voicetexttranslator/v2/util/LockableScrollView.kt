/*
 * A scroll view whose touch scrolling can be switched off: when it is disabled, both touch
 * handling and interception return false, so touches go to the children and the view itself never
 * scrolls.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    private var scrollable = true

    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)
}
