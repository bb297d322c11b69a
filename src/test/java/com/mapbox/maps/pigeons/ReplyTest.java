/*
 * Checks the reply classes from the outside. Each one writes its answer into the caller's map,
 * keeps the entries already there, and replies with that same map.
 */
package com.mapbox.maps.pigeons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ReplyTest {
    /**
     * Collects what each reply sends, with replies::add serving as the channel reply. JUnit makes
     * a new test instance for each test, so each test gets a fresh list and map.
     */
    private final List<Object> replies = new ArrayList<>();
    private final Map<String, Object> wrapped = new HashMap<>();

    {
        // The "id" entry lets the tests check that entries already in the map are kept.
        wrapped.put("id", 7);
    }

    @Test
    public void successRepliesWithTheCallersMapHoldingTheResult() {
        FLTMapInterfaces.CameraOptions options = new FLTMapInterfaces.CameraOptions();
        new FLTMapInterfaces$StyleManager$5(wrapped, replies::add).success(options);
        // A copy is used so that the second reply's result does not overwrite the first map.
        new PointAnnotationReplyLong49(new HashMap<>(wrapped), replies::add).success(5L);

        assertSame(wrapped, replies.get(0));
        assertSame(options, wrapped.get("result"));
        assertEquals(7, wrapped.get("id"));
        assertEquals(5L, ((Map<?, ?>) replies.get(1)).get("result"));
    }

    @Test
    public void errorRepliesWithTheWrappedError() {
        new FLTMapInterfaces$StyleManager$5(wrapped, replies::add)
                .error(new IllegalStateException("no style", new IOException("disk")));
        new PointAnnotationReplyLong49(new HashMap<>(), replies::add).error(new IllegalArgumentException("bad id"));

        assertEquals(7, wrapped.get("id"));
        Map<?, ?> error = (Map<?, ?>) wrapped.get("error");
        assertEquals("IllegalStateException", error.get("code"));
        assertEquals("no style", error.get("message"));
        // details is the cause's toString, which gives the class name and then the message.
        assertEquals("java.io.IOException: disk", error.get("details"));

        Map<?, ?> noCause = (Map<?, ?>) ((Map<?, ?>) replies.get(1)).get("error");
        assertEquals("IllegalArgumentException", noCause.get("code"));
        assertNull(noCause.get("details"));
    }
}
