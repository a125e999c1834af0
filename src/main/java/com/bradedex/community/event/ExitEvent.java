/*
 * An empty class, so an instance says nothing beyond its type.
 */
package com.bradedex.community.event;

public class ExitEvent {

}
