package www.bradedex.com.charmhome.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import www.bradedex.com.charmhome.R;

/**
 * Base screen of the charm-home module: a title bar with a back button above the subclass's
 * content. onCreate puts getContentViewId under the bar, then calls findViewById() and initView.
 */
public abstract class BaseActivity extends FragmentActivity {
    private TextView titleView;

    protected abstract int getContentViewId();

    /** Subclasses look up their views here. */
    protected abstract void findViewById();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charm_activity_base);
        ViewGroup content = super.findViewById(R.id.charm_content);
        LayoutInflater.from(this).inflate(getContentViewId(), content, true);
        titleView = super.findViewById(R.id.charm_title);
        super.findViewById(R.id.charm_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackView(v);
            }
        });
        findViewById();
        initView();
    }

    protected void setTitleText(String title) {
        titleView.setText(title);
    }

    /** The back button of the title bar; subclasses decide what it does. */
    protected void onBackView(View backview) {
    }
}
