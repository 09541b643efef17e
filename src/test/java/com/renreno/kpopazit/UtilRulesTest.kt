package com.renreno.kpopazit

import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.numberFormatComma
import com.renreno.kpopazit.util.toPrettyDateStr
import com.renreno.kpopazit.util.toVerifyNumberFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.server.AzitServer
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    // Vote and comment counters on the cards, star amounts in the dialogs.
    @Test
    fun numbersAreAbbreviatedAndGrouped() {
        assertEquals("999", 999L.toVerifyNumberFormat(1))
        assertEquals("1.2K", 1234L.toVerifyNumberFormat(1))
        assertEquals("2.00K", 2000L.toVerifyNumberFormat(2))
        assertEquals("3.456M", 3456789L.toVerifyNumberFormat(3))
        assertEquals("1.05K", 1050L.toVerifyNumberFormat(2))
        assertEquals("1,234,567", numberFormatComma(1234567))
    }

    // Poll deadlines are shown with am/pm and 12-hour clock.
    @Test
    fun datesArePrettyPrinted() {
        assertEquals("2021.03.05 pm 02:07", "2021-03-05 14:07:00".toPrettyDateStr())
        assertEquals("2021.12.31 am 00:05", "2021-12-31 00:05".toPrettyDateStr())
        assertEquals("2021.12.31 pm 12:00", "2021-12-31 12:00".toPrettyDateStr())
    }

    // "This week" on Home and the Ranking tab's weekly key are the server's week of the month.
    @Test
    fun weekOfMonthMatchesTheServersRanking() {
        val week = AzitServer.weekOfMonth(LocalDate.now())
        assertEquals(week[0], Util.getYearForWeekOfMonth())
        assertEquals(week[1], Util.getMonthForWeekOfMonth())
        assertEquals(week[2], Util.getWeekOfThisMonth())
    }
}
