/*
 * Plain holder for one emoji entry: an integer id and its character text, set through setters.
 */
package com.jaltelin.baomingba.model;

/**
 * 一个表情
 */
public class MsgEmojiModel {

    int id;
    String character;

    public MsgEmojiModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }
}
