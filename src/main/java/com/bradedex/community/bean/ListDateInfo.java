/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.bradedex.community.bean;

public class ListDateInfo {
}
