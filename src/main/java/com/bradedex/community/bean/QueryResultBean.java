/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.bradedex.community.bean;

public class QueryResultBean {
}
