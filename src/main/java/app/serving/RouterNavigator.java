/*
 * Navigation contract: navigate to an int scene with scene and message strings, plus a switch that
 * enables or disables scenes.
 */
package app.serving;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 路由跳转接口。
 */
public interface RouterNavigator {

    String PARAMS_SCENE = "params_scene";
    String PARAMS_MSG = "params_msg";

    /**
     * 路由跳转到目标场景
     */
    void navigate(Context context, int scene, String paramsScene, String paramsMsg);

    /**
     * SOURCE retention drops SceneType at compile time, so it only documents which ints are valid
     * scenes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SceneType {
        int SCENE_1 = 1;
        int SCENE_2 = 2;
        int SCENE_3 = 3;
    }

    void setSceneEnabled(boolean enabled);
}
