/*
 * Response wrapper whose audios list holds the AudioModel entries.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import java.util.ArrayList;

public class AudioModelPOJO extends BaseModel {

    private ArrayList<AudioModel> audios;

    public ArrayList<AudioModel> getAudios() {
        return audios;
    }
}
