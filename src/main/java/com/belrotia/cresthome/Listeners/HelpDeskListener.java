/*
 * Callback that reports which chat was clicked, identified by its chat id string.
 */
package com.belrotia.cresthome.Listeners;

public interface HelpDeskListener {
    void onChatClicked(String chatId);
}
