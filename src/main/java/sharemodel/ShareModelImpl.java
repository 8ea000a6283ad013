package sharemodel;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.ArrayList;
import java.util.List;

/** The share model: the share entries that the share panel offers, held in memory. */
public class ShareModelImpl implements ShareModel {

    private List<OneKeyShareInfo> infos = new ArrayList<>();

    @Override
    public List<OneKeyShareInfo> getShareInfos() {
        return infos;
    }

    @Override
    public void setShareInfos(List<OneKeyShareInfo> infos) {
        this.infos = infos;
    }
}
