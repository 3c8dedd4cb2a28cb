// Stand-in for the maker's SDK (not served by any registry): the observable base of every view model.
package com.pribezo.ksdk.base.viewmodel

import android.databinding.BaseObservable

open class BaseViewModel : BaseObservable()
