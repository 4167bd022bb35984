package com.belrotia.cresthome.ModalClasses;

/**
 * Success is httpCode 200 in the body; data then holds the session token and the user.
 */
public class SignUpResponse {

    private int httpCode;
    private String message;
    private Data data;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;
        private User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }

    public static class User {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}
