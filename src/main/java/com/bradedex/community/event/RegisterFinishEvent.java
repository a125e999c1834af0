package com.bradedex.community.event;

/**
 * Registration or password reset is done: the screens of that flow close.
 */
public class RegisterFinishEvent {

}
