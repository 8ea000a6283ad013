package z9;

/**
 * An alert of a camera ahead.
 */
public class CameraAlert {
}
