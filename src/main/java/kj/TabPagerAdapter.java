/*
 * Drives a fragment pager and also supplies the tab views for a PagerSlidingTabStrip. setTabs
 * replaces the tab data in pagerInfos and builds a matching TabItem in tabs for each entry, so the
 * two lists stay index-aligned. Each page is a TabFragment that instantiateItem binds to
 * targetTabId and its tab's request id. Red-dot counts are copied into pagerInfos by updateRedDots
 * and pushed to the TabItem by updateRedDot, which also runs when a tab is attached or recycled.
 */
package kj;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.msgbox.view.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import ej.TabFragment;
import jj.TabItem;

public class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.TabProvider {

    /**
     * Position i here describes the same tab as position i in tabs; updateRedDots and updateRedDot
     * rely on that.
     */
    public final List<PagerInfo.TabInfo> pagerInfos = new ArrayList<>();
    public final List<TabItem> tabs = new ArrayList<>();
    public ViewModelStoreOwner viewModelStoreOwner;
    public LifecycleOwner lifecycleOwner;
    /**
     * Handed to every fragment on instantiation; only setTabs changes it.
     */
    public int targetTabId = 0;

    public TabPagerAdapter(ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner, FragmentManager fm) {
        super(fm);
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public int getCount() {
        return pagerInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The new fragment is left unbound because super.instantiateItem may return a restored
        // fragment without calling this, so binding happens in instantiateItem.
        TabFragment fragment = new TabFragment();
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerInfos.get(position).mTabName;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabFragment fragment = (TabFragment)super.instantiateItem(container, position);
        // Rebinds on every call, so reused fragments also get the current target and request id.
        fragment.bind(targetTabId,  pagerInfos.get(position).mTabRequestId);
        return fragment;
    }

    /**
     * Appends without clearing, so callers clear tabs first as setTabs does; with a null context
     * the TabItem stays uninitialised until getPageView initialises it with the parent's context.
     */
    public final void initTabs(List<PagerInfo.TabInfo> mInfos, Context context) {
        for (int i = 0; i < mInfos.size(); i++) {
            TabItem tab = new TabItem(viewModelStoreOwner, lifecycleOwner, mInfos.get(i));
            if(context != null){
                tab.init(context);
            }
            tabs.add(tab);
        }
    }

    public void updateRedDots(List<PagerInfo.TabInfo> datas){
        // Skips the update unless the incoming list, pagerInfos and tabs have the same non-zero
        // size; for example 3 tabs and 4 incoming entries change nothing.
        if (datas != null && datas.size() != 0 && pagerInfos != null && pagerInfos.size() != 0 && pagerInfos.size() == datas.size()) {
            if (tabs == null || tabs.size() == 0 || tabs.size() != datas.size()) {
                return;
            }

            for (int i = 0; i < datas.size(); i++) {
                PagerInfo.TabInfo data = datas.get(i);
                PagerInfo.TabInfo info = pagerInfos.get(i);
                TabItem tab = tabs.get(i);
                // A position is updated only when the request id at that index matches, and only a
                // changed count reaches the TabItem.
                if (data != null && info != null && tab != null && data.mTabRequestId == info.mTabRequestId) {
                    if (data.mRedDotNumber != info.mRedDotNumber) {
                        // Writes into the stored TabInfo object, which is the same object the
                        // caller passed to setTabs because addAll copies references.
                        info.mRedDotNumber = data.mRedDotNumber;
                        updateRedDot(tab, i);
                    }
                }
            }
        }
    }

    public final TabItem getTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return null;
        } else {
            return tabs.get(position);
        }
    }

    @Override
    public View getPageView(ViewGroup parent, int position) {
        // Unlike getTab this has no range check, so a bad position throws.
        if (tabs.get(position).getCachedView() == null) {
            tabs.get(position).init(parent.getContext());
        }
        return tabs.get(position).getCachedView();
    }

    @Override
    public int getPageType(int position) {
        return 0;
    }

    public void setTabs(int targetTabId, List<PagerInfo.TabInfo> datas, Context context) {
        this.targetTabId = targetTabId;
        // Clearing both lists first drops stale tabs; a null list leaves the adapter with zero
        // pages.
        pagerInfos.clear();
        tabs.clear();
        if (datas != null) {
            pagerInfos.addAll(datas);
            initTabs(pagerInfos, context);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onPageRecycled(int position) {
        TabItem tab = getTab(position);
        if (tab != null) {
            tab.onDetach();
            // Reapplies the stored count so a reused view shows the current number.
            updateRedDot(tab, position);
        }
    }

    @Override
    public View getTabView(int position) {
        TabItem tab = getTab(position);
        return tab != null ? tab.getView() : null;
    }

    public final void updateRedDot(TabItem tab, int position){
        if (tab != null){
            if (pagerInfos == null || pagerInfos.size() <= position){
                return;
            }

            if (pagerInfos.get(position) != null) {
                tab.setRedDotNumber(pagerInfos.get(position).mRedDotNumber);
            }
        }
    }

    @Override
    public int getPageId(int position) {
        return 0;
    }

    @Override
    public void onPageAttached(int position) {
        TabItem tab = getTab(position);
        if (tab != null) {
            tab.onAttach();
            updateRedDot(tab, position);
        }
    }
}
