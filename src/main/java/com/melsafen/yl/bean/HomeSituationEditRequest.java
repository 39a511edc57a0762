/*
 * Pairs a home code with a list of situation items of the same type that HomeSituationListResponse
 * holds, so items read from that response can be placed here directly.
 */
package com.melsafen.yl.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeSituationEditRequest {

    public String homeCode;
    /**
     * Starts as an empty ArrayList, so items can be added before any setter runs; setSituation
     * replaces it.
     */
    public List<HomeSituationListResponse.SituationBean> situation = new ArrayList<>();

    public String getHomeCode() {
        return homeCode;
    }

    public List<HomeSituationListResponse.SituationBean> getSituation() {
        return situation;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public void setSituation(List<HomeSituationListResponse.SituationBean> situation) {
        this.situation = situation;
    }
}
