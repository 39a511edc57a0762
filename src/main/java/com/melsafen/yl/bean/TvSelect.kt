/*
 * Serializable pair of text content and a nullable selection flag.
 */
package com.melsafen.yl.bean

import java.io.Serializable

data class TvSelect(
    var content: String? = null,
    var isSelect: Boolean? = null
) : Serializable
