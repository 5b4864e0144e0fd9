package org.welmevex.tools.modelbusexplorer.blackboard;

import java.util.Collection;

/**
 * Bus delivering posted events to the {@link org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler}
 * methods of registered objects whose parameter type the event is assignable to.
 */
public interface WelmeVexEventBus {

    void register(Object listener);

    void unregister(Object listener);

    void unregister(Collection<Object> listeners);

    void post(Object event);

}
