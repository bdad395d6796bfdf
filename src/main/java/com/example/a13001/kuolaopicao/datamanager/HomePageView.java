/*
 * Declares an empty class with no fields or methods.
 */
package com.example.a13001.kuolaopicao.datamanager;

public class HomePageView {
}
