package www.bradedex.com.charmhome;

import android.support.v4.app.FragmentActivity;

/** 智能家居界面 */
public class HomeActivity extends FragmentActivity {}
