/*
 * Shows message detail entries in a RecyclerView, one messagedetail_item row per element of items,
 * with title, content and time text. Rows come from replaceItems or addItems, and each of them
 * redraws the whole list afterwards. Each holder keeps the entry it last bound. A tap on its card
 * hands that entry to listener, which must be set before the first tap because it is dereferenced
 * with !!.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavex.tianshui.R
import com.sysavex.tianshui.bean.MessageDetialsListResponse

class DetailAdapter(mContext:Context) : RecyclerView.Adapter<DetailAdapter.DetailHolder>() {
    var items:MutableList<MessageDetialsListResponse.DataEntity.DataListEntity> = mutableListOf()
    var listener: DetailClickListener?=null

    companion object {
        private val VIEW_TYPE_ITEM = 1
        private val VIEW_TYPE_FOOTER = 2
    }

    /**
     * Appends after the existing rows, so 10 rows plus 5 messages gives 15, then redraws all rows,
     * not only the new ones.
     */
    fun addItems(messages: List<MessageDetialsListResponse.DataEntity.DataListEntity>){
        this.items.addAll(messages)
        notifyDataSetChanged()
    }

    fun replaceItems(messages: MutableList<MessageDetialsListResponse.DataEntity.DataListEntity>){
        // The adapter keeps its own list and copies the caller's items into it, so a later clear()
        // or addItems leaves the caller's list alone.
        clear()
        this.items.addAll(messages)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        val viewType = holder.viewType
        if (position == items.size) {
            // Footer position: nothing to bind.
            if (viewType == VIEW_TYPE_FOOTER) {
                return
            }
        }

        if (position == items.size) {
            // Footer position: nothing to bind.
        } else if (viewType == VIEW_TYPE_ITEM) {
            // Storing the entry on the holder lets the click handler report whatever this recycled
            // view currently shows.
            val bean = items[position]
            holder.bean = bean

            holder.title.text = bean.title
            holder.content.text = bean.msgContent
            holder.date.text = bean.msgTime
        }
    }

    /**
     * Empties items without notifying the RecyclerView; replaceItems follows it with a notify
     * call.
     */
    fun clear() {
        items.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.messagedetail_item, parent, false)
        // Every holder is tagged VIEW_TYPE_ITEM, whatever viewType is passed in.
        return DetailHolder(view, VIEW_TYPE_ITEM)
    }

    override fun getItemCount() = items.size

    inner class DetailHolder(itemView: View,val viewType:Int) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<View>(R.id.tv_msg_title) as TextView
        val content = itemView.findViewById<View>(R.id.tv_msg_content) as TextView
        val date = itemView.findViewById<View>(R.id.tv_msg_date) as TextView
        val cardLayout = itemView.findViewById<View>(R.id.rl_card_info) as RelativeLayout
        /**
         * Null until the holder is first bound.
         */
        var bean: MessageDetialsListResponse.DataEntity.DataListEntity?=null

        init {
            cardLayout.setOnClickListener { listener!!.onItemClick(bean) }
        }
    }

    interface DetailClickListener{
        fun onItemClick(item: MessageDetialsListResponse.DataEntity.DataListEntity?)
    }
}
