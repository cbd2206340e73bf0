/*
 * Serializable data holder that pairs display values (title, images, actual and reference values,
 * a participant summary) with convention fields such as name, place, times, capacity, sponsor and
 * counters. Every member is a plain field with a getter and setter, so no method validates,
 * converts or cross-checks anything; whatever a caller sets is returned unchanged. Object fields
 * start as null, int fields as 0 and the boolean as false until a setter runs.
 */
package com.edu.tt.modes;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes the referenced ActivityUserMap and
 * SponsorUser, so each non-null one must itself be serializable; ActivityUserMap implements
 * Serializable.
 */
public class ActiviDetailInfo implements Serializable {

    private String title;
    private String headUrl;
    /**
     * Both value fields are kept as raw strings; nothing here parses them or compares the actual
     * value against the reference value.
     */
    private String actualValue;
    private String referenceValue;
    private String qrcodepath;
    /**
     * Held by reference: getActivityUserMap returns this same object, so changes a caller makes to
     * it or to its participant list show up in this instance.
     */
    private ActivityUserMap activityUserMap ;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getActualValue() {
        return actualValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }
    public String getReferenceValue() {
        return referenceValue;
    }

    public void setReferenceValue(String referenceValue) {
        this.referenceValue = referenceValue;
    }
    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    public String getQrcodepath() {
        return qrcodepath;
    }

    public void setQrcodepath(String qrcodepath) {
        this.qrcodepath = qrcodepath;
    }

    public ActivityUserMap getActivityUserMap() {
        return activityUserMap;
    }

    public void setActivityUserMap(ActivityUserMap activityUserMap) {
        this.activityUserMap = activityUserMap;
    }

    private String conventionId;
    private String conventionName;
    private String conventionCity;
    private String conventionAddress;
    /**
     * Times, date and amount are free-form strings, so their format is whatever the producer
     * supplied and nothing checks that the begin time comes before the end time.
     */
    private String conventionBeginTime;
    private String conventionEndTime;
    private String conventionDate;
    private String conventionAmount;
    /**
     * Scope and join type are bare ints with no named constants here; an instance whose setters
     * were never called reports 0 for both.
     */
    private int conventionScope;
    private int conventionJoinType;
    private String conventionDescribe;
    private String conventionCoverPage;
    /**
     * Used and maximum counts are set independently; nothing keeps conventionUsedNums at or below
     * conventionMaxNums, so 12 used against a maximum of 10 is accepted as is.
     */
    private int conventionUsedNums;
    private int conventionMaxNums;
    private String conventionTagId;
    private String conventionTopics;
    /**
     * sponsorId and sponsorUser are separate fields, so setting one neither updates nor checks the
     * other.
     */
    private String sponsorId;
    private SponsorUser sponsorUser;
    private String tencentGroupId;
    private int likeNums;
    /**
     * Stored as a single string rather than a list; any separator inside it is left to the code
     * that builds or reads it.
     */
    private String notifyUserIds;
    /**
     * Defaults to false and is read through isGuanzhu, following the boolean getter convention.
     */
    private boolean guanzhu;

    public String getConventionId() {
        return conventionId;
    }

    public void setConventionId(String conventionId) {
        this.conventionId = conventionId;
    }

    public String getConventionName() {
        return conventionName;
    }

    public void setConventionName(String conventionName) {
        this.conventionName = conventionName;
    }

    public String getConventionCity() {
        return conventionCity;
    }

    public void setConventionCity(String conventionCity) {
        this.conventionCity = conventionCity;
    }

    public String getConventionAddress() {
        return conventionAddress;
    }

    public void setConventionAddress(String conventionAddress) {
        this.conventionAddress = conventionAddress;
    }

    public String getConventionBeginTime() {
        return conventionBeginTime;
    }

    public void setConventionBeginTime(String conventionBeginTime) {
        this.conventionBeginTime = conventionBeginTime;
    }

    public String getConventionEndTime() {
        return conventionEndTime;
    }

    public void setConventionEndTime(String conventionEndTime) {
        this.conventionEndTime = conventionEndTime;
    }

    public String getConventionDate() {
        return conventionDate;
    }

    public void setConventionDate(String conventionDate) {
        this.conventionDate = conventionDate;
    }

    public String getConventionAmount() {
        return conventionAmount;
    }

    public void setConventionAmount(String conventionAmount) {
        this.conventionAmount = conventionAmount;
    }

    public int getConventionScope() {
        return conventionScope;
    }

    public void setConventionScope(int conventionScope) {
        this.conventionScope = conventionScope;
    }

    public int getConventionJoinType() {
        return conventionJoinType;
    }

    public void setConventionJoinType(int conventionJoinType) {
        this.conventionJoinType = conventionJoinType;
    }

    public String getConventionDescribe() {
        return conventionDescribe;
    }

    public void setConventionDescribe(String conventionDescribe) {
        this.conventionDescribe = conventionDescribe;
    }

    public String getConventionCoverPage() {
        return conventionCoverPage;
    }

    public void setConventionCoverPage(String conventionCoverPage) {
        this.conventionCoverPage = conventionCoverPage;
    }

    public int getConventionUsedNums() {
        return conventionUsedNums;
    }

    public void setConventionUsedNums(int conventionUsedNums) {
        this.conventionUsedNums = conventionUsedNums;
    }

    public int getConventionMaxNums() {
        return conventionMaxNums;
    }

    public void setConventionMaxNums(int conventionMaxNums) {
        this.conventionMaxNums = conventionMaxNums;
    }

    public String getConventionTagId() {
        return conventionTagId;
    }

    public void setConventionTagId(String conventionTagId) {
        this.conventionTagId = conventionTagId;
    }

    public String getConventionTopics() {
        return conventionTopics;
    }

    public void setConventionTopics(String conventionTopics) {
        this.conventionTopics = conventionTopics;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public SponsorUser getSponsorUser() {
        return sponsorUser;
    }

    public void setSponsorUser(SponsorUser sponsorUser) {
        this.sponsorUser = sponsorUser;
    }

    public String getTencentGroupId() {
        return tencentGroupId;
    }

    public void setTencentGroupId(String tencentGroupId) {
        this.tencentGroupId = tencentGroupId;
    }

    public int getLikeNums() {
        return likeNums;
    }

    public void setLikeNums(int likeNums) {
        this.likeNums = likeNums;
    }

    public String getNotifyUserIds() {
        return notifyUserIds;
    }

    public void setNotifyUserIds(String notifyUserIds) {
        this.notifyUserIds = notifyUserIds;
    }

    public boolean isGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(boolean guanzhu) {
        this.guanzhu = guanzhu;
    }
}
