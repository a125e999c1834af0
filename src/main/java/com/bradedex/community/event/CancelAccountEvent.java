/*
 * An empty class whose instances carry no data beyond their type.
 */
package com.bradedex.community.event;

public class CancelAccountEvent {

}
