/*
 * Serializable pair of a participant count and a list of ParticipantInfo entries, each exposed
 * through its getter and setter.
 */
package com.edu.tt.modes;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityUserMap implements Serializable {

    private int nums;

    public ArrayList<ParticipantInfo> getParticipantlist() {
        return participantlist;
    }

    public void setParticipantlist(ArrayList<ParticipantInfo> participantlist) {
        this.participantlist = participantlist;
    }

    /**
     * nums is stored separately, so it need not equal this list's size; the getter returns this
     * list by reference.
     */
    private ArrayList<ParticipantInfo> participantlist;
    public int getNums() {
        return nums;
    }
    public void setNums(int nums) {
        this.nums = nums;
    }


}
