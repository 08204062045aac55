/*
 * Gives subclasses baseActivity, cast from the host in onCreate. The cast throws unless the host
 * is a BaseActivity.
 */
package com.welritor.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welritor.activity.BaseActivity

/**
 * A simple [Fragment] subclass.
 * */
open class BaseFragment : Fragment() {
    lateinit var baseActivity: BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity = activity as BaseActivity
    }
}
