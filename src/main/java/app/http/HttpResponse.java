package app.http;

/**
 * The result of HttpGetRequest.execute: the status code and the body read as UTF-8.
 */
public class HttpResponse {

    private final int code;
    /**
     * Not checked for null here. CountRequestTask turns a null body into an empty string.
     */
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
