/*
 * Has no fields or methods, so only its type distinguishes an instance.
 */
package com.bradedex.community.event;

public class BannerJumpEvent{
}
