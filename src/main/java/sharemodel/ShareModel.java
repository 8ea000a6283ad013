package sharemodel;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

/**
 * The shares a panel offers.
 */
public interface ShareModel {
    List<OneKeyShareInfo> getShareInfos();

    void setShareInfos(List<OneKeyShareInfo> infos);
}
