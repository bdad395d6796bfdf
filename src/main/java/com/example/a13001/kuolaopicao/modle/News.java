/*
 * Read-only answer of the article list: a status code, a message text and one ListBean per article
 * with its id, title, picture, summary and update time.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 资讯列表 (getNewsList).
 */
public class News {
    private int status;
    private String returnMsg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One article.
     */
    public static class ListBean {
        private int id;
        private String title;
        /**
         * This is one string as received, and this class neither splits nor checks it.
         */
        private String images;
        private String intro;
        /**
         * The update time stays text, and nothing here parses it or sorts by it.
         */
        private String updatetime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getIntro() {
            return intro;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
