/*
 * Draws each tag as a small label with a rounded background, choosing between translucent gray and
 * translucent white styling by contrast against the card colour. The caller sets bgColor and tags
 * and then calls notifyDataSetChanged, because neither setter notifies the list.
 */
package home.cards

import androidx.core.content.ContextCompat
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import androidx.core.graphics.ColorUtils
import life.ongo.android.app.adapters.home.holder.HomeEmptyViewHolder
import util.DimensionUtils

class HomeCardTagAdapter: RecyclerView.Adapter<HomeEmptyViewHolder>() {

    /**
     * ColorUtils.calculateContrast requires an opaque background, so this must be a fully opaque
     * colour.
     */
    var bgColor: Int = Color.WHITE
    var tags: List<String> = emptyList()
    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: HomeEmptyViewHolder, position: Int) {
        holder.apply {
            val tag = tags[position]
            val bg = bgColor
            val label = this.itemView.findViewById<TextView>(R.id.homeCardTagLabel)
            label.text = tag
            val context = this.itemView.context
            val grayBg = context.getColor(R.color.ogGray6_10a)
            val whiteBg = context.getColor(R.color.white_10a)
            // Picks whichever translucent fill contrasts more with the card colour. A tie keeps
            // gray.
            val bestBg = if (ColorUtils.calculateContrast(grayBg, bg) < ColorUtils.calculateContrast(whiteBg, bg)) whiteBg else grayBg
            // Pairs the chosen fill with the text colour of the same family, for example gray fill
            // with ogGray6 text.
            val pair = if(bestBg == grayBg) {
                R.color.ogGray6_10a to R.color.ogGray6
            }else{
                R.color.white_10a to R.color.white
            }
            // Both gradient stops use the same colour, so the result is a solid fill with 4dp
            // corners.
            val bgDr = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(ContextCompat.getColor(context, pair.first), ContextCompat.getColor(context, pair.first))
            )
            bgDr.shape = GradientDrawable.RECTANGLE
            bgDr.cornerRadius = DimensionUtils.dpToPx(4f, this.itemView.context)
            this.itemView.setBackgroundDrawable(bgDr)
            label.setTextColor(ContextCompat.getColor(context, pair.second))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeEmptyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HomeEmptyViewHolder(inflater.inflate(R.layout.view_home_card_tag, parent, false))
    }
}
