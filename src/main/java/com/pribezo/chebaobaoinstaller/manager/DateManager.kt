/*
 * Computes three calendars once, on first access: now, one year back and one month ahead; nothing
 * here refreshes them.
 */
package com.pribezo.chebaobaoinstaller.manager

import java.util.Calendar

object DateManager {
    val today: Calendar = Calendar.getInstance()
    val fromDay: Calendar
    val endDay: Calendar

    init {
        val beforeYear = Calendar.getInstance()
        beforeYear.add(Calendar.YEAR, -1)
        fromDay = beforeYear

        val afterMonth = Calendar.getInstance()
        afterMonth.add(Calendar.MONTH, 1)
        endDay = afterMonth
    }
}
