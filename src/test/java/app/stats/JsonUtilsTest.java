package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.task.JsonPayload;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonUtilsTest {

    interface Sample extends JsonPayload {}

    static class SampleImpl implements Sample {
        JSONObject json;
        public JSONObject getJson() { return json; }
        public void setJson(JSONObject object) { json = object; }
    }

    /** A registry that knows Sample only. */
    static class Registry implements JsonUtils.Factory {
        /**
         * resolveAt always gives null, so readList must build its entries through createAt. The
         * two distinct objects read back show that one instance is created per element.
         */
        public <T> T resolveAt(Class<T> iface, int index) { return null; }
        public <T> T createAt(Class<T> iface, int index) { return iface == Sample.class ? iface.cast(new SampleImpl()) : null; }
    }

    @Test
    public void readsBackWhatItWrote() throws Exception {
        JsonUtils.init(new Registry());
        List<Sample> samples = new ArrayList<>();
        for (long time : new long[]{1L, 2L}) {
            SampleImpl sample = new SampleImpl();
            sample.setJson(new JSONObject().put("time", time));
            samples.add(sample);
        }
        JSONObject json = new JSONObject();
        JsonUtils.putList(json, "samples", samples);
        JsonUtils.putList(json, "times", Arrays.asList(5L, 6L));
        JsonUtils.put(json, "rates", new JSONObject().put("a", 0.5));
        JsonUtils.put(json, "count", 3);
        JsonUtils.writeFile(RuntimeEnvironment.getApplication(), "test.dat", json);

        JSONObject read = JsonUtils.readFile(RuntimeEnvironment.getApplication(), "test.dat");
        List<Sample> readSamples = new ArrayList<>();
        // Each array element becomes a new SampleImpl from the registry's createAt, filled with
        // that element's JSON.
        JsonUtils.readList(read, "samples", readSamples, Sample.class, Sample.class, 0);
        assertEquals(2, readSamples.size());
        assertNotSame(readSamples.get(0), readSamples.get(1));
        assertEquals(2L, JsonUtils.getNumber(readSamples.get(1).getJson(), "time", 0L).longValue());
        List<Long> times = new ArrayList<>();
        // Long.class is required: the list equals Arrays.asList(5L, 6L) only if its elements are
        // Long.
        JsonUtils.fillFromArray(read.getJSONArray("times"), times, Long.class, null, 0);
        assertEquals(Arrays.asList(5L, 6L), times);
        Map<String, Double> rates = new HashMap<>();
        JsonUtils.readMap(read, "rates", rates, String.class, Double.class, Double.class, 0);
        assertEquals(0.5, rates.get("a"), 0);
        assertEquals(3, JsonUtils.getInteger(read, "count", -1));
        // A missing key gives back the default.
        assertEquals("x", JsonUtils.getValue(read, "missing", "x"));
        // A file that was never written reads as null, not as an empty object.
        assertNull(JsonUtils.readFile(RuntimeEnvironment.getApplication(), "absent.dat"));
    }
}
