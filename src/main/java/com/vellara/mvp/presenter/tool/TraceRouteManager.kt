package com.vellara.mvp.presenter.tool

import com.vellara.app.event.StringValueEvent
import com.vellara.mvp.model.service.ServerUrls
import com.wandroid.traceroute.TraceRoute
import com.wandroid.traceroute.a
import com.wandroid.traceroute.b_2
import org.simple.eventbus.EventBus
import timber.log.Timber

object TraceRouteManager {
    var running = false
    var reRun = false
    var lineCount = 0

    @JvmStatic
    fun runTraceRoute() {
        Timber.d("========  trace route run invoke  running: $running    reRun:$reRun")
        // Only one trace runs at a time; a call made while running is ignored here, and a rerun
        // happens only when reRun was set beforehand.
        if (running) {
            return
        }
        running = true
        TraceRoute.d.a(object : a {

            override fun a(text: String) {
                lineCount++
                // Reports the first figure of the fourth output line
                if (lineCount == 4) {
                    try {
                        val newMessage = text.trim().split(' ')
                        if (newMessage.size == 2) {
                            // An unparsable first part formats null, so the text posted is not a
                            // number.
                            val lastMessage = String.format("%.1f", newMessage[0].toDoubleOrNull())
                            EventBus.getDefault().post(StringValueEvent(lastMessage))
                            Timber.d("========  result $lastMessage   origin :$text")
                        } else {
                            EventBus.getDefault().post(StringValueEvent(""))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        EventBus.getDefault().post(StringValueEvent(""))
                    }
                }
                Timber.d("========  $text")
            }

            override fun a(traceRouteResult: b_2) {
                Timber.d("traceroute finish")
                // Both finish and failure reset the running flag and line counter before a rerun,
                // so the new run counts lines from one.
                running = false
                lineCount = 0

                if(reRun) {
                    reRun = false
                    runTraceRoute()
                }
            }

            override fun a(code: Int, reason: String) {
                Timber.d("traceroute failed code:$code msg:$reason")
                running = false
                lineCount = 0

                if(reRun) {
                    reRun = false
                    runTraceRoute()
                }
            }
        })

        TraceRoute.d.a(ServerUrls.checkHost("img-cdn.app.example"), true)
    }
}
