// Stand-in for the maker's SDK (not served by any registry): a screen bound to its layout, with a
// lifecycle for Rx and a loading indicator.
package com.pribezo.ksdk.base

import android.app.ProgressDialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import com.pribezo.ksdk.SdkKit
import com.pribezo.ksdk.util.permission.MPermissionUtil
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

abstract class BaseActivity<T : ViewDataBinding> : RxAppCompatActivity(), View.OnClickListener {
    lateinit var mBinding: T
    private var loading: ProgressDialog? = null

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    open fun loadData() {}

    override fun onClick(v: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkKit.context = this
        mBinding = DataBindingUtil.setContentView(this, getLayoutRes())
        initView()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        SdkKit.context = this
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showLoading() {
        if (loading == null) loading = ProgressDialog(this).apply { setMessage("加载中...") }
        loading?.show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }
}
