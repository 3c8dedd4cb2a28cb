/*
 * Shows one list tab whose rows come from one of three server lists, chosen by the position and
 * flag arguments that newInstance packs. Position 0 hides the withdraw button and loads the money
 * list. Any other position loads referrals when flag is set, or installs when it is not, and wires
 * the button to open WithdrawActivity, passing the same flag along. Every branch sends its
 * response through the same async, transformData, netWorkHandler and safeSubscribeBy chain, then
 * swaps the result into a single adapter.
 */
package com.pribezo.chebaobaoinstaller.view.referral

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseFragment
import com.pribezo.chebaobaoinstaller.base.base.BaseDataBindingAdapter
import com.pribezo.chebaobaoinstaller.databinding.FragmentRecyclerBinding
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.InstallResp
import com.pribezo.chebaobaoinstaller.model.ReferralResp
import com.pribezo.chebaobaoinstaller.model.ShareImtes
import com.pribezo.chebaobaoinstaller.model.WithDrawResp
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import kotlinx.android.synthetic.main.fragment_recycler.*

class ReferralFragment : CbbBaseFragment<FragmentRecyclerBinding>() {
    // Missing arguments fall back to 0, which selects the money-list branch in initView.
    val position by lazy {
        arguments?.getInt("position") ?: 0
    }
    // Sent on to WithdrawActivity as "flag", where it picks the request type "3" over "2", the
    // same mapping used for getMoneyList here.
    val isShare by lazy {
        arguments?.getBoolean("flag") ?: false
    }
    // One adapter serves every branch, and setNewData replaces its whole contents, so each
    // response list must hold ShareImtes rows bound with item_unwithdraw.
    val mAdapter = BaseDataBindingAdapter<ShareImtes>(R.layout.item_unwithdraw)
    override fun getLayoutRes(): Int = R.layout.fragment_recycler
    override fun initView() {
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.adapter = mAdapter
        if (position == 0) {
            withdraw_tv.visibility = View.GONE
            RequestProvider.appRequest.getMoneyList(if (isShare) "3" else "2")
                .async()
                .transformData()
                .netWorkHandler(baseActivity)
                .safeSubscribeBy { data: WithDrawResp ->
                    mAdapter.setNewData(
                        data.list
                    )
                }
        } else {
            withdraw_tv.setOnClickListener {
                // Request code 153 matches the code that WithdrawDialog and WithdrawActivity also
                // pass.
                activity2.startActivityForResult(Intent(activity2, WithdrawActivity::class.java).apply {
                    putExtra("flag", isShare)
                }, 153)
            }
            if (isShare) {
                RequestProvider.appRequest.getReferralList()
                    .async()
                    .transformData()
                    .netWorkHandler(baseActivity)
                    .safeSubscribeBy { data: ReferralResp ->
                        mAdapter.setNewData(
                            data.list
                        )
                    }
            } else {
                RequestProvider.appRequest.getInstallList()
                    .async()
                    .transformData()
                    .netWorkHandler(baseActivity)
                    .safeSubscribeBy { data: InstallResp ->
                        mAdapter.setNewData(
                            data.list
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * The keys written here are the ones the lazy properties read; for example, newInstance(1,
         * true) gives the referral list with the withdraw button shown.
         */
        fun newInstance(position: Int, flag: Boolean): ReferralFragment {
            return ReferralFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putBoolean("flag", flag)
                }
            }
        }
    }
}
