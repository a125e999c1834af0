/*
 * A presenter for PeopleMessageView that only keeps the Context it is built with and adds no
 * requests of its own.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.PeopleMessageView;

public class PeopleMessagePresenter extends BasePresenter<PeopleMessageView> implements PeopleMessageView.PeopleMessageListener {

    private Context context;

    public PeopleMessagePresenter(Context context){
        this.context=context;
    }

}
