/*
 * Issues a set of independent network requests and hands each result to one IHouseKeeperListener
 * callback. Most methods build an anonymous SubscriberOnNextListener and wrap it with the stored
 * Context in a ProgressSubscriber. They pass it, with the caller's map and
 * MyApplication.creatSign(map), to HttpMethods or HttpMethodsV5. The two HttpMethodPJXT calls
 * instead pass a bean and a ReportProgressSubscriber, with no creatSign value. getNotice alone
 * bypasses these helpers: it posts through xUtils HttpUtils and parses the JSON itself. The only
 * shared state is the Context from the constructor, and the calls need no order.
 */
package com.bradedex.community.service.impl;

import android.content.Context;
import android.util.Log;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BannerBean;
import com.bradedex.community.bean.BaseNoticeListBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.GetStartButlerBean;
import com.bradedex.community.bean.MenuModelBean;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.MsgBean;
import com.bradedex.community.bean.PeriodicEvaluationBean;
import com.bradedex.community.bean.PeriodicEvaluationUploadBean;
import com.bradedex.community.bean.StarButlerBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.http.main.HttpMethodPJXT;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IHouseKeeperBiz;
import com.bradedex.community.service.listener.IHouseKeeperListener;
import com.bradedex.community.utils.GsonUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.LogUtils;

public class HouseKeeperImpl implements IHouseKeeperBiz {
	/**
	 * Context handed to each subscriber built here; getNotice does not use it.
	 */
	private Context mContext;

	public HouseKeeperImpl(Context context) {
		this.mContext = context;
	}

