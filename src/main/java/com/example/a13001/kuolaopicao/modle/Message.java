/*
 * Read-only answer of the inbox request: a status code and a list with one ListBean per message,
 * carrying that message's id, title and sent time.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 消息列表 (getSmsList): the member's inbox.
 */
public class Message {
    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int smsId;
        private String smsTitle;
        /**
         * The sent time stays as the text received, and nothing here parses it.
         */
        private String smsAddtime;

        public int getSmsId() {
            return smsId;
        }

        public String getSmsTitle() {
            return smsTitle;
        }

        public String getSmsAddtime() {
            return smsAddtime;
        }
    }
}
