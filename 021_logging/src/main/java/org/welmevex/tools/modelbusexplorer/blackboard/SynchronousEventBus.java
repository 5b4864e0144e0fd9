/*
 * Pairs each listener with its handler methods, found by reflection when the listener is
 * registered. Every read and write of the subscriber list happens under that list's own monitor,
 * while the handlers themselves are called outside it. A handler can therefore register or
 * unregister listeners during delivery.
 */
package org.welmevex.tools.modelbusexplorer.blackboard;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

/**
 * Delivers each event on the posting thread, in registration order, over a snapshot of the
 * registered handlers; a failing handler is logged and the others still run.
 */
class SynchronousEventBus implements WelmeVexEventBus {

    private static final Logger LOG = LoggerFactory.getLogger(SynchronousEventBus.class);

    /**
     * One entry per handler method, so a listener with three handlers takes three entries.
     */
    private static final class Subscriber {
        final Object target;
        final Method method;

        Subscriber(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    private final List<Subscriber> subscribers = new ArrayList<Subscriber>();

    @Override
    public void register(Object listener) {
        // The reflective scan runs before the lock is taken, so it does not hold up other threads.
        final List<Method> methods = findHandlers(listener.getClass());
        synchronized (subscribers) {
            for (Subscriber subscriber : subscribers) {
                // Identity check: registering the same object again does nothing, while two equal
                // but distinct objects both register.
                if (subscriber.target == listener) {
                    return;
                }
            }
            for (Method method : methods) {
                subscribers.add(new Subscriber(listener, method));
            }
        }
    }

    @Override
    public void unregister(Object listener) {
        synchronized (subscribers) {
            // Removes all entries of that object by identity; an unknown object changes nothing.
            subscribers.removeIf(subscriber -> subscriber.target == listener);
        }
    }

    @Override
    public void unregister(Collection<Object> listeners) {
        for (Object listener : listeners) {
            unregister(listener);
        }
    }

    @Override
    public void post(Object event) {
        final Subscriber[] snapshot;
        synchronized (subscribers) {
            // Copies the list under the lock, so register or unregister calls made by handlers
            // take effect from the next post.
            snapshot = subscribers.toArray(new Subscriber[0]);
        }
        for (Subscriber subscriber : snapshot) {
            // Matches subtypes of the parameter type; a null event matches no handler.
            if (subscriber.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    subscriber.method.invoke(subscriber.target, event);
                } catch (InvocationTargetException e) {
                    LOG.error(String.format("Handler %s failed on %s: %s", subscriber.method, event, e.getCause()));
                } catch (IllegalAccessException e) {
                    LOG.error(String.format("Handler %s not callable: %s", subscriber.method, e));
                }
            }
        }
    }

    /**
     * Collects the one-parameter handler methods of the class, its superclasses and interfaces; a
     * method overridden along the way counts once.
     */
    private static List<Method> findHandlers(Class<?> clazz) {
        // Insertion order is discovery order: the class itself, then its superclasses, then its
        // interfaces. This becomes the subscribers' delivery order.
        final Map<String, Method> found = new LinkedHashMap<String, Method>();
        collect(clazz, found);
        return new ArrayList<Method>(found.values());
    }

    private static void collect(Class<?> clazz, Map<String, Method> found) {
        // Interfaces have a null superclass, so recursion also ends there.
        if (clazz == null || clazz == Object.class) {
            return;
        }
        for (Method method : clazz.getDeclaredMethods()) {
            // Bridge methods are skipped, so a generic override is not registered a second time
            // with its erased type.
            if (method.isAnnotationPresent(Handler.class) && !method.isBridge()
                    && method.getParameterCount() == 1) {
                // Name plus parameter types: a subclass override found first shadows the same
                // method in a superclass. When only the superclass method is annotated, that one
                // is kept, and Method.invoke still dispatches to the override.
                final String key = method.getName() + Arrays.toString(method.getParameterTypes());
                if (!found.containsKey(key)) {
                    // Makes handlers in non-public classes or private methods callable.
                    method.setAccessible(true);
                    found.put(key, method);
                }
            }
        }
        collect(clazz.getSuperclass(), found);
        for (Class<?> iface : clazz.getInterfaces()) {
            collect(iface, found);
        }
    }
}
