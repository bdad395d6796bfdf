package com.example.a13001.kuolaopicao.modle;

/**
 * 单页图文 (getDanYeTuWen): one content page, e.g. about us / contact us.
 */
public class DanYeTuWen {
    private int status;
    /** The page's HTML. */
    private String content;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
