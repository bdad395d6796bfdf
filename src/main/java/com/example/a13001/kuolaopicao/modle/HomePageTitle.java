package com.example.a13001.kuolaopicao.modle;

/**
 * An entry of the home page's category grid: its picture (a drawable resource) and its title.
 */
public class HomePageTitle {
    private int image;
    private String title;

    public HomePageTitle(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
