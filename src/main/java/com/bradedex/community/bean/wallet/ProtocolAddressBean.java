/*
 * Declares no fields, so the items of the getProtocolHtml reply list expose no values.
 */
package com.bradedex.community.bean.wallet;

public class ProtocolAddressBean {
}
