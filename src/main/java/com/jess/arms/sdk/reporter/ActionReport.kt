/*
 * Builds an analytics report from an Action and a report type, and serializes it to an Android
 * Bundle or to a JSON string. Network state is read once, when the report is constructed.
 * appVersion and accountId come from companion fields shared by every report, so each report uses
 * whatever values they hold when it is serialized.
 */
package com.jess.arms.sdk.reporter

import android.os.Bundle
import com.jess.arms.application.AppHolder
import com.jess.arms.utils.NetUtil
import org.json.JSONObject

open class ActionReport(private val action: Action, private var reportType: String) {

    private var bundle = Bundle()
    private val osType = "Android"
    private var reportId = action.id
    private var reportName = action.name
    private var value = ""
    /**
     * Requires AppHolder.init to have run first, otherwise the !! throws. Stores 1 only when
     * getNetworkType returns 1, and 0 otherwise.
     */
    private var wifi = if (NetUtil.getNetworkType(AppHolder.app()!!.applicationContext) == 1) 1 else 0

    companion object {
        @JvmField
        var appVersion: String = ""

        @JvmField
        var accountId: String = ""
    }

    /**
     * Writes into the same Bundle on every call and returns that instance each time.
     */
    fun toBundle(): Bundle {
        bundle.putString("osType", osType)
        bundle.putInt("wifi", wifi)
        bundle.putString("reportType", reportType)
        bundle.putInt("reportID", reportId)
        bundle.putString("reportName", reportName)
        bundle.putString("value", value)
        bundle.putString("appVersion", appVersion)
        bundle.putString("accountID", accountId)
        return bundle
    }

    /**
     * For appVersion "1.2", accountId "42", wifi 1, reportType "click", id 7 and an empty value,
     * this gives {"data":"Android|1.2|42|1|click|7|"}. It returns "" if building the JSON throws.
     */
    override fun toString(): String {
        try {
            val jo = JSONObject()
            jo.put(
                "data", "$osType" +
                        "|$appVersion" +
                        "|$accountId" +
                        "|$wifi" +
                        "|$reportType" +
                        "|$reportId" +
                        "|$value"
            )
            return jo.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

}
