/*
 * Holds the pictures of one banner slot, each picture only a path string. An empty or unset list
 * leaves nothing to show.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 轮播图 (getBannerList): the pictures of one banner slot.
 */
public class Banner {
    private int status;
    private String returnMsg;
    /**
     * Reads null when unset, so callers must check for null before counting or iterating.
     */
    private List<FragmentPictureListBean> fragmentPictureList;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<FragmentPictureListBean> getFragmentPictureList() {
        return fragmentPictureList;
    }

    /**
     * One picture (scheme-relative path).
     */
    public static class FragmentPictureListBean {
        private String fragmentPicture;

        public String getFragmentPicture() {
            return fragmentPicture;
        }
    }
}
