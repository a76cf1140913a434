/*
 * Read-only accessors for one ad's state: name, start, end and last-load times, expiry,
 * visibility, loading and cache flags, timeout, retries, revenue, impressions, type and size.
 */
package ads.callback;

import app.services2.BaseComponent;
import app.task.JsonPayload;

public interface AdMetadata extends BaseComponent, JsonPayload {

    String getName();

    long getStartTime();

    long getEndTime();

    long getLastLoadTime();

    boolean isExpired();

    boolean isVisible();

    boolean isLoading();

    boolean isCached();

    long getTimeoutMs();

    int getRetries();

    long getRevenue();

    long getImpressions();

    boolean isClickable();

    int getType();

    int getWidth();

    int getHeight();
}
