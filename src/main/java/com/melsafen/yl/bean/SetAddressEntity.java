/*
 * Pairs a Baidu map PoiInfo with a selected flag. Both values come from the constructor and can be
 * changed later through the setters.
 */
package com.melsafen.yl.bean;

import com.baidu.mapapi.search.core.PoiInfo;

public class SetAddressEntity {
    private PoiInfo poiInfo;
    /**
     * Read through isHasSelect, the JavaBeans form for a boolean getter.
     */
    private boolean hasSelect;

    public SetAddressEntity(boolean hasSelect, PoiInfo poiInfo) {
        this.hasSelect = hasSelect;
        this.poiInfo = poiInfo;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }
}
