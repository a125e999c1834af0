/*
 * Tells the payment screen whether the house has joined the activity.
 */
package com.bradedex.community.view;

public interface IPaymentJumpView {

    void onHouseJoinActivities(String message);

    void onHouseNotJoinActivities(String message);
}
