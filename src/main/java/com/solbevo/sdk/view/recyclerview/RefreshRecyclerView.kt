/*
 * Combines a refresh layout, a vertical RecyclerView and an empty view into one paged list.
 * Pull-to-refresh asks onLoadListener for page 1, and load-more asks for the page after pageIndex.
 * The caller passes the fetched list to setDataList, which checks whether a load-more is running
 * to decide between replacing and appending. setAdapter must run before setDataList, since the
 * adapter is a lateinit property.
 */
package com.solbevo.sdk.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.solbevo.sdk.R
import com.solbevo.sdk.view.EmptyView

import lib.adapter.BaseBindingAdapter

class RefreshRecyclerView<T> @JvmOverloads constructor(
    context: Context, attr: AttributeSet
) : RelativeLayout(context, attr) {

    lateinit var mRefreshLayout: BaseRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mEmptyView: EmptyView

    private lateinit var mBaseAdapter: BaseBindingAdapter<T, *>

    /**
     * Last page loaded: reset to 1 on each refresh result and raised only by a non-empty load-more
     * result. After two such pages it is 3, so the next load-more requests 4.
     */
    private var pageIndex = 1

    var onLoadListener: ((Int) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_refresh_recycler, this
        )

        bindViews(view)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                onLoadListener?.invoke(1)
            }
        })
        mRefreshLayout.setOnLoadMoreListener(object: OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                onLoadListener?.invoke(pageIndex + 1)
            }
        })
    }

    private fun bindViews(view: View) {
        mRefreshLayout = view.findViewById(R.id.base_refresh_layout)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mEmptyView = view.findViewById(R.id.view_empty)
    }

    private fun updateList(list: List<T>?, isLoad: Boolean) {
        if (!isLoad) {
            mRefreshLayout.finishLoadingWithMore(true)
            pageIndex = 1

           mBaseAdapter.updateData(list, false)
        } else {
            // An empty or null page marks no more data and leaves pageIndex and the adapter's
            // items unchanged apart from a redraw.
            if (list.isNullOrEmpty()) {
                mRefreshLayout.finishLoadingWithMore(false)
                mBaseAdapter.notifyDataSetChanged()

            } else {
                mRefreshLayout.finishLoadingWithMore(true)
                pageIndex++
                mBaseAdapter.updateData(list, true)
            }

        }
    }

    fun setAdapter(mAdapter: BaseBindingAdapter<T, *>) {
        mBaseAdapter = mAdapter
        mRecyclerView.adapter = mBaseAdapter
    }

    fun setDataList(list: List<T>?) {
        // The refresh layout's state when the data arrives picks the path: Loading means a
        // load-more result, and any other state means a refresh result.
        if (mRefreshLayout?.state == RefreshState.Loading) {
            updateList(list, true)
        } else {
            updateList(list, false)
        }
    }

    fun setEmptyContent(content: String) {
        mEmptyView.setContent(content)
    }

    fun setEmptySrc(@DrawableRes imageId: Int) {
        mEmptyView.setImage(imageId)
    }

}
