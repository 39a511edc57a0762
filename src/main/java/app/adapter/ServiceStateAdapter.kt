/*
 * Shows the service steps of an order as a list, one row per ServiceStateVoListBean, each with the
 * step's description. The row's position decides how it looks. The last row is highlighted and
 * hides progressView, and the first row hides buttonView. updateStates clears or appends and then
 * refreshes the whole list, so this position-based styling is redone for every row, not only the
 * new ones.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemShopProcessBinding
import com.melsafen.yl.R
import com.melsafen.yl.bean.OrderDetailEntity

class ServiceStateAdapter(
    private val context: Context,
    clickListener: ServiceStateListener
) : RecyclerView.Adapter<ServiceStateAdapter.ServiceStateViewHolder>() {

    private val states = ArrayList<OrderDetailEntity.ServiceStateVoListBean>()

    class ServiceStateViewHolder(view: ItemShopProcessBinding) : RecyclerView.ViewHolder(view.root) {
        val binding: ItemShopProcessBinding? = view
    }

    interface ServiceStateListener

    override fun onBindViewHolder(holder: ServiceStateViewHolder, position: Int) {
        val state = states[position]
        holder.binding?.apply {
            text.text = state.serverStatusDescribe
            // The highlight goes to the last index. With 4 states, position 3 gets the selected
            // circle and the color_00abff text, while positions 0 to 2 stay grey. With one state,
            // that row is both first and last, so both progressView and buttonView are INVISIBLE.
            if (position == states.size - 1) {
                progressView.visibility = View.INVISIBLE
                text.setTextColor(context.resources.getColor(R.color.color_00abff))
                image.setBackgroundResource(R.drawable.service_state_circle_selected)
            } else {
                progressView.visibility = View.VISIBLE
                text.setTextColor(context.resources.getColor(R.color.color_717171))
                image.setBackgroundResource(R.drawable.service_state_circle)
            }
            // Both branches set the visibility, so a recycled holder never keeps the value from
            // its previous position. INVISIBLE hides the view but keeps its space in the row.
            if (position == 0) {
                buttonView.visibility = View.INVISIBLE
            } else {
                buttonView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceStateViewHolder {
        val binding = ItemShopProcessBinding.inflate(LayoutInflater.from(context), parent, false)
        return ServiceStateViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return states.size
    }

    /**
     * With clear true the steps are replaced; otherwise they are appended. A null or empty list
     * adds nothing. Because styling depends on states.size, appending moves the highlight to the
     * new last step.
     */
    fun updateStates(list: List<OrderDetailEntity.ServiceStateVoListBean>?, clear: Boolean) {
        if (clear) {
            states.clear()
        }
        if (!list.isNullOrEmpty()) {
            states.addAll(list)
        }
        notifyDataSetChanged()
    }

}
