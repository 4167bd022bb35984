/*
 * One help desk issue: its category and details, joined into a row by HelpDeskActivity.
 */
package com.belrotia.cresthome.ModalClasses;

public class HelpDeskListData {

    private String category, details;

    public String getCategory() {
        return category;
    }

    public String getDetails() {
        return details;
    }
}
