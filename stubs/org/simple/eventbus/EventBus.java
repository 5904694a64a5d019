// Stand-in for AndroidEventBus (org.simple.eventbus): only the members this app calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Delivers an event to every registered {@link Subscriber} method whose tag equals the posted tag
 * and whose parameter type accepts the event (a boxed primitive parameter takes its wrapper).
 * Subscribers run at once when posted on the main thread, otherwise through a main-thread
 * Handler. Sticky events are kept until removed and handed to each later registerSticky.
 * Subscribers are held weakly.
 */
public class EventBus {

    private static final String TAG = "EventBus";

    private static volatile EventBus sDefaultBus;

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final List<StickyEvent> mStickyEvents = new ArrayList<>();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        if (sDefaultBus == null) {
            synchronized (EventBus.class) {
                if (sDefaultBus == null) {
                    sDefaultBus = new EventBus();
                }
            }
        }
        return sDefaultBus;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (this) {
            Class<?> clazz = subscriber.getClass();
            while (clazz != null && !isSystemClass(clazz.getName())) {
                for (Method method : clazz.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length != 1) {
                        continue;
                    }
                    method.setAccessible(true);
                    // Only the annotation's tag is read, so every subscriber is called on the main
                    // thread; AndroidEventBus also reads the annotation's thread mode (MAIN, POST
                    // or ASYNC) and calls the subscriber on that thread.
                    Subscription subscription = new Subscription(subscriber, method,
                            boxed(method.getParameterTypes()[0]), annotation.tag());
                    if (!contains(subscription)) {
                        mSubscriptions.add(subscription);
                    }
                }
                clazz = clazz.getSuperclass();
            }
        }
    }

    /**
     * Registers the subscriber, then hands it every sticky event whose tag and type it takes.
     */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        List<Delivery> deliveries = new ArrayList<>();
        synchronized (this) {
            for (StickyEvent sticky : mStickyEvents) {
                for (Subscription subscription : mSubscriptions) {
                    if (subscription.subscriber.get() == subscriber && subscription.accepts(sticky.event, sticky.tag)) {
                        deliveries.add(new Delivery(subscription, sticky.event));
                    }
                }
            }
        }
        // As in the library, they go through the main thread's Handler: a screen that registers
        // in initData gets its sticky events once initData has run.
        for (Delivery delivery : deliveries) {
            mainHandler().post(delivery);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (this) {
            Iterator<Subscription> iterator = mSubscriptions.iterator();
            while (iterator.hasNext()) {
                Object registered = iterator.next().subscriber.get();
                if (registered == null || registered == subscriber) {
                    iterator.remove();
                }
            }
        }
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Delivery> deliveries = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : new ArrayList<>(mSubscriptions)) {
                if (subscription.accepts(event, tag)) {
                    deliveries.add(new Delivery(subscription, event));
                }
            }
        }
        deliver(deliveries);
    }

    /**
     * Keeps the event for later registerSticky calls and posts it to the current subscribers.
     */
    public void postSticky(Object event, String tag) {
        if (event == null) {
            return;
        }
        synchronized (this) {
            mStickyEvents.add(new StickyEvent(event, tag));
        }
        post(event, tag);
    }

    /**
     * Drops the sticky events of exactly this event class posted under this tag.
     */
    public void removeStickyEvent(Class<?> eventClass, String tag) {
        synchronized (this) {
            Iterator<StickyEvent> iterator = mStickyEvents.iterator();
            while (iterator.hasNext()) {
                StickyEvent sticky = iterator.next();
                if (sticky.event.getClass().equals(eventClass) && sticky.tag.equals(tag)) {
                    iterator.remove();
                }
            }
        }
    }

    private void deliver(List<Delivery> deliveries) {
        for (final Delivery delivery : deliveries) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                delivery.run();
            } else {
                mainHandler().post(delivery);
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private boolean contains(Subscription subscription) {
        for (Subscription registered : mSubscriptions) {
            if (registered.subscriber.get() == subscription.subscriber.get()
                    && registered.method.equals(subscription.method)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    private static final class Subscription {
        final WeakReference<Object> subscriber;
        final Method method;
        final Class<?> paramType;
        final String tag;

        Subscription(Object subscriber, Method method, Class<?> paramType, String tag) {
            this.subscriber = new WeakReference<>(subscriber);
            this.method = method;
            this.paramType = paramType;
            this.tag = tag;
        }

        boolean accepts(Object event, String postedTag) {
            return tag.equals(postedTag) && paramType.isInstance(event);
        }
    }

    private static final class StickyEvent {
        final Object event;
        final String tag;

        StickyEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }

    private static final class Delivery implements Runnable {
        final Subscription subscription;
        final Object event;

        Delivery(Subscription subscription, Object event) {
            this.subscription = subscription;
            this.event = event;
        }

        @Override
        public void run() {
            Object target = subscription.subscriber.get();
            if (target == null) {
                return;
            }
            try {
                subscription.method.invoke(target, event);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + subscription.method, e);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "subscriber " + subscription.method + " failed", e.getCause());
            }
        }
    }
}
