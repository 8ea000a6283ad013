package didihttp;

/**
 * Stand-in for the maker's HTTP library request type (didihttp), which Maven Central does not serve.
 * interceptor.InterceptorRegistry names it only as a type, so it carries nothing.
 */
public class HttpRequest {
}
