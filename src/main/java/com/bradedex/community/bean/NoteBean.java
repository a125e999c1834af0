package com.bradedex.community.bean;

/**
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
public class NoteBean {
}
