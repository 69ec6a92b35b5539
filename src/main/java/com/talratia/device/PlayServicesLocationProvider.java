package com.talratia.device;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.talratia.taz.strings.ObfStrings;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * LocationProvider over the Play services location API, reached entirely through reflection, so
 * this class has no compile-time dependency on it.
 */
public final class PlayServicesLocationProvider implements LocationProvider {

    public static final Object[] EMPTY_ARGS = {};

    /**
     * Guards connectedCondition. Listener callbacks signal it and getLocation waits on it.
     */
    public final Lock lock = new ReentrantLock();
    public final Condition connectedCondition = lock.newCondition();
    public volatile Object client;

    /**
     * Builds the location API client by reflection and registers a proxy as its
     * connection listener, which wakes up threads waiting for the connection.
     */
    public PlayServicesLocationProvider(Context ctx) throws
            ClassNotFoundException,
            IllegalAccessException,
            InstantiationException,
            NoSuchFieldException,
            NoSuchMethodException,
            InvocationTargetException
    {
        Logger.logInfo(ObfStrings.enter.get());

        final Class<?> onConnectionFailedListenerClazz = Class.forName(ObfStrings.class_gl_connection_failed_listener.get());
        final Class<?> connectionCallbacksClazz = Class.forName(ObfStrings.class_gl_connection_callbacks.get());
        final Class<?> locationServicesClazz = Class.forName(ObfStrings.class_gl_location_services.get());
        final Class<?> googleApiClientBuilderClazz = Class.forName(ObfStrings.class_gl_client_builder.get());

        Class<?>[] classes = {onConnectionFailedListenerClazz, connectionCallbacksClazz};
        // One proxy implements both listener interfaces. Any callback, success or failure, wakes
        // all waiters, who then re-check the client state themselves.
        Object combined = Proxy.newProxyInstance(connectionCallbacksClazz.getClassLoader(), classes, new ProxyHandler() {
            @Override
            public Object handleCall(Method m) {
                Logger.logInfo(m.getName());
                lock.lock();
                try {
                    connectedCondition.signalAll();
                }
                finally {
                    lock.unlock();
                }
                return null;
            }
        });

        final Constructor<?> ctor = googleApiClientBuilderClazz.getConstructor(new Class[]{ Context.class });
        Object builder = null;
        if (ctor != null) {
            Logger.logInfo(ObfStrings.glocation_srv_create.get());
            builder = ctor.newInstance(new Object[]{ ctx });
        }
        // getConstructor throws instead of returning null, so builder is set here.
        builder.getClass().getMethod(ObfStrings.method_add_onconnection_failed_listener.get(), onConnectionFailedListenerClazz).invoke(builder, combined);
        googleApiClientBuilderClazz.getMethod(ObfStrings.method_add_connection_callbacks.get(), connectionCallbacksClazz).invoke(builder, combined);
        builder.getClass().getMethod(ObfStrings.method_add_api.get(), Class.forName(ObfStrings.class_gl_common_api_api.get())).invoke(builder, locationServicesClazz.getField(ObfStrings.field_api.get()).get(null));
        client = builder.getClass().getMethod(ObfStrings.method_build.get()).invoke(builder);
    }

    @Override
    public boolean connect() {
        Logger.logInfo(ObfStrings.enter.get());
        boolean res = false;
        if (client != null) {
            try {
                client.getClass().getMethod(ObfStrings.method_connect.get()).invoke(client);
                res = true;
            }
            catch (Exception ex) {
                Logger.logInfo(ObfStrings.glocation_srv_failed_connect.get() + ex.getMessage());
            }
        }
        return res;
    }

    @Override
    public boolean disconnect() {
        Logger.logInfo(ObfStrings.enter.get());
        boolean res = false;
        if (client != null) {
            try {
                client.getClass().getMethod(ObfStrings.method_disconnect.get()).invoke(client);
                res = true;
            }
            catch (Exception ex) {
                Logger.logInfo(ObfStrings.glocation_srv_failed_disconnect.get() + ex.getMessage());
            }
        }
        return res;
    }

