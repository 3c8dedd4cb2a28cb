/*
 * Maps Android layout resource ids and view tags to their binding classes, and binding-variable
 * ids to their names. getDataBinder takes a layout id and a view and returns the result of that
 * layout's binding class's static bind method, or null when it does not know the id. getLayoutId
 * turns a tag string of the form "layout/<name>_0" into one of the same layout ids that
 * getDataBinder switches on, so a tag read from a view can go through getLayoutId and then
 * getDataBinder. convertBrIdToString reads a fixed name table held in a nested class. No instance
 * state is kept: every method works only from its arguments and static tables.
 */
package android.databinding;

import android.view.View;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.databinding.ActivityAboutBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityAccountInfoBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityBindSuccessBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityComFragmentBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityFeedbackBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityInstallEnterphoneBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityLoginBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityMain2Binding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityMainBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityPasswordBakBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityRedPaperBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityReferralBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityRegisterBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityScanResultBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivitySelectLocationBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivitySelfInstallBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityShareBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivitySplashBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityStoreinfoBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityWithdrawBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityWithdrawInfoBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityWithdrawSetedBinding;
import com.pribezo.chebaobaoinstaller.databinding.ActivityWithdrawSettingBinding;
import com.pribezo.chebaobaoinstaller.databinding.FragmentInstallHistoryBinding;
import com.pribezo.chebaobaoinstaller.databinding.FragmentRecyclerBinding;
import com.pribezo.chebaobaoinstaller.databinding.FragmentResetPasswordBinding;
import com.pribezo.chebaobaoinstaller.databinding.FragmentScanInstallBinding;
import com.pribezo.chebaobaoinstaller.databinding.ItemInstallHistoryBinding;
import com.pribezo.chebaobaoinstaller.databinding.ItemUnwithdrawBinding;
import com.pribezo.ksdk.databinding.ActivityPictureBrowseBinding;
import com.pribezo.ksdk.databinding.ActivitySdkWebviewBinding;
import com.pribezo.ksdk.databinding.SdkLayoutBinding;

