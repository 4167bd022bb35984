/*
 * One contact: a user name and a contact number, each a string read through its getter.
 */
package com.belrotia.cresthome.ModalClasses;

public class SubCategoryValueData {

    private String username, contactno;

    public String getUsername() {
        return username;
    }

    public String getContactno() {
        return contactno;
    }
}
