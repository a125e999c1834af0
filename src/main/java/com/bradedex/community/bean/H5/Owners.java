package com.bradedex.community.bean.H5;

/**
 * One owner of the house in HouseMsg. No caller reads its fields.
 */
public class Owners {
}
