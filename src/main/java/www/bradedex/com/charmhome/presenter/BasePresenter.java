/*
 * Base presenter type that declares a showToast method taking a Context and a message.
 */
package www.bradedex.com.charmhome.presenter;

import android.content.Context;

public class BasePresenter{
    public void showToast(Context context, String msg){
    }
}
