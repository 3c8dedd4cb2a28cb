package com.pribezo.chebaobaoinstaller.base.activity

import android.databinding.ViewDataBinding
import com.pribezo.ksdk.base.BaseFragment

/**
 * The app's pages: a layout bound to [T]; with lazy set, lazyLoad runs when the page is first shown.
 */
abstract class CbbBaseFragment<T : ViewDataBinding> : BaseFragment<T>()
