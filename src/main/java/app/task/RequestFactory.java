/*
 * Creates an HttpResponse for a URL from two string maps, one of metadata and one of headers.
 */
package app.task;

import app.services2.BaseComponent;
import app.services2.BaseResult;

import java.util.Map;

/**
 * 请求工厂
 *
 * */

public interface RequestFactory extends BaseComponent, BaseResult {
    public HttpResponse createRequest(String url, Map<String, String> metaMap, Map<String, String> headerMap);
}
