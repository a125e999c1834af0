/*
 * Declares a class with no members, so instances carry no data.
 */
package com.bradedex.community.bean.HTTPBenaData;

public class VersionRequest {
}
