package org.welmevex.tools.modelbusexplorer.blackboard;

/**
 * Holds the one running bus on which the engine and the views meet.
 */
public class EventBusProvider {

    private static final WelmeVexEventBus RUNNING = new SynchronousEventBus();

    public static WelmeVexEventBus getRunningEventBusInstance() {
        return RUNNING;
    }

}
