package com.pribezo.chebaobaoinstaller.base.activity

import android.databinding.ViewDataBinding
import com.pribezo.ksdk.base.BaseActivity

/**
 * The app's screens: a layout bound to [T], initView then loadData.
 */
abstract class CbbBaseActivity<T : ViewDataBinding> : BaseActivity<T>()
