/*
 * Has no fields or methods, so it carries no data.
 */
package com.bradedex.community.ui.fitment.entity;

public class QueryStateEntity {
}
