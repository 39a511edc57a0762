/*
 * Public-field holder for a list of account entries, each with home and user codes, name, phone,
 * photo URL and remark.
 */
package com.melsafen.yl.bean;

import java.util.List;

public class BindingAccountListResponse {
    public List<ResultBean> list;

    public static class ResultBean {
        public String homeCode;
        public String isSystem;
        public String name;
        public String phone;
        public String photoUrl;
        public String remark;
        public String userCode;
    }
}
