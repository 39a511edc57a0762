/*
 * Holds one page as a list of day groups, each with its own inner list of entries, so reading goes
 * page, then day group, then entry. ListBean is one day and ListBeanX one entry, and every field
 * is stored and returned unchanged.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * One page of a device's messages or alarms (deviceMsg/findMsgList), grouped by day. warnStatus
 * is 0 pending, 1 handled and 2 cancelled; warnStatusStr is its label.
 */
public class WarnMsgListEntity {
    private List<ListBean> list;
    /**
     * Primitive page count, reading 0 when never set.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public static class ListBean {
        /**
         * Null until set; the getter returns this same list, not a copy.
         */
        private List<ListBeanX> list;
        /**
         * Text label for the group's day, not parsed into a date.
         */
        private String messageMonthDay;

        public List<ListBeanX> getList() {
            return list;
        }

        public String getMessageMonthDay() {
            return messageMonthDay;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public void setMessageMonthDay(String messageMonthDay) {
            this.messageMonthDay = messageMonthDay;
        }

        /**
         * One message or alarm within a day group.
         */
        public static class ListBeanX {
            /**
             * Text like messageTime; nothing here checks it against warnStatus, so it may be set
             * or empty for any status.
             */
            private String handleTime;
            private String messageCode;
            private String messageContent;
            private String messageTime;
            private String messageTitle;
            /**
             * Primitive int, so a missing value reads 0, the same as pending; warnStatusStr is
             * separate text and is not derived from it here.
             */
            private int warnStatus;
            private String warnStatusStr;

            public String getHandleTime() {
                return handleTime;
            }

            public String getMessageCode() {
                return messageCode;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getMessageTime() {
                return messageTime;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public int getWarnStatus() {
                return warnStatus;
            }

            public String getWarnStatusStr() {
                return warnStatusStr;
            }

            public void setHandleTime(String handleTime) {
                this.handleTime = handleTime;
            }

            public void setMessageCode(String messageCode) {
                this.messageCode = messageCode;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public void setMessageTime(String messageTime) {
                this.messageTime = messageTime;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public void setWarnStatus(int warnStatus) {
                this.warnStatus = warnStatus;
            }

            public void setWarnStatusStr(String warnStatusStr) {
                this.warnStatusStr = warnStatusStr;
            }
        }
    }
}
