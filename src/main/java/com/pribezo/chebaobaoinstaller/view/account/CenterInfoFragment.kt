/*
 * Account-centre fragment that wires rows of its layout to actions: password reset, red packets,
 * about, feedback, logout and sharing. Every row except sharing starts another screen with the
 * same request code 153, so a result handler cannot tell them apart by code. Sharing builds a
 * share ad and passes it to onAdClick.
 */
package com.pribezo.chebaobaoinstaller.view.account

import android.content.Intent
import android.widget.TextView

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseFragment
import com.pribezo.chebaobaoinstaller.databinding.ActivityAccountInfoBinding
import com.pribezo.chebaobaoinstaller.manager.onAdClick
import com.pribezo.chebaobaoinstaller.model.AdInfo
import com.pribezo.chebaobaoinstaller.view.main.LoginActivity
import com.pribezo.chebaobaoinstaller.view.referral.RedPaperActivity

class CenterInfoFragment : CbbBaseFragment<ActivityAccountInfoBinding>() {

    companion object {
        /**
         * Factory with no arguments.
         */
        fun newInstance(): CenterInfoFragment {
            return CenterInfoFragment()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_account_info


    override fun initView() {

        // Each !! assumes initView runs once the fragment's view exists; called earlier, it
        // throws.
        view!!.findViewById<TextView>(R.id.reset_pwd).setOnClickListener {
            startActivityForResult(Intent(activity, PasswrodBakActivity::class.java), 153)
        }


        view!!.findViewById<TextView>(R.id.mine_red_paper).setOnClickListener {
            startActivityForResult(Intent(activity, RedPaperActivity::class.java), 153)
        }
        view!!.findViewById<TextView>(R.id.about).setOnClickListener {
            startActivityForResult(Intent(activity, AboutActivity::class.java), 153)
        }
        view!!.findViewById<TextView>(R.id.feedback).setOnClickListener {
            startActivityForResult(Intent(activity, FeedbackActivity::class.java), 153)
        }
        // Logout opens the login screen and then finishes the hosting activity, so Back does not
        // return to the account centre.
        view!!.findViewById<TextView>(R.id.logout).setOnClickListener {
            startActivityForResult(Intent(activity, LoginActivity::class.java), 153)
            activity?.finish()
        }
        view!!.findViewById<TextView>(R.id.share_tv).setOnClickListener {
            // Sharing starts no screen itself; the click is routed through onAdClick.
            AdInfo.createShareInfo().onAdClick()
        }

    }
}
