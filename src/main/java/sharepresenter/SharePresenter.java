package sharepresenter;

import android.content.Context;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

/**
 * The share panel's view side: its context and the shares it offers.
 */
public interface SharePresenter {
    Context getContext();

    void setShareInfos(List<OneKeyShareInfo> infos);
}
