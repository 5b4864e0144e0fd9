/*
 * Checks the delivery rules of a SynchronousEventBus. Handlers are matched by the posted type
 * through class and interface hierarchies, a repeated register adds nothing, and a throwing
 * handler neither stops the others nor escapes post. Handlers may post and unregister while an
 * event is being delivered.
 */
package org.welmevex.tools.modelbusexplorer.blackboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

class EventBusTest {

    /**
     * Shared by the handlers in Base and Derived, so each test step clears it before posting.
     */
    static final List<String> calls = new ArrayList<String>();

    interface Listening {
        @Handler
        void onText(CharSequence text);
    }

    static class Base {
        @Handler
        void onNumber(Number n) {
            calls.add("base:" + n);
        }

        @Handler
        public void onAny(Object o) {
            calls.add("any");
        }
    }

    /**
     * onNumber overrides an annotated method, and onText is annotated only on the interface. The
     * expected results show the bus calls the override once and finds the interface annotation.
     */
    static class Derived extends Base implements Listening {
        @Override
        @Handler
        void onNumber(Number n) {
            calls.add("derived:" + n);
        }

        @Override
        public void onText(CharSequence text) {
            calls.add("text:" + text);
        }

        /**
         * Throws on every Integer post; the first assertion only passes if post returns and the
         * other handlers' entries are still recorded.
         */
        @Handler
        void fail(Integer i) {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    void deliversByTypeThroughHierarchyAndSurvivesFailures() {
        WelmeVexEventBus bus = new SynchronousEventBus();
        calls.clear();
        Derived d = new Derived();
        bus.register(d);
        // Registering the same object twice must not double its calls: a 7 posted once yields a
        // single derived:7.
        bus.register(d);
        bus.register(new Object());
        bus.post(Integer.valueOf(7));
        // Sorted because the test does not fix the order in which handlers of one object run.
        calls.sort(null);
        assertEquals(Arrays.asList("any", "derived:7"), calls);
        calls.clear();
        bus.post("hi");
        calls.sort(null);
        assertEquals(Arrays.asList("any", "text:hi"), calls);
        // After this unregister with a list that was never registered, and the one for d below,
        // the posted String must reach no handler.
        bus.unregister(Arrays.<Object>asList(d, "unknown"));
        bus.unregister(d);
        calls.clear();
        bus.post("again");
        assertEquals(0, calls.size());
        assertSame(EventBusProvider.getRunningEventBusInstance(), EventBusProvider.getRunningEventBusInstance());
    }

    @Test
    void handlersMayPostAndUnregisterDuringDelivery() {
        final WelmeVexEventBus bus = new SynchronousEventBus();
        final List<Object> seen = new ArrayList<Object>();
        final Object second = new Object() {
            @Handler
            void on(String s) {
                seen.add("second:" + s);
            }
        };
        // The expected order shows that nested posts are delivered at once, before the outer post
        // moves on. Second, unregistered during delivery, still gets the in-flight a but not b or
        // c.
        Object first = new Object() {
            @Handler
            void on(String s) {
                seen.add("first:" + s);
                if (s.equals("a")) {
                    bus.unregister(second);
                    bus.post("b");
                    bus.post("c");
                }
            }
        };
        bus.register(first);
        bus.register(second);
        bus.post("a");
        assertEquals(Arrays.asList("first:a", "first:b", "first:c", "second:a"), seen);
    }
}
