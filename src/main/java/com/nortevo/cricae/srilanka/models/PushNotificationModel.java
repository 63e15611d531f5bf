/*
 * Mutable holder for one push message's id, dir, timestamp, message type, match id, news subject
 * and both teams' short names, filled only through setters. id and matchId default to 0 and the
 * strings to null until set.
 */
package com.nortevo.cricae.srilanka.models;

/**
 * The fields of one push message.
 */
public class PushNotificationModel {

    private int id;
    private String dir;
    private String timeStamp;
    private String msgType;
    private int matchId;
    private String newsSubject;
    private String teamAShort;
    private String teamBShort;

    public void setId(int id) {
        this.id = id;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setNewsSubject(String newsSubject) {
        this.newsSubject = newsSubject;
    }

    public void setTeamAShort(String teamAShort) {
        this.teamAShort = teamAShort;
    }

    public void setTeamBShort(String teamBShort) {
        this.teamBShort = teamBShort;
    }
}
