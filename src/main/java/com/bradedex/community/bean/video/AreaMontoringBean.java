/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.bradedex.community.bean.video;

public class AreaMontoringBean {
}
