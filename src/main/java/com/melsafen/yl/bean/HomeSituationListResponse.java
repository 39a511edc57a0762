/*
 * Carries two lists of situation items; each item has a dict type, a label, a value and an
 * isChoose flag stored as an int.
 */
package com.melsafen.yl.bean;

import java.util.List;

public class HomeSituationListResponse {


    public List<SituationBean> situationHouse;
    public List<SituationBean> situationLive;

    public static class SituationBean {
        public String dictType;
        public int isChoose;
        public String label;
        public String value;
    }
}
