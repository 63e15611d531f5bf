/*
 * Holds one upload's request id, an uploaded flag, the error message and error code, and the
 * success response text. Fields are only set here and default to 0, false and null.
 */
package com.nortevo.cricae.srilanka.models;

/**
 * The outcome of one file upload.
 */
public class FileUpdateStatusModel {

    private long requestId;
    private boolean uploaded;
    private String errorMsg;
    private String errCode;
    private String successResponse;

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setSuccessResponse(String successResponse) {
        this.successResponse = successResponse;
    }
}
