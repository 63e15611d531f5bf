/*
 * Callback contract with two notification methods, one taking a message string.
 */
package com.nortevo.cricae.srilanka.gcm;

public interface NotificationListener
{
    public void notificationReceivedOnChatActivity(String message);
    public void notificationReceivedOnNonChatActivity();
}
