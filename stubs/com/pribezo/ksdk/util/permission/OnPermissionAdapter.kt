// Stand-in for the maker's ksdk library (not served by any registry): the result callback of MPermissionUtil.
package com.pribezo.ksdk.util.permission

open class OnPermissionAdapter {
    open fun onPermissionGranted() {}
}
