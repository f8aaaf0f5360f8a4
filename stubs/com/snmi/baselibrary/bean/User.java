package com.snmi.baselibrary.bean;

/**
 * Stand-in for the maker's signed-in user (com.snmi baselibrary, not published). USER is the user
 * signed in during this run, or null; the object is kept as JSON by the sign-in stand-in.
 */
public class User {

    public static User USER;

    private String nickname;

    public User() {
    }

    public User(String nickname) {
        this.nickname = nickname;
    }

    public static User getUSER() {
        return USER;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
