package com.snmi.login.ui.bean;

/**
 * Stand-in for the maker's sign-in result (com.snmi login library, not published): User is the
 * stored signed-in account; a local account has no head image URL.
 */
public class UserBean {

    public static class User {
        private String nickname;
        private String headimgurl;

        public User(String nickname) {
            this.nickname = nickname;
            this.headimgurl = "";
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
