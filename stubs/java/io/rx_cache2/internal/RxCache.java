/* Stand-in for the RxCache 2 library (not served by any registry): only the members this app calls. */
package io.rx_cache2.internal;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

/**
 * Implements "providers" interfaces whose methods look like
 * {@code Observable<X> getFoo(Observable<X> source [, DynamicKeyGroup] [, EvictProvider])}.
 * One entry is kept per providers interface, method and key+group. A call serves the stored value
 * while it is younger than the method's @LifeCache (no annotation: it never expires) and evict is
 * false; otherwise it subscribes to the source, stores what it emits (in memory and as a JSON file
 * in the persistence directory, written with Gson and the method's element type) and emits it.
 * Evict drops the entry first. If the source fails, an expired stored value is emitted instead of
 * the error. Values of a type Gson cannot build back (an interface or abstract class other than a
 * collection or map, e.g. okhttp3.ResponseBody) pass through uncached.
 */
public final class RxCache {

    private static final String TAG = "RxCache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File directory;
    private final Gson gson = new Gson();
    private final Map<String, Record> memory = new HashMap<>();

    private RxCache(File directory) {
        this.directory = directory;
    }

    public static final class Builder {

        /** The cache, keeping its files in this directory (created when needed). */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache(cacheDirectory);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    return objectMethod(proxy, providers, method, args);
                }
                return provide(providers, method, args == null ? new Object[0] : args);
            }
        });
    }

    /** Drops every stored entry, in memory and on disk, when subscribed. */
    public Observable<Void> evictAll() {
        return Observable.defer(new Callable<ObservableSource<Void>>() {
            @Override
            public ObservableSource<Void> call() {
                synchronized (RxCache.this) {
                    memory.clear();
                    File[] files = directory == null ? null : directory.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (!file.delete()) {
                                Log.w(TAG, "Cannot delete " + file);
                            }
                        }
                    }
                }
                return Observable.empty();
            }
        });
    }

    private static Object objectMethod(Object proxy, Class<?> providers, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return providers.getName() + " (RxCache)";
        }
    }

    @SuppressWarnings("unchecked")
    private Observable<Object> provide(Class<?> providers, Method method, Object[] args) {
        Observable<Object> source = null;
        boolean evict = false;
        StringBuilder key = new StringBuilder(providers.getName()).append('.').append(method.getName());
        for (Object arg : args) {
            if (arg instanceof Observable) {
                source = (Observable<Object>) arg;
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            } else if (arg instanceof DynamicKeyGroup) {
                DynamicKeyGroup group = (DynamicKeyGroup) arg;
                key.append('$').append(group.getDynamicKey()).append('$').append(group.getGroup());
            }
        }
        if (source == null) {
            throw new IllegalArgumentException(method + " needs an Observable argument");
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        return cached(key.toString(), elementType(method), lifeMillis, source, evict);
    }

    private Observable<Object> cached(final String key, final Type type, final long lifeMillis,
                                      final Observable<Object> source, final boolean evict) {
        return Observable.defer(new Callable<ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> call() {
                if (evict) {
                    remove(key);
                }
                final Record stored = type == null ? null : load(key);
                if (stored != null && (lifeMillis <= 0 || System.currentTimeMillis() - stored.savedAt < lifeMillis)) {
                    Object value = decode(key, stored, type);
                    if (value != null) {
                        return Observable.just(value);
                    }
                }
                return source.map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object value) {
                        if (type != null) {
                            save(key, type, value);
                        }
                        return value;
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Throwable error) {
                        Object old = stored == null ? null : decode(key, stored, type);
                        // On a failing source this stub always falls back to the expired stored
                        // value, and to the error only when there is none; the real RxCache does
                        // so only when its builder's useExpiredDataIfLoaderNotAvailable is set to
                        // true, and by default passes the error on.
                        return old != null ? Observable.just(old) : Observable.error(error);
                    }
                });
            }
        });
    }

    /** The X of Observable&lt;X&gt;, or null when values of that type cannot be stored and read back. */
    private static Type elementType(Method method) {
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type element = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        Class<?> raw = element instanceof Class ? (Class<?>) element
                : element instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) element).getRawType() : null;
        if (raw == null) {
            return null;
        }
        boolean abstractType = raw.isInterface() || Modifier.isAbstract(raw.getModifiers());
        if (abstractType && !Collection.class.isAssignableFrom(raw) && !Map.class.isAssignableFrom(raw)) {
            return null;
        }
        return element;
    }

    // ---------------------------------------------------------------- storage

    private static final class Record {
        long savedAt;
        String json;

        Record(long savedAt, String json) {
            this.savedAt = savedAt;
            this.json = json;
        }
    }

    private Object decode(String key, Record record, Type type) {
        try {
            return gson.fromJson(record.json, type);
        } catch (RuntimeException e) {
            Log.w(TAG, "Dropping unreadable entry " + key, e);
            remove(key);
            return null;
        }
    }

    private synchronized Record load(String key) {
        Record record = memory.get(key);
        if (record != null) {
            return record;
        }
        File file = file(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF_8)) {
            record = gson.fromJson(reader, Record.class);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot read " + file, e);
            return null;
        }
        if (record != null && record.json != null) {
            memory.put(key, record);
            return record;
        }
        return null;
    }

    private synchronized void save(String key, Type type, Object value) {
        Record record;
        try {
            record = new Record(System.currentTimeMillis(), gson.toJson(value, type));
        } catch (RuntimeException e) {
            Log.w(TAG, "Not caching " + key, e);
            return;
        }
        memory.put(key, record);
        if (directory == null || (!directory.isDirectory() && !directory.mkdirs())) {
            Log.w(TAG, "No cache directory " + directory + ", keeping " + key + " in memory only");
            return;
        }
        // Files are written with no size limit here; the real RxCache caps its persistence
        // directory by the builder's maxMBPersistenceCache, which defaults to 100 MB.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(key)), UTF_8)) {
            gson.toJson(record, writer);
        } catch (IOException e) {
            Log.w(TAG, "Cannot write " + key, e);
        }
    }

    private synchronized void remove(String key) {
        memory.remove(key);
        File file = file(key);
        if (file != null && file.isFile() && !file.delete()) {
            Log.w(TAG, "Cannot delete " + file);
        }
    }

    /** The file of this entry, or null without a persistence directory. */
    private File file(String key) {
        if (directory == null) {
            return null;
        }
        try {
            return new File(directory, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
