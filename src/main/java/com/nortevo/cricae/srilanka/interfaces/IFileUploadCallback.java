/*
 * Upload callbacks keyed by group id: success delivers a URL, failure delivers a message.
 */
package com.nortevo.cricae.srilanka.interfaces;

public interface IFileUploadCallback {
    void onFileUpload(long groupId, String fileUrl);
    void onFileUploadError(long groupId, String message, String messageType);
}
