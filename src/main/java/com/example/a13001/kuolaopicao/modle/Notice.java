/*
 * Read-only answer of the site notice list: a status code and one ListBean per notice holding its
 * id, title and added time, the same shape as Message with notice-prefixed names.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 站内通知列表 (getNoticeList).
 */
public class Notice {
    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int noticeId;
        private String noticeTitle;
        private String noticeAddtime;

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeAddtime() {
            return noticeAddtime;
        }
    }
}
