/*
 * Wraps a list of family member entries, each with public fields and one derived role label.
 */
package com.melsafen.yl.bean;

import app.util2.RoleUtils;

import java.util.List;

public class FamilyMemberListResponse  {

    public List<ResultBean> list;

    public static class ResultBean {
        public String homeCode;
        public String isSystem;
        /**
         * The only field with a default: name starts as an empty string, not null.
         */
        public String name = "";
        public String phone;
        public String photoUrl;
        public String remark;
        public String userCode;

        /**
         * Passes isSystem to RoleUtils.getRoleName as it stands, with no check first.
         */
        public String getSysName() {
            return RoleUtils.getRoleName(isSystem);
        }
    }
}
