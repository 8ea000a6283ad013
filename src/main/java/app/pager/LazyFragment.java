package app.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载Fragment基类
 */
public abstract class LazyFragment extends Fragment {
    
    public boolean isViewCreated = false;      // View是否已创建
    public boolean isUserVisible = false;      // 用户是否可见
    public boolean isDataLoaded = false;       // 数据是否已加载
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        View view = onCreateContentView(inflater, container);
        // Set only after the subclass view exists, so lazyLoadIfReady never loads into a missing
        // view.
        isViewCreated = true;
        // A page made visible before its view existed loads now.
        lazyLoadIfReady();
        return view;
    }
    
    /**
     * 创建内容View
     */
    public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container);
    
    @Override
    public void onDestroyView() {
        // isDataLoaded is kept, so after the view is recreated the next visible hint refreshes
        // instead of loading again.
        isViewCreated = false;
        super.onDestroyView();
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        lazyLoadIfReady();
    }
    
    /**
     * 如果条件满足，执行懒加载
     */
    public final void lazyLoadIfReady() {
        // Hidden pages do nothing, whatever their load state.
        if (!isUserVisible || !isViewCreated) return;
        
        // After the first load, every visible hint with a view goes to refreshData; a page
        // without a view refreshes once its view is created.
        if (isDataLoaded) {
            // 数据已加载，直接刷新
            refreshData();
        } else if (isViewCreated) {
            // View已创建但数据未加载，执行加载
            isDataLoaded = true;
            loadData();
        }
    }
    
    /**
     * 懒加载数据（第一次加载）
     */
    public abstract void loadData();
    
    /**
     * 刷新数据（切换回来时）
     */
    public abstract void refreshData();
}
