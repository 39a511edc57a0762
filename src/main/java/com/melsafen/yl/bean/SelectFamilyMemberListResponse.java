/*
 * Holds a public list of member entries that are read and written directly.
 */
package com.melsafen.yl.bean;

import java.util.List;

//查询家庭成员表
public class SelectFamilyMemberListResponse {
    public List<ResultBean> list;

    public static class ResultBean {
        public String name;
        public String userCode;
        public String remark;
        public String phone;
        public int isChoose;
        /**
         * Starts as an empty string, not null, on each new entry.
         */
        public String photoUrl ="";
    }
}
