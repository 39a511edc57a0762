/*
 * Holds a list of home entries whose getters turn raw flags into display text: getContent maps
 * isLive to a label, and getHomeName may append the creator to the name. The raw flags stay
 * available through their own getters, so callers can test the numbers directly instead of the
 * text.
 */
package com.melsafen.yl.bean;

import app.util2.StringUtils;

import java.util.List;

public class HomeItemResponse {

    private List<ResultBean> list;

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public static class ResultBean {
        private String id;
        private int isLive;
        private int isSelf;
        private String homeName;
        private String myHomeCode;
        private String createBy;

        /**
         * Only isLive equal to 1 gives the label; 0 or any other value gives an empty string,
         * never null.
         */
        public String getContent() {
            if (isLive == 1) {
                return "现住址";
            } else {
                return "";
            }
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getHomeName() {
            // The creator is appended only when isSelf is 2 and StringUtils.isEmpty reports
            // createBy as not empty; for example homeName "North" with createBy "admin" gives
            // "North(admin)". Any other isSelf returns homeName untouched.
            if (isSelf == 2) {
                if (StringUtils.isEmpty(createBy)) {
                    return homeName;
                } else {
                    return homeName + "(" + createBy + ")";
                }
            } else {
                return homeName;
            }
        }

        public String getId() {
            return id;
        }

        public int getIsLive() {
            return isLive;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public String getMyHomeCode() {
            return myHomeCode;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public void setMyHomeCode(String myHomeCode) {
            this.myHomeCode = myHomeCode;
        }
    }
}
