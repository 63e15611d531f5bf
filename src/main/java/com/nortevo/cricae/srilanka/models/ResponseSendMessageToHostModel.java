package com.nortevo.cricae.srilanka.models;

/**
 * The server's reply to an upload; only its presence is checked.
 */
public class ResponseSendMessageToHostModel {
}
