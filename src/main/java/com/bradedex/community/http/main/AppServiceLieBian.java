/*
 * Declares one GET call that looks up a user's withdrawal-account balance by phone number, sent in
 * the URL path, and returns HttpResult<BalanceBean1>.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.BalanceBean1;
import com.bradedex.community.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AppServiceLieBian {
    /**
     * 余额查询
     */
    @GET("curise_marketing_fission/fx/personal/center/user/withdraw/account/{userPhone}")
    Observable<HttpResult<BalanceBean1>> balance(
            @Path("userPhone") String userPhone);
}
