/*
 * Base fragment that records the host context, activity and theme on attach, logs lifecycle steps,
 * and releases its own Executor in onDestroy. Its helper methods cast mContext to BaseActivity and
 * delegate to it. They assume the fragment is attached to a BaseActivity. Before onAttach,
 * mContext is null and the cast throws.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities.BaseActivity
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.Executor

open class BaseFragment : androidx.fragment.app.Fragment(), View.OnClickListener {
    /**
     * Assigned in onAttach. The protected setter lets subclasses replace it, while other classes
     * can only read it.
     */
    var mContext: Context? = null
        protected set
    protected var theActivity: Activity? = null
    protected val TAG = "TAG_IS_Fragment " + this.javaClass.simpleName
    private val lifeCycleLog: String = "lifeCycleLog"
    protected var theTheme: Resources.Theme? = null
    val executor = Executor()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        theActivity = this.activity
        // The !! throws if the fragment has no activity at attach time, so theTheme is non-null
        // once this line completes.
        theTheme = this.activity?.theme!!
        Log.d(lifeCycleLog, "onAttach: ")
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(lifeCycleLog, "onCreate: ")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        Log.i(lifeCycleLog, "onResume: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(lifeCycleLog, "onDestroy: ")
        // Release happens after super.onDestroy, so it is tied to the fragment's destruction and
        // not to the lifetime of its view.
        executor.release()
    }

    protected fun enableIxneVio() {
        (mContext as BaseActivity).enableIxneVio()
    }

    protected fun toast(message: String) {
        (mContext as BaseActivity).toast(message)
    }

    protected fun shareTextToOtherApps(message: String) {
        (mContext as BaseActivity).shareTextToOtherApps(message)
    }

    override fun onClick(view: View) {
        Log.e(TAG, "onClick BaseFragment: clickedView = ${view.id}")
    }
    fun hideKeyboard() {
        (mContext as BaseActivity).hideKeyboard()
    }
}
