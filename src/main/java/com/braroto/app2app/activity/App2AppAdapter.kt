package com.braroto.app2app.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braroto.app2app.databinding.AdapterApp2appBinding
import com.braroto.app2app.vo.App2AppInfoScope

/**
 * The scopes the requesting app asks for, one row each; the first row has no top line.
 */
class App2AppAdapter(private val scopes: List<App2AppInfoScope>) : RecyclerView.Adapter<App2AppAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterApp2appBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterApp2appBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtItem.text = scopes[position].description
        holder.binding.lineaTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount() = scopes.size
}
