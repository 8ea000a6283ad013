/*
 * Declares the view side of the pager screen's contract: callbacks for page position, loading,
 * empty state, list display, view setup and retry.
 */
package app.pager;

import android.view.View;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.List;

/**
 * MVP契约接口
 */
public interface PagerContract {
    
    interface PagerView {
        void onPageChanged(int position, int total);
        
        void showLoading();
        
        void hideLoading();
        
        void showEmpty();
        
        void initView(View rootView);

        void showPagerList(List<PagerInfo.PagerItem> pagerList);

        void onRetry();
    }
}
