/*
 * Plain mutable bean for the sender's UUID and number, the target number, and the msgType, tvsn,
 * direction and fileType strings sent with an uploaded file. Every field has a matching getter and
 * setter, and no setter checks its input. Each field is null until set, so a caller must set every
 * field it needs before the object is read.
 */
package com.nortevo.cricae.srilanka.models;

/**
 * The sender and target fields sent with an uploaded file.
 */
public class ParamSendMessageOrFileToHostModel {

    private String senderUUID;
    private String senderNumber;
    private String targetNumber;
    private String msgType;
    private String tvsn;
    private String direction;
    private String fileType;

    public String getSenderUUID() {
        return senderUUID;
    }

    public void setSenderUUID(String senderUUID) {
        this.senderUUID = senderUUID;
    }

    public String getSenderNumber() {
        return senderNumber;
    }

    public void setSenderNumber(String senderNumber) {
        this.senderNumber = senderNumber;
    }

    public String getTargetNumber() {
        return targetNumber;
    }

    public void setTargetNumber(String targetNumber) {
        this.targetNumber = targetNumber;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTvsn() {
        return tvsn;
    }

    public void setTvsn(String tvsn) {
        this.tvsn = tvsn;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
