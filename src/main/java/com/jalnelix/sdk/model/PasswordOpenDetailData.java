/*
 * Declares no fields or methods; an instance carries no data.
 */
package com.jalnelix.sdk.model;

public class PasswordOpenDetailData {
}
