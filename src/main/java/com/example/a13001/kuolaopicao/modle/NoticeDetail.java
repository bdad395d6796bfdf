/*
 * Read-only body of one notice: title, content and added time, all kept as strings as received,
 * with no status or message field.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 通知详情 (getNoticeDetail).
 */
public class NoticeDetail {
    private String noticeTitle;
    private String noticeContent;
    private String noticeAddtime;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeAddtime() {
        return noticeAddtime;
    }
}
