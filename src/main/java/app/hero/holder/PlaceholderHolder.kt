/*
 * Empty row holder that only wraps its view and binds no data.
 */
package app.hero.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderHolder(containerView: View) : RecyclerView.ViewHolder(containerView)
