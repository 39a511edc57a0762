/*
 * Sets up a SmartRefreshLayout with a classic header and footer, enables refresh and load-more,
 * and ends whichever operation is running according to the current state.
 */
package com.solbevo.sdk.view.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

@SuppressLint("ResourceAsColor")
class BaseRefreshLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : SmartRefreshLayout(context, attr) {

    init {
        setReboundDuration(300)
        setEnableRefresh(true)
        setEnableLoadMore(true)
        // Load-more starts only when the user pulls up, not automatically when the list reaches
        // its end.
        setEnableAutoLoadMore(false)
        setRefreshHeader(ClassicsHeader(context))
        setRefreshFooter(ClassicsFooter(context))
        setEnableScrollContentWhenLoaded(true)
    }

    /**
     * Only the Loading state takes the finishLoadMore() path; every other state goes through
     * finishRefresh(1000).
     */
    fun finishLoading() {
        if (state == RefreshState.Loading) {
            finishLoadMore()
        } else {
            finishRefresh(1000)
        }
    }

    /**
     * During a load-more this closes the footer and, when hasMore is false, marks it as having no
     * more data. Any other state ends a refresh after a 1000 ms delay.
     */
    fun finishLoadingWithMore(hasMore: Boolean) {
        if (state == RefreshState.Loading) {
            finishLoadMore()
            if (!hasMore) {
                finishLoadMoreWithNoMoreData()
            }
        } else {
            finishRefresh(1000)
        }
    }
}