	@Override
	public void getDefaultData(Map<String, String> map, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<DefaultHouseBean>() {
			@Override
			public void onNext(DefaultHouseBean bean) {
				listener.onDefaultDataNext(bean);
			}

			@Override
			public void onError(String code, String msg) {
				// Unlike the other error paths, the listener receives no code or message; those
				// reach only the log line below.
				listener.getDefaultError();
				Log.e("fuckcode7", "code=" + code + ",Msg=" + msg);
			}
		};
		// creatSign(map) reads the map as it is when this line runs, so callers must fill every
		// entry beforehand.
		HttpMethods.getInstance().getDefaultHouseInfo(new ProgressSubscriber<>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getHouseList(Map<String, String> map, final IHouseKeeperListener listener) {

		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HouseListBean>() {
			@Override
			public void onNext(HouseListBean bean) {
				listener.getHouseListNext(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
				Log.e("fuckcode8", "code=" + code + ",Msg=" + msg);
			}
		};
		// Same wiring as getDefaultData but through HttpMethodsV5, and failures reach
		// listener.onError with both code and message.
		HttpMethodsV5.getInstance().getHouseListData(
				new ProgressSubscriber<>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getNotice(Map<String, String> map, final IHouseKeeperListener listener) {
		// Converts the caller's map into xUtils RequestParams for the POST below.
		RequestParams params = HttpMethods.MapToParams(map);
		// The constructor argument is the connection timeout in milliseconds: 300000 ms, or five
		// minutes.
		HttpUtils utils = new HttpUtils(300000);
		// Posts to the noticeList path under UrlConfig.NOTICE; xUtils then calls back with either
		// onSuccess or onFailure.
		utils.send(HttpRequest.HttpMethod.POST, UrlConfig.NOTICE + "community_notice/exprkytpro/noticeList", params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				LogUtils.i("result-----" + responseInfo.result);
				BaseNoticeListBean bean = null;
				// A body that Gson cannot parse reports getNoticeError and returns early, so the
				// check below only sees a parsed bean or null.
				try {
					bean = GsonUtil.GsonToBean(responseInfo.result, BaseNoticeListBean.class);
				} catch (Exception e) {
					listener.getNoticeError();
					return;
				}
				// Only errcode 200 forwards getData(). Any other code, say 500, and a null bean
				// both end in getNoticeError, so the listener cannot tell which failure happened.
				if (bean != null && bean.getErrcode() == 200) {
					listener.getNoticeNext(bean.getData());
				} else if (bean != null) {
					listener.getNoticeError();
				} else {
					listener.getNoticeError();
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// Network failures also map to getNoticeError, and the exception and message are
				// dropped.
				listener.getNoticeError();
			}
		});
	}

	@Override
	public void getBannerList(Map<String, String> map, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<BannerListBean>() {
			@Override
			public void onNext(BannerListBean bean) {
				listener.getOnBannerListNext(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
			}
		};
		HttpMethodsV5.getInstance().getBannerList(new ProgressSubscriber<BannerListBean>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getMsg(Map map, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<MsgBean>() {
			@Override
			public void onNext(MsgBean bean) {
				listener.getMsgNext(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
				Log.e("fuckcode6", "222222" + ",code=" + code + ",Msg=" + msg);
			}
		};
		HttpMethods.getInstance().getMsg(new ProgressSubscriber<MsgBean>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getUserGold(final IHouseKeeperListener listener) {
		// Builds its own one-entry map from the current user's access token instead of taking one
		// from the caller, so getBaseUserBean() must return non-null here.
		Map<String, String> map = new HashMap<>();
		map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
		SubscriberOnNextListener nextListener = new SubscriberOnNextListener<BalanceBean>() {
			@Override
			public void onNext(BalanceBean bean) {
				// Unlike most methods here, both callbacks allow a null listener; the request
				// still runs and its result is discarded.
				if (listener != null)
					listener.onNextUserGold(bean);
			}

			@Override
			public void onError(String code, String msg) {
				if (listener != null)
					listener.onError(code,msg);
			}
		};
		HttpMethodsV5.getInstance().getUserGold(new ProgressSubscriber<BalanceBean>(nextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getIndexServiceMenuModel(Map<String, String> map, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<MenuModelBean>() {
			@Override
			public void onNext(MenuModelBean bean) {
				// Shares MenuModelBean with getIndexLifeMenuModel; only the endpoint and the
				// listener method differ, so the two results never mix.
				listener.getIndexServiceMenuModel(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
			}
		};
		HttpMethodsV5.getInstance().getIndexServiceMenuModel(new ProgressSubscriber<MenuModelBean>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getIndexLifeMenuModel(Map<String, String> map, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<MenuModelBean>() {
			@Override
			public void onNext(MenuModelBean bean) {
				listener.getIndexLifeMenuModel(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
			}
		};
		HttpMethodsV5.getInstance().getIndexLifeMenuModel(new ProgressSubscriber<MenuModelBean>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getIndexBannerModel(Map<String, String> map, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<BannerBean>() {
			@Override
			public void onNext(BannerBean bean) {
				// Only the list inside the BannerBean is passed on, so the bean itself must arrive
				// non-null.
				listener.getIndexBannerModel(bean.getList());
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
			}
		};
		HttpMethodsV5.getInstance().getIndexBannerModel(new ProgressSubscriber<BannerBean>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getMenuModel(Map<String, String> map, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<MoreActivityBean>() {
			@Override
			public void onNext(MoreActivityBean bean) {
				listener.getMenuModel(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
				Log.e("fuckcode8", "code=" + code + ",Msg=" + msg);
			}
		};
		HttpMethodsV5.getInstance().getMenuModel(new ProgressSubscriber<MoreActivityBean>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}

	@Override
	public void getStarButler(StarButlerBean bean, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<GetStartButlerBean>>() {
			@Override
			public void onNext(List<GetStartButlerBean> bean) {
				listener.onGetStarButlerNext(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
			}
		};
		// Passes the StarButlerBean itself as the request argument through HttpMethodPJXT, with a
		// ReportProgressSubscriber and no creatSign value; the listener gets the parsed list
		// unchanged.
		HttpMethodPJXT.getInstance().getStarButler(new ReportProgressSubscriber<List<GetStartButlerBean>>(onNextListener, mContext), bean);
	}

	@Override
	public void periodicEvaluationUpload(PeriodicEvaluationUploadBean bean, final IHouseKeeperListener listener) {
		SubscriberOnNextListener onNextListener =new SubscriberOnNextListener<List<PeriodicEvaluationBean>>() {
			@Override
			public void onNext(List<PeriodicEvaluationBean> bean) {
				listener.getPeriodicEvaluation(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
			}
		};
		// Same HttpMethodPJXT path as getStarButler: the upload bean goes in directly and the
		// returned list is forwarded as is to getPeriodicEvaluation.
		HttpMethodPJXT.getInstance().getPeriodicEvaluation(new ReportProgressSubscriber<List<PeriodicEvaluationBean>>(onNextListener,mContext),bean);
	}
}
