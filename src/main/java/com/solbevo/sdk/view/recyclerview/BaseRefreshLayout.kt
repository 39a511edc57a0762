package com.solbevo.sdk.view.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import sdk.refresh.footer.ClassicsFooter
import sdk.refresh.header.ClassicsHeader

@SuppressLint("ResourceAsColor")
class BaseRefreshLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : SmartRefreshLayout(context, attr) {

    init {
        K(300)
        G(true)
        F(true)
        D(false)
        N(ClassicsHeader(context))
        L(ClassicsFooter(context))
        E(true)
    }

    /**
     * Only the Loading state takes the p() path; every other state goes through u(1000).
     */
    fun finishLoading() {
        if (state == RefreshState.Loading) {
            p()
        } else {
            u(1000)
        }
    }

    /**
     * hasMore is read only in the Loading state; in any other state it is ignored.
     */
    fun finishLoadingWithMore(hasMore: Boolean) {
        if (state == RefreshState.Loading) {
            p()
            if (!hasMore) {
                t()
            }
        } else {
            u(1000)
        }
    }
}
