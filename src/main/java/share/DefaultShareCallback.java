/*
 * Keeps share entries in a local model, mirrors them to a presenter and sends a chosen entry to a
 * dispatcher. A share request with a missing or unknown platform is ignored. Otherwise the
 * platform-selected listener fires and a report is made before dispatch, and the result listener
 * is passed along. Listeners arrive through registration, where one object may fill several roles.
 */
package share;

import android.app.Activity;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

import java.util.List;

public class DefaultShareCallback implements ShareCallback {
    public Activity activity;
    public sharepresenter.SharePresenter presenter;
    public sharelistener.ShareListener.ShareResultListener resultListener;
    public sharelistener.ShareListener.PlatformSelectedListener platformListener;
    public sharelistener.ShareListener.CancelListener cancelListener;
    public sharemodel.ShareModel shareData;


    /**
     * The local model starts as a new ShareModelImpl, and getShareInfos reads from it rather than
     * from the presenter.
     */
    public DefaultShareCallback(final Activity activity, final sharepresenter.SharePresenter presenter) {
        this.presenter = presenter;
        shareData = new sharemodel.ShareModelImpl();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        notifyCancel();
    }

    @Override
    public void share(OneKeyShareInfo info) {
        shareToPlatform(info);
    }

    @Override
    public List<OneKeyShareInfo> getShareInfos() {
       return shareData.getShareInfos();
    }

    public final void notifyPlatformSelected(SharePlatform platform) {
        if (platformListener != null) {
            platformListener.onPlatformSelected(platform);
        }
        // Reporting is skipped without a presenter or its context; the name is resolved as a string resource
        // through the presenter's context.
        if (presenter != null && presenter.getContext() != null) {
            shareutil.ShareUtils.reportPlatform(presenter.getContext().getString(platform.getNameRes()), null);
        }
    }

    @Override
    public void setShareInfos(List<OneKeyShareInfo> data) {
        // Both copies are updated so that getShareInfos, which reads the local model, agrees with
        // what the presenter was given.
        shareData.setShareInfos(data);
        presenter.setShareInfos(data);
    }

    public final void notifyCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public void shareToPlatform(OneKeyShareInfo shareInfo) {
        // A null entry, a null platform or SharePlatform.UNKNOWN ends here with no listener call,
        // report or dispatch.
        if (shareInfo == null || shareInfo.platform == null ||
                shareInfo.platform == SharePlatform.UNKNOWN) {
            return;
        }
        notifyPlatformSelected(shareInfo.platform);

        // resultListener stays null unless a result listener was registered, and it is passed as
        // it is.
        sharedispatch.ShareDispatcher.share(activity, shareInfo, resultListener);
    }

    @Override
    public void registerListener(final sharelistener.ShareListener listener) {
        // Each check is independent, so one listener implementing several interfaces fills every
        // matching slot, and a later registration replaces an earlier one of the same kind; a null
        // listener changes nothing.
        if (listener != null) {
            if (listener instanceof sharelistener.ShareListener.PlatformSelectedListener) {
                this.platformListener = (sharelistener.ShareListener.PlatformSelectedListener) listener;
            }
            if (listener instanceof sharelistener.ShareListener.ShareResultListener) {
                this.resultListener = (sharelistener.ShareListener.ShareResultListener) listener;
            }
            if (listener instanceof sharelistener.ShareListener.CancelListener) {
                this.cancelListener = (sharelistener.ShareListener.CancelListener) listener;
            }
        }

    }

    @Override
    public void showInfos(List<OneKeyShareInfo> infos) {
        // Nothing is shown for a null list or when the presenter has no context.
        if (infos == null || presenter.getContext() == null) {
            return;
        }
        shareutil.ShareUtils.displayInfos(presenter.getContext(), infos);
    }

}
