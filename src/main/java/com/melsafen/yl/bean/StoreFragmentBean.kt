/*
 * Serializable result for a store page: a list of home-page photo strings plus a paged list of
 * shop records with address, contact, hours and codes.
 */
package com.melsafen.yl.bean

import org.jetbrains.annotations.NotNull
import java.io.Serializable

/**
 * Only index is part of the generated equals, hashCode, toString and copy; the body properties are
 * not.
 */
data class StoreFragmentBean(@NotNull var index: String) : Serializable{
    var homePagePhotoList: MutableList<String>? = null
    var shopInfoListVo: ListData? = null
    class ListData : Serializable{
        var total: Int? = null
        var pages: Int? = null
        var records:MutableList<ItemData>? = null
        class ItemData : Serializable{
            var address: String? = null
            var fileUrl: String? = null
            var institutionCode: String? = null
            var intro: String? = null
            var phone: String? = null
            var name: String? = null
            var openingTime: String? = null
            var shopCode: String? = null
            var userCode: String? = null
        }
    }
}
