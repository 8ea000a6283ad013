package request;

/**
 * One read asked of an app.callback.ReadCallback; callers only hand it on.
 */
public class ReadRequest {
}
