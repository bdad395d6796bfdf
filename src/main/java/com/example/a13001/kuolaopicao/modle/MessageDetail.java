/*
 * Read-only text of one message: title, body and sent time, all kept as strings as received, with
 * no status or message field.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 消息详情 (getSmsContent).
 */
public class MessageDetail {
    private String smsTitle;
    private String smsContent;
    private String smsAddtime;

    public String getSmsTitle() {
        return smsTitle;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getSmsAddtime() {
        return smsAddtime;
    }
}
