/*
 * Plain holder for a convention id and an activity id, each stored and returned unchanged through
 * its setter and getter.
 */
package com.edu.tt.modes;

public class CreateActivityInfo {

    private String conventionId;
    private String activityId;

    public String getConventionId() {
        return conventionId;
    }

    public void setConventionId(String conventionId) {
        this.conventionId = conventionId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
