/*
 * Holds a total message count plus a list of per-category counts. totalMsgCount is stored, not
 * summed from msgCountList, so nothing here keeps the two in step.
 */
package com.melsafen.yl.bean;

import java.util.List;

public class MessageHomeCategory  {

    private int totalMsgCount;
    private List<CategoryData> msgCountList;

    public List<CategoryData> getMsgCountList() {
        return msgCountList;
    }

    public int getTotalMsgCount() {
        return totalMsgCount;
    }

    public void setMsgCountList(List<CategoryData> msgCountList) {
        this.msgCountList = msgCountList;
    }

    public void setTotalMsgCount(int totalMsgCount) {
        this.totalMsgCount = totalMsgCount;
    }

    /**
     * A non-static inner class, so each CategoryData is tied to an enclosing MessageHomeCategory
     * instance and can't be created with a plain new CategoryData() outside it.
     */
    public class CategoryData  {

        private int categoryCount;
        /**
         * An int here, so an unset category reads as 0.
         */
        private int msgCategory;
        private String msgCategoryLabel;

        public int getCategoryCount() {
            return categoryCount;
        }

        public int getMsgCategory() {
            return msgCategory;
        }

        public String getMsgCategoryLabel() {
            return msgCategoryLabel;
        }

        public void setCategoryCount(int categoryCount) {
            this.categoryCount = categoryCount;
        }

        public void setMsgCategory(int msgCategory) {
            this.msgCategory = msgCategory;
        }

        public void setMsgCategoryLabel(String msgCategoryLabel) {
            this.msgCategoryLabel = msgCategoryLabel;
        }
    }
}
