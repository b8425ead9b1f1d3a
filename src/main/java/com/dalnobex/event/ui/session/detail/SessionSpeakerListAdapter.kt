/*
 * Shows a list of RMSpeaker rows, one row per item from the base adapter. Each holder is created
 * with the adapter as its OnViewClickListener. Binding hands the item at that position to the
 * holder, which sets the name, entity, HTML title and a Glide-loaded photo. Taps come back to
 * onViewClick, which forwards the item to the outer listener.
 */
package com.dalnobex.event.ui.session.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnobex.event.BuildConfig
import com.dalnobex.event.R
import com.dalnobex.event.annotations.AppFlavors
import com.dalnobex.event.helper.recyclerview.BaseRealmRecyclerViewAdapter
import com.dalnobex.event.helper.recyclerview.BaseRecyclerViewHolder
import com.dalnobex.event.helper.recyclerview.OnRecyclerViewClickListener
import com.dalnobex.event.helper.recyclerview.OnViewClickListener
import com.dalnobex.event.networking.response.syncresponse.speakers.RMSpeaker
import com.dalnobex.event.utils.ViewUtils

class SessionSpeakerListAdapter(context: Context, onRecyclerViewClickListener: OnRecyclerViewClickListener) : BaseRealmRecyclerViewAdapter<RMSpeaker, BaseRecyclerViewHolder<RMSpeaker>>(context, onRecyclerViewClickListener), OnViewClickListener {

    var sessionId: Int = 0

    override fun onViewClick(parent: ViewGroup?, view: View, position: Int) {
        // Re-reads the item at the tapped position and passes it on with the view and position.
        // The safe call drops the tap when no outer listener is set.
        recyclerViewClickListener?.onItemViewClick(getItem(position), parent, view, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<RMSpeaker> {
        val view = inflater.inflate(R.layout.se_sp_item_view, parent, false)
        // Passing this adapter as the holder's listener is what routes row taps back into
        // onViewClick.
        return SeSpViewHolder(view, this)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder<RMSpeaker>, position: Int) {
        viewHolder.onBindView(getItem(position), position)
    }

    /**
     * Looks up the four row views once at creation, so binds don't repeat findViewById.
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

            // Makes the whole row clickable, handing the tapped view to the base holder's
            // onClickPerform.
            itemView.setOnClickListener { view -> onClickPerform(view) }
        }

        /**
         * Runs on every rebind of a recycled row, so each field is overwritten. The flavor check is
         * false in this flavor, so the salutation form is shown.
         */
        override fun onBindView(item: RMSpeaker, position: Int) {
            // Build flavor comparison: the derma flavor shows names without salutation
            mTextName.text = if (BuildConfig.FLAVOR == AppFlavors.DERMA) item.fullName else item.fullNameWithSalutation
            mTextRole.text = item.entity
            // Treats speakerTitle as HTML, so markup in it is rendered rather than shown as text.
            mTextTitle.text = ViewUtils.fromHtml(item.speakerTitle)

            // Appends speakerImage to baseStorageURL with no separator, so any slash between them
            // must come from one of the two values.
            val imgPath = baseStorageURL + item.speakerImage
            // Glide shows the placeholder until the bitmap arrives and replaces any earlier
            // request on a reused ImageView.
            Glide.with(imgSpeaker.context)
                    .asBitmap()
                    .load(imgPath)
                    .apply(RequestOptions().placeholder(R.drawable.speakers_place_holder))
                    .into(imgSpeaker)
        }
    }
}
