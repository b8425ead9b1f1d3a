/*
 * Shows speaker rows split by header rows, from a flat ListItem list in which each item's type
 * picks its row. getItemViewType returns that type. Type 1 becomes a speaker row bound from the
 * RMSpeaker inside a GeneralGenericItem. Every other type becomes a header showing a
 * DateGenericItem's date. Only speaker rows send taps through onViewClick to the outer listener.
 */
package com.dalnobex.event.ui.session.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnobex.event.BuildConfig
import com.dalnobex.event.R
import com.dalnobex.event.annotations.AppFlavors
import com.dalnobex.event.helper.recyclerview.BaseRecyclerViewAdapter
import com.dalnobex.event.helper.recyclerview.BaseRecyclerViewHolder
import com.dalnobex.event.helper.recyclerview.OnRecyclerViewClickListener
import com.dalnobex.event.helper.recyclerview.OnViewClickListener
import com.dalnobex.event.networking.response.syncresponse.speakers.RMSpeaker
import com.dalnobex.event.ui.b2b.agenda.model.DateGenericItem
import com.dalnobex.event.ui.b2b.agenda.model.GeneralGenericItem
import com.dalnobex.event.ui.b2b.agenda.model.ListItem
import com.dalnobex.event.utils.ViewUtils

class SessionSpeakerListPerRoleAdapter(context: Context, onRecyclerViewClickListener: OnRecyclerViewClickListener) : BaseRecyclerViewAdapter<ListItem, RecyclerView.ViewHolder>(context, onRecyclerViewClickListener), OnViewClickListener {

    var sessionId: Int = 0

    override fun onViewClick(parent: ViewGroup?, view: View, position: Int) {
        // Forwards the ListItem wrapper, not the RMSpeaker, so the outer listener must unwrap it.
        // Header rows never reach this, because SectionViewHolder sets no click handler.
        recyclerViewClickListener?.onItemViewClick(getItem(position), parent, view, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is a speaker row, anything else a section header
        return if (viewType == 1) {
            // Speaker rows use the same layout and view ids as SessionSpeakerListAdapter.
            val view = inflater.inflate(R.layout.se_sp_item_view, parent, false)
            SeSpViewHolder(view, this)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.section_header_item_view, parent, false)
            SectionViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume that type 1 items are GeneralGenericItem holding an RMSpeaker and that
        // all other items are DateGenericItem. Any other pairing throws ClassCastException.
        if (viewHolder.itemViewType == 1) {
            (viewHolder as SeSpViewHolder).onBindView((getItem(position) as GeneralGenericItem).getData() as RMSpeaker, position)
        } else {
            val holder: SectionViewHolder = viewHolder as SectionViewHolder
            val df = getItem(position) as DateGenericItem
            // Casts the date to String?, so a null date clears the header text and a non-String
            // value throws.
            holder.textTitle.text = df.date as String?
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The same type value drives both creation and binding, so an item's type must match its
        // wrapper class.
        return getItem(position).type
    }

    /**
     * Same speaker holder as in SessionSpeakerListAdapter, bound here with the unwrapped
     * RMSpeaker.
     */
    inner class SeSpViewHolder(itemView: View, onViewClickListener: OnViewClickListener) : BaseRecyclerViewHolder<RMSpeaker>(itemView, onViewClickListener) {

        var mTextName: TextView
        var mTextTitle: TextView
        var mTextRole: TextView
        var imgSpeaker: ImageView

        init {
            mTextName = itemView.findViewById(com.dalnobex.otology112019.R.id.text_name)
            mTextTitle = itemView.findViewById(com.dalnobex.otology112019.R.id.text_title)
            mTextRole = itemView.findViewById(com.dalnobex.otology112019.R.id.text_role)
            imgSpeaker = itemView.findViewById(com.dalnobex.otology112019.R.id.img_speaker)

            itemView.setOnClickListener { view -> onClickPerform(view) }
        }

        /**
         * The flavor check is false in this flavor, so the salutation form is shown.
         */
        override fun onBindView(item: RMSpeaker, position: Int) {
            // Build flavor comparison: the derma flavor shows names without salutation
            mTextName.text = if (BuildConfig.FLAVOR == AppFlavors.DERMA) item.fullName else item.fullNameWithSalutation
            mTextRole.text = item.entity
            mTextTitle.text = ViewUtils.fromHtml(item.speakerTitle)

            // Appends the relative image path to baseStorageURL with no separator added.
            val imgPath = baseStorageURL + item.speakerImage
            // The placeholder stays until the bitmap loads, and a reused ImageView drops the
            // request made for its previous speaker.
            Glide.with(imgSpeaker.context)
                    .asBitmap()
                    .load(imgPath)
                    .apply(RequestOptions().placeholder(R.drawable.speakers_place_holder))
                    .into(imgSpeaker)
        }
    }

    /**
     * Declared nested rather than inner, so header holders keep no reference to the adapter and
     * get no click routing.
     */
    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textTitle: AppCompatTextView

        init {
            // Looks up only the title view, since header rows bind nothing else.
            textTitle = view.findViewById(R.id.text_section_title)
        }
    }
}
