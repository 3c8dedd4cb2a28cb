// Stand-in for the maker's SDK (not served by any registry): a page bound to its layout; with
// `lazy` set, lazyLoad runs the first time the page is shown.
package com.pribezo.ksdk.base

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.components.support.RxFragment

abstract class BaseFragment<T : ViewDataBinding> : RxFragment() {
    lateinit var mBinding: T
    var lazy = false
    private var lazyLoaded = false

    val activity2: Activity
        get() = activity!!
    val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    open fun lazyLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        tryLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        tryLazyLoad()
    }

    private fun tryLazyLoad() {
        if (lazy && !lazyLoaded && view != null && userVisibleHint) {
            lazyLoaded = true
            lazyLoad()
        }
    }
}
