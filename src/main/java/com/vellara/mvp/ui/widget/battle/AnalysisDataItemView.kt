/*
 * Lays out one comparison row with two labels and two horizontal bars whose widths split a shared
 * pixel width in proportion to the server and personal values. The layout is inflated once in
 * init, which keeps the five children. bindData is then called for each set of values: it sets
 * visibility, writes both texts, measures the wider label, resizes both bars and finally fills
 * them to 100.
 */
package com.vellara.mvp.ui.widget.battle

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.jess.arms.e.a
import com.vellara.mobile.R

class AnalysisDataItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val serverText: TextView
    private val personalText: TextView
    private val zeroView: View
    private val serverBar: ProgressBar
    private val personalBar: ProgressBar

    private val textBounds: Rect = Rect()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_battle_analysis_item, this, true)
        serverText = findViewById(R.id.tvServer)
        personalText = findViewById(R.id.tvPersonal)
        zeroView = findViewById(R.id.viewZero)
        serverBar = findViewById(R.id.progressServer)
        personalBar = findViewById(R.id.progressProgress)
    }

    private fun measureTextWidth(view: TextView, s: String): Int {
        view.paint.getTextBounds(s, 0, s.length, textBounds)
        return textBounds.width()
    }

    fun bindData(
        serverData: Float,
        serverTxt: String,
        personalData: Float,
        personalTxt: String,
        padding: Int
    ) {
        // Both values zero hides the row and returns before the division below, so past this point
        // serverData + personalData is nonzero for non-negative inputs.
        if (serverData == 0f && personalData == 0f) {
            visibility = View.GONE
            return
        }

        // Only the exact strings "0" and "0.00" swap the personal bar for zeroView; personalData
        // itself is not consulted for this choice.
        if (personalTxt == "0" || personalTxt == "0.00") {
            zeroView.visibility = View.VISIBLE
            personalBar.visibility = View.GONE
        } else {
            zeroView.visibility = View.GONE
            personalBar.visibility = View.VISIBLE
        }

        serverBar.visibility = View.VISIBLE


        this.serverText.text = serverTxt
        this.personalText.text = personalTxt

        // The wider of the two labels takes the space left of the bars
        val serverWidth = measureTextWidth(this.serverText, serverTxt)
        val personalWidth = measureTextWidth(this.personalText, personalTxt)
        val fixedWidth = if (serverWidth <= personalWidth) personalWidth else serverWidth

        // The bar width is a.c(context) minus padding, minus the wider label, minus a.a(context,
        // 77f), where 77 is 20+16+25+12+4.
        val width: Int = a.c(this.context).let {
            it - padding - fixedWidth - a.a(
                this.context,
                (20 + 16 + 25 + 12 + 4).toFloat()
            )
        }

        val layoutParams = serverBar.layoutParams
        // Example: width 600, serverData 3 and personalData 1 give 450 here and 150 for the
        // personal bar; the personal bar takes the remainder, so the two widths always add up to
        // width.
        layoutParams.width = ((width * serverData) / (serverData + personalData)).toInt()
        serverBar.layoutParams = layoutParams

        val personalParams = personalBar.layoutParams
        personalParams.width = width - layoutParams.width

        personalBar.layoutParams = personalParams

        // On API 24 and later both bars animate to full; older versions set the progress without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            serverBar.setProgress(100, true)
            personalBar.setProgress(100, true)
        } else {
            serverBar.progress = 100
            personalBar.progress = 100
        }
    }
}