/**
 * Package-private class with a public no-argument constructor and no mutable fields, so one
 * instance can serve any number of lookups in any order.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;
    public DataBinderMapper() {
    }

    /**
     * Dispatches on layoutId and passes the view and component to the bind method of the binding
     * class for that layout; the caller sees the result as a ViewDataBinding. Each bind method is
     * chosen only by the id, and the view is passed on without any check here, so the view should
     * be the root inflated from that same layout. For example, R.layout.activity_login selects
     * ActivityLoginBinding.bind(view, bindingComponent).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Case labels are resource-id constants, so an id that belongs to another module only
        // matches when it is written with that module's R class, as the picture browse, SDK web
        // view and sdk_layout cases are.
        switch(layoutId) {
            case  R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case  R.layout.activity_account_info:
                return ActivityAccountInfoBinding.bind(view, bindingComponent);
            case  R.layout.activity_bind_success:
                return ActivityBindSuccessBinding.bind(view, bindingComponent);
            case  R.layout.activity_com_fragment:
                return ActivityComFragmentBinding.bind(view, bindingComponent);
            case  R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, bindingComponent);
            case  R.layout.activity_install_enterphone:
                return ActivityInstallEnterphoneBinding.bind(view, bindingComponent);
            case  R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case  R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case  R.layout.activity_main2:
                return ActivityMain2Binding.bind(view, bindingComponent);
            case  R.layout.activity_password_bak:
                return ActivityPasswordBakBinding.bind(view, bindingComponent);
            // This case and the sdk_webview case take their id from a second module's R class
            // rather than the app's own; pointing either at a different R class changes which
            // integer the case matches.
            case  com.pribezo.cbbcomlib.R.layout.activity_picture_browse:
                return ActivityPictureBrowseBinding.bind(view, bindingComponent);
            case  R.layout.activity_red_paper:
                return ActivityRedPaperBinding.bind(view, bindingComponent);
            case  R.layout.activity_referral:
                return ActivityReferralBinding.bind(view, bindingComponent);
            case  R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            case  R.layout.activity_scan_result:
                return ActivityScanResultBinding.bind(view, bindingComponent);
            case  com.pribezo.cbbcomlib.R.layout.activity_sdk_webview:
                return ActivitySdkWebviewBinding.bind(view, bindingComponent);
            case  R.layout.activity_select_location:
                return ActivitySelectLocationBinding.bind(view, bindingComponent);
            case  R.layout.activity_self_install:
                return ActivitySelfInstallBinding.bind(view, bindingComponent);
            case  R.layout.activity_share:
                return ActivityShareBinding.bind(view, bindingComponent);
            case  R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case  R.layout.activity_storeinfo:
                return ActivityStoreinfoBinding.bind(view, bindingComponent);
            case  R.layout.activity_withdraw:
                return ActivityWithdrawBinding.bind(view, bindingComponent);
            case  R.layout.activity_withdraw_info:
                return ActivityWithdrawInfoBinding.bind(view, bindingComponent);
            case  R.layout.activity_withdraw_seted:
                return ActivityWithdrawSetedBinding.bind(view, bindingComponent);
            case  R.layout.activity_withdraw_setting:
                return ActivityWithdrawSettingBinding.bind(view, bindingComponent);
            case  R.layout.fragment_install_history:
                return FragmentInstallHistoryBinding.bind(view, bindingComponent);
            case  R.layout.fragment_recycler:
                return FragmentRecyclerBinding.bind(view, bindingComponent);
            case  R.layout.fragment_reset_password:
                return FragmentResetPasswordBinding.bind(view, bindingComponent);
            case  R.layout.fragment_scan_install:
                return FragmentScanInstallBinding.bind(view, bindingComponent);
            case  R.layout.item_install_history:
                return ItemInstallHistoryBinding.bind(view, bindingComponent);
            case  R.layout.item_unwithdraw:
                return ItemUnwithdrawBinding.bind(view, bindingComponent);
            case  com.pribezo.ksdk.R.layout.sdk_layout:
                return SdkLayoutBinding.bind(view, bindingComponent);
        }
        // Any id not listed falls out of the switch and gives null. This includes 0, which
        // getLayoutId returns for an unknown tag, so callers must handle a null binding.
        return null;
    }

    /**
     * The array form returns null for every layout id, so no layout here can be bound from several
     * root views at once; a caller passing views gets null and has to handle it.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a view tag to a layout id by switching on the tag's String.hashCode and then confirming
     * with equals. A lookup therefore costs one hash and at most one string comparison, instead of
     * a comparison against every known tag. Both methods cover the same set of layouts.
     */
    int getLayoutId(String tag) {
        // A null tag cannot be hashed, so it is rejected first and reported as 0, the same value
        // as an unknown tag; 0 is never a valid Android resource id, so callers can test for it.
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        // Case labels are listed in ascending hash order, which only aids reading. They must all
        // be distinct because Java rejects duplicate case constants, so two tags whose strings
        // hashed alike would have to share one case with two equals checks.
        switch(code) {
            // Each case label is the hash of the exact string checked inside it; if a tag string
            // is renamed, its label must change with it, or the tag will never reach its equals
            // check.
            case -2041459450: {
                // Different strings can share a hash, so equals is what proves the match; a tag
                // with a colliding hash but other text fails here, breaks out, and ends at return
                // 0. For example, "layout/activity_about_0" passes and yields
                // R.layout.activity_about, while "layout/activity_about_1" differs in its suffix,
                // cannot pass any equals check, and yields 0.
                if(tag.equals("layout/activity_withdraw_0")) {
                    return R.layout.activity_withdraw;
                }
                break;
            }
            case -1964702084: {
                if(tag.equals("layout/activity_account_info_0")) {
                    return R.layout.activity_account_info;
                }
                break;
            }
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                    return R.layout.activity_about;
                }
                break;
            }
            case -1769103515: {
                if(tag.equals("layout/activity_scan_result_0")) {
                    return R.layout.activity_scan_result;
                }
                break;
            }
            case -1502856908: {
                if(tag.equals("layout/fragment_scan_install_0")) {
                    return R.layout.fragment_scan_install;
                }
                break;
            }
            case -1264762338: {
                if(tag.equals("layout/activity_select_location_0")) {
                    return R.layout.activity_select_location;
                }
                break;
            }
            case -1217314058: {
                if(tag.equals("layout/activity_install_enterphone_0")) {
                    return R.layout.activity_install_enterphone;
                }
                break;
            }
            case -1122806810: {
                if(tag.equals("layout/fragment_reset_password_0")) {
                    return R.layout.fragment_reset_password;
                }
                break;
            }
            case -1087581803: {
                if(tag.equals("layout/activity_storeinfo_0")) {
                    return R.layout.activity_storeinfo;
                }
                break;
            }
            case -912370694: {
                if(tag.equals("layout/item_install_history_0")) {
                    return R.layout.item_install_history;
                }
                break;
            }
            // The sdk_layout tag resolves to an id from another module's R class, the same
            // constant getDataBinder uses to select SdkLayoutBinding, so the two methods stay in
            // step for it.
            case -758536827: {
                if(tag.equals("layout/sdk_layout_0")) {
                    return com.pribezo.ksdk.R.layout.sdk_layout;
                }
                break;
            }
            case -342459320: {
                if(tag.equals("layout/activity_withdraw_seted_0")) {
                    return R.layout.activity_withdraw_seted;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -38997724: {
                if(tag.equals("layout/activity_red_paper_0")) {
                    return R.layout.activity_red_paper;
                }
                break;
            }
            case 126207433: {
                if(tag.equals("layout/activity_withdraw_info_0")) {
                    return R.layout.activity_withdraw_info;
                }
                break;
            }
            case 174981309: {
                if(tag.equals("layout/activity_bind_success_0")) {
                    return R.layout.activity_bind_success;
                }
                break;
            }
            case 238844609: {
                if(tag.equals("layout/activity_feedback_0")) {
                    return R.layout.activity_feedback;
                }
                break;
            }
            case 251401759: {
                if(tag.equals("layout/activity_main2_0")) {
                    return R.layout.activity_main2;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case 614161146: {
                if(tag.equals("layout/activity_sdk_webview_0")) {
                    return com.pribezo.cbbcomlib.R.layout.activity_sdk_webview;
                }
                break;
            }
            case 681995675: {
                if(tag.equals("layout/item_unwithdraw_0")) {
                    return R.layout.item_unwithdraw;
                }
                break;
            }
            case 869811364: {
                if(tag.equals("layout/activity_self_install_0")) {
                    return R.layout.activity_self_install;
                }
                break;
            }
            case 984704217: {
                if(tag.equals("layout/activity_referral_0")) {
                    return R.layout.activity_referral;
                }
                break;
            }
            case 1474640613: {
                if(tag.equals("layout/activity_share_0")) {
                    return R.layout.activity_share;
                }
                break;
            }
            case 1550001508: {
                if(tag.equals("layout/activity_password_bak_0")) {
                    return R.layout.activity_password_bak;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
                }
                break;
            }
            case 1720178458: {
                if(tag.equals("layout/fragment_recycler_0")) {
                    return R.layout.fragment_recycler;
                }
                break;
            }
            case 1888032359: {
                if(tag.equals("layout/activity_picture_browse_0")) {
                    return com.pribezo.cbbcomlib.R.layout.activity_picture_browse;
                }
                break;
            }
            case 1946293962: {
                if(tag.equals("layout/activity_com_fragment_0")) {
                    return R.layout.activity_com_fragment;
                }
                break;
            }
            case 1957919607: {
                if(tag.equals("layout/fragment_install_history_0")) {
                    return R.layout.fragment_install_history;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
            }
            case 2043632855: {
                if(tag.equals("layout/activity_withdraw_setting_0")) {
                    return R.layout.activity_withdraw_setting;
                }
                break;
            }
        }
        // Reached when the tag is not null but no case both matches its hash and equals its text;
        // like the null case, it gives 0.
        return 0;
    }

    /**
     * Returns the name for a binding-variable id by using the id directly as an index into
     * InnerBrLookup.sKeys, with no search.
     */
    String convertBrIdToString(int id) {
        // Both ends are checked, so a negative id or one past the table gives null instead of
        // throwing ArrayIndexOutOfBoundsException. With nine keys, ids 0 to 8 are valid: 0 gives
        // "_all", 3 gives "item" and 8 gives "wxSetString", while 9 or -1 give null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeps the name table in a nested class, so by Java class-initialization rules the array is
     * built only when InnerBrLookup is first touched, here on the first call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * A name's id is its position in this array, so inserting, removing or reordering entries
         * shifts every later name to a different id and changes what convertBrIdToString returns
         * for it.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"aliAccount"
            ,"aliSetString"
            ,"item"
            ,"position"
            ,"presenter"
            ,"vm"
            ,"wxAccount"
            ,"wxSetString"};
    }
}
