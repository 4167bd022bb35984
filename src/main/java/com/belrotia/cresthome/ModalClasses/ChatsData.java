/*
 * Holds one chat message as plain strings, all set at once through the constructor and then read
 * or replaced through getters and setters. Nothing is parsed or checked, so the date, ids and
 * image data stay in whatever string form the caller passes. There is no no-argument constructor,
 * so each instance is built with all ten values in the constructor's fixed order.
 */
package com.belrotia.cresthome.ModalClasses;

public class ChatsData {

    /**
     * These fields are package-private, so classes in this package can read or change them
     * directly, bypassing the setters. A message can carry inline image_base64 data, an image_url,
     * both, or neither.
     */
    String date, _id, admin_id, from_user, from_admin, image_name, image_base64, image_from_user, image_url, chat_type;

    /**
     * Arguments are stored by position. Because all ten are Strings, passing two of them in
     * swapped order still compiles and silently puts values in the wrong fields.
     */
    public ChatsData(String date, String _id, String admin_id, String from_user, String from_admin, String image_name, String image_base64, String image_from_user, String image_url, String chat_type) {
        this.date = date;
        this._id = _id;
        this.admin_id = admin_id;
        this.from_user = from_user;
        this.from_admin = from_admin;
        this.image_name = image_name;
        this.image_base64 = image_base64;
        this.image_from_user = image_from_user;
        this.image_url = image_url;
        this.chat_type = chat_type;
    }

    public String getChat_type() {
        return chat_type;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_base64() {
        return image_base64;
    }

    public void setImage_base64(String image_base64) {
        this.image_base64 = image_base64;
    }

    public String getImage_from_user() {
        return image_from_user;
    }

    public void setImage_from_user(String image_from_user) {
        this.image_from_user = image_from_user;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getFrom_user() {
        return from_user;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public String getFrom_admin() {
        return from_admin;
    }

    public void setFrom_admin(String from_admin) {
        this.from_admin = from_admin;
    }
}
