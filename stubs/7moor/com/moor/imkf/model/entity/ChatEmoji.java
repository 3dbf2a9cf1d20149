/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), a small local replacement with no
 * customer-service server: see IMChatManager.
 */
package com.moor.imkf.model.entity;

/** One emoji: its drawable id and the text it stands for. */
public class ChatEmoji {
    private int id;
    private String character;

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
