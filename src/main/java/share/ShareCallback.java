/*
 * Contract for a share flow: it holds the share entries, shares one entry or cancels, displays
 * entries and takes listeners tied to the selection page.
 */
package share;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

public interface ShareCallback extends ShareContract {
    /**
     * 取消
     */
    void onCancel();

    /**
     * 执行分享
     */
    void share(OneKeyShareInfo info);

    List<OneKeyShareInfo> getShareInfos();

    void setShareInfos(List<OneKeyShareInfo> data);

    /**
     * 注册跟子选择页关联的监听器
     *
     * @param listener listener
     */
    void registerListener(sharelistener.ShareListener listener);

    void showInfos(List<OneKeyShareInfo> infos);

}