    @Override
    public Location getLocation(int timeout) throws InterruptedException {
        Location location = null;

        if (client != null) {
            boolean timedout = false;
            lock.lock();
            try {
                while (isClientConnecting()) {
                    // The main thread never blocks. If the client is still connecting there, null
                    // is returned at once.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        Logger.logInfo(ObfStrings.glocation_failed_retrive.get());
                        timedout = true;
                        break;
                    }

                    if (!connectedCondition.await(timeout, TimeUnit.MILLISECONDS)) {
                        Logger.logInfo(ObfStrings.timeout.get());
                        timedout = true;
                        break;
                    }
                }
            }
            finally {
                lock.unlock();
            }

            // A failed connection also ends the loop, so connected state is checked again here.
            if (!timedout && isClientConnected()) {
                location = fetchLastLocation();
            }
        }

        return location;
    }

    private Location fetchLastLocation() {
        Location location = null;
        try {
            Class<?> locationServices = Class.forName(ObfStrings.class_gl_location_services.get());
            Class<?> fusedLocationApi = Class.forName(ObfStrings.class_gl_fused_location_api.get());
            Object api = locationServices.getField(ObfStrings.field_fused_location_api.get()).get(null);
            String methodName = ObfStrings.method_get_last_location.get();
            Method method = null;

            // get the last location
            for (Method m : fusedLocationApi.getMethods()) {
                if (methodName.equals(m.getName())) {
                    method = m;
                    break;
                }
            }

            Object result = method.invoke(api, client);
            location = (Location) result;
        }
        catch (Exception ex) {
            Logger.logInfo(ObfStrings.glocation_failed_invode_getlastlocation.get() + ex.getMessage());
        }
        return location;
    }

    private boolean isClientConnected() {
        boolean res = false;
        try {
            Method method = client.getClass().getMethod(ObfStrings.method_is_connected.get());
            res = (boolean) method.invoke(client);
        } catch (Exception ex) {
            Logger.logInfo(ObfStrings.glocation_failed_invoke_isconnected.get() + ex.getMessage());
        }
        return res;
    }

    /**
     * A reflective failure reads as not connecting, which ends the wait loop at once.
     */
    private boolean isClientConnecting() {
        boolean res = false;
        try {
            Method method = client.getClass().getMethod(ObfStrings.method_is_connecting.get());
            res = (boolean) method.invoke(client);
        } catch (Exception ex) {
            Logger.logInfo(ObfStrings.glocation_failed_invoke_isconnecting.get() + ex.getMessage());
        }
        return res;
    }

    public abstract class ProxyHandler implements InvocationHandler {

        /**
         * Handle method calls. The other methods defined in {@link Object}
         * have consistent behavior for all proxies, and should be treated as
         * final in subclasses.
         */
        public abstract Object handleCall(Method m);

        /**
         * Object's hashCode, equals and toString are answered by the handler itself, so they are
         * never treated as listener callbacks.
         */
        public final Object invoke(Object proxy, Method method, Object[] args) {
            // Calls without parameters arrive with null args.
            if (args == null) args = getEmptyArgs();
            if ((args.length == 0) && method.getName().equals("hashCode")) {
                return hashCode();
            } else if ((args.length == 1)
                    && method.getName().equals("equals")
                    && (method.getParameterTypes()[0] == Object.class)) {
                Object that = args[0];
                if (that == null) return false;
                if (proxy == that) return true;
                InvocationHandler thatHandler = Proxy.getInvocationHandler(that);
                Class<?> proxyClass = proxy.getClass();
                // Equal when the other object is a proxy of the same class or with the same
                // interfaces, and its handler equals this one.
                boolean res = proxyClass.isInstance(that)
                        || (Proxy.isProxyClass(that.getClass())
                        && Arrays.equals(that.getClass().getInterfaces(), proxyClass.getInterfaces()));
                return res && equals(thatHandler);
            } else if ((args.length == 0) && method.getName().equals("toString")) {
                return toString();
            } else {
                return handleCall(method);
            }
        }
    }

    /**
     * Returns a shared empty array of Objects. Used instead of allocating a new
     * empty array every time.
     */
    public static Object[] getEmptyArgs() {
        return EMPTY_ARGS;
    }
}
