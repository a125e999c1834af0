/*
 * Empty model type; it declares no fields or methods.
 */
package com.jalnelix.sdk.model;

public class SearchDepartmentNew {
}
