/*
 * Shows and hides a full-screen loading view over an activity's window decor view. The view is
 * tracked only by a fixed view id. Showing adds the view and starts it, while hiding stops it,
 * detaches it and clears click listeners on its direct children. A null activity or parent is
 * ignored.
 */
package loading;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.ui.loading.FullLoadingView;

public class LoadingViewHelper {

    public static void showLoading(Activity activity) {
    	
		if (activity == null) {
			return;
		}

        addLoadingView((ViewGroup) activity.getWindow().getDecorView());
    }

    public static void addLoadingView(ViewGroup parent) {
    	if(parent==null){
    		return ;
    	}
        // A view that already has this id means loading is already showing, so repeated calls add
        // no second view.
        View view = parent.findViewById(R.id.ddvoice_full_loading_layout_id);
        if (view!=null) {
			return;
		}

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FullLoadingView loadingView = new FullLoadingView(parent.getContext());
        loadingView.setId(R.id.ddvoice_full_loading_layout_id);
        parent.addView(loadingView, lp);
        loadingView.startLoading();
    }

    public static void hideLoading(Activity activity) {
    	if (activity == null) {
			return;
		}
        removeLoadingView((ViewGroup) activity.getWindow().getDecorView());
    }

    public static void removeLoadingView(ViewGroup parent) {
    	if(parent==null){
    		return ;
    	}
        FullLoadingView loadingView = (FullLoadingView) parent.findViewById(R.id.ddvoice_full_loading_layout_id);
        if (loadingView != null) {
        	loadingView.stopLoading();
			parent.removeView(loadingView);
			// Listeners are cleared after removal, and only on the loading view's direct children.
			for (int i = 0; i < loadingView.getChildCount(); i++) {
				View v = loadingView.getChildAt(i);
				if(v!=null){
					v.setOnClickListener(null);
				}
			}
		}
    }
}
