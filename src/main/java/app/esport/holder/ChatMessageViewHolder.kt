/*
 * Renders one chat line as "name: content" in the holder's TextView, tinting the name and its
 * colon with the c_999 colour while the message body keeps the view's own colour.
 */
package app.esport.holder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jess.arms.application.j
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.esport.ChatMessage

class ChatMessageViewHolder(val containerView: View) : j<ChatMessage>(containerView) {
    override fun a(data: ChatMessage, position: Int) {
        val textView = containerView as TextView

        val text = SpannableString("${data.name}: ${data.content}")
        val color = ContextCompat.getColor(containerView.context, R.color.c_999)
        // The span runs from index 0 up to and including the colon, so a name of length 4 tints
        // characters 0 to 4.
        text.setSpan(ForegroundColorSpan(color), 0, (data.name?.length ?: 0) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text

    }
}
