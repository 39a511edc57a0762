/*
 * Serializable device record holding a serial, name, icon and a list of key/value feature entries.
 */
package com.melsafen.yl.bean

import org.jetbrains.annotations.NotNull
import java.io.Serializable

/**
 * Generated equals, hashCode and copy use only index.
 */
data class DevicesStateBean(@NotNull var index: String) : Serializable {
    var deviceSerial: String? = null
    var deviceName: String? = null
    var deviceIco: String? = null
    var deviceFeatureList: MutableList<Data>? = null

    class Data : Serializable {
        var key: String? = null
        var value: String? = null
    }
}
