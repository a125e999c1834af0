/*
 * Immutable set of seven int values about the wearer, all given at construction and read back
 * through getters. There are no setters, so changing any value means building a new profile.
 */
package com.jalnelix.sdk.smartband.model;

/**
 * The wearer's data the band needs: step goal, height (cm), weight (kg), stride (cm), unit,
 * gender and age.
 */
public class SmartBandUserProfile {

    private int stepGoal;
    private int height;
    private int weight;
    private int stride;
    /**
     * Unit and gender are raw int codes, and the constructor checks no ranges, so any int is
     * passed through unchanged.
     */
    private int unit;
    private int gender;
    private int age;

    public SmartBandUserProfile(int stepGoal, int height, int weight, int stride, int unit, int gender, int age) {
        this.stepGoal = stepGoal;
        this.height = height;
        this.weight = weight;
        this.stride = stride;
        this.unit = unit;
        this.gender = gender;
        this.age = age;
    }

    public int getStepGoal() {
        return stepGoal;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getStride() {
        return stride;
    }

    public int getUnit() {
        return unit;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }
}
