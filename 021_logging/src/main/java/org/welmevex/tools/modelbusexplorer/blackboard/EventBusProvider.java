package org.welmevex.tools.modelbusexplorer.blackboard;

/**
 * Holds the one running bus on which the engine and the views meet, and makes new buses for those
 * that must meet apart from it.
 */
public class EventBusProvider {

    /**
     * Created once when the class loads. Every caller of getRunningEventBusInstance shares it.
     */
    private static final WelmeVexEventBus RUNNING = new SynchronousEventBus();

    public static WelmeVexEventBus getRunningEventBusInstance() {
        return RUNNING;
    }

    public static WelmeVexEventBus createNewEventBusInstance() {
        // Each call gives a new bus that shares no handlers with the running one.
        return new SynchronousEventBus();
    }

}
