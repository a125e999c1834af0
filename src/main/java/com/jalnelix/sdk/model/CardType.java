package com.jalnelix.sdk.model;

/**
 * Side of an identity card to recognise; group cards are not recognised.
 */
public enum CardType {
    front,
    back,
    group
}
