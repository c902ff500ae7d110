package com.daltaria.kpoprocks.entities;

/**
 * One song as the KpopRocks server sends it, e.g. {"id": 7, "title": "..."}; Gson fills the fields.
 */
public class Song {

    private int id;
    private String title;

    public int Id() {
        return id;
    }

    public String Title() {
        return title;
    }
}
