/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.bradedex.community.bean;

public class BalanceBean1 {
}
