/*
 * Shows a list in a RecyclerView, inflating one data-bound layout per row, or one placeholder row
 * that holds a caller-supplied view when the list is empty. setNewData and setEmptyView both
 * refresh the whole list. Each row reads the shared data list and the current presenter only when
 * it is bound.
 */
package com.pribezo.chebaobaoinstaller.base.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pribezo.ksdk.view.recycler.ItemClickPresenter

/**
 * Binds each item of the list to the `item` variable of [layoutRes], and [presenter] where the layout
 * has one; an empty list shows the empty view when one is set.
 */
class BaseDataBindingAdapter<T>(private val layoutRes: Int) : RecyclerView.Adapter<BaseDataBindingAdapter.Holder>() {
    private val data = ArrayList<T>()
    private var emptyView: View? = null
    var presenter: ItemClickPresenter? = null

    class Holder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    private fun showsEmpty() = data.isEmpty() && emptyView != null

    override fun getItemCount(): Int = if (showsEmpty()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showsEmpty()) EMPTY else layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        if (viewType == EMPTY) {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return Holder(frame, null)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, false)
        return Holder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        if (binding == null) {
            val frame = holder.itemView as FrameLayout
            frame.removeAllViews()
            // A view can have only one parent, so the empty view is detached from any earlier
            // frame before it is added. With no empty view, the frame stays blank.
            emptyView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                frame.addView(it)
            }
            return
        }
        // If the layout declares no item or presenter variable, setVariable just returns false.
        // executePendingBindings applies the values now rather than later, so a recycled row does
        // not draw with its old item.
        binding.setVariable(ITEM, data[position])
        binding.setVariable(PRESENTER, presenter)
        binding.executePendingBindings()
    }

    companion object {
        /**
         * -1 cannot clash with layoutRes, which real rows use as their view type and which is a
         * positive resource id.
         */
        private const val EMPTY = -1
        /** The `item` and `presenter` variables' ids in DataBinderMapper's keys. */
        private const val ITEM = 3
        private const val PRESENTER = 5
    }
}
