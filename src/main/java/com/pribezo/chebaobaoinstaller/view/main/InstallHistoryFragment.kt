/*
 * Shows one day's install records in a list. The date picker and pull-to-refresh both call
 * loadHistory. loadHistory asks the view model for a Single of row view models, for either the
 * picked date or the last shown one. While the request runs it shows the refresh spinner and
 * toasts any error. It then fills the adapter or shows an empty-list message.
 */
package com.pribezo.chebaobaoinstaller.view.main

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.widget.TextView
import android.view.ViewGroup
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseFragment
import com.pribezo.chebaobaoinstaller.base.base.BaseDataBindingAdapter
import com.pribezo.chebaobaoinstaller.databinding.FragmentInstallHistoryBinding
import com.pribezo.chebaobaoinstaller.manager.DateManager
import com.pribezo.chebaobaoinstaller.manager.toastError
import com.pribezo.ksdk.common.colorFor
import com.pribezo.ksdk.common.handleLoading
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.bigkoo.pickerview.TimePickerView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import java.util.Calendar

class InstallHistoryFragment : CbbBaseFragment<FragmentInstallHistoryBinding>() {

    companion object {
        fun newInstance(): InstallHistoryFragment = InstallHistoryFragment()
    }

    //------------------------------------------UI
    val dateView by lazy {
        TimePickerView.Builder(activity, TimePickerView.OnTimeSelectListener { calendar, _ ->
            Calendar.getInstance().apply {
                time = calendar
            }.run {
                loadHistory(this)
            }
        })
            .setSubmitColor(colorFor(activity2, R.color.colorAccent))
            .setCancelColor(colorFor(activity2, R.color.colorAccent))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(DateManager.today)
            .setRangDate(DateManager.fromDay, DateManager.today)
            .build()
    }
    val viewModel by lazy {
        InstallHistoryVM()
    }
    /**
     * Rows are filled only from loadHistory's result.
     */
    val mAdapter = BaseDataBindingAdapter<ItemInstallHistoryVM>(R.layout.item_install_history)

    override fun getLayoutRes(): Int = R.layout.fragment_install_history

    override fun initView() {
        // Sets the base class's lazy flag, so the first request comes from lazyLoad rather than
        // from here.
        lazy = true


        mBinding.vm = viewModel
        mBinding.mCalendarBtn.setOnClickListener {
            dateView.show()
        }
        mBinding.mRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        mBinding.mRefresLayout.setColorSchemeColors(colorFor(activity2, R.color.colorAccent))
        // Refresh passes no date, so the view model reuses the date it last showed.
        mBinding.mRefresLayout.setOnRefreshListener {
            loadHistory()
        }
    }

    override fun lazyLoad() {
        loadHistory()
    }

    /**
     * A null date keeps the view model's current date, and a given date replaces it.
     */
    fun loadHistory(date: Calendar? = null) {
        val single = if (date == null) viewModel.resetShowDate()
        else viewModel.resetShowDate(date)
        // The subscription is tied to this fragment's lifecycle. The two handleLoading lambdas
        // find the refresh layout by id, then turn the spinner on when loading starts and off when
        // it ends.
        single.async().bindToLifecycle(this)
            .toastError().handleLoading({
                view!!.findViewById<SwipeRefreshLayout>(R.id.mRefresLayout).run {
                    isRefreshing = true
                }
            }, {
                view!!.findViewById<SwipeRefreshLayout>(R.id.mRefresLayout).run {
                    isRefreshing = false
                }
            }).safeSubscribeBy {
                // An empty result sets a centered message as the empty view and clears the rows,
                // so that message fills the list.
                if (it.isNotEmpty()) {
                    mAdapter.setNewData(it)
                } else {
                    mAdapter.run {
                        setEmptyView(TextView(context).apply {
                            // The message fills the list area in both directions.
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                            text = "没有安装记录"
                        })
                        setNewData(listOf())
                    }
                }
            }
    }
}
