/*
 * Lists message summaries in a RecyclerView, inflating message_item for each entry and filling
 * title, content, time and an icon chosen from msgType. replaceItems swaps in a new set and
 * redraws everything, while clear only empties items. A holder keeps the entry it last bound in
 * bean. A tap on its card forwards that entry to listener, which must be set before any tap since
 * it is dereferenced with !!.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavex.tianshui.R
import com.sysavex.tianshui.bean.MessageListResponse

class MessageAdapter(mContext:Context) :RecyclerView.Adapter<MessageAdapter.MessageHolder>(){
    var items:MutableList<MessageListResponse.DataBean> = mutableListOf()
    var listener:OnItemClickListener?=null

    fun replaceItems(messages: MutableList<MessageListResponse.DataBean>){
        // Clearing first empties the adapter's own list, which then takes a copy of the caller's
        // items, so a later clear() leaves the caller's list alone.
        clear()
        this.items.addAll(messages)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        // position stays below items.size because getItemCount reports that size.
        val bean = items[position]
        holder.bean = bean
        holder.title.text = bean.title
        holder.content.text = bean.msgContent
        holder.date.text = bean.msgTime
        // Comparing against the constant first means a null msgType matches no branch and falls to
        // the final else, which shows the system icon. Types 5 and 6 share one icon, and an
        // unlisted value such as "7" also gets the system icon.
        if("1".equals(bean.msgType)){   //消息类型 1:支付消息 2：入场 3：出场 4：系统消息（优惠通知、升级通知） 5：特殊消息（月卡到期通知、余额到期通知）
            holder.icon.setBackgroundResource(R.mipmap.item_message_pay)
        }else if("2".equals(bean.msgType)){
            holder.icon.setBackgroundResource(R.mipmap.item_message_park_in)
        }else if("3".equals(bean.msgType)){
            holder.icon.setBackgroundResource(R.mipmap.item_message_park_out)
        }else if("4".equals(bean.msgType)){
            holder.icon.setBackgroundResource(R.mipmap.item_message_sys)
        }else if("5".equals(bean.msgType)){
            holder.icon.setBackgroundResource(R.mipmap.item_message_spec)
        }else if("6".equals(bean.msgType)){
            holder.icon.setBackgroundResource(R.mipmap.item_message_spec)
        }else{
            holder.icon.setBackgroundResource(R.mipmap.item_message_sys)
        }
    }

    /**
     * Empties items without notifying; replaceItems follows it with notifyDataSetChanged.
     */
    fun clear() {
        items.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.message_item, parent, false)
        return MessageHolder(view)
    }

    override fun getItemCount() = items.size

    /**
     * Reports the list length as the type, so with 8 items every row is type 8; onCreateViewHolder
     * ignores the value.
     */
    override fun getItemViewType(position: Int): Int {
        return items.size
    }

    inner class MessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<View>(R.id.message_img) as ImageView
        val title = itemView.findViewById<View>(R.id.tv_msg_title) as TextView
        val content = itemView.findViewById<View>(R.id.tv_msg_content) as TextView
        val date = itemView.findViewById<View>(R.id.tv_msg_date) as TextView
        val cardLayout = itemView.findViewById<View>(R.id.rl_card_info) as RelativeLayout
        var bean:MessageListResponse.DataBean?=null

        init {
            cardLayout.setOnClickListener { listener!!.onItemClick(bean) }
        }
    }

    interface OnItemClickListener{
        fun onItemClick(item: MessageListResponse.DataBean?)
    }
}
