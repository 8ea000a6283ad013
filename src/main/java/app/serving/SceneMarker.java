package app.serving;

/**
 * 场景标记接口。
 */
public interface SceneMarker {
}
