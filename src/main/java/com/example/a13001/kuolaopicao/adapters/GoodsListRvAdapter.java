package com.example.a13001.kuolaopicao.adapters;

/**
 * Placeholder holding only the click listener type that other adapters share; the real adapter
 * is written on another branch and replaces this file.
 */
public class GoodsListRvAdapter {

    public interface onItemClickListener {
        void onClick(int position);
    }
}
