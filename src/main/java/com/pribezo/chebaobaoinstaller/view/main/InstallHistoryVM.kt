/*
 * Holds the date the install history shows and fetches that day's records. resetShowDate updates
 * the year, month and label, and remembers the date. It also cancels the previous request and
 * returns a Single of row view models sorted newest first.
 */
package com.pribezo.chebaobaoinstaller.view.main

import android.databinding.ObservableField

import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.DateManager
import com.pribezo.chebaobaoinstaller.manager.getYmd
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.CarInstallInfo
import com.pribezo.chebaobaoinstaller.model.InstallHistoryReq
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import com.pribezo.ksdk.common.async

import io.reactivex.disposables.Disposable

import java.util.Calendar

class InstallHistoryVM : BaseViewModel() {

    /**
     * Set in doOnSubscribe to the latest request's subscription, so the next call can dispose a
     * request that is still running.
     */
    var disposable: Disposable? = null

    // Newest installs first
    private val comparator = Comparator<CarInstallInfo> { o1, o2 ->
        val install_ts = o1?.install_ts ?: ""
        // Null records or timestamps count as empty strings. Swapping the operands sorts in
        // descending string order, so empty timestamps go last.
        val install_ts1 = o2?.install_ts ?: ""
        install_ts1.compareTo(install_ts)
    }
    //---------------------------------------ui

    var curYear = 2017;
    var curMonth = 1
    val formatString = ObservableField<String>()
    var curShowDCalendar = DateManager.today
    fun resetShowDate(tempCalenday: Calendar = curShowDCalendar) = run {
        // Calendar.MONTH counts from zero, so January's 0 becomes 1.
        curMonth = tempCalenday.get(Calendar.MONTH) + 1
        val currentDate = tempCalenday.get(Calendar.DAY_OF_MONTH)
        curYear = tempCalenday.get(Calendar.YEAR)
        formatString.set("$curYear 年$curMonth 月 $currentDate 日")
        if (curShowDCalendar != tempCalenday) {
            curShowDCalendar = tempCalenday
        }
        disposable?.dispose()
        RequestProvider.appRequest.getInstallHistory(InstallHistoryReq(tempCalenday.time.getYmd()))
            .transformData()
            .doOnSubscribe { disposable = it }
            .map { it.car }
            .async().map { list ->
                list.sortedWith(comparator).map {
                    ItemInstallHistoryVM(it)
                }
            }
    }
}
