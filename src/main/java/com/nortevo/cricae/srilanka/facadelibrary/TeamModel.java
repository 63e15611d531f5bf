/*
 * Read-only holder for one team's standings row: its group, full and short names, the counters p
 * and w as ints, and l, nr, pts and nrr as strings. It has getters only, and nothing in the class
 * sets a field.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

/**
 * One team's row of the standings table.
 */
public class TeamModel extends BaseModel {

    private String group;
    private String name;
    private String name_short;
    private int p;
    private int w;
    private String l;
    private String nr;
    private String pts;
    private String nrr;

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getName_short() {
        return name_short;
    }

    public int getP() {
        return p;
    }

    public int getW() {
        return w;
    }

    public String getL() {
        return l;
    }

    public String getNr() {
        return nr;
    }

    public String getPts() {
        return pts;
    }

    public String getNrr() {
        return nrr;
    }
}
