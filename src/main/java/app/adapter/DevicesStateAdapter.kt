/*
 * Shows key and value pairs as rows in a RecyclerView, one row per DevicesStateBean.Data. Rows
 * live in a private list that updateDevices fills. onCreateViewHolder inflates an item binding,
 * and onBindViewHolder copies the key and value at a position into its two text views.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDevicesStateBinding
import com.melsafen.yl.bean.DevicesStateBean

class DevicesStateAdapter(private var context: Context) :
    RecyclerView.Adapter<DevicesStateAdapter.DevicesViewHolder>() {

    /**
     * Only updateDevices changes this list, and it calls notifyDataSetChanged after every change,
     * so getItemCount and onBindViewHolder read the same contents.
     */
    private var devices = ArrayList<DevicesStateBean.Data>()

    class DevicesViewHolder(view: ItemDevicesStateBinding) : RecyclerView.ViewHolder(view.root) {
        val binding: ItemDevicesStateBinding? = view
    }

    override fun onBindViewHolder(holder: DevicesViewHolder, position: Int) {
        holder.binding?.apply {
            textOne.text = devices[position].key
            textTwo.text = devices[position].value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicesViewHolder {
        val binding = ItemDevicesStateBinding.inflate(LayoutInflater.from(context), parent, false)
        return DevicesViewHolder(binding)
    }

    /**
     * With clear true the old rows are dropped first; otherwise the new rows are appended. A null
     * or empty list adds nothing, so updateDevices(null, true) leaves the adapter empty.
     */
    fun updateDevices(list: List<DevicesStateBean.Data>?, clear: Boolean) {
        if (clear) {
            devices.clear()
        }
        if (!list.isNullOrEmpty()) {
            devices.addAll(list);
        }
        notifyDataSetChanged();
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
