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

        public int getSmsId() {
            return smsId;
        }
    }
}
