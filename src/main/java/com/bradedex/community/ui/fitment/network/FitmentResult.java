package com.bradedex.community.ui.fitment.network;

/**
 * The envelope of the fitment upload call; the same fields as HttpResult.
 */
public class FitmentResult<T> extends HttpResult<T> {
}
