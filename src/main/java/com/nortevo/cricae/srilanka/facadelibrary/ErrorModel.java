package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * Returned instead of a response model: status -2 offline with no valid cache, -1 when the
 * request or its parsing failed.
 */
public class ErrorModel extends BaseModel {

    private int status;
    /**
     * The failure kept as text, which keeps the model serialisable.
     */
    private String exception;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}
